/*
 * Thin static wrappers over one gxtkAudio device. g_SetAudioDevice must run first, because every
 * other call forwards to g_device. Paths for music and samples pass through g_FixDataPath before
 * they reach the device.
 */
package com.galdatix.perfecttree;

class bb_audio {
    static gxtkAudio g_device;

    public static int g_SetAudioDevice(gxtkAudio t_dev) {
        g_device = t_dev;
        return 0;
    }

    public static int g_ChannelState(int t_channel) {
        return g_device.ChannelState(t_channel);
    }

    public static int g_PlaySound(c_Sound t_sound, int t_channel, int t_flags) {
        // A null sound, or one without a sample, plays nothing and still returns 0.
        if (t_sound != null && t_sound.m_sample != null) {
            g_device.PlaySample(t_sound.m_sample, t_channel, t_flags);
        }
        return 0;
    }

    public static int g_SetChannelVolume(int t_channel, float t_volume) {
        g_device.SetVolume(t_channel, t_volume);
        return 0;
    }

    public static int g_PlayMusic(String t_path, int t_flags) {
        return g_device.PlayMusic(bb_data.g_FixDataPath(t_path), t_flags);
    }

    public static int g_SetMusicVolume(float t_volume) {
        g_device.SetMusicVolume(t_volume);
        return 0;
    }

    public static int g_MusicState() {
        return g_device.MusicState();
    }

    public static c_Sound g_LoadSound(String t_path) {
        gxtkSample t_sample = g_device.LoadSample(bb_data.g_FixDataPath(t_path));
        // A failed sample load returns null rather than a c_Sound with no sample.
        if (t_sample != null) {
            return (new c_Sound()).m_Sound_new(t_sample);
        }
        return null;
    }
}
