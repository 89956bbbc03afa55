/*
 * Walks the menus to start a game: PLAY, then a mode, reaches the tree screen with the profile set
 * to that type, 50 stars and level 1, and a second PLAY opens level 1. The second test leaves a
 * running game for the main menu. It then checks that NEW asks first, that NO keeps the profile,
 * and that YES starts over.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class NewGameTest {
    @TempDir
    Path state;

    @ParameterizedTest
    @ValueSource(strings = {"TIMED", "RELAXED"})
    void playStartsANewGameOnTheTreeWith50StarsThenLevel1(String mode) {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("MODE-SELECT").click(mode);
        g.until("TREE-SCREEN");
        assertEquals(mode, g.profile().m_gameType);
        assertEquals(50, g.profile().m_allStars);
        assertEquals(1, g.profile().m_nrLevelu);
        g.click("PLAY");
        g.until("MAIN-GAME");
        assertEquals(1, g.profile().m_nrLevelu);
        // The main game plays the very level object the profile holds.
        assertSame(g.profile().m_level, Globals.g_mainGame.level);
    }

    @Test
    void newFromContinueAsksFirstThenStartsOver() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU").newGame("TIMED");
        g.click("MENU");
        g.until("OPTIONS").click("MAINMENU");
        g.until("MAIN-MENU");
        // A changed star count shows whether the refused NEW left the profile untouched.
        g.profile().m_allStars = 7;
        g.click("PLAY");
        g.until("CONTINUE-GAME").click("NEW");
        g.until("YES-OR-NO").click("NO");
        g.until("CONTINUE-GAME");
        assertEquals(7, g.profile().m_allStars);
        g.click("NEW");
        g.until("YES-OR-NO").click("YES");
        g.until("MODE-SELECT").click("RELAXED");
        g.until("TREE-SCREEN");
        assertEquals("RELAXED", g.profile().m_gameType);
        // Starting over resets the stars from 7 back to 50.
        assertEquals(50, g.profile().m_allStars);
    }
}
