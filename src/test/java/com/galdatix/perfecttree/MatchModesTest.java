/*
 * Plays level 1 in RELAXED mode with the match type switched to CHAIN or CLICK through the in-game
 * buttons, then makes one move of that type and checks that the chips are replaced and the score
 * rises. rechargedLevelOne waits until the match timer is full. switchTo presses a button and
 * waits for a resting board. three finds three linked chips of one kind to act on.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Switch the match type with the recharged in-game buttons, then play one CHAIN / CLICK move. */
class MatchModesTest {
    @TempDir
    Path state;

    GameDriver g;
    MainGame m;

    /** A new RELAXED game on level 1, its welcome tip closed, played until the match-type buttons are full. */
    void rechargedLevelOne() {
        g = new GameDriver(state).until("MAIN-MENU").newGame("RELAXED");
        m = Globals.g_mainGame;
        // Waits up to 300 frames for the welcome tip to appear, then presses where it is closed.
        for (int i = 0; i < 300 && Globals.g_tutorial.actTip == null; i++) {
            g.step();
        }
        g.press(512, 740);
        // This loop has no frame cap, so a timer that never reaches its maximum keeps the test
        // running.
        while (m.matchTime < m.maxMatchTime) {
            g.step();
        }
        g.steps(2);
    }

    /**
     * After the button, both the profile and the match game must hold the new type. Once the board
     * rests, the timer must be below its maximum, showing the switch used up the charge.
     */
    void switchTo(String type, int matchType) {
        g.click(type);
        assertEquals(type, g.profile().m_matchType);
        assertEquals(matchType, m.m_m3Game.m_matchType);
        assertEquals("WAIT-TO-CHAINGE", m.state);
        for (int i = 0; i < 600 && !resting(); i++) {
            g.step();
        }
        assertTrue(resting() && m.matchTime < m.maxMatchTime);
    }

    /** NORMAL, and every tile holds a chip at rest. */
    boolean resting() {
        // Any entry still in g_odpady also counts as not resting.
        if (!"NORMAL".equals(m.state) || bb_T_odpad.g_odpady.p_Count() != 0) {
            return false;
        }
        for (c_TTile[] row : m.level.m_tile) {
            for (c_TTile t : row) {
                // Chip state 0 is taken as at rest, and an empty tile fails too.
                if (t.m_chip == null || t.m_chip.m_state != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Three tiles a, b, c with the same chip, each touching the next (8 ways when diagonal). */
    c_TTile[] three(boolean diagonal) {
        c_TTile[][] t = m.level.m_tile;
        for (int r = 0; r < m.level.rows; r++) {
            for (int c = 0; c < m.level.cols; c++) {
                // d1 runs over the 3x3 block around (r,c): d1/3-1 and d1%3-1 give row and column
                // offsets from -1 to 1. For example, d1=4 is the tile itself, which at() rejects.
                for (int d1 = 0; d1 < 9; d1++) {
                    c_TTile b = at(r + d1 / 3 - 1, c + d1 % 3 - 1, t[r][c], diagonal);
                    for (int d2 = 0; b != null && d2 < 9; d2++) {
                        c_TTile e = at(b.m_r + d2 / 3 - 1, b.m_c + d2 % 3 - 1, b, diagonal);
                        // The third tile must differ from the first, because stepping from b back
                        // to a passes at().
                        if (e != null && e != t[r][c]) {
                            return new c_TTile[] {t[r][c], b, e};
                        }
                    }
                }
            }
        }
        return null;
    }

    c_TTile at(int r, int c, c_TTile from, boolean diagonal) {
        // Rejects cells off the board and the origin cell. When diagonal is false it also rejects
        // any cell that changes both row and column, so only the four edge neighbours remain.
        if (r < 0 || c < 0 || r >= m.level.rows || c >= m.level.cols || (r == from.m_r && c == from.m_c)
                || (!diagonal && r != from.m_r && c != from.m_c)) {
            return null;
        }
        c_TTile t = m.level.m_tile[r][c];
        // A link also needs a non-puzzle chip whose data id equals the origin chip's id. from must
        // hold a chip.
        return t.m_chip != null && t.m_chip.m_cd.m_puzzleChip == 0 && t.m_chip.m_cd.m_id == from.m_chip.m_cd.m_id ? t : null;
    }

    void mouse(int event, c_TTile t) {
        // Sends a raw event with button 0 at the tile's screen position, so a drag can be built
        // from separate move, down and up calls.
        g.game.MouseEvent(event, 0, t.m_dim.m_x, t.m_dim.m_y);
    }

    @Test
    void chainButtonThenSweepDestroysTheChain() {
        rechargedLevelOne();
        switchTo("CHAIN", 1);
        c_TTile[] abc = three(true);
        assertNotNull(abc);
        c_TChip first = abc[0].m_chip;
        int score = m.level.score;
        // The move puts the pointer over the first chip before the press, and the two steps let
        // the game begin the chain there.
        mouse(BBGameEvent.MouseMove, abc[0]);
        mouse(BBGameEvent.MouseDown, abc[0]);
        g.steps(2);
        mouse(BBGameEvent.MouseMove, abc[1]);
        g.step();
        mouse(BBGameEvent.MouseMove, abc[2]);
        g.step();
        assertEquals(3, m.m_m3Game.m_zaznaczone.p_Count());
        // stepping back onto the previous chip takes the last one off
        mouse(BBGameEvent.MouseMove, abc[1]);
        g.step();
        assertEquals(2, m.m_m3Game.m_zaznaczone.p_Count());
        mouse(BBGameEvent.MouseMove, abc[2]);
        g.step();
        assertEquals(3, m.m_m3Game.m_zaznaczone.p_Count());
        mouse(BBGameEvent.MouseUp, abc[2]);
        // Sixty frames are given for the chain to be removed and refilled before the first tile is
        // checked for a new chip.
        g.steps(60);
        assertTrue(abc[0].m_chip != first);
        // A three-chip chain gives exactly 150 points, 50 per chip.
        assertEquals(score + 150, m.level.score);
    }

    @Test
    void clickButtonThenClickDestroysTheGroup() {
        rechargedLevelOne();
        switchTo("CLICK", 2);
        // After the switch the level offers four chip kinds.
        assertEquals(4, m.level.availableChips.count());
        c_TTile[] abc = three(false);
        assertNotNull(abc);
        c_TChip first = abc[0].m_chip;
        int score = m.level.score;
        g.press(abc[0].m_dim.m_x, abc[0].m_dim.m_y);
        g.steps(60);
        assertTrue(abc[0].m_chip != first);
        // Only a lower bound is checked, because the clicked group may hold more than the three
        // chips found.
        assertTrue(m.level.score >= score + 150);
    }
}
