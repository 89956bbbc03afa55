/*
 * Checks the state.txt layout, in which each section is a FILE>>>> line, a name line and then
 * group text. One test hand-writes a file whose section names are in mixed case, to show that the
 * loader matches them in any case. The other test saves the state and reloads it through a second
 * GameDriver.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpecFilesTest {
    @TempDir
    Path state;

    @Test
    void entriesAreFoundByNameInAnyCase() throws Exception {
        // The section names "ann", "Profiles" and "settings" differ in case from the saved form,
        // and profile1 refers to ANN, which must still find the "ann" section.
        Files.writeString(state.resolve("state.txt"), "FILE>>>>\nann\nprofile {\n\tname = \"Ann\"\n\tstandard {\n\t\tstars = 12\n"
                + "\t\tlevelId = 3\n\t}\n\ttutorial {\n\t\ttips = 1\n\t\ttip1 = \"WELCOME\"\n\t}\n}\n\n"
                + "FILE>>>>\nProfiles\nprofiles {\n\ti = 1\n\takt = \"Ann\"\n\tprofile1 = \"ANN\"\n}\n\n"
                + "FILE>>>>\nsettings\noptions {\n\tmusicVol = 0.5\n}\n\n");
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        assertEquals("Ann", g.profile().m_name);
        assertEquals(12, g.profile().m_allStars);
        assertEquals(3, g.profile().m_nrLevelu);
        assertEquals("WELCOME", g.profile().m_lekcjeTutoriala.p_First().m_id);
        assertEquals(0.5f, Globals.g_options.m_musicVol);
    }

    @Test
    void savedStateLoadsBackInANewSession() throws Exception {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.profile().m_allStars = 40;
        g.profile().m_nrLevelu = 7;
        bb_specFiles.g_saveStateFiles();
        String saved = Files.readString(state.resolve("state.txt"));
        // Saving writes SETTINGS first, followed by PROFILES and the PLAYER profile.
        assertTrue(saved.startsWith("FILE>>>>\nSETTINGS\n"), saved);
        assertTrue(saved.contains("\nFILE>>>>\nPROFILES\n") && saved.contains("\nFILE>>>>\nPLAYER\n"), saved);
        g = new GameDriver(state).until("MAIN-MENU");
        assertEquals("Player", g.profile().m_name);
        assertEquals(40, g.profile().m_allStars);
        assertEquals(7, g.profile().m_nrLevelu);
    }
}
