/*
 * Checks that g_loadTxtFile puts the language directory in place of #LANG# and returns the same
 * cached object for either spelling of the path. It also checks that g_readTxtData counts lines
 * from 1, gives "" for a blank line and a marker string past the end.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TxtFileTest {
    @TempDir
    Path state;

    @Test
    void linesAreOneBasedAfterCharCodesAndTheLanguageDirectory() {
        // The driver is built only for its side effects; the object is not used.
        new GameDriver(state);
        c_TTxtFile txt = bb_guiClass.g_loadTxtFile("parsers/#LANG#/table.txt");
        assertSame(txt, bb_guiClass.g_loadTxtFile("parsers/en/table.txt"));
        assertEquals("Score:", bb_guiClass.g_readTxtData(txt, 1));
        assertEquals("A < B", bb_guiClass.g_readTxtData(txt, 2));
        assertEquals("C", bb_guiClass.g_readTxtData(txt, 3));
        assertEquals("", bb_guiClass.g_readTxtData(txt, 4));
        assertEquals("last", bb_guiClass.g_readTxtData(txt, 5));
        assertEquals("(INDEX OUT OF ARRAY LENGHT!)", bb_guiClass.g_readTxtData(txt, 7));
    }
}
