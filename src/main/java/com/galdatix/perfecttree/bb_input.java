/*
 * Static wrapper that forwards input queries to the c_InputDevice set by g_SetInputDevice, which
 * must be called first. Mouse buttons map to key codes 1 + button and touches to 384 + index, and
 * boolean key-down results are turned into 1 or 0.
 */
package com.galdatix.perfecttree;

class bb_input {
    static c_InputDevice g_device;

    public static int g_SetInputDevice(c_InputDevice t_dev) {

        g_device = t_dev;
        return 0;
    }

    public static int g_MouseHit(int t_button) {

        return g_device.p_KeyHit(1 + t_button);
    }

    public static int g_TouchHit(int t_index) {

        return g_device.p_KeyHit(384 + t_index);
    }

    public static int g_MouseDown(int t_button) {

        return g_device.p_KeyDown(1 + t_button) ? 1 : 0;
    }

    public static float g_MouseX() {

        return g_device.p_MouseX();
    }

    public static float g_MouseY() {

        return g_device.p_MouseY();
    }

    public static int g_KeyHit(int t_key) {

        return g_device.p_KeyHit(t_key);
    }

    public static int g_GetChar() {

        return g_device.p_GetChar();
    }

    public static int g_KeyDown(int t_key) {

        return g_device.p_KeyDown(t_key) ? 1 : 0;
    }

    public static int g_DisableKeyboard() {

        return g_device.p_SetKeyboardEnabled(false);
    }

    public static int g_EnableKeyboard() {

        return g_device.p_SetKeyboardEnabled(true);
    }
}
