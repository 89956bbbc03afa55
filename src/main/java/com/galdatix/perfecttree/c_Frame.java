package com.galdatix.perfecttree;

class Frame
{
    int x;
    int y;

    /**
     * Sets the coordinate pair; init() with no arguments leaves both at zero.
     */
    public final Frame init(final int x, final int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public final Frame init() {
        return this;
    }
}
