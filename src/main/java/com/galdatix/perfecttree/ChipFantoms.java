/*
 * Keeps a shared list of chip fantoms that copy a chip's look at one moment. createChipFantom
 * takes the chip's image, screen position, angle and x scale, sets the target angle and scale
 * equal to the current ones, and appends the fantom. The update and draw passes then forward to
 * every fantom in list order.
 */
package com.galdatix.perfecttree;

class ChipFantoms
{
	/**
	 * Must be assigned before any method here runs.
	 */
	static ChipFantomList chipFantoms;
	public static int drawChipFantoms ()
	{ChipFantomEnumerator it=chipFantoms.p_ObjectEnumerator();while(it.p_HasNext()){c_TChipFantom fantom=it.p_NextObject();fantom.p_draw();}return 0;
	}
	public static c_TChipFantom createChipFantom (c_TChip rchip)
	{c_TChipFantom data;data = (new c_TChipFantom()).m_TChipFantom_new();data.m_img = rchip.m_cd.m_gfx;data.m_x = rchip.m_screenX;data.m_y = rchip.m_screenY;data.m_a = rchip.m_a;data.m_s = rchip.m_sx;data.m_da = data.m_a;data.m_ds = data.m_s;chipFantoms.p_AddLast42(data);return data;
	}
	public static int updateChipFantoms ()
	{ChipFantomEnumerator it=chipFantoms.p_ObjectEnumerator();while(it.p_HasNext()){c_TChipFantom fantom=it.p_NextObject();fantom.p_update();}return 0;
	}
}
