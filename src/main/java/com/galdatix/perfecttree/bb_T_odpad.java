/*
 * Keeps a shared list of c_TOdpad objects and the factory functions that build them from tiles.
 * Each factory copies the tile's position and chip, sets motion values and a start time offset
 * from the current milliseconds, then appends the piece to g_odpady. Each frame, g__updateOdpady
 * advances every entry and calls c_TOdpad.m_randomizeAll once all report finished, and
 * g__drawOdpady draws them. g_odpady must be assigned before any call, since every function reads
 * it directly.
 */
package com.galdatix.perfecttree;

class bb_T_odpad {
    static c_List28 g_odpady;

    public static int g__drawOdpady() {

        c_Enumerator41 odp_enum = g_odpady.p_ObjectEnumerator();
        while (odp_enum.p_HasNext()) {
            c_TOdpad odp = odp_enum.p_NextObject();
            odp.p_draw();
        }
        return 0;
    }

    public static c_TOdpad g_createSpecOdpad(c_TTile tile, int time) {
        c_TOdpad n = new c_TOdpad().m_TOdpad_new();
        n.m_x = tile.m_dim.m_x;
        n.m_y = tile.m_dim.m_y;
        n.m_chip = tile.m_chip;
        n.m_tile = tile;
        n.m_ax = 0.0f;
        n.m_ay = 1.0f;
        n.m_speedUp = 5.0f;
        n.m_specChip = 1;
        // m_time is an absolute timestamp: with time 300 and MilliSecs at 10000, it becomes 10300.
        n.m_time = bb_functions.g_MilliSecs() + time;
        n.m_speed = 0.5f;
        n.m_x1 = n.m_x;
        // The end point sits 42 units below the tile's position.
        n.m_y1 = n.m_y + 42.0f;
        n.m_mx = bb_functions.g_Rand(-250.0f, 0.0f);
        n.m_my = bb_functions.g_Rand(840.0f, 900.0f);
        g_odpady.p_AddLast28(n);
        return n;
    }

    public static c_TOdpad g_createOdpad(c_TTile tile, int time) {
        c_TOdpad n = (new c_TOdpad().m_TOdpad_new());
        n.m_x = tile.m_dim.m_x;
        n.m_y = tile.m_dim.m_y;
        n.m_chip = tile.m_chip;
        n.m_tile = tile;
        // Unlike g_createOdpad2, this keeps the tile's chip and gives the tile a new flying tile.
        n.m_tile.m__flyingTile = new c_TFlyingTile().m_TFlyingTile_new();
        n.m_ax = bb_random.g_Rnd2(-1.0f, 1.0f);
        n.m_ay = 0.0f;
        n.m_speedUp = 1.0f;
        n.m_time = bb_functions.g_MilliSecs() + time;
        g_odpady.p_AddLast28(n);
        return n;
    }

    public static int g__updateOdpady() {
        boolean allFinished = true;
        c_Enumerator41 odp_enum = g_odpady.p_ObjectEnumerator();

        while (odp_enum.p_HasNext()) {
            c_TOdpad odpad = odp_enum.p_NextObject();
            odpad.p_update();
            if (odpad.m_finish == 0) allFinished = false;
        }
        // The Count check stops an empty list, where allFinished stays true, from calling
        // randomizeAll on every frame.
        if (allFinished && g_odpady.p_Count() != 0) {
            c_TOdpad.m_randomizeAll();
        }
        return 0;
    }

    public static c_TOdpad g_createOdpad2(c_TTile t, int time) {
        c_TOdpad o = (new c_TOdpad().m_TOdpad_new());
        o.m_x = t.m_dim.m_x;
        o.m_y = t.m_dim.m_y;
        o.m_chip = t.m_chip;
        o.m_tile = t;
        // The chip is already copied into o.m_chip, so clearing it leaves the tile empty while the
        // piece carries the chip.
        o.m_tile.m_chip = null;
        o.m_ax = bb_random.g_Rnd2(-1.0f, 1.0f);
        o.m_ay = 0.0f;
        o.m_speedUp = 1.0f;
        o.m_doNotReplace = 1;
        o.m_time = bb_functions.g_MilliSecs() + time;
        g_odpady.p_AddLast28(o);
        return o;
    }

    public static c_TOdpad g_createOdpad3(c_TTile t, int time) {
        c_TOdpad o = new c_TOdpad().m_TOdpad_new();
        o.m_x = t.m_dim.m_x;
        o.m_y = t.m_dim.m_y;
        o.m_chip = t.m_chip;
        // This needs t.m_chip to be non-null, since it links the chip back to this piece.
        o.m_chip.m__odpad = o;
        o.m_chip.m_a = 0.0f;
        o.m_ax = bb_random.g_Rnd2(-1.0f, 1.0f);
        o.m_ay = 0.0f;
        o.m_speedUp = 0.7f;
        o.m_time = bb_functions.g_MilliSecs() + time;
        g_odpady.p_AddLast28(o);
        return o;
    }

    public static c_TOdpad g_createOdpadReplace(c_TTile t, c_TChipData g) {
        c_TOdpad o = (new c_TOdpad().m_TOdpad_new());
        // The piece starts off-screen on the side nearer the tile: a tile at x 300 starts at -50,
        // one at x 600 at 1070.
        if (t.m_dim.m_x <= 512.0f) o.m_x1 = -50.0f;
        else o.m_x1 = 1070.0f;
        o.m_y1 = -70.0f;
        o.m_x2 = t.m_dim.m_x;
        o.m_y2 = t.m_dim.m_y;
        o.m_mx = o.m_x2;
        o.m_my = o.m_y1;
        o.m_chipData = g;
        o.m_tile = t;
        o.m_tile.m_chip.m__odpad = o;
        o.m_ax = bb_random.g_Rnd2(-1.0f, 1.0f);
        o.m_ay = 0.0f;
        o.m_dy = t.m_dim.m_y;
        o.m_speedUp = 0.3f;
        o.m_time = bb_functions.g_MilliSecs();

        g_odpady.p_AddLast28(o);

        // g_createOdpad3 points the same chip's m__odpad at its own new piece, which overwrites
        // the link set to o above.
        g_createOdpad3(t, 0);
        return o;
    }
}
