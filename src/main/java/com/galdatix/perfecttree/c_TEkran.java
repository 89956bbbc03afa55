/*
 * The common base for screens. m_alpha drives the gui fade, m_fade a full-screen black overlay,
 * and m_per a general progress value, each eased toward its target. Subclasses store the next
 * screen id in m_wynik, which p_CheckExit releases only when exiting is flagged or a fade has
 * settled.
 */
package com.galdatix.perfecttree;

/**
 * Base screen. fade, alpha and per each move toward their d-target by speed times bb_guiClass.g_delta
 * per update, and subclasses override setup, prepare, update and draw.
 */
class c_TEkran {

    String m_id = "";

    float m_fade = 0f;
    float m_dFade = 0f;
    /**
     * At 0.05 per delta unit, a full 0 to 1 transition takes 20 delta units.
     */
    float fSpeed = 0.05f;

    c_TGui m_gui = null;

    int m_noPrepare = 0;

    float m_alpha = 0f;
    float m_dAlpha = 0f;
    float aSpeed = 0.05f;

    float m_per = 0f;
    float m_dPer = 0f;
    float pSpeed = 0.05f;

    int m__exit = 0;
    String m_wynik = "";

    public c_TEkran m_TEkran_new() {

        return this;
    }

    public int p_setup() {
        return 0;
    }

    public int p_prepare() {
        return 0;
    }

    public String p_update() {
        return "";
    }

    public int p_draw() {
        return 0;
    }

    public int p__updateFade() {
        // Clamping lands the value exactly on its target, which equality tests such as m_alpha ==
        // 0 rely on.
        if (m_fade < m_dFade) {
            m_fade += fSpeed * bb_guiClass.g_delta;
            if (m_fade > m_dFade) {
                m_fade = m_dFade;
            }
        }
        if (m_fade > m_dFade) {
            m_fade -= fSpeed * bb_guiClass.g_delta;
            if (m_fade < m_dFade) {
                m_fade = m_dFade;
            }
        }

        return 0;
    }

    public final int p__prepareDelta() {
        // Calls the delta update 51 times, for n from 0 to 50 inclusive.
        for (int n = 0; n <= 50; n++) {
            bb_guiClass.g_deltaUpdate();
        }

        return 0;
    }

    public final int drawGui() {
        // The gui is not drawn while alpha is below 0.05.
        if (m_alpha < 0.05f) {

        } else {
            if (m_gui != null) {
                m_gui.p_draw();
            }
        }

        return 0;
    }

    public final int drawFade() {

        if (m_fade <= 0.05f) {

        } else {
            Graphics.setColor(0f, 0f, 0f);
            bb_graphics.g_SetAlpha(m_fade);
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);

            Functions.setRotation(0f);

            // rysuje
            bb_graphics.g_DrawRect(-1000f, 0f, 3024f, 768f);

            // Restores white so that later drawing is not tinted black.
            Graphics.setColor(255f, 255f, 255f);
        }

        return 0;
    }

    public final int updateAlpha() {

        if (m_alpha < m_dAlpha) {
            m_alpha += aSpeed * bb_guiClass.g_delta;
            if (m_alpha > m_dAlpha) {
                m_alpha = m_dAlpha;
            }
        }
        if (m_alpha > m_dAlpha) {
            m_alpha -= aSpeed * bb_guiClass.g_delta;
            if (m_alpha < m_dAlpha) {
                m_alpha = m_dAlpha;
            }
        }

        return 0;
    }

    public int p__updatePer() {
        if (m_per < m_dPer) {
            m_per += pSpeed * bb_guiClass.g_delta;
            if (m_per > m_dPer) {
                m_per = m_dPer;
            }
        }
        if (m_per > m_dPer) {
            m_per -= pSpeed * bb_guiClass.g_delta;
            if (m_per < m_dPer) {
                m_per = m_dPer;
            }
        }

        return 0;
    }

    public final int updateGui() {
        if (m_gui != null) {

            // aktualizujemy alpha wszystkich guiObjektow

            GuiObjectEnumerator enumerator = m_gui.m__listaObiektow.objectEnumerator();
            while (enumerator.hasNext()) {
                GuiObject go = enumerator.nextObject();

                // Both value and target are set to the screen alpha, so every gui object fades
                // exactly with the screen.
                go.m__alpha = m_alpha;
                go.m__dAlpha = m_alpha;
            }

            m_gui.p_update();
        }

        return 0;
    }

    public final String p_CheckExit() {
        // Returns "" unless m__exit is set, or fade and its target are both 1, or alpha and its
        // target are both 0; for example, alpha 0.3 heading to 0 still gives "".
        if (m__exit == 0 && (m_fade != 1f || m_dFade != 1f) && (m_alpha != 0f || m_dAlpha != 0f)) {
            return "";
        }

        return m_wynik;
    }

    /**
     * By default the answer is ignored and 0 is returned.
     */
    public int useOdpowiedz(int o) {
        return 0;
    }

    public final int p_lockGui() {
        return 0;
    }

    public final int p_unlockGui() {
        return 0;
    }

    public String p_backScreen() {
        return "";
    }
}
