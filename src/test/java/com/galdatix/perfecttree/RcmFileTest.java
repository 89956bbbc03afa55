/*
 * Checks the nested group text read by bb_basics.g_loadRCMFile and written by c_TRCMFile.p_save,
 * where values are reached by paths of group names joined with "::". A GameDriver is created
 * before each test so the game is started before any text is parsed.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RcmFileTest {
    @TempDir
    Path state;

    @BeforeEach
    void start() {
        new GameDriver(state);
    }

    @Test
    void groupsHoldNumbersAndStringsFoundByPath() {
        // names holds two values split at the comma outside the quotes, so the quoted comma stays
        // inside the first value.
        c_TRCMFile rcm = bb_basics.g_loadRCMFile("chips {\n\ti = 2\n\tnames = \"Red, hot\" ,  plain \n\tchip1 {\n"
                + "\t\tid = 1\n\t\tgfx = \"gfx/chips/c1.png\"\n\t\trgb = 255, 40, -40\n\t}\n\tsize = 3\n}");
        assertEquals(2, rcm.getFloat("chips::i", 0, 0));
        assertEquals("Red, hot", rcm.getString("chips::names", 0));
        assertEquals("plain", rcm.getString("chips::names", 1));
        // Path lookup ignores case: CHIPS::Chip1::ID finds chips::chip1::id.
        assertEquals(1, rcm.getFloat("CHIPS::Chip1::ID", 0, 0));
        assertEquals("gfx/chips/c1.png", rcm.getString("chips::chip1::gfx", 0));
        assertEquals(-40, rcm.getFloat("chips::chip1::rgb", 2, 0));
        assertEquals(3, rcm.getFloat("chips::size", 0, 0), "an entry after a subgroup");
        // Missing groups or keys give 0 for numbers and an empty string for strings. A key of the
        // parent group, such as size, is not found through the subgroup chip1.
        assertEquals(0, rcm.getFloat("chips::chip2::id", 0, 0));
        assertEquals(0, rcm.getFloat("chips::chip1::size", 0, 0));
        assertEquals("", rcm.getString("chips::chip1::url", 0));
    }

    @Test
    void savedTextLoadsBackTheSameValues() {
        c_TRCMFile rcm = bb_basics.g_CreateRCMFile();
        rcm.p_setString("profile::name", "Ann, Lee", 0);
        rcm.p_setFloat("profile::standard::level", 3, 0);
        rcm.p_setFloat("profile::standard::score", -2.5f, 0);
        rcm.p_setString("profile::tutorial::tip1", "WELCOME", 0);
        rcm.p_setFloat("profile::time", 7, 0);
        // The saved text is read back through bb_specFiles.convertToRCMFile, covering a comma
        // inside a quoted string, a negative fraction and values in nested groups.
        c_TRCMFile back = bb_specFiles.convertToRCMFile(rcm.p_save());
        assertEquals("Ann, Lee", back.p_getString("profile::name", 0));
        assertEquals(3, back.p_getFloat("profile::standard::level", 0, 0));
        assertEquals(-2.5f, back.p_getFloat("profile::standard::score", 0, 0));
        assertEquals("WELCOME", back.p_getString("profile::tutorial::tip1", 0));
        assertEquals(7, back.p_getFloat("profile::time", 0, 0));
    }
}
