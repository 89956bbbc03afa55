/*
 * Gives the first profile level progress, a bauble on the tree, an award and a tutorial tip, adds
 * a second profile, saves, reloads in a new GameDriver and compares the texts from before and
 * after. texts() sets the global play time to 5 before building them, so both calls see the same
 * value.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StateFilesTest {
    @TempDir
    Path state;

    /** Both profiles' texts and the first one's level text, at a fixed play time. */
    static String texts() {
        Globals.g_control.m_globalPlayTime = 5;
        c_TProfile first = Globals.g_profileManager.m_profilesList.p_First();
        return first.p_getProfileString() + Globals.g_profileManager.m_profilesList.p_Last().p_getProfileString()
                + LevelLoader.saveLevel(first.m_level);
    }

    @Test
    void twoProfilesWithLevelTreeAwardsAndTipsReadBackTheSame() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        c_TProfile player = g.profile();
        player.m_nrLevelu = 3;
        // p_getMyLevel loads level 3 into m_level, and p_update_level_data then takes that level's
        // score into the profile's data.
        player.p_getMyLevel();
        player.m_level.score = 1250;
        player.p_update_level_data();
        player.m_allStars = 41;
        player.m_gameType = "TIMED";
        player.m_matchType = "CLICK";
        TreeObj bauble = new TreeObj().m_TTreeObj_new();
        bauble.m_tod = Globals.g_treeScreen.getObjectByType(1, bb_T_TreeScreen.g_TYP_BULB);
        bauble.m_x = 500;
        bauble.m_y = 300;
        player.m_onTreeObjects.p_AddLast16(bauble);
        player.m_awards.p_AddLast31(bb_T_Awards.g_getAwardById(12));
        player.m_lekcjeTutoriala.p_AddLast17(Tutorial.tipsList.p_First());
        // Creating Anna makes her the active profile, so from here on g.profile() is Anna.
        Globals.g_profileManager.p_createNewProfile("Anna");
        g.profile().m_allStars = 9;
        g.profile().m_newsletterTimestamp = 2;
        String before = texts();
        bb_specFiles.g_saveStateFiles();

        g = new GameDriver(state).until("MAIN-MENU");
        assertEquals(2, Globals.g_profileManager.m_profilesList.p_Count());
        assertEquals("Anna", g.profile().m_name);
        // After the reload, the active profile Anna has no level loaded, while texts() still saves
        // the first profile's level.
        assertNull(g.profile().m_level);
        assertEquals(before, texts());
    }
}
