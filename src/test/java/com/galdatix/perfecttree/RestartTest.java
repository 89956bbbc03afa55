/*
 * Starts a second GameDriver on the same temporary state directory to check that a game in
 * progress and the profile's progress survive a new run. The board is compared as
 * LevelLoader.saveLevel text, so every field that method writes must come back exactly.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RestartTest {
    @TempDir
    Path state;

    @Test
    void resumeAfterARestartReachesTheSavedBoard() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU").newGame("TIMED");
        // After 130 frames of the timed mode the level timer has run below 240. The close key then
        // saves the board that the resumed game is compared against.
        g.steps(130);
        g.game.KeyEvent(BBGameEvent.KeyDown, BBGameEvent.KEY_CLOSE);
        String board = LevelLoader.saveLevel(Globals.g_mainGame.level);
        assertTrue(Globals.g_mainGame.level.czas < 240, board);
        g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("CONTINUE-GAME").click("RESUME");
        g.until("MAIN-GAME");
        assertEquals(1, g.profile().m_nrLevelu);
        assertEquals(board, LevelLoader.saveLevel(Globals.g_mainGame.level));
    }

    @Test
    void progressIsSavedAndLoadedAcrossRuns() throws Exception {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("MODE-SELECT").click("RELAXED");
        g.until("TREE-SCREEN");
        // Progress set here is written when PLAY starts the game, as the FILE>>>> sections found
        // in state.txt show.
        g.profile().m_nrLevelu = 7;
        g.profile().m_allStars = 123;
        g.profile().m_matchType = "CHAIN";
        g.click("PLAY");
        g.until("MAIN-GAME");
        String text = Files.readString(state.resolve("state.txt"));
        for (String entry : new String[] {"SETTINGS", "PROFILES", "PLAYER", "PLAYER-LEVEL"}) {
            assertTrue(text.contains("FILE>>>>\n" + entry + "\n"), entry);
        }
        g = new GameDriver(state).until("MAIN-MENU");
        assertEquals("Player", g.profile().m_name);
        assertEquals(7, g.profile().m_nrLevelu);
        assertEquals(123, g.profile().m_allStars);
        // RELAXED comes from the mode picked in the menu; the test never sets m_gameType directly.
        assertEquals("RELAXED", g.profile().m_gameType);
        assertEquals("CHAIN", g.profile().m_matchType);
        assertNotNull(g.profile().m_level);
    }
}
