/*
 * Plays level 1 by clicking swaps on the board. The move helper prefers a swap that makes a run of
 * three over a plate and otherwise takes the game's own SWAP hint, and playToWin repeats this
 * while recording which chips scored. The tests check the score and star formulas after a TIMED
 * and a RELAXED win, the fresh timer after a loss, and the two arrows of the idle hint.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Level 1 (6x6, four plates) played with the mouse on the board: win, loss, summary, hint. */
class PlayLevelTest {
    @TempDir
    Path state;

    GameDriver g;

    /** A new game of the given type, level 1 in play, the random generator seeded. */
    MainGame startLevel1(String gameType) {
        g = new GameDriver(state).until("MAIN-MENU").newGame(gameType);
        // Seeding right after the level starts makes the refills repeat from run to run.
        bb_random.seed = 7;
        return Globals.g_mainGame;
    }

    void playing(MainGame mg) {
        g.until("MAIN-GAME");
        // Allows up to 300 frames for the level to reach NORMAL.
        for (int i = 0; i < 300 && !"NORMAL".equals(mg.state); i++) {
            g.step();
        }
        assertEquals("NORMAL", mg.state);
    }

    static int chip(c_TLevel l, int r, int c) {
        c_TTile t = l.m_tile[r][c];
        // Empty tiles and tiles with m_chain set give -1, which never joins a run.
        return t.m_chip == null || t.m_chain != 0 ? -1 : t.m_chip.m_cd.m_id;
    }

