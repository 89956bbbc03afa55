/*
 * A power-up icon (cd.m_gfx) that, after startTime, flies along a quadratic Bezier at pSpeed per
 * delta unit, dropping chip particles every 50 ms. When it arrives, it credits one unit to
 * powerUp[n] of the current profile, removes itself from FlyingResource.flyingResList and bursts a
 * final particle.
 */
package com.galdatix.perfecttree;

class FlyingRes {

    c_TChipData cd = null;

    float x = 0f;
    float y = 0f;

    float x1 = 0f;
    float y1 = 0f;

    float mx = 0f;
    float my = 0f;

    float x2 = 0f;
    float y2 = 0f;

    float pSpeed = 0f;

    // powerup
    int n = 0;

    int startTime = 0;

    float per = 0f;

    int time = 0;

    public final int draw() {
        Graphics.setColor(0f, 0f, 0f);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        Functions.setScale(1f, 1f);
        Functions.setRotation(0f);
        Graphics.setAlpha(1f);
        Graphics.setColor(255f, 255f, 255f);

        bb_basics.g_DrawImg(cd.m_gfx, x, y);

        return 0;
    }

    public final FlyingRes m_TFlyingRes_new() {
        return this;
    }

    public final int generate() {
        TParticles.createChipDestroyParticle5((int) x, (int) y, cd.m_rgb, -50);

        return 0;
    }

    public final int destroy() {
        // Requires a current profile and n within the m_powerUp range.
        Globals.g_profileManager.m_profile.m_powerUp[n].addData(1);

        FlyingResource.flyingResList.remove8(this);

        generate();

        return 0;
    }

    public final int update() {

        if (Functions.milliSecs() >= startTime) {
            // aktualizacja
            per += pSpeed * bb_guiClass.g_delta;

            if (per > 1f) {
                per = 1f;
            }

            // Unlike FlyingL, the curve parameter moves linearly, without a sine ease.
            float p = per;

            x = x1 + 2f * p * (mx - x1) + p * p * (x2 - 2f * mx + x1);
            y = y1 + 2f * p * (my - y1) + p * p * (y2 - 2f * my + y1);

            if (Functions.milliSecs() > time) {
                time = Functions.milliSecs() + 50;

                generate();
            }

            // The clamp above guarantees per reaches exactly 1.
            if (per == 1f) {
                destroy();
            }
        }

        return 0;
    }
}
