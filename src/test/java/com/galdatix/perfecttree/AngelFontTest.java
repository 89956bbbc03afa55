package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AngelFontTest {
    @TempDir
    Path state;

    @Test
    void textWidthAddsAdvancesAndKerningOfKnownGlyphs() {
        new GameDriver(state).step();
        bb_functions.g_SetImageFont(FontManager.myLoadImageFont("parsers/font", 20, 0, 0));
        assertEquals(19 + 9 + 19, bb_functions.g__TextWidth("A A"));
        assertEquals(19 - 2 + 17, bb_functions.g__TextWidth("AV"));
        assertEquals(17 + 19, bb_functions.g__TextWidth("VA"));
        assertEquals(19, bb_functions.g__TextWidth("A\r"));
        assertEquals(26, bb_functions.g__TextHeight("AV"));
    }
}