    /** Whether swapping the two cells' chips gives a run of 3 through one of them (over a plate if plateOnly). */
    static boolean makesRun(c_TLevel l, int r1, int c1, int r2, int c2, boolean plateOnly) {
        // Copies the board as ids so the swap can be tried without touching the level.
        int[][] b = new int[l.rows][l.cols];
        for (int r = 0; r < l.rows; r++) {
            for (int c = 0; c < l.cols; c++) {
                b[r][c] = chip(l, r, c);
            }
        }
        b[r1][c1] = chip(l, r2, c2);
        b[r2][c2] = chip(l, r1, c1);
        // Only the two swapped cells are tested, each along its row (0,1) and its column (1,0).
        for (int[] p : new int[][] {{r1, c1}, {r2, c2}}) {
            for (int[] d : new int[][] {{0, 1}, {1, 0}}) {
                int n = 1;
                // A tile data id above 1 marks a plate. The flag turns true if the cell or any
                // chip in its run lies on one.
                boolean plate = l.m_tile[p[0]][p[1]].m_td.m_id > 1;
                // s=-1 walks up or left and s=1 down or right. n starts at 1 for the cell itself,
                // so equal ids at c-1 and c+1 give n=3.
                for (int s = -1; s <= 1; s += 2) {
                    for (int r = p[0] + s * d[0], c = p[1] + s * d[1]; r >= 0 && c >= 0 && r < l.rows && c < l.cols
                            && b[r][c] == b[p[0]][p[1]]; r += s * d[0], c += s * d[1]) {
                        n++;
                        plate |= l.m_tile[r][c].m_td.m_id > 1;
                    }
                }
                // Ids of 0 or -1 never count, so empty cells cannot form a run.
                if (b[p[0]][p[1]] > 0 && n >= 3 && (plate || !plateOnly)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks a swap that matches on a plate, else the game's own move finder's swap. */
    void playMove(MainGame mg) {
        c_TLevel l = mg.level;
        c_TTile a = null, b = null;
        // Scans row by row and stops at the first hit, trying the right neighbour before the one
        // below.
        for (int r = 0; r < l.rows && a == null; r++) {
            for (int c = 0; c < l.cols && a == null; c++) {
                if (c + 1 < l.cols && makesRun(l, r, c, r, c + 1, true)) {
                    a = l.m_tile[r][c];
                    b = l.m_tile[r][c + 1];
                } else if (r + 1 < l.rows && makesRun(l, r, c, r + 1, c, true)) {
                    a = l.m_tile[r][c];
                    b = l.m_tile[r + 1][c];
                }
            }
        }
        if (a == null) {
            // With no plate run found, the pair comes from the SWAP finder's best move.
            c_TMatchInfo m = mg.m_m3Game.p__noMatchLeft_SWAP();
            a = m.m_tile1;
            b = m.m_tile2;
        }
        // Two presses, the first tile and then its neighbour, perform the swap.
        g.press(a.m_dim.m_x, a.m_dim.m_y);
        g.press(b.m_dim.m_x, b.m_dim.m_y);
    }

    /**
     * Plays until the level is won; returns the chips that scored: those seen destroyed the normal
     * way (destroy type 0) and those the fantoms of a match of 4 or more gather on.
     */
    Set<c_TChip> playToWin(MainGame mg) {
        // An identity set counts a chip object once, however many frames it is seen in.
        Set<c_TChip> scored = Collections.newSetFromMap(new IdentityHashMap<>());
        // Stops after 30 moves or once the state leaves NORMAL. The move counter only rises when a
        // move is played.
        for (int moves = 0; moves < 30 && "NORMAL".equals(mg.state); ) {
            // A move is only made while the board is idle; otherwise one frame passes.
            if (mg.m_m3Game.p__nothingIsHappening() != 0) {
                playMove(mg);
                moves++;
            } else {
                g.step();
            }
            for (c_TTile[] row : mg.level.m_tile) {
                for (c_TTile t : row) {
                    // State 19 with destroy type 0 is taken as a chip being removed by a normal
                    // match.
                    if (t.m_chip != null && t.m_chip.m_state == 19 && t.m_chip.m_destroyType == 0) {
                        scored.add(t.m_chip);
                    }
                }
            }
            // The set ignores a fantom's target chip that is already recorded.
            ChipFantomEnumerator it = ChipFantoms.chipFantoms.objectEnumerator();
            while (it.hasNext()) {
                scored.add(it.nextObject().m_dChip);
            }
        }
        assertEquals("WIN", mg.state);
        return scored;
    }

    @Test
    void timedSwapLevelIsWonAndTheSummaryOkLeadsThroughTheTreeToLevel2() {
        MainGame mg = startLevel1("TIMED");
        c_TLevel l = mg.level;
        Set<c_TChip> scored = playToWin(mg);
        g.until("LEVEL-SUMMARY");
        // Every scored chip is worth 50, so 20 chips give 1000.
        assertEquals(50 * scored.size(), l.score);
        assertEquals(4, l.m_tilesCount);
        // Stars start at 50 and add the four plates, one per 50 seconds left and one per 2000
        // points. For example, 150 seconds and 2600 points give 50+4+3+1=58.
        assertEquals(50 + 4 + l.czas / 50 + l.score / 2000, g.profile().m_allStars);
        g.click("OK");
        g.until("TREE-SCREEN").click("PLAY");
        g.until("MAIN-GAME");
        assertEquals(2, g.profile().m_nrLevelu);
        // Level 2 has seven rows, which confirms the next level was loaded.
        assertEquals(7, mg.level.rows);
    }

    @Test
    void relaxedWinAddsItsStarsAndTheTreeButtonGoesToTheNextLevel() {
        MainGame mg = startLevel1("RELAXED");
        c_TLevel l = mg.level;
        playToWin(mg);
        g.until("LEVEL-SUMMARY");
        // RELAXED adds the plates and one star per 4000 points, with no time part.
        assertEquals(50 + l.m_tilesCount + l.score / 4000, g.profile().m_allStars);
        g.click("TREESCREEN");
        g.until("MAIN-GAME");
        assertEquals(2, g.profile().m_nrLevelu);
        assertEquals(7, mg.level.rows);
    }

    @Test
    void timedLevelLostByTimeRestartsWithFreshTimeAndResumeAfterTheMenuDoesNotReuseIt() {
        MainGame mg = startLevel1("TIMED");
        c_TLevel lost = mg.level;
        lost.czas = 1; // the last of its 240 seconds
        g.until("LOSE-SCREEN");
        // Running out leaves the lost level's timer at exactly 0.
        assertEquals(0, lost.czas);
        g.click("RESTART");
        playing(mg);
        assertNotSame(lost, mg.level);
        // The restart builds a new level object with the full 240 seconds.
        assertEquals(240, mg.level.czas);
        lost = mg.level;
        lost.czas = 1;
        g.until("LOSE-SCREEN").click("MAINMENU");
        g.until("MAIN-MENU").click("PLAY");
        g.until("CONTINUE-GAME").click("RESUME");
        playing(mg);
        assertNotSame(lost, mg.level);
        // About two seconds of frames bring a fresh timer to 238, showing the resumed level did
        // not keep the lost one's single second.
        g.steps(130);
        assertEquals("MAIN-GAME", g.screen());
        assertEquals(238, mg.level.czas);
    }

    @Test
    void aSwapHintShowsTwoArrowsOnALegalSwapAfter20SecondsIdle() {
        MainGame mg = startLevel1("RELAXED");
        // Nineteen seconds of frames show no arrows, and 90 more frames pass the 20-second mark.
        g.steps(60 * 19);
        assertEquals(0, mg.arrows.count());
        g.steps(90);
        assertEquals(2, mg.arrows.count());
        c_TTile[] at = new c_TTile[2];
        ArrowEnumerator it = mg.arrows.objectEnumerator();
        for (int i = 0; i < 2; i++) {
            c_TArrow ar = it.nextObject();
            for (c_TTile[] row : mg.level.m_tile) {
                for (c_TTile t : row) {
                    // Each arrow is matched to a tile centre less than 30 pixels away.
                    if (Math.hypot(t.m_dim.m_x - ar.m_x, t.m_dim.m_y - ar.m_y) < 30) {
                        at[i] = t;
                    }
                }
            }
        }
        // The tiles are edge neighbours (distance 1), and swapping them must make a run, plates or
        // not.
        assertEquals(1, Math.abs(at[0].m_r - at[1].m_r) + Math.abs(at[0].m_c - at[1].m_c));
        assertTrue(makesRun(mg.level, at[0].m_r, at[0].m_c, at[1].m_r, at[1].m_c, false));
    }
}
