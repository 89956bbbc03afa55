/*
 * Builds tile records from a loaded RCM file and wraps them in tile objects. g_loadTile reads the
 * keys under tiles::tile<n>, loads the tile's image from a texture atlas and centres its handle,
 * and g_createTile takes the resulting record. Loading the record whose id is 1 also sets the
 * shared g_mainTile image.
 */
package com.galdatix.perfecttree;

class bb_T_tile {
    static c_TImg g_mainTile;

    public static c_TTile g_createTile(c_TTileData t_td) {
        c_TTile t_t = (new c_TTile()).m_TTile_new();
        t_t.p_setTileData(t_td);
        return t_t;
    }

    public static c_TTileData g_loadTile(c_TRCMFile t_file, int t_n) {
        c_TTileData t_td = (new c_TTileData()).m_TTileData_new();
        t_td.m_id = (int)t_file.p_getFloat("tiles::tile" + String.valueOf(t_n) + "::id", 0, 0.0f);
        t_td.m_frames = (int)t_file.p_getFloat("tiles::tile" + String.valueOf(t_n) + "::frames", 0, 0.0f);
        t_td.m_frameW = (int)t_file.p_getFloat("tiles::tile" + String.valueOf(t_n) + "::framesDim", 0, 0.0f);
        // Both frame sizes come from the one framesDim key: index 0 gives the width and index 1
        // the height.
        t_td.m_frameH = (int)t_file.p_getFloat("tiles::tile" + String.valueOf(t_n) + "::framesDim", 1, 0.0f);
        t_td.m_url = t_file.p_getString("tiles::tile" + String.valueOf(t_n) + "::gfx", 0);
        t_td.m_match = (int)t_file.p_getFloat("tiles::tile" + String.valueOf(t_n) + "::match", 0, 0.0f);
        // The url is joined to the atlas path with "|" so that g_LoadImg2 splits it into the atlas
        // and an image name inside it.
        t_td.m_gfx = bb_basics.g_LoadImg2("gfx/textures/game.png|" + Globals.g_StripAll(t_td.m_url), -1);
        if (t_td.m_id == 1) {
            // g_mainTile gets its own load call, and its handle is centred without the null check
            // used for m_gfx.
            g_mainTile = bb_basics.g_LoadImg2("gfx/textures/game.png|" + Globals.g_StripAll(t_td.m_url), -1);
            bb_basics.g_MidHandleImg(g_mainTile);
        }
        if (t_td.m_gfx != null) {
            bb_basics.g_MidHandleImg(t_td.m_gfx);
        }
        return t_td;
    }
}
