/*
 * A text label that, once App.millisecs reaches time, flies along a quadratic Bezier curve from
 * (x1,y1) through (mx,my) to (x2,y2). It fades in, grows and spins as it goes, and leaves a trail
 * of particles. update advances per and the position, draw renders using per, and done marks the
 * end of the flight.
 */
package com.galdatix.perfecttree;

class FlyingL {

    int time = 0;
    float per = 0f;

    c_TAngelFont font = null;

    String t = "";

    float x = 0f;
    float y = 0f;
    float x1 = 0f;
    float mx = 0f;
    float x2 = 0f;
    float y1 = 0f;
    float my = 0f;
    float y2 = 0f;

    int partTime = 0;

    // set to 1 when the flight is finished
    int done = 0;

    public final int draw() {

        if (App.millisecs() >= time) {
            // Alpha, scale and rotation share one sine ease; at per 0.5, sin 45° ≈ 0.707 gives
            // alpha and scale 0.707 and rotation ≈ 254.6°, while per 1 gives full opacity, scale 1
            // and one full turn.
            float a = (float) Math.sin(per * 90f * StdLang.D2R);
            float s = (float) Math.sin(per * 90f * StdLang.D2R);
            float r = 360f * (float) Math.sin(per * 90f * StdLang.D2R);

            Functions.setImageFont(font);
            Graphics.setColor(255f, 255f, 255f);
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            Functions.setScale(s, s);
            Graphics.setAlpha(a);
            Functions.setRotation(r);

            Functions.drawText(t, x, y);
        }

        return 0;
    }

    public final int update() {
        if (App.millisecs() >= time) {
            float p = (float) Math.sin(90f * per * StdLang.D2R);

            // Expanded quadratic Bezier: p 0 gives x1, p 1 gives x2, and mx is the control point.
            x = x1 + 2f * p * (mx - x1) + p * p * (x2 - 2f * mx + x1);
            y = y1 + 2f * p * (my - y1) + p * p * (y2 - 2f * my + y1);

            // While the flight is unfinished, one white particle spawns at the current position at
            // most every 100 ms.
            if (App.millisecs() > partTime) {
                if (per < 1f) {
                    TParticles.createLevelSummaryParticle((int) x, (int) y, bb_guiClass.g_createRGB(255, 255, 255), 0);
                    partTime = App.millisecs() + 100;
                }
            }

            // per advances 0.02 per delta unit, so the flight takes about 50 delta units.
            per += 0.02f * bb_guiClass.g_delta;

            if (per > 1f) {
                per = 1f;
                done = 1;
            }
        }

        return 0;
    }

    public final FlyingL init() {
        return this;
    }
}
