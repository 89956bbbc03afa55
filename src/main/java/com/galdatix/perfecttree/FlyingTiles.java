/*
 * Keeps the shared list of flying tiles, which the draw and update passes walk in list order.
 */
package com.galdatix.perfecttree;

class FlyingTiles
{
	static FlyingTileList flyingTiles;
	public static int drawFlyingTiles ()
	{FlyingTileEnumerator it=flyingTiles.p_ObjectEnumerator();while(it.p_HasNext()){c_TFlyingTile flyingTile=it.p_NextObject();flyingTile.p_draw();}return 0;
	}
	/**
	 * Links both ways, so the tile points at its new flying tile, and starts the flying tile at a
	 * random rotation between 0 and 360.
	 */
	public static c_TFlyingTile createFlyingTile (c_TTile tile)
	{c_TFlyingTile nt = (new c_TFlyingTile()).m_TFlyingTile_new();nt.m_tile = tile;tile.m__flyingTile = nt;nt.m_rot = (float)bb_functions.g_Rand(0.0F,360.0F);flyingTiles.p_AddLast27(nt);return nt;
	}
	public static int updateFlyingTiles ()
	{FlyingTileEnumerator it=flyingTiles.p_ObjectEnumerator();while(it.p_HasNext()){c_TFlyingTile flyingTile=it.p_NextObject();flyingTile.p_update();}return 0;
	}
}
