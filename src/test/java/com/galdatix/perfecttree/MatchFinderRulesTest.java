/*
 * Checks the two group finders of the match-3 game on level 1's fixed board: the CHAIN route,
 * listed from its far end back to the start tile, and the CLICK group of edge-touching chips of
 * one kind. Each test loads level 1 into the main game through the profile. It then compares the
 * finders' chip lists, written as row-column digit pairs, and the best-move hint that each mode
 * reports.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The CHAIN hint route (c_matchFinderC + c_astarFinder) and the CLICK group (c_matchFinder) on level 1's
 * board as loaded from its file:
 * 1 4 4 5 4 5 / 3 2 2 3 2 2 / 4 3 1 2 1 1 / 3 4 2 1 1 4 / 5 3 5 2 3 1 / 4 2 2 3 4 1
 */
class MatchFinderRulesTest {
    @TempDir
    Path state;

    c_TM3Game m3;

    /**
     * Sets the profile to level 1, has it build that level, and hands it to the main game, so the
     * board is the file layout listed above.
     */
    void levelOne() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.profile().m_nrLevelu = 1;
        g.profile().p_getMyLevel();
        Globals.g_mainGame.p_setLevel(g.profile().m_level);
        m3 = Globals.g_mainGame.m_m3Game;
    }

    c_TTile tile(int r, int c) {
        return m3.m_level.m_tile[r][c];
    }

    /** The chips' cells in list order as "rc rc ...". */
    static String cells(c_List39 chips) {
        StringBuilder s = new StringBuilder();
        c_Enumerator34 it = chips.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TChip ch = it.p_NextObject();
            s.append(s.length() == 0 ? "" : " ").append(ch.m_tile.m_r).append(ch.m_tile.m_c);
        }
        return s.toString();
    }

    @Test
    void chainRouteRunsFromTheDeepestChipToTheStartThroughTouchingChips() {
        levelOne();
        // Tile 22 holds a 1. The route reaches 55 through diagonal steps such as 22 to 33 and 34
        // to 45, which is why it is longer than the CLICK group from the same tile.
        assertEquals("55 45 34 33 22", cells(m3.p_getMatchedChipsChain(tile(2, 2))));
        assertEquals("51 52 43 32 23 12 11", cells(m3.p_getMatchedChipsChain(tile(1, 1))));
        // Tile 00 holds a 1 with no touching 1 (its neighbours are 4, 3 and 2), so the route is
        // that tile alone.
        assertEquals("00", cells(m3.p_getMatchedChipsChain(tile(0, 0))));
        c_TMatchInfo hint = m3.p__noMatchLeft_CHAIN();
        // The hint reports the longest route on the board, the seven chips reached from tile 11.
        assertEquals(7, hint.m_maxMatch);
        assertEquals(tile(1, 1), hint.m_tile1);
        // a chip that is not resting (here: being destroyed) is no link
        tile(3, 4).m_chip.p_destroy(0);
        // With 34 no longer a link, the route from 22 turns diagonally from 33 to 24 and ends at
        // 25.
        assertEquals("25 24 33 22", cells(m3.p_getMatchedChipsChain(tile(2, 2))));
    }

    @Test
    void clickGroupIsTheFourConnectedSameChips() {
        levelOne();
        // Tiles 24 and 33 are in the same group of four, and each list starts at the clicked tile,
        // so the two orders differ.
        assertEquals("24 25 34 33", cells(m3.p_getMatchedChips(tile(2, 4))));
        assertEquals("33 34 24 25", cells(m3.p_getMatchedChips(tile(3, 3))));
        assertEquals("45 55", cells(m3.p_getMatchedChips(tile(4, 5))));
        // Tile 22 has no edge neighbour holding a 1, so its group is itself.
        assertEquals("22", cells(m3.p_getMatchedChips(tile(2, 2))));
        c_TMatchInfo hint = m3.p__noMatchLeft_CLICK();
        assertEquals(4, hint.m_maxMatch);
        assertEquals(tile(2, 4), hint.m_tile1);
        assertEquals(1, m3.p__MatchLeft_CLICK_short());
    }
}
