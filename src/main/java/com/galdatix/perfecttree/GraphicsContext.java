package com.galdatix.perfecttree;

class GraphicsContext
{
    Image defaultFont;
    Image font;
    int firstChar;
    int matrixSp;
    float ix;
    float iy;
    float jx;
    float jy;
    float tx;
    float ty;
    int tformed;
    int matDirty;
    float colorR;
    float colorG;
    float colorB;
    float alpha;
    int blend;
    float scissorX;
    float scissorY;
    float scissorWidth;
    float scissorHeight;
    float[] matrixStack;

    /**
     * Starts with the identity transform: ix and jy are 1, and the other components are 0.
     */
    public GraphicsContext() {
        this.defaultFont = null;
        this.font = null;
        this.firstChar = 0;
        this.matrixSp = 0;
        this.ix = 1.0f;
        this.iy = 0.0f;
        this.jx = 0.0f;
        this.jy = 1.0f;
        this.tx = 0.0f;
        this.ty = 0.0f;
        this.tformed = 0;
        this.matDirty = 0;
        this.colorR = 0.0f;
        this.colorG = 0.0f;
        this.colorB = 0.0f;
        this.alpha = 0.0f;
        this.blend = 0;
        this.scissorX = 0.0f;
        this.scissorY = 0.0f;
        this.scissorWidth = 0.0f;
        this.scissorHeight = 0.0f;
        this.matrixStack = new float[192];
    }

    public final GraphicsContext init() {
        return this;
    }

    /**
     * Sends the matrix to the device only when it is marked dirty, then clears the mark. The
     * values are read from bb_graphics.g_context rather than this, so they match only when this is
     * that context.
     */
    public final int validate() {
        if (this.matDirty != 0) {
            bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.ix, bb_graphics.g_context.iy, bb_graphics.g_context.jx, bb_graphics.g_context.jy, bb_graphics.g_context.tx, bb_graphics.g_context.ty);
            this.matDirty = 0;
        }
        return 0;
    }
}
