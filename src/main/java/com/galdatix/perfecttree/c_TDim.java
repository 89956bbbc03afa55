/*
 * Holds a position and size, two corner points and an associated c_TChip; the constructor sets
 * nothing.
 */
package com.galdatix.perfecttree;

class c_TDim {

    float m_x = 0f;
    float m_y = 0f;
    float m_w = 0f;
    float m_h = 0f;

    float m_x1 = 0f;
    float m_y1 = 0f;
    float m_x2 = 0f;
    float m_y2 = 0f;

    c_TChip m_ch = null;

    public final c_TDim m_TDim_new() {
        return this;
    }
}
