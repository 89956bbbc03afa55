/*
 * Drives the headless game on a temporary state folder of its own through the credits and rate-now
 * screens. The credits test checks the first list entry's text and that a press brings back the
 * main menu. The rate-now test clicks through, checks the last URL the game opened, then closes
 * the game and reads the saved state for two flags.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreditsAndRateNowTest {
    @TempDir
    Path state;

    @Test
    void creditsShowTheirHeadingsWholeAndCloseOnAClick() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("CREDITS");
        g.until("CREDITS");
        assertEquals("Credits", Globals.g_credits.m_lista.p_First().m_txt, "the heading loses only its '#'");
        g.press(512, 384);
        g.until("MAIN-MENU");
    }

    /** Nothing in the game returns RATE-NOW: it is opened with the game's own screen switch. */
    @Test
    void rateNowOpensTheLinkAndRemembersIt() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        Globals.g_control.p_SetScreen("RATE-NOW");
        g.until("RATE-NOW");
        g.click("CLICK");
        g.until("MAIN-MENU");
        assertEquals("market://details?id=com.example.perfecttree", g.game.LastUrl());
        // The close key is sent before state.txt is read, so both flags are checked in what was
        // saved when the game closed.
        g.key(BBGameEvent.KEY_CLOSE);
        String saved = BBGame.ReadText(BBGame.StateFile("state.txt"));
        assertTrue(saved.contains("byloRateNow = 1"), saved);
        assertTrue(saved.contains("sequelClicked = 1"), saved);
    }
}
