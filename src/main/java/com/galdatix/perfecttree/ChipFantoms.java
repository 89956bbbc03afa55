package com.galdatix.perfecttree;

class ChipFantoms
{
	static ChipFantomList chipFantoms;
	public static int drawChipFantoms ()
	{ChipFantomEnumerator it=chipFantoms.p_ObjectEnumerator();while(it.p_HasNext()){com.galdatix.perfecttree.ChipFantom pq=it.p_NextObject();pq.draw();}return 0;
	}
	public static com.galdatix.perfecttree.ChipFantom createChipFantom (Chip rchip)
	{com.galdatix.perfecttree.ChipFantom data;data = (new com.galdatix.perfecttree.ChipFantom()).m_TChipFantom_new();data.img = rchip.cd.gfx;data.x = (float)rchip.screenX;data.y = (float)rchip.screenY;data.alpha = rchip.a;data.scale = rchip.sx;data.alphaDelta = data.alpha;data.scaleDelta = data.scale;chipFantoms.p_AddLast42(data);return data;
	}
	public static int updateChipFantoms ()
	{ChipFantomEnumerator it=chipFantoms.p_ObjectEnumerator();while(it.p_HasNext()){com.galdatix.perfecttree.ChipFantom pq=it.p_NextObject();pq.update();}return 0;
	}
}
