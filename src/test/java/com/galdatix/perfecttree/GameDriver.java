package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Path;

/** Starts the game headless the way Main does, on a state folder of the test's own, and plays it. */
class GameDriver {
    final BBGame game;

    GameDriver(Path state) {
        System.setProperty("perfecttree.headless", "true");
        System.setProperty("perfecttree.state", state.toString());
        game = new BBMonkeyGame();
        Globals.bbInit();
        Globals.bbMain();
    }

    boolean step() {
        return game.Step();
    }

    void steps(int n) {
        for (int i = 0; i < n; i++) {
            step();
        }
    }

    c_TEkran ekran() {
        return Globals.g_control.m_aktEkran;
    }

    String screen() {
        return ekran() == null ? null : ekran().m_id;
    }

    /** Steps until the current screen is `id` and its fade-in is over. */
    GameDriver until(String id) {
        for (int i = 0; i < 3000 && !(id.equals(screen()) && Globals.g_control.m_renderCount == 0 && ekran().m_fade == ekran().m_dFade); i++) {
            step();
        }
        assertEquals(id, screen());
        steps(30);
        return this;
    }

    void press(float x, float y) {
        game.MouseEvent(BBGameEvent.MouseMove, 0, x, y);
        game.MouseEvent(BBGameEvent.MouseDown, 0, x, y);
        step();
        game.MouseEvent(BBGameEvent.MouseUp, 0, x, y);
        step();
    }

    /** Clicks the centre of the current screen's gui item `id`. */
    void click(String id) {
        GuiObject item = ekran().m_gui.p_getItem(id);
        assertNotNull(item, id);
        press((item.m_dim.m_x1 + item.m_dim.m_x2) / 2, (item.m_dim.m_y1 + item.m_dim.m_y2) / 2);
    }

    void key(int code) {
        game.KeyEvent(BBGameEvent.KeyDown, code);
        game.KeyEvent(BBGameEvent.KeyChar, code);
        step();
        game.KeyEvent(BBGameEvent.KeyUp, code);
        step();
    }

    void type(String text) {
        for (char c : text.toCharArray()) {
            game.KeyEvent(BBGameEvent.KeyChar, c);
            step();
        }
    }

    c_TProfile profile() {
        return Globals.g_profileManager.m_profile;
    }

    /** From the main menu with no game: PLAY, the game type `mode`, the tree's PLAY, until level 1 is in play. */
    GameDriver newGame(String mode) {
        click("PLAY");
        until("MODE-SELECT").click(mode);
        until("TREE-SCREEN").click("PLAY");
        until("MAIN-GAME");
        for (int i = 0; i < 600 && !"NORMAL".equals(Globals.g_mainGame.state); i++) {
            step();
        }
        assertEquals("NORMAL", Globals.g_mainGame.state);
        return this;
    }
}
