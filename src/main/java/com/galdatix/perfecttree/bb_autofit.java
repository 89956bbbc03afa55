/*
 * Helpers around the shared c_VirtualDisplay.m_Display. g_SetVirtualDisplay constructs the
 * display, and the mouse, update, scale and scissor helpers read m_Display, which must be set
 * before they run.
 */
package com.galdatix.perfecttree;

class bb_autofit {
    public static int g_SetVirtualDisplay(int t_width, int t_height) {
        new c_VirtualDisplay().m_VirtualDisplay_new(t_width, t_height);
        return 0;
    }

    public static int g_VMouseX() {
        return c_VirtualDisplay.m_Display.p_VMouseX();
    }

    public static int g_VMouseY() {
        return c_VirtualDisplay.m_Display.p_VMouseY();
    }

    public static int g_UpdateVirtualDisplay() {
        c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay();
        return 0;
    }

    public static float g_DeviceRatio() {
        // Height divided by width, e.g. 1280x720 gives 0.5625.
        return (float)bb_app.g_DeviceHeight() / (float)bb_app.g_DeviceWidth();
    }

    public static int g__SetScissor(float t_x, float t_y, float t_w, float t_h) {
        // Maps virtual coordinates to device ones: x is scaled by m_hr and shifted by m_tx, while
        // y is only scaled by m_vr, e.g. m_tx 40, m_hr 2 and x 10 give 60.
        bb_graphics.g_SetScissor(c_VirtualDisplay.m_Display.m_tx + c_VirtualDisplay.m_Display.m_hr * t_x, c_VirtualDisplay.m_Display.m_vr * t_y, c_VirtualDisplay.m_Display.m_hr * t_w, c_VirtualDisplay.m_Display.m_vr * t_h);
        return 0;
    }

    public static int g__ResetScissor() {
        // Resets the scissor to the whole device area.
        bb_graphics.g_SetScissor(0.0f, 0.0f, (float)bb_app.g_DeviceWidth(), (float)bb_app.g_DeviceHeight());
        return 0;
    }

    public static float g_DisplayHR() {
        return c_VirtualDisplay.m_Display.m_hr;
    }
}
