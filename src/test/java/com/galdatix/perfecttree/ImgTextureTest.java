/*
 * Checks that an image path with a "|" suffix loads one named region of an atlas image with its
 * position and size, that region names match in any letter case, and that an unknown name gives
 * null.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImgTextureTest {
    @TempDir
    Path state;

    @Test
    void atlasRegionsAreFoundByNameInAnyCase() {
        new GameDriver(state).step();
        c_TImg ok = bb_basics.g_LoadImg2("parsers/atlas.png|menu/OK", -1);
        assertEquals(4, ok.m_x);
        assertEquals(8, ok.m_y);
        assertEquals(30, ok.m_w);
        assertEquals(20, ok.m_h);
        // A differently cased name must return the identical object, not just an equal one.
        assertSame(ok, bb_basics.g_LoadImg2("parsers/atlas.png|Menu/Ok", -1));
        c_TImg chip = bb_basics.g_LoadImg2("parsers/atlas.png|CHIP1", -1);
        assertEquals(34, chip.m_x);
        assertEquals(50, chip.m_h);
        assertNull(bb_basics.g_LoadImg2("parsers/atlas.png|half", -1));
    }
}
