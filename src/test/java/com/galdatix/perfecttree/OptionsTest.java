/*
 * Checks the options screen: two slider drags set music to 0 and sound to 1. Both values are
 * written to state.txt and, after a new driver reloads it, restored into the options and the audio
 * device. Opening options from a running game and pressing OK returns to the same level object in
 * NORMAL state.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OptionsTest {
    @TempDir
    Path state;

    /** Holds the left button at (x1,y), moves it to (x2,y), releases. */
    static void drag(GameDriver g, float x1, float y, float x2) {
        g.game.MouseEvent(BBGameEvent.MouseMove, 0, x1, y);
        g.game.MouseEvent(BBGameEvent.MouseDown, 0, x1, y);
        // Steps between the events give the screen a frame to handle each one.
        g.steps(2);
        g.game.MouseEvent(BBGameEvent.MouseMove, 0, x2, y);
        g.step();
        g.game.MouseEvent(BBGameEvent.MouseUp, 0, x2, y);
        g.step();
    }

    @Test
    void volumesSetInOptionsAreSavedAndAppliedAfterARestart() throws Exception {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("OPTIONS");
        g.until("OPTIONS");
        // Dragging the upper slider left to x 380 leaves music at 0, and dragging the lower one
        // right to x 661 leaves sound at 1, as the saved text then shows.
        drag(g, 600, 268, 380);
        drag(g, 400, 359, 661);
        g.click("OK");
        g.until("MAIN-MENU");
        String text = Files.readString(state.resolve("state.txt"));
        assertTrue(text.contains("musicVol = 0\n") && text.contains("soundVol = 1\n"), text);
        g = new GameDriver(state).until("MAIN-MENU");
        assertEquals(0, Globals.g_options.m_musicVol);
        assertEquals(1, Globals.g_options.m_soundVol);
        // The device's private musicVolume field is read by reflection to show the reloaded
        // setting reached the audio layer.
        Field music = gxtkAudio.class.getDeclaredField("musicVolume");
        music.setAccessible(true);
        assertEquals(0, music.getFloat(bb_audio.g_device));
    }

    @Test
    void optionsFromTheGamesMenuReturnToTheRunningLevel() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU").newGame("RELAXED");
        c_TLevel level = Globals.g_mainGame.level;
        g.click("MENU");
        g.until("OPTIONS").click("OK");
        g.until("MAIN-GAME");
        assertSame(level, Globals.g_mainGame.level);
        assertEquals("NORMAL", Globals.g_mainGame.state);
    }
}
