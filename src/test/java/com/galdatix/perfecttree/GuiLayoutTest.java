/*
 * Loads a gui layout file directly, not through a screen, and checks the parsed items: their ids,
 * texts, widths and centres, and that a press counts as a click only inside a button. The second
 * test swaps the graphics device for one that records the x translation of every drawn glyph. This
 * checks a text with no colour and the positions of its justified words.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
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
        // Loading a layout also sets the shared directory path to the layout file's folder.
        assertEquals("parsers", bb_functions.g__dirPath);
        assertEquals(3, gui.m__listaObiektow.p_Count());
        GuiObject text = gui.p_getItem("T1");
        assertEquals("Score:", text.m__txt);
        assertEquals(400, text.m_dim.m_w);
        GuiObject go = gui.p_getItem("GO");
        // Item lookup matches the upper-cased id exactly, so the mixed-case "Go" finds nothing.
        assertNull(gui.p_getItem("Go"));
        assertEquals("Go on", go.m__txt);
        assertEquals(300, (go.m_dim.m_x1 + go.m_dim.m_x2) / 2);
        // The button's width is its label's width in the 26 px font plus 30.
        assertEquals(bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26", 26, 0, 0).p_TextWidth("Go on") + 30, go.m_dim.m_w);
        // Two pixels below the button's bottom edge is outside it, so no click is recorded. The
        // press at y 200 that follows lands on the button and gives 1.
        press(g, gui, 300, go.m_dim.m_y2 + 2);
        assertEquals(0, gui.p_clickedItem("GO"));
        press(g, gui, 300, 200);
        assertEquals(1, gui.p_clickedItem("GO"));
    }

    /** RGB "-1 0 0" drops the colour; a justified line spreads its words to the full width. */
    @Test
    void aTextWithoutColourDrawsWhiteAndJustifiesEveryWordOfItsLines() {
        GameDriver g = new GameDriver(state);
        g.step();
        GuiObject text = bb_guiClass.g_loadGui("parsers/layout.txt", 0).p_getItem("T2");
        List<Float> glyphX = new ArrayList<>();
        gxtkGraphics screen = bb_graphics.g_device;
        // SetMatrix keeps the latest x translation, and DrawSurface2 stores it without drawing, so
        // glyphX holds each glyph's x in drawing order.
        bb_graphics.g_device = new gxtkGraphics() {
            float tx;

            @Override
            void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
                super.SetMatrix(ix, iy, jx, jy, tx, ty);
                this.tx = tx;
            }

            @Override
            void DrawSurface2(gxtkSurface s, float x, float y, int srcX, int srcY, int srcW, int srcH) {
                glyphX.add(tx);
            }
        };
        bb_graphics.g_device.BeginRender();
        bb_graphics.g_BeginRender();
        try {
            text.p_draw2(0, 0);
        } finally {
            bb_graphics.g_EndRender();
            bb_graphics.g_device.EndRender();
            bb_graphics.g_device = screen;
        }
        // With the colour dropped, the text keeps c_TRGB's default of 255 on every channel.
        assertEquals(255, text.m_rgb.m_g);
        // Each letter advances 14: "aa bb" and "cc dd" fill 80 px from x 100; "ee " ends the text.
        assertEquals(List.of(100f, 114f, 152f, 166f, 100f, 114f, 152f, 166f, 100f, 114f, 128f), glyphX);
    }

    /**
     * The gui is updated by hand while the mouse is held, because it was loaded directly and not
     * through a screen.
     */
    private static void press(GameDriver g, c_TGui gui, float x, float y) {
        g.game.MouseEvent(BBGameEvent.MouseMove, 0, x, y);
        g.game.MouseEvent(BBGameEvent.MouseDown, 0, x, y);
        g.step();
        gui.p_update();
        g.game.MouseEvent(BBGameEvent.MouseUp, 0, x, y);
        g.step();
    }
}
