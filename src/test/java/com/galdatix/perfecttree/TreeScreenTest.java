/*
 * Drives the tree screen with raw mouse events: grab presses and holds, moveTo drags in ten even
 * steps, and release lets go and waits 50 frames. Stars are charged when an item leaves the panel
 * and refunded when it is dropped off the tree or above the floor line. A chain needs a second
 * drag for its other end. The later tests call the award checks directly and follow the GIVE-AWARD
 * screen back to the summary or the tree.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tree screen: shop tabs, buying, placing, moving and removing decorations, and its awards. */
class TreeScreenTest {
    @TempDir
    Path state;

    /**
     * SLOT_X, SLOT_Y is the first slot in the shop panel and TAB_X the column of the tabs; SLOT_Y
     * + 128 reaches another slot of the same tab.
     */
    static final float SLOT_X = 64, SLOT_Y = 164, TAB_X = 180;

    /** Presses at (x, y) and holds there for a frame. */
    static void grab(GameDriver g, float x, float y) {
        // Moving first puts the cursor in Globals.g_mouse before the press, and the two frames let
        // the screen pick the item up.
        g.game.MouseEvent(BBGameEvent.MouseMove, 0, x, y);
        g.game.MouseEvent(BBGameEvent.MouseDown, 0, x, y);
        g.steps(2);
    }

    /** Moves the held mouse to (x, y) in ten frames. */
    static void moveTo(GameDriver g, float x, float y) {
        // Starts from the current cursor position: a drag from x 64 to 636 passes x 121.2, then
        // 178.4 and so on, one frame for each point.
        float x0 = Globals.g_mouse.m_x, y0 = Globals.g_mouse.m_y;
        for (int i = 1; i <= 10; i++) {
            g.game.MouseEvent(BBGameEvent.MouseMove, 0, x0 + (x - x0) * i / 10, y0 + (y - y0) * i / 10);
            g.step();
        }
    }

    /** Releases the mouse and waits for the panel to slide back. */
    static void release(GameDriver g) {
        g.game.MouseEvent(BBGameEvent.MouseUp, 0, Globals.g_mouse.m_x, Globals.g_mouse.m_y);
        g.steps(50);
    }

    static void drag(GameDriver g, float x1, float y1, float x2, float y2) {
        grab(g, x1, y1);
        moveTo(g, x2, y2);
        release(g);
    }

    static void tab(GameDriver g, int i) {
        // Tabs are 90 pixels apart from y 162: tab 0 is at 162, tab 2 at 342 and tab 4 at 522.
        g.press(TAB_X, i * 90 + 162);
    }

    /** A new game opens the tree with 50 stars and the tree screen's origin at the main game. */
    static GameDriver newGame(Path state) {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("MODE-SELECT");
        g.click("TIMED");
        return g.until("TREE-SCREEN");
    }

    /** Grants the decoration awards up front, so placements stay on the tree screen. */
    static void haveTreeAwards(GameDriver g) {
        // Ids 1 to 11 include every tree award that eachAwardCountsItsOwnKindAndLevel sees handed
        // out.
        for (int id = 1; id <= 11; id++) {
            g.profile().m_awards.p_AddLast31(bb_T_Awards.g_getAwardById(id));
        }
    }

