/*
 * Plays level 1 in RELAXED mode and checks c_TM3Game's SWAP move finders on a board with no moves,
 * then the scoring of a real swap made with mouse presses. deadBoardWith fills the 6x6 board so
 * that no swap matches, and changing one cell leaves exactly one move, which onlyMove checks by
 * tile identity. bb_random.seed is set to 7 after the game starts.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SWAP rules on level 1 in play: the move finders and the score of a match of four. */
class SwapRulesTest {
    @TempDir
    Path state;

    GameDriver g;

    MainGame level1() {
        g = new GameDriver(state).until("MAIN-MENU").newGame("RELAXED");
        bb_random.seed = 7;
        return Globals.g_mainGame;
    }

    /** Gives the board the 6x6 chips `(c + 2r) % 5 + 1`, where no swap matches, then the cell (r,c) the chip id. */
    static void deadBoardWith(c_TM3Game m3, int r, int c, int id) {
        // For example, row 0 reads 1 2 3 4 5 1 and row 1 reads 3 4 5 1 2 3; each row is the one
        // above shifted by two.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                m3.m_level.m_tile[i][j].m_chip.m_cd = m3.p_getChipData(i == r && j == c ? id : (j + 2 * i) % 5 + 1);
            }
        }
    }

    static void onlyMove(c_TM3Game m3, int r1, int c1, int r2, int c2) {
        // The short finder counts the available moves, and the full finder returns the two tiles
        // of the move it found.
        assertEquals(1, m3.p__MatchLeft_SWAP_short());
        c_TMatchInfo m = m3.p__noMatchLeft_SWAP();
        assertSame(m3.m_level.m_tile[r1][c1], m.m_tile1);
        assertSame(m3.m_level.m_tile[r2][c2], m.m_tile2);
    }

    @Test
    void theMoveFindersSeeSwapsIntoTheLastColumnAndRowAndBelowAChainedNeighbour() {
        c_TM3Game m3 = level1().m_m3Game;
        deadBoardWith(m3, 0, 0, 1);
        assertEquals(0, m3.p__MatchLeft_SWAP_short());
        assertNull(m3.p__noMatchLeft_SWAP().m_tile1);
        // With cell (1,4) set to 5, swapping the 4 at (2,4) with the 5 at (2,5) makes column 4
        // read 5, 5, 5 in rows 0 to 2, a swap into the last column.
        deadBoardWith(m3, 1, 4, 5);
        onlyMove(m3, 2, 4, 2, 5);
        // With (4,3) set to 3, row 4 reads 4 5 1 3 3 4, and swapping in the 3 from (5,2) gives 3 3
        // 3, a swap from the last row.
        deadBoardWith(m3, 4, 3, 3);
        onlyMove(m3, 4, 2, 5, 2);
        // Row 1 becomes 3 4 1 1 2 3, and swapping (1,1) with the 1 below it at (2,1) makes three
        // 1s. The chained tile at (1,2) is part of that run.
        deadBoardWith(m3, 1, 2, 1);
        m3.m_level.m_tile[1][2].m_chain = 1;
        onlyMove(m3, 1, 1, 2, 1);
    }

    @Test
    void aSwapMakingARunOfFourScoresEachChipOnceAndTurnsTheSwappedChipIntoABonus() {
        // On the seeded board, swapping (2,3) with (3,3) makes a run of four, and four chips at 50
        // points each give 200.
        MainGame mg = level1();
        c_TTile a = mg.level.m_tile[2][3];
        c_TTile b = mg.level.m_tile[3][3];
        g.press(a.m_dim.m_x, a.m_dim.m_y);
        g.press(b.m_dim.m_x, b.m_dim.m_y);
        for (int i = 0; i < 60 && mg.level.score == 0; i++) {
            g.step();
        }
        g.steps(3);
        assertEquals(4 * 50, mg.level.score);
        assertEquals(4, mg.level.m_highestMatch);
        // The loop waits while the id is below 100, and the assertion expects the cell at (2,3) to
        // end with an id above 100.
        for (int i = 0; i < 120 && a.m_chip.m_cd.m_id < 100; i++) {
            g.step();
        }
        assertTrue(a.m_chip.m_cd.m_id > 100);
    }
}
