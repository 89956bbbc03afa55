/*
 * Static front end over the BBGame in g__game, which must be set before any call here. It caches
 * the device size, builds a deduplicated list of display modes, and forwards timing, update rate,
 * saved state, string loading and URL opening to the game. g_ValidateDeviceWindow refreshes the
 * cached size that g_DeviceWidth and g_DeviceHeight return. g_EnumDisplayModes falls back to that
 * cached size when no desktop mode is reported.
 */
package com.galdatix.perfecttree;

class bb_app {
    static int g__devWidth;
    static int g__devHeight;
    static c_DisplayMode[] g__displayModes;
    static c_DisplayMode g__desktopMode;
    static c_App g__app;
    static c_GameDelegate g__delegate;
    static BBGame g__game;
    static int g__updateRate;

    /**
     * The cache changes only when the size differs, so p_OnResize fires once per change and only
     * when t_notifyApp is true; g__app must be set in that case.
     */
    public static void g_ValidateDeviceWindow(boolean t_notifyApp) {
        int t_w = g__game.GetDeviceWidth();
        int t_h = g__game.GetDeviceHeight();
        if (t_w != g__devWidth || t_h != g__devHeight) {
            g__devWidth = t_w;
            g__devHeight = t_h;
            if (t_notifyApp) {
                g__app.p_OnResize();
            }
        }
    }

    public static int g_DeviceWidth() {
        return g__devWidth;
    }

    public static int g_DeviceHeight() {
        return g__devHeight;
    }

    public static void g_EnumDisplayModes() {
        BBDisplayMode[] t_modes = g__game.GetDisplayModes();
        c_IntMap t_mmap = (new c_IntMap()).m_IntMap_new();
        c_Stack t_mstack = (new c_Stack()).m_Stack_new();
        for (int t_i = 0; t_i < bb_std_lang.length(t_modes); t_i = t_i + 1) {
            int t_w = t_modes[t_i].width;
            int t_h = t_modes[t_i].height;
            // Packs the width into the high 16 bits and the height into the low bits as a dedup
            // key, e.g. 800x600 gives 800<<16|600 = 52429400.
            int t_size = t_w << 16 | t_h;
            // The first mode of each size is kept, so the array holds each size once, in the order
            // the device reported them.
            if (t_mmap.p_Contains(t_size)) {
                continue;
            }
            c_DisplayMode t_mode = (new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width, t_modes[t_i].height);
            t_mmap.p_Insert(t_size, t_mode);
            t_mstack.p_Push(t_mode);
        }
        g__displayModes = t_mstack.p_ToArray();
        BBDisplayMode t_mode2 = g__game.GetDesktopMode();
        if (t_mode2 != null) {
            g__desktopMode = (new c_DisplayMode()).m_DisplayMode_new(t_mode2.width, t_mode2.height);
        } else {
            // With no desktop mode reported, the cached device size stands in, so it should be
            // validated first.
            g__desktopMode = (new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(), g_DeviceHeight());
        }
    }

    public static void g_EndApp() {
        // Ends the app by going through bb_std_lang.error instead of returning normally.
        bb_std_lang.error("");
    }

    public static void g_SetUpdateRate(int t_hertz) {
        g__updateRate = t_hertz;
        g__game.SetUpdateRate(t_hertz);
    }

    public static int g_Millisecs() {
        return g__game.Millisecs();
    }

    public static String g_LoadString(String t_path) {
        // The path goes through g_FixDataPath, so plain relative names resolve under the data
        // folder.
        return g__game.LoadString(bb_data.g_FixDataPath(t_path));
    }

    public static void g_SaveState(String t_state) {
        g__game.SaveState(t_state);
    }

    public static String g_LoadState() {
        return g__game.LoadState();
    }

    public static void g_OpenUrl(String t_url) {
        g__game.OpenUrl(t_url);
    }
}
