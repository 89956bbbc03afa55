package com.galdatix.perfecttree;

class FlyingTiles
{
	static FlyingTileList flyingTiles;
	public static int drawFlyingTiles ()
	{FlyingTileEnumerator it=flyingTiles.p_ObjectEnumerator();while(it.p_HasNext()){FlyingTile pq=it.p_NextObject();pq.draw();}return 0;
	}
	public static FlyingTile createFlyingTile (Tile tile)
	{FlyingTile nt = (new FlyingTile()).m_TFlyingTile_new();nt.tile = tile;tile._flyingTile = nt;nt.rot = (float)bb_functions.g_Rand(0.0F,360.0F);flyingTiles.p_AddLast27(nt);return nt;
	}
	public static int updateFlyingTiles ()
	{FlyingTileEnumerator it=flyingTiles.p_ObjectEnumerator();while(it.p_HasNext()){FlyingTile pq=it.p_NextObject();pq.update();}return 0;
	}
}
