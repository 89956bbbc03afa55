/*
 * Holds one glyph's source rectangle, drawing offsets, advance and page, and draws that rectangle
 * from a font image at the given pen position.
 */
package com.galdatix.perfecttree;

class Char {
    int x;
    int y;
    int width;
    int height;
    int xOffset;
    int yOffset;
    int xAdvance;
    int page;

    public final Char init(final int x, final int y, final int w, final int h, final int xoff, final int yoff, final int xadv, final int page) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.xOffset = xoff;
        this.yOffset = yoff;
        this.xAdvance = xadv;
        this.page = page;
        return this;
    }

    public final Char init() {
        return this;
    }

    public final int draw(final c_Image fontImage, final float linex, final float liney) {
        // The glyph is shifted by its offsets, scaled by the global g__pamSX and g__pamSY factors,
        // and drawn with zero rotation; xAdvance is not applied here.
        bb_graphics.g_DrawImageRect2(fontImage, linex + this.xOffset, liney + this.yOffset, this.x, this.y, this.width, this.height, 0.0f, bb_functions.g__pamSX, bb_functions.g__pamSY, 0);
        return 0;
    }
}
