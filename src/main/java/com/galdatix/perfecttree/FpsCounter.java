/*
 * Measures frame timing. Each constructed instance is appended to the shared static deltaList,
 * created on first use. p_SetFPS stores a target rate and its milliseconds per frame, so 60 gives
 * about 16.67. p_Update records the milliseconds since the previous call and publishes the number
 * of frames counted to currFps once per second.
 */
package com.galdatix.perfecttree;

// ASPEKT CZASU
class FpsCounter {

    static SimpleList deltaList;

    float dFps = 0f;
    float dDelta = 0f;
    int currTime = 0;
    int oldTime = 0;
    int elapsedTime = 0;
    int checkTime = 0;
    int fpsCounter = 0;
    int currFps = 0;

    public final FpsCounter m_FpsCounter_new() {

        if (deltaList == null) {
            deltaList = new SimpleList().init();
        }
        deltaList.addLast(this);

        return this;
    }

    public final int p_SetFPS(float newFPS) {
        dFps = newFPS;
        dDelta = 1000f / dFps;

        return 0;
    }

    public final int p_Update() {

        currTime = Functions.milliSecs();
        elapsedTime = currTime - oldTime;
        oldTime = currTime;

        // checkTime starts at 0, so the first update publishes a count immediately and arms the
        // one-second window.
        if (currTime > checkTime) {
            checkTime = currTime + 1000;
            currFps = fpsCounter;
            fpsCounter = 0;
        } else {
            fpsCounter += 1;
        }

        return 0;
    }
}
