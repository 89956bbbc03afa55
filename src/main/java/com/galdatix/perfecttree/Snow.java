/*
 * Manages snowflakes in a shared list with a pool of spare flakes. createSnowFlake clamps z to 25
 * through 130, so 10 becomes 25 and 200 becomes 130. It then takes a pooled flake (reset first) or
 * a new one, sets position, depth and end value k, and appends it. Drawing splits the list at z 40
 * into near and far passes. Each walk uses snowList when given a null list.
 */
package com.galdatix.perfecttree;

class Snow
{
	static SnowList snowList;
	/**
	 * Spare flakes. createSnowFlake pops one when the stack is not empty and resets it before use.
	 */
	static SnowStack snowStack;
	// Flakes with z up to 40 are drawn in front, the rest behind
	public static int drawSnowClose (int poziom,SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){c_TSnow flake=it.p_NextObject();if(flake.m_z<=40.0)
{flake.p_draw3(poziom);}}return 0;
	}
	/**
	 * Draws only flakes with z above 40, the complement of drawSnowClose, so one of the two draws
	 * each flake.
	 */
	public static int drawSnowFar (int poziom,SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){c_TSnow flake=it.p_NextObject();if(flake.m_z>40.0)
{flake.p_draw3(poziom);}}return 0;
	}
	/**
	 * Calls p_update on every flake in the list.
	 */
	public static int updateSnow (SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){c_TSnow flake=it.p_NextObject();flake.p_update();}return 0;
	}
	// Reuses a pooled flake when one is available
	public static c_TSnow createSnowFlake (int x,int y,int z,int k)
	{if(z<25)
{z = 25;}if(z>130)
{z = 130;}c_TSnow data;if(snowStack.p_Length2()==0)
{data = (new c_TSnow()).m_TSnow_new();}else
{data = snowStack.p_Pop();data.p_Reset();}data.m_xx = (float)x;data.m_x = (float)x;data.m_y = (float)y;data.m_z = (float)z;data.m_koniec = k;snowList.p_AddLast36(data);return data;
	}
	/**
	 * Same walk as updateSnow but calls p_updateMG on each flake.
	 */
	public static int updateSnowMG (SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){c_TSnow flake=it.p_NextObject();flake.p_updateMG();}return 0;
	}
	/**
	 * Loads three flake sprites from each of three atlases into the game, tree and menu arrays and
	 * mid-handles all nine. This must run before any flake is drawn.
	 */
	public static int setupSnow ()
	{c_TSnow.m_imgGame[0] = bb_basics.g_LoadImg2("gfx/textures/game.png|snow0",-1);c_TSnow.m_imgGame[1] = bb_basics.g_LoadImg2("gfx/textures/game.png|snow1",-1);c_TSnow.m_imgGame[2] = bb_basics.g_LoadImg2("gfx/textures/game.png|snow2",-1);c_TSnow.m_imgTree[0] = bb_basics.g_LoadImg2("gfx/textures/tree2.png|snow0",-1);c_TSnow.m_imgTree[1] = bb_basics.g_LoadImg2("gfx/textures/tree2.png|snow1",-1);c_TSnow.m_imgTree[2] = bb_basics.g_LoadImg2("gfx/textures/tree2.png|snow2",-1);c_TSnow.m_imgMenu[0] = bb_basics.g_LoadImg2("gfx/textures/global.png|snow0",-1);c_TSnow.m_imgMenu[1] = bb_basics.g_LoadImg2("gfx/textures/global.png|snow1",-1);c_TSnow.m_imgMenu[2] = bb_basics.g_LoadImg2("gfx/textures/global.png|snow2",-1);bb_basics.g_MidHandleImg(c_TSnow.m_imgGame[0]);bb_basics.g_MidHandleImg(c_TSnow.m_imgGame[1]);bb_basics.g_MidHandleImg(c_TSnow.m_imgGame[2]);bb_basics.g_MidHandleImg(c_TSnow.m_imgTree[0]);bb_basics.g_MidHandleImg(c_TSnow.m_imgTree[1]);bb_basics.g_MidHandleImg(c_TSnow.m_imgTree[2]);bb_basics.g_MidHandleImg(c_TSnow.m_imgMenu[0]);bb_basics.g_MidHandleImg(c_TSnow.m_imgMenu[1]);bb_basics.g_MidHandleImg(c_TSnow.m_imgMenu[2]);return 0;
	}
}
