/*
 * Draws one pulsing arrow image that can follow a chip. Each frame p_update eases alpha m_a toward
 * m_dA and phase m_p toward m_dP, and flips m_dP between 0 and 1 on arrival so m_p swings back and
 * forth. p_draw turns both through a quarter sine into alpha, a squash-and-stretch scale and a
 * slide of up to 25 pixels.
 */
package com.galdatix.perfecttree;

class c_TArrow
{
    float m_p;
    float m_a;
    float m_rot;
    float m_x;
    float m_y;
    c_TChip m_myObject;
    int m_n;
    float m_dA;
    float m_dP;
    public final int p_draw()
    {
        // sin(p * 90°) eases 0..1 into 0..1; e.g. p = 0.5 gives about 0.71.
        float t_per = (float)Math.sin(m_p * 90.0f * bb_std_lang.D2R);
        float t_alpha = (float)Math.sin(m_a * 90.0f * bb_std_lang.D2R);
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        bb_functions.g_SetScale(0.9f + 0.1f * t_per, 0.7f + 0.3f * t_per);
        bb_graphics.g_SetAlpha(t_alpha);
        bb_functions.g_SetRotation(m_rot);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        float t_ax = (float)Math.cos((m_rot + 90.0f) * bb_std_lang.D2R) * 25.0f * t_per;
        float t_ay = (float)Math.sin((m_rot + 90.0f) * bb_std_lang.D2R) * 25.0f * t_per;
        int t_xx = (int)(m_x);
        int t_yy = (int)(m_y);
        // When attached to a chip, its tile position plus the chip's offset, 40 pixels higher,
        // replaces m_x/m_y.
        if (m_myObject != null) {
            t_xx = (int)(m_myObject.m_tile.m_dim.m_x + m_myObject.m_adx);
            t_yy = (int)(m_myObject.m_tile.m_dim.m_y + m_myObject.m_ady - 40.0f);
        }
        bb_basics.g_DrawImg(m_img[m_n], (float)t_xx + t_ax, (float)t_yy + t_ay);
        return 0;
    }
    public c_TArrow()
    {
        m_p = 0.0f;
        m_a = 0.0f;
        m_rot = 0.0f;
        m_x = 0.0f;
        m_y = 0.0f;
        m_myObject = null;
        m_n = 0;
        m_dA = 1.0f;
        m_dP = 1.0f;
    }
    public final c_TArrow m_TArrow_new()
    {
        return this;
    }
    public final int p_update()
    {
        if (m_a < m_dA) {
            m_a += bb_guiClass.g_delta * 0.05f;
            if (m_a > m_dA) {
                m_a = m_dA;
            }
        }
        if (m_a > m_dA) {
            m_a -= bb_guiClass.g_delta * 0.05f;
            if (m_a < m_dA) {
                m_a = m_dA;
            }
        }
        if (m_p < m_dP) {
            m_p += bb_guiClass.g_delta * 0.05f;
            if (m_p > m_dP) {
                m_p = m_dP;
            }
        }
        if (m_p > m_dP) {
            m_p -= bb_guiClass.g_delta * 0.05f;
            if (m_p < m_dP) {
                m_p = m_dP;
            }
        }
        // The clamping above lands m_p exactly on m_dP, so this test fires and the target flips;
        // m_p runs 0→1→0 endlessly, 20 calls per leg at delta 1.
        if (m_p == m_dP) {
            if (m_dP != 0.0f) {
                m_dP = 0.0f;
            } else {
                m_dP = 1.0f;
            }
        }
        return 0;
    }
    static c_TImg[] m_img;
}