    @Test
    void buyPlaceMoveRemoveAndChainAreSavedAndShownAfterARestart() throws Exception {
        GameDriver g = newGame(state);
        c_TProfile p = g.profile();
        haveTreeAwards(g);
        assertEquals(50, p.m_allStars);

        grab(g, SLOT_X, SLOT_Y);
        assertEquals(42, p.m_allStars, "a red bauble costs 2*4");
        moveTo(g, 636, 371);
        release(g);
        assertEquals(1, p.m_onTreeObjects.p_Count());
        TreeObj bauble = p.m_onTreeObjects.p_First();
        assertEquals(bb_T_TreeScreen.g_TYP_BULB, bauble.m_tod.m_typ);
        // A drop at mouse (636, 371) stores the bauble at (582, 307). Every stored position in
        // this test is the mouse position minus 54 and 64.
        assertEquals(582, bauble.m_x);
        assertEquals(307, bauble.m_y);

        // Grabbing at (580, 320) picks up the placed bauble rather than a new item, and the drop
        // at (640, 420) stores (586, 356) with the same offset.
        drag(g, 580, 320, 640, 420);
        assertEquals(1, p.m_onTreeObjects.p_Count(), "moved along the tree");
        assertEquals(586, bauble.m_x);
        assertEquals(356, bauble.m_y);
        assertEquals(42, p.m_allStars);

        // (586, 370) lies on the moved bauble; (300, 300) is off the tree, so the bauble's 8 stars
        // come back.
        drag(g, 586, 370, 300, 300);
        assertEquals(0, p.m_onTreeObjects.p_Count(), "dropped off the tree");
        assertEquals(50, p.m_allStars, "refunded");

        tab(g, 2);
        // A tab 2 item dropped at (800, 690) goes into m_treeObjects, not m_onTreeObjects, and
        // costs 10 stars.
        drag(g, SLOT_X, SLOT_Y, 800, 690);
        assertEquals(1, p.m_treeObjects.p_Count(), "a present stands on the floor");
        assertEquals(40, p.m_allStars);

        tab(g, 4);
        // The first drag sets one chain end at (546, 307). The second drag, from (680, 380) to
        // (680, 400), sets the other end at (626, 336). The chain costs 6 stars, taking the total
        // from 40 to 34.
        drag(g, SLOT_X, SLOT_Y, 600, 371);
        assertEquals(0, p.m_onTreeObjects.p_Count(), "the chain waits for its second end");
        drag(g, 680, 380, 680, 400);
        assertEquals(1, p.m_onTreeObjects.p_Count());
        TreeObj chain = p.m_onTreeObjects.p_First();
        assertEquals(bb_T_TreeScreen.g_TYP_CHAIN, chain.m_tod.m_typ);
        assertEquals(626, chain.m_x2);
        assertEquals(336, chain.m_y2);
        assertEquals(34, p.m_allStars);

        g.click("PLAY");
        g.until("MAIN-GAME");
        assertEquals(1, p.m_nrLevelu, "the new game's first level");
        String saved = Files.readString(state.resolve("state.txt"));
        // The saved lines start with a number, then the position (for the chain also its second
        // end), and end with a number that differs between the chain and the floor decoration.
        // Both are written when PLAY starts the main game.
        assertTrue(Pattern.compile("onTree \\{\\s*i = 1\\s*obj1 = 1, 546, 307, 626, 336, [^\\n]*, 1\\n").matcher(saved).find(), saved);
        assertTrue(Pattern.compile("objects \\{\\s*i = 1\\s*obj1 = 1, 800, 690, [^\\n]*, 5\\n").matcher(saved).find(), saved);

        g = new GameDriver(state).until("MAIN-MENU");
        p = g.profile();
        assertEquals(34, p.m_allStars);
        assertEquals(1, p.m_onTreeObjects.p_Count());
        assertEquals(1, p.m_treeObjects.p_Count());
        // After the restart, the saved numbers are turned back into the same object types, which
        // the test looks up through getObjectByType.
        assertEquals(Globals.g_treeScreen.getObjectByType(1, bb_T_TreeScreen.g_TYP_CHAIN), p.m_onTreeObjects.p_First().m_tod);
        assertEquals(626, p.m_onTreeObjects.p_First().m_x2);
        assertEquals(Globals.g_treeScreen.getObjectByType(1, bb_T_TreeScreen.g_TYP_DEKOR), p.m_treeObjects.p_First().m_tod);
    }

    @Test
    void theFirstDecorationGrantsAnAwardThatIsShownSavedAndLeftByAClick() throws Exception {
        GameDriver g = newGame(state);
        tab(g, 1);
        // Tab 1's slot at SLOT_Y + 128 is placed on an empty tree without the awards granted up
        // front, so award 1 follows. The award is already in state.txt when GIVE-AWARD shows.
        drag(g, SLOT_X, SLOT_Y + 128, 636, 371);
        g.until("GIVE-AWARD");
        assertEquals("First Decoration", Globals.g_giveAward.m_award.m_title);
        assertEquals(1, g.profile().p_haveAward(1));
        assertTrue(Pattern.compile("awards \\{\\s*i = 1\\s*award1 = 1\\n").matcher(Files.readString(state.resolve("state.txt"))).find());

        // A press at (512, 500) leaves the award screen and returns to the tree.
        g.press(512, 500);
        g.until("TREE-SCREEN");
        assertEquals(1, g.profile().m_onTreeObjects.p_Count(), "the tree is kept");
        assertEquals(30, g.profile().m_allStars, "a star costs 2*10");
        assertEquals(1, g.profile().m_awards.p_Count(), "the star's award is due at a later check");

        g = new GameDriver(state).until("MAIN-MENU");
        assertEquals(1, g.profile().p_haveAward(1), "loaded after a restart");
    }

