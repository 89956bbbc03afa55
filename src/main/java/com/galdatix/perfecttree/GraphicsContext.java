/*
 * Holds the drawing state that the graphics functions share: fonts, a 2D affine matrix (ix, iy,
 * jx, jy, tx, ty) that starts as the identity, colour, alpha, blend mode, a scissor rectangle and
 * a matrix stack. matDirty marks the matrix as changed, and p_Validate sends it to the render
 * device once and then clears the flag.
 */
package com.galdatix.perfecttree;

class GraphicsContext
{
    c_Image m_defaultFont;
    c_Image m_font;
    int m_firstChar;
    int m_matrixSp;
    float m_ix;
    float m_iy;
    float m_jx;
    float m_jy;
    float m_tx;
    float m_ty;
    int tformed;
    int matDirty;
    float colorR;
    float colorG;
    float colorB;
    float m_alpha;
    int blend;
    float scissorX;
    float scissorY;
    float scissorWidth;
    float scissorHeight;
    float[] m_matrixStack;

    public GraphicsContext() {
        this.m_defaultFont = null;
        this.m_font = null;
        this.m_firstChar = 0;
        this.m_matrixSp = 0;
        this.m_ix = 1.0f;
        this.m_iy = 0.0f;
        this.m_jx = 0.0f;
        this.m_jy = 1.0f;
        this.m_tx = 0.0f;
        this.m_ty = 0.0f;
        this.tformed = 0;
        this.matDirty = 0;
        this.colorR = 0.0f;
        this.colorG = 0.0f;
        this.colorB = 0.0f;
        this.m_alpha = 0.0f;
        this.blend = 0;
        this.scissorX = 0.0f;
        this.scissorY = 0.0f;
        this.scissorWidth = 0.0f;
        this.scissorHeight = 0.0f;
        // Storage for saved matrices, indexed by m_matrixSp.
        this.m_matrixStack = new float[192];
    }

    public final GraphicsContext init() {
        return this;
    }

    public final int p_Validate() {
        if (this.matDirty != 0) {
            // The values sent come from the global bb_graphics.g_context rather than from this
            // instance's own fields.
            bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix, bb_graphics.g_context.m_iy, bb_graphics.g_context.m_jx, bb_graphics.g_context.m_jy, bb_graphics.g_context.m_tx, bb_graphics.g_context.m_ty);
            this.matDirty = 0;
        }
        return 0;
    }
}
