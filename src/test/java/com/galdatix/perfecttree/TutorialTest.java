/*
 * Walks a headless game from the main menu into a relaxed level with GameDriver, then follows the
 * tutorial's current tip through Globals.g_tutorial. The first test checks that the tip appears,
 * fades in, stays open, closes from its OK button and is dropped from the saved state. The second
 * moves a live tip to a chain that is not on the board and checks that it closes.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TutorialTest {
    /**
     * Each test gets a fresh temporary folder, handed to GameDriver, so state.txt starts empty and
     * the tests read it from here.
     */
    @TempDir
    Path state;

    @Test
    void theWelcomeTipShowsOnLevelOneAndItsOkButtonClosesIt() throws Exception {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("MODE-SELECT").click("RELAXED");
        g.until("TREE-SCREEN").click("PLAY");
        g.until("MAIN-GAME");
        Tutorial tutorial = Globals.g_tutorial;
        // The WELCOME tip is already queued as tip1 in the saved state before it is shown.
        assertTrue(Files.readString(state.resolve("state.txt")).contains("tip1 = \"WELCOME\""));
        // The bound of 600 steps keeps a tutorial that never shows a tip from hanging the test;
        // assertNotNull then fails instead.
        for (int i = 0; i < 600 && tutorial.actTip == null; i++) {
            g.step();
        }
        TutorialTip tip = tutorial.actTip;
        assertNotNull(tip);
        assertEquals("WELCOME", tip.m_id);
        assertEquals("Welcome!", tip.m_title);
        assertEquals(0, g.profile().m_lekcjeTutoriala.p_Count());
        for (int i = 0; i < 120 && tip.m_alpha < 1; i++) {
            g.step();
        }
        assertEquals(1.0f, tip.m_alpha);
        g.steps(30);
        // Thirty more steps without m_erase being set show that the tip does not close by itself.
        assertEquals(0, tip.m_erase);
        GuiObject ok = TutorialTip.m_gui.p_getItem("OK");
        assertEquals(tip.m_dim.m_y + bb_basics.g_ImgHeight(tip.m_back) / 2 - 35, ok.m_dim.m_y);
        // Presses the centre of the button's bounds.
        g.press((ok.m_dim.m_x1 + ok.m_dim.m_x2) / 2, (ok.m_dim.m_y1 + ok.m_dim.m_y2) / 2);
        for (int i = 0; i < 60 && tutorial.actTip != null; i++) {
            g.step();
        }
        assertNull(tutorial.actTip);
        // Suspending makes the game write state.txt, so the close must show up there as no tips
        // and no WELCOME.
        g.game.SuspendGame();
        String saved = Files.readString(state.resolve("state.txt"));
        assertTrue(saved.contains("tips = 0"), saved);
        assertFalse(saved.contains("WELCOME"), saved);
    }

    /** A tip placed at "AUTOCHAIN 1" on a board without chain 1 goes off screen and closes. */
    @Test
    void aTipOnAChainThatIsGoneMovesOffScreenAndCloses() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU").newGame("RELAXED");
        Tutorial tutorial = Globals.g_tutorial;
        for (int i = 0; i < 600 && tutorial.actTip == null; i++) {
            g.step();
        }
        TutorialTip tip = tutorial.actTip;
        // Re-places the live tip from a spec parsed from text, whose pos names chain 1, which this
        // board lacks.
        tutorial.setupTipPosition(tip, bb_specFiles.convertToRCMFile("tutorial {\n\ttut1 {\n\t\tpos = \"AUTOCHAIN 1\"\n\t}\n}\n"), 1);
        for (int i = 0; i < 600 && tutorial.actTip != null; i++) {
            g.step();
        }
        assertNull(tutorial.actTip);
        // -2000 is where the tip ends up, off the screen.
        assertEquals(-2000, tip.m_dim.m_x);
    }
}