    @Test
    void pricesAffordabilityAndRefundsOffTheTree() {
        GameDriver g = newGame(state);
        c_TProfile p = g.profile();
        haveTreeAwards(g);
        // Prices for tabs 0 to 4. Each tab is tried one star short, where the grab takes nothing,
        // and then at exactly the price, where the grab empties the balance.
        int[] prices = {8, 10, 10, 100, 6};
        for (int t = 0; t <= 4; t++) {
            tab(g, t);
            p.m_allStars = prices[t] - 1;
            grab(g, SLOT_X, SLOT_Y);
            assertNull(Globals.g_treeScreen.actObj, "tab " + t + ": not affordable");
            release(g);
            p.m_allStars = prices[t];
            grab(g, SLOT_X, SLOT_Y);
            assertEquals(0, p.m_allStars, "tab " + t + " price");
            // (300, 300) is off the tree and above the floor line, so the full price is refunded
            // and actObj is cleared.
            moveTo(g, 300, 300);
            release(g);
            assertEquals(prices[t], p.m_allStars, "tab " + t + " refund");
            assertNull(Globals.g_treeScreen.actObj);
        }
        assertEquals(0, p.m_onTreeObjects.p_Count() + p.m_treeObjects.p_Count());

        tab(g, 2);
        p.m_allStars = 10;
        grab(g, SLOT_X, SLOT_Y);
        // Only one frame passes between the move down to y 700 and the release.
        g.game.MouseEvent(BBGameEvent.MouseMove, 0, SLOT_X, 700);
        g.step();
        release(g);
        assertEquals(10, p.m_allStars, "a present let go at once by the panel, on the floor, is put back");
        assertNull(Globals.g_treeScreen.actObj);
        assertEquals(0, p.m_treeObjects.p_Count());
    }

    @Test
    void placementOnAndOffTheMaskTheFloorAndChainEnds() {
        GameDriver g = newGame(state);
        c_TProfile p = g.profile();
        haveTreeAwards(g);
        p.m_allStars = 1000;
        // Row 100 of the mask is tree from column 65 to 161: mouse x 540 to 733 at y 371.
        float[][] drops = {{539, 371, 0}, {540, 371, 1}, {733, 371, 1}, {734, 371, 0}};
        for (float[] d : drops) {
            int n = p.m_onTreeObjects.p_Count();
            drag(g, SLOT_X, SLOT_Y, d[0], d[1]);
            assertEquals(n + (int) d[2], p.m_onTreeObjects.p_Count(), "bauble at " + d[0]);
        }
        assertEquals(1000 - 2 * 8, p.m_allStars);

        tab(g, 2);
        // A drop at y 624 is one pixel above the floor line and is refunded, while y 625 stands.
        drag(g, SLOT_X, SLOT_Y, 800, 624);
        drag(g, SLOT_X, SLOT_Y, 800, 625);
        assertEquals(1, p.m_treeObjects.p_Count(), "decorations stand from y 625 down");
        assertEquals(1000 - 2 * 8 - 10, p.m_allStars);

        tab(g, 4);
        // The second end is dropped at (300, 300), off the tree, so the chain is not hung and its
        // 6 stars come back; the 2 counted are the earlier baubles.
        drag(g, SLOT_X, SLOT_Y, 600, 371);
        drag(g, 680, 380, 300, 300);
        assertEquals(2, p.m_onTreeObjects.p_Count(), "a chain with an end off the tree is not hung");
        assertEquals(1000 - 2 * 8 - 10, p.m_allStars);

        tab(g, 4);
        drag(g, SLOT_X, SLOT_Y, 600, 371);
        drag(g, 680, 380, 680, 400);
        TreeObj chain = p.m_onTreeObjects.p_Last();
        // (629, 339) grabs the hung chain's second end at (626, 336), and the drop at (700, 420)
        // stores 646 by the same offset of 54.
        drag(g, 629, 339, 700, 420);
        assertEquals(646, chain.m_x2, "its second end moved along the tree");
        assertEquals(3, p.m_onTreeObjects.p_Count());
        // (649, 359) grabs that end again, and dropping it off the tree removes the whole chain
        // with a full refund.
        drag(g, 649, 359, 300, 300);
        assertEquals(2, p.m_onTreeObjects.p_Count(), "an end dropped off the tree takes the chain off");
        assertEquals(1000 - 2 * 8 - 10, p.m_allStars);
    }

    /** Adds an object the way the profile loader does. */
    static void put(c_List16 list, int id, int typ) {
        TreeObj o = new TreeObj().m_TTreeObj_new();
        o.m_tod = Globals.g_treeScreen.getObjectByType(id, typ);
        list.p_AddLast16(o);
    }

