/*
 * Checks the lifecycle hooks through BBGame. Suspending writes state.txt and makes each step
 * advance the clock by a whole second, and resuming restores normal frame time. The close key
 * makes the next step return false, and it saves only once the game has reached its menus.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuitTest {
    @TempDir
    Path state;

    @Test
    void suspendSavesAndSlowsTheGameResumeAndCloseKeyEndIt() throws Exception {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        Path file = state.resolve("state.txt");
        assertFalse(Files.exists(file));
        g.game.SuspendGame();
        assertTrue(Files.readString(file).contains("FILE>>>>\nPLAYER\n"));
        int t = g.game.Millisecs();
        g.step();
        // While the game is suspended, one step moves Millisecs() forward by 1000.
        assertEquals(t + 1000, g.game.Millisecs());
        g.game.ResumeGame();
        t = g.game.Millisecs();
        g.steps(60);
        // After resuming, 60 steps also cover 1000 ms, within a tolerance of 1.
        assertEquals(t + 1000, g.game.Millisecs(), 1);
        g.profile().m_allStars = 99;
        g.game.KeyEvent(BBGameEvent.KeyDown, BBGameEvent.KEY_CLOSE);
        assertFalse(g.step());
        assertTrue(Files.readString(file).contains("stars = 99"));
    }

    @Test
    void closeKeyWhileLoadingEndsWithoutSaving() {
        GameDriver g = new GameDriver(state);
        g.steps(3);
        g.game.KeyEvent(BBGameEvent.KeyDown, BBGameEvent.KEY_CLOSE);
        assertFalse(g.step());
        assertFalse(Files.exists(state.resolve("state.txt")));
    }
}
