/*
 * A floating caption drawn centred on (x,y) with a drop shadow that moves horizontally through
 * phases keyed by state. BEGIN slides it with a sine ease from sx across the distance to dx while
 * fading in. SLOW-MODE drifts it linearly 200 px further, and FLY-OUT moves it quickly another 600
 * px while fading out, then removes it from FlyingTexts.flyingNapisy. Nothing moves or draws until
 * Functions.milliSecs reaches startTime.
 */
package com.galdatix.perfecttree;

class FlyingNapis {

    int startTime = 0;
    String state = "";
    float per = 0f;
    c_TAngelFont myFont = null;
    String txt = "";
    float x = 0f;
    float y = 0f;
    static c_TAngelFont[] font;

    c_TRGB rgb = null;

    /**
     * Multiplies every travel distance, so its sign sets the direction and its size scales the
     * moves.
     */
    float moveSide = 0f;

    float sx = 0f;
    float dx = 0f;

    public final int draw() {
        if (Functions.milliSecs() >= startTime) {
            // rysujemy

            float a = 1f;

            // Alpha follows per in BEGIN, 1 − per in FLY-OUT, and stays 1 in SLOW-MODE.
            if (state.compareTo("BEGIN") == 0) {
                a = per;
            }

            if (state.compareTo("FLY-OUT") == 0) {
                a = 1f - per;
            }

            Functions.setImageFont(myFont);
            Functions.setScale(1f, 1f);
            Functions.setRotation(0f);

            // cien
            Graphics.setColor(0f, 0f, 0f);
            // The shadow is drawn offset 5 px right and down at half the caption's alpha.
            Graphics.setAlpha(a * 0.50f);
            Functions.drawText(txt, x + 5f - Functions.textWidth(txt) / 2f, y + 5f - Functions.textHeight(txt) / 2f);

            Graphics.setAlpha(a * 1f);
            bb_graphics.g_SetColor(rgb.m_r, rgb.m_g, rgb.m_b);
            Functions.drawText(txt, x - Functions.textWidth(txt) / 2f, y - Functions.textHeight(txt) / 2f);
        }

        return 0;
    }

    public final int updateBegin() {
        // wyliczamy ruch
        per += 0.05f * bb_guiClass.g_delta;
        if (per > 1f) {
            per = 1f;
        }

        float p = (float) Math.sin(90f * per * StdLang.D2R);

        float odx = 0f;

        // Both branches yield |sx − dx| × moveSide; for example, sx 100, dx 400 and moveSide 1
        // give odx 300.
        if (moveSide < 0f) {
            odx = bb_math.g_Abs2(sx - dx) * moveSide;
        } else {
            odx = bb_math.g_Abs2(dx - sx) * moveSide;
        }

        x = sx + odx * p;

        // per was clamped to exactly 1, so this test fires; the next phase starts from the current
        // x, with dx pushed 200 × moveSide further and per reset.
        if (per == 1f) {
            state = "SLOW-MODE";
            sx = x;
            dx = dx + 200f * moveSide;
            per = 0f;
        }

        return 0;
    }

    public final int updateSlow() {
        // wyliczamy ruch
        per += 0.01f * bb_guiClass.g_delta;
        if (per > 1f) {
            per = 1f;
        }

        float p = per;
        float odx = 0f;

        if (moveSide < 0f) {
            odx = bb_math.g_Abs2(sx - dx) * moveSide;
        } else {
            odx = bb_math.g_Abs2(dx - sx) * moveSide;
        }

        x = sx + odx * p;

        if (per == 1f) {
            state = "FLY-OUT";
            sx = x;
            dx = dx + 600f * moveSide;
            per = 0f;
        }

        return 0;
    }

    public final int destroy() {
        FlyingTexts.flyingNapisy.remove15(this);

        return 0;
    }

    public final int updateFlyOut() {
        // wyliczamy ruch
        per += 0.05f * bb_guiClass.g_delta;
        if (per > 1f) {
            per = 1f;
        }

        float p = per;
        float odx = 0f;

        if (moveSide < 0f) {
            odx = bb_math.g_Abs2(sx - dx) * moveSide;
        } else {
            odx = bb_math.g_Abs2(dx - sx) * moveSide;
        }

        x = sx + odx * p;

        if (per == 1f) {
            // Once the caption is removed from the list, it is no longer updated.
            destroy();
        }

        return 0;
    }

    public final int update() {
        if (Functions.milliSecs() >= startTime) {
            // obliczamy trajektorię

            String s = state;

            if (s.compareTo("BEGIN") == 0) {
                updateBegin();
            } else if (s.compareTo("SLOW-MODE") == 0) {
                updateSlow();
            } else if (s.compareTo("FLY-OUT") == 0) {
                updateFlyOut();
            }
        }

        return 0;
    }

    public final FlyingNapis m_TFlyingNapis_new() {
        return this;
    }
}
