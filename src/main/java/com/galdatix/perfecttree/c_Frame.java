/*
 * Stores an x, y pair, set through init(x, y), which returns the frame for chaining.
 */
package com.galdatix.perfecttree;

class c_Frame
{
    int m_x;
    int m_y;

    public final c_Frame init(final int x, final int y) {
        this.m_x = x;
        this.m_y = y;
        return this;
    }

    public final c_Frame init() {
        return this;
    }
}
