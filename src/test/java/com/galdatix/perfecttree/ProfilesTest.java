/*
 * Drives the profile manager through its menus with GameDriver clicks, key presses and typing, and
 * after each step checks the profile list and the saved state file. names() reads the shared
 * Globals.g_profileManager list in order, so every list assertion depends on that order. row()
 * selects an entry by pressing its row, and RENAME, DELETE and OK then act on that selection.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProfilesTest {
    @TempDir
    Path state;

    /**
     * Lists the names in list order from the global list, so the result reflects whatever the
     * latest GameDriver has loaded or changed.
     */
    static List<String> names() {
        List<String> l = new ArrayList<>();
        c_Enumerator20 e = Globals.g_profileManager.m_profilesList.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            l.add(e.p_NextObject().m_name);
        }
        return l;
    }

    static void row(GameDriver g, int i) {
        // Rows start at y 314 and are 26 pixels apart, and the +13 presses mid-row: row 0 is at y
        // 327 and row 1 at y 353.
        g.press(500, 314 + 13 + 26 * i);
    }

    @Test
    void createRenameDeleteAndChooseProfilesFromTheMenu() throws Exception {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("PROFILES");
        g.until("PROFILE-MANAGER");

        g.click("NEW");
        g.until("EDIT-PROFILE");
        g.click("OK");
        g.key(13);
        g.steps(60);
        // "player" differs from the existing "Player" only in case, so Enter leaves the editor
        // open here just as it did for the empty name.
        g.type("player");
        g.key(13);
        g.steps(60);
        assertEquals("EDIT-PROFILE", g.screen(), "an empty name or one only differing in case is refused");
        assertEquals(List.of("Player"), names());
        // Six presses of key 8 remove the six letters of "player", so the field then holds only
        // "anna".
        for (int i = 0; i < 6; i++) {
            g.key(8);
        }
        g.type("anna");
        g.key(13);
        g.until("PROFILE-MANAGER");
        // The new name is stored upper-cased, and the new profile becomes the active one.
        assertEquals(List.of("Player", "ANNA"), names());
        assertEquals("ANNA", g.profile().m_name);

        row(g, 0);
        g.click("RENAME");
        g.until("EDIT-PROFILE");
        // RENAME opens the editor already filled with the selected row's name.
        assertEquals("Player", Globals.g_editProfile.wpis);
        for (int i = 0; i < 6; i++) {
            g.key(8);
        }
        g.type("bob");
        g.click("OK");
        g.until("PROFILE-MANAGER");
        assertEquals(List.of("BOB", "ANNA"), names());

        // Row 1 is ANNA, the active profile; after the delete, BOB is active.
        row(g, 1);
        g.click("DELETE");
        g.until("YES-OR-NO");
        assertEquals("Delete profile ANNA?", ((c_TText) g.ekran().m_gui.p_getItem("T1")).m__txt);
        g.click("YES");
        g.until("PROFILE-MANAGER");
        assertEquals(List.of("BOB"), names());
        assertEquals("BOB", g.profile().m_name);

        g.click("NEW");
        g.until("EDIT-PROFILE");
        g.type("carol");
        g.key(13);
        g.until("PROFILE-MANAGER");
        // Selecting row 0 (BOB) and pressing OK makes BOB active even though CAROL was just
        // created. Leaving the manager writes state.txt, which must hold no trace of the renamed
        // or deleted profiles.
        row(g, 0);
        g.click("OK");
        g.until("MAIN-MENU");
        assertEquals("BOB", g.profile().m_name);
        String saved = Files.readString(state.resolve("state.txt"));
        assertTrue(saved.contains("akt = \"BOB\""), saved);
        assertTrue(saved.contains("profile1 = \"BOB\"") && saved.contains("profile2 = \"CAROL\""), saved);
        assertTrue(saved.contains("FILE>>>>\nCAROL\n") && !saved.contains("ANNA") && !saved.contains("PLAYER"), saved);
    }
}
