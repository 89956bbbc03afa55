// Stand-in for the Monkey native audio device (gxtkAudio): finds the sound files and keeps channel,
// music and volume state, but plays nothing. A sample that does not loop ends at once.
package com.galdatix.perfecttree;

class gxtkAudio {
    private final int[] channelState = new int[32];
    private final float[] channelVolume = new float[32];
    private int musicState;
    private float musicVolume = 1;

    private static boolean Exists(String path) {
        return path.startsWith("monkey://data/") && BBGame.class.getClassLoader().getResource(path.substring(14)) != null;
    }

    /** Sound paths arrive with .ogg rewritten to .m4a; the .ogg or .wav file is taken when that is missing. */
    gxtkSample LoadSample(String path) {
        String base = path.endsWith(".m4a") ? path.substring(0, path.length() - 4) : null;
        if (Exists(path) || base != null && (Exists(base + ".ogg") || Exists(base + ".wav"))) {
            return new gxtkSample();
        }
        return null;
    }

    int PlaySample(gxtkSample sample, int channel, int flags) {
        channelState[channel] = (flags & 1) != 0 ? 1 : 0;
        return 0;
    }

    int ChannelState(int channel) {
        return channelState[channel];
    }

    void SetVolume(int channel, float volume) {
        channelVolume[channel] = volume;
    }

    int PlayMusic(String path, int flags) {
        if (!Exists(path)) {
            musicState = 0;
            return -1;
        }
        musicState = 1;
        return 0;
    }

    int MusicState() {
        return musicState;
    }

    void SetMusicVolume(float volume) {
        musicVolume = volume;
    }

    /** Playing channels and music pause. */
    void Suspend() {
        for (int i = 0; i < channelState.length; i++) {
            channelState[i] = channelState[i] == 1 ? 2 : channelState[i];
        }
        musicState = musicState == 1 ? 2 : musicState;
    }

    void Resume() {
        for (int i = 0; i < channelState.length; i++) {
            channelState[i] = channelState[i] == 2 ? 1 : channelState[i];
        }
        musicState = musicState == 2 ? 1 : musicState;
    }
}
