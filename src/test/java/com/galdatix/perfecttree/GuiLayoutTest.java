package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiLayoutTest {
    @TempDir
    Path state;

    @Test
    void layoutGivesUpperCasedItemsAndAPressClicksTheButtonUnderIt() {
        GameDriver g = new GameDriver(state);
        g.step();
        c_TGui gui = bb_guiClass.g_loadGui("parsers/layout.txt", 0);
        assertEquals(2, gui.m__listaObiektow.p_Count());
        GuiObject text = gui.p_getItem("T1");
        assertEquals("Score:", text.m__txt);
        assertEquals(400, text.m_dim.m_w);
        GuiObject go = gui.p_getItem("GO");
        assertNull(gui.p_getItem("Go"));
        assertEquals("Go on", go.m__txt);
        assertEquals(300, (go.m_dim.m_x1 + go.m_dim.m_x2) / 2);
        assertEquals(FontManager.myLoadImageFont("gfx/fonts/26", 26, 0, 0).p_TextWidth("Go on") + 30, go.m_dim.m_w);
        press(g, gui, 300, go.m_dim.m_y2 + 2);
        assertEquals(0, gui.p_clickedItem("GO"));
        press(g, gui, 300, 200);
        assertEquals(1, gui.p_clickedItem("GO"));
    }

    private static void press(GameDriver g, c_TGui gui, float x, float y) {
        g.game.MouseEvent(BBGameEvent.MouseMove, 0, x, y);
        g.game.MouseEvent(BBGameEvent.MouseDown, 0, x, y);
        g.step();
        gui.p_update();
        g.game.MouseEvent(BBGameEvent.MouseUp, 0, x, y);
        g.step();
    }
}
