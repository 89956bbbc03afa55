package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The six power-ups, revealed past level 45, charged and used on level 1's board (SWAP). */
class PowerUpsTest {
    @TempDir
    Path state;

    GameDriver g;
    MainGame m;
    c_TProfile p;

    /** A new game whose profile is past every reveal threshold when the level is prepared. */
    void start() {
        g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("MODE-SELECT").click("RELAXED");
        g.until("TREE-SCREEN").click("PLAY");
        p = g.profile();
        p.m_nrLevelu = 46;
        g.until("MAIN-GAME");
        m = Globals.g_mainGame;
        settle();
        for (int k = 0; k < 6; k++) {
            assertEquals(1, p.m_powerUp[k].revealed);
        }
    }

    void settle() {
        for (int i = 0; i < 900 && !("NORMAL".equals(m.state) && m.m_m3Game.p__nothingIsHappening() != 0
                && FlyingResource.flyingResList.p_Count() == 0 && m.sopelList.p_Count() == 0); i++) {
            g.step();
        }
        assertTrue(m.m_m3Game.p__nothingIsHappening() != 0);
    }

    c_TTile tile(int r, int c) {
        return m.level.m_tile[r][c];
    }

    void tap(int r, int c) {
        g.press(tile(r, c).m_dim.m_x, tile(r, c).m_dim.m_y);
    }

    boolean onBoard(c_TChip chip) {
        for (c_TTile[] row : m.level.m_tile) {
            for (c_TTile t : row) {
                if (t.m_chip == chip) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Full charge as the profile holds it (as the fill-up key of the cheat mode sets it), then the button. */
    void use(int k) {
        p.m_powerUp[k].data = PowerUp.maxData[k];
        p.m_powerUp[k].active = 1;
        g.step();
        g.click("BONUS_" + (k + 1));
    }

    void spent(int k) {
        assertEquals(0, p.m_powerUp[k].active);
        assertEquals(0, p.m_powerUp[k].data);
        assertEquals(0, m.mode);
    }

    @Test
    void aMatchChargesTheHammerWhichBreaksAChip() {
        start();
        assertEquals(1, PowerUp.resources[0].m_id);
        p.m_powerUp[0].data = 7;
        // column 4 gets three 1s (rows 2-4), off the plates
        tap(4, 5);
        tap(4, 4);
        assertEquals(0, p.m_powerUp[0].active);
        settle();
        assertEquals(1, p.m_powerUp[0].active);
        assertEquals(PowerUp.maxData[0], p.m_powerUp[0].data);

        g.click("BONUS_1");
        assertEquals(1, m.mode);
        g.click("BONUS_1");
        assertEquals(0, m.mode);
        g.click("BONUS_1");
        c_TChip hit = tile(5, 0).m_chip;
        tap(5, 0);
        spent(0);
        settle();
        assertFalse(onBoard(hit));

        // charged again, a right click breaks the chip under the mouse with no mode picked
        p.m_powerUp[0].active = 1;
        hit = tile(5, 1).m_chip;
        g.game.MouseEvent(BBGameEvent.MouseMove, 0, tile(5, 1).m_dim.m_x, tile(5, 1).m_dim.m_y);
        g.game.MouseEvent(BBGameEvent.MouseDown, 1, tile(5, 1).m_dim.m_x, tile(5, 1).m_dim.m_y);
        g.steps(2);
        spent(0);
        settle();
        assertFalse(onBoard(hit));
    }

    @Test
    void eachOtherPowerUpActsOnTheBoard() {
        start();
        // a full charge sparkles from the slot's own button in its own colour
        p.m_powerUp[4].addData(PowerUp.maxData[4]);
        g.steps(40);
        boolean own = false;
        for (ParticleEnumerator e = TParticles.particlesList.p_ObjectEnumerator(); e.p_HasNext();) {
            Particle s = e.p_NextObject();
            own |= s.controlX1 == m.m_gui.p_getItem("BONUS_5").m_dim.m_x && s.rgb == PowerUp.resources[4].m_rgb;
        }
        assertTrue(own);
        // recolour: 15-20 draws (repeats allowed) among the other chips take the tapped chip's kind
        use(4);
        assertEquals(4, m.mode);
        c_TChipData kind = tile(3, 3).m_chip.m_cd;
        tap(3, 3);
        spent(4);
        List<c_TChip> changed = new ArrayList<>();
        for (c_TTile[] row : m.level.m_tile) {
            for (c_TTile t : row) {
                if (t.m_chip != null && t.m_chip.m_state == 28) {
                    assertTrue(t.m_chip.m_cd != kind);
                    changed.add(t.m_chip);
                }
            }
        }
        assertTrue(changed.size() > 5 && changed.size() <= 20);
        // each takes the kind when its replacement lands, before it may match again
        for (int i = 0; i < 300 && !changed.isEmpty(); i++) {
            g.step();
            for (int k = changed.size() - 1; k >= 0; k--) {
                if (changed.get(k).m_state != 28) {
                    assertEquals(kind, changed.remove(k).m_cd);
                }
            }
        }
        assertTrue(changed.isEmpty());
        settle();

        // crossfire: both diagonals through the tapped tile (off the plates, which would end the level)
        use(1);
        assertEquals(3, m.mode);
        List<c_TChip> diagonals = new ArrayList<>();
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 6; c++) {
                if (r == Math.abs(c - 2)) {
                    diagonals.add(tile(r, c).m_chip);
                }
            }
        }
        tap(0, 2);
        spent(1);
        for (c_TTile[] row : m.level.m_tile) {
            for (c_TTile t : row) {
                assertEquals(diagonals.contains(t.m_chip), t.m_chip.m_state == 19);
            }
        }
        settle();

        // vanish: every chip of the tapped kind
        use(5);
        assertEquals(2, m.mode);
        int id = tile(4, 4).m_chip.m_cd.m_id;
        List<c_TChip> same = new ArrayList<>();
        for (c_TTile[] row : m.level.m_tile) {
            for (c_TTile t : row) {
                if (t.m_chip.m_cd.m_id == id) {
                    same.add(t.m_chip);
                }
            }
        }
        tap(4, 4);
        spent(5);
        for (c_TChip chip : same) {
            assertFalse(onBoard(chip));
        }
        settle();

        // shuffle: every chip is sent away and replaced
        List<c_TChip> before = new ArrayList<>();
        for (c_TTile[] row : m.level.m_tile) {
            for (c_TTile t : row) {
                before.add(t.m_chip);
            }
        }
        use(3);
        spent(3);
        assertEquals(36, bb_T_odpad.g_odpady.p_Count());
        settle();
        for (c_TChip chip : before) {
            assertFalse(onBoard(chip));
        }

        // icicles: 25 at once (last: they may clear the plates and win the level)
        use(2);
        assertEquals(25, m.sopelList.p_Count());
        c_TChip first = m.sopelList.p_First().m_tile.m_chip;
        spent(2);
        for (int i = 0; i < 300 && m.sopelList.p_Count() != 0; i++) {
            g.step();
        }
        assertFalse(onBoard(first));
    }
}
