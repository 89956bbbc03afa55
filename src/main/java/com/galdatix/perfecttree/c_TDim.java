package com.galdatix.perfecttree;

class Dim {

    float x = 0f;
    float y = 0f;
    float w = 0f;
    float h = 0f;

    float x1 = 0f;
    float y1 = 0f;
    float x2 = 0f;
    float y2 = 0f;

    Chip ch = null;

    /**
     * Returns itself so creation and init chain in one expression.
     */
    public final Dim init() {
        return this;
    }
}
