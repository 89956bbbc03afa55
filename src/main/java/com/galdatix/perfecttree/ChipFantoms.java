package com.galdatix.perfecttree;

class ChipFantoms
{
	static ChipFantomList chipFantoms;
	public static int drawChipFantoms ()
	{ChipFantomEnumerator it=chipFantoms.p_ObjectEnumerator();while(it.p_HasNext()){com.galdatix.perfecttree.c_TChipFantom pq=it.p_NextObject();pq.p_draw();}return 0;
	}
	public static com.galdatix.perfecttree.c_TChipFantom createChipFantom (c_TChip rchip)
	{com.galdatix.perfecttree.c_TChipFantom data;data = (new com.galdatix.perfecttree.c_TChipFantom()).m_TChipFantom_new();data.m_img = rchip.m_cd.m_gfx;data.m_x = (float)rchip.m_screenX;data.m_y = (float)rchip.m_screenY;data.m_a = rchip.m_a;data.m_s = rchip.m_sx;data.m_da = data.m_a;data.m_ds = data.m_s;chipFantoms.p_AddLast42(data);return data;
	}
	public static int updateChipFantoms ()
	{ChipFantomEnumerator it=chipFantoms.p_ObjectEnumerator();while(it.p_HasNext()){com.galdatix.perfecttree.c_TChipFantom pq=it.p_NextObject();pq.p_update();}return 0;
	}
}