    /** The award a check hands to GIVE-AWARD, 0 for none. */
    static int given(String checkResult) {
        // When the check returns a non-empty screen name, the award it chose is read from
        // Globals.g_giveAward.
        return checkResult.isEmpty() ? 0 : Globals.g_giveAward.m_award.m_id;
    }

    static int treeAward() {
        return given(bb_T_Awards.g_checkAwardsTREESCREEN());
    }

    static int summaryAward() {
        return given(bb_T_Awards.g_checkAwardsSUMMARY());
    }

    @Test
    void eachAwardCountsItsOwnKindAndLevel() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        c_TProfile p = g.profile();
        for (int i = 0; i < 4; i++) {
            put(p.m_onTreeObjects, 1, bb_T_TreeScreen.g_TYP_BULB);
        }
        // Each call gives one award, so the same objects give award 9 and then award 11 on the
        // next call.
        assertEquals(1, treeAward());
        assertEquals(0, treeAward(), "4 decorations");
        put(p.m_onTreeObjects, 2, bb_T_TreeScreen.g_TYP_ORNAMENT);
        assertEquals(2, treeAward(), "5 decorations");
        put(p.m_onTreeObjects, 1, bb_T_TreeScreen.g_TYP_LIGHT);
        put(p.m_treeObjects, 22, bb_T_TreeScreen.g_TYP_DEKOR);
        assertEquals(9, treeAward());
        assertEquals(11, treeAward());
        assertEquals(0, treeAward(), "a light and a candy cane are no stars, a tree no present");
        int d = bb_T_TreeScreen.g_TYP_DEKOR;
        // Each row holds an object id, its type and the award id expected once that object is
        // added.
        int[][] kinds = {{24, d, 6}, {16, d, 7}, {1, d, 8}, {5, bb_T_TreeScreen.g_TYP_ORNAMENT, 10}};
        for (int[] k : kinds) {
            put(k[1] == d ? p.m_treeObjects : p.m_onTreeObjects, k[0], k[1]);
            assertEquals(k[2], treeAward(), "id " + k[0]);
        }

        // At level 2 no summary award applies. At level 10, four come out one per call, 12 to 15.
        p.m_nrLevelu = 2;
        assertEquals(0, summaryAward());
        p.m_nrLevelu = 10;
        assertEquals(12, summaryAward());
        assertEquals(13, summaryAward());
        assertEquals(14, summaryAward());
        assertEquals(15, summaryAward());
        assertEquals(0, summaryAward(), "15 needs level 15");
        // Twelve awards in all: the eight tree awards and the four summary awards.
        assertEquals(12, p.m_awards.p_Count());
    }

    @Test
    void summaryAwardsReturnToTheSummaryOrGoOnThroughTheTree() throws Exception {
        GameDriver g = newGame(state);
        g.click("PLAY");
        g.until("MAIN-GAME");
        // Level 5 saved with its plates already broken: the board is won as soon as it settles.
        Path f = state.resolve("state.txt");
        // The first replace has to find level 1's quoted plate row in the saved text; otherwise
        // the board is not won and LEVEL-SUMMARY never comes.
        Files.writeString(f, Files.readString(f).replace("\"1 1 2 2 1 1\"", "\"1 1 1 1 1 1\"").replace("levelId = 1\n", "levelId = 5\n"));
        g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("CONTINUE-GAME");
        g.click("RESUME");
        g.until("LEVEL-SUMMARY");
        int stars = g.profile().m_allStars;

        // Going to the tree from the summary shows award 12 first and then returns to
        // LEVEL-SUMMARY rather than to the tree.
        g.click("TREESCREEN");
        g.until("GIVE-AWARD");
        assertEquals(12, Globals.g_giveAward.m_award.m_id);
        g.press(512, 500);
        g.until("LEVEL-SUMMARY");
        assertEquals(stars, g.profile().m_allStars, "the summary is not counted twice");

        // OK then shows award 13 and goes on to the tree. PLAY from there starts level 6, the one
        // after the won level 5.
        g.click("OK");
        g.until("GIVE-AWARD");
        assertEquals(13, Globals.g_giveAward.m_award.m_id);
        g.press(512, 500);
        g.until("TREE-SCREEN");
        g.click("PLAY");
        g.until("MAIN-GAME");
        assertEquals(6, g.profile().m_nrLevelu);
        assertEquals(2, g.profile().m_awards.p_Count());
    }
}
