/*
 * Keeps one shared background image and reloads it only when the requested url or mid-handle flag
 * differs from the current pair. The old image is discarded before the replacement is loaded.
 */
package com.galdatix.perfecttree;

class BackgroundManager {
    static c_Image background;
    static int midhandle;
    static String url;

    public static int m_Load(final String newUrl, final int newMidhandle) {
        // Repeated calls with the same url and flag return without reloading.
        if (BackgroundManager.url.compareTo(newUrl) != 0 || BackgroundManager.midhandle != newMidhandle) {
            if (BackgroundManager.background != null) {
                BackgroundManager.background.discard();
                BackgroundManager.background = null;
            }
            BackgroundManager.url = newUrl;
            BackgroundManager.midhandle = newMidhandle;
            BackgroundManager.background = bb_graphics.g_LoadImage(BackgroundManager.url, 1, c_Image.m_DefaultFlags);
            bb_std_lang.print("load background: " + BackgroundManager.url);
            if (BackgroundManager.midhandle != 0) {
                bb_functions.g_MidHandleImage(BackgroundManager.background);
            }
        }
        return 0;
    }
}
