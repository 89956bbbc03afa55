package com.galdatix.perfecttree;

/**
 * Base screen. fade, alpha and per each move toward their d-target by speed times GuiClass.delta
 * per update, and subclasses override setup, prepare, update and draw.
 */
class Screen {

    String id = "";

    float fade = 0f;
    float dFade = 0f;
    float fSpeed = 0.05f;

    Gui gui = null;

    int noPrepare = 0;

    float alpha = 0f;
    float dAlpha = 0f;
    float aSpeed = 0.05f;

    float per = 0f;
    float dPer = 0f;
    float pSpeed = 0.05f;

    int exit = 0;
    String wynik = "";

    public Screen init() {

        return this;
    }

    public int setup() {
        return 0;
    }

    public int prepare() {
        return 0;
    }

    public String update() {
        return "";
    }

    public int draw() {
        return 0;
    }

    public int updateFade() {
        // Moves fade toward dFade and clamps, so it never overshoots the target.
        if (fade < dFade) {
            fade += fSpeed * GuiClass.delta;
            if (fade > dFade) {
                fade = dFade;
            }
        }
        if (fade > dFade) {
            fade -= fSpeed * GuiClass.delta;
            if (fade < dFade) {
                fade = dFade;
            }
        }

        return 0;
    }

    public final int prepareDelta() {
        // Runs deltaUpdate 51 times (0 to 50 inclusive).
        for (int n = 0; n <= 50; n++) {
            GuiClass.deltaUpdate();
        }

        return 0;
    }

    public final int drawGui() {
        // The gui is skipped while the screen is almost fully transparent.
        if (alpha < 0.05f) {

        } else {
            if (gui != null) {
                gui.draw();
            }
        }

        return 0;
    }

    public final int drawFade() {

        if (fade <= 0.05f) {

        } else {
            Graphics.setColor(0f, 0f, 0f);
            Graphics.setAlpha(fade);
            Graphics.setBlend(Basics.ALPHABLEND);

            Functions.setRotation(0f);

            // rysuje
            Graphics.drawRect(-1000f, 0f, 3024f, 768f);

            Graphics.setColor(255f, 255f, 255f);
        }

        return 0;
    }

    public final int updateAlpha() {

        if (alpha < dAlpha) {
            alpha += aSpeed * GuiClass.delta;
            if (alpha > dAlpha) {
                alpha = dAlpha;
            }
        }
        if (alpha > dAlpha) {
            alpha -= aSpeed * GuiClass.delta;
            if (alpha < dAlpha) {
                alpha = dAlpha;
            }
        }

        return 0;
    }

    public int updatePer() {
        if (per < dPer) {
            per += pSpeed * GuiClass.delta;
            if (per > dPer) {
                per = dPer;
            }
        }
        if (per > dPer) {
            per -= pSpeed * GuiClass.delta;
            if (per < dPer) {
                per = dPer;
            }
        }

        return 0;
    }

    public final int updateGui() {
        if (gui != null) {

            // aktualizujemy alpha wszystkich guiObjektow

            GuiObjectEnumerator enumerator = gui.listaObiektow.objectEnumerator();
            while (enumerator.hasNext()) {
                GuiObject go = enumerator.nextObject();

                // Setting dAlpha too keeps each object's own easing from pulling it away from the
                // screen alpha.
                go.alpha = alpha;
                go.dAlpha = alpha;
            }

            gui.update();
        }

        return 0;
    }

    public final String checkExit() {
        // Returns wynik once exit is set, or fade and dFade are both 1, or alpha and dAlpha are
        // both 0. Otherwise it returns an empty string.
        if (exit == 0 && (fade != 1f || dFade != 1f) && (alpha != 0f || dAlpha != 0f)) {
            return "";
        }

        return wynik;
    }

    public int useOdpowiedz(int o) {
        return 0;
    }

    public final int lockGui() {
        return 0;
    }

    public final int unlockGui() {
        return 0;
    }

    public String backScreen() {
        return "";
    }
}
