package com.galdatix.perfecttree;

class Snow
{
	static SnowList snowList;
	static SnowStack snowStack;
	// Flakes with z up to 40 are drawn in front, the rest behind
	public static int drawSnowClose (int poziom,SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){ScreenSnow pq=it.p_NextObject();if(pq.z<=40.0)
{pq.draw3(poziom);}}return 0;
	}
	public static int drawSnowFar (int poziom,SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){ScreenSnow pq=it.p_NextObject();if(pq.z>40.0)
{pq.draw3(poziom);}}return 0;
	}
	public static int updateSnow (SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){ScreenSnow pq=it.p_NextObject();pq.update();}return 0;
	}
	// Reuses a pooled flake when one is available
	public static ScreenSnow createSnowFlake (int x,int y,int z,int k)
	{if(z<25)
{z = 25;}if(z>130)
{z = 130;}ScreenSnow data;if(snowStack.p_Length2()==0)
{data = (new ScreenSnow()).m_TSnow_new();}else
{data = snowStack.p_Pop();data.p_Reset();}data.xx = (float)x;data.x = (float)x;data.y = (float)y;data.z = (float)z;data.koniec = k;snowList.p_AddLast36(data);return data;
	}
	public static int updateSnowMG (SnowList sList)
	{if(sList==null)
{sList = snowList;}SnowEnumerator it=sList.p_ObjectEnumerator();while(it.p_HasNext()){ScreenSnow pq=it.p_NextObject();pq.updateMG();}return 0;
	}
	public static int setupSnow ()
	{ScreenSnow.imgGame[0] = bb_basics.g_LoadImg2("gfx/textures/game.png|snow0",-1);ScreenSnow.imgGame[1] = bb_basics.g_LoadImg2("gfx/textures/game.png|snow1",-1);ScreenSnow.imgGame[2] = bb_basics.g_LoadImg2("gfx/textures/game.png|snow2",-1);ScreenSnow.imgTree[0] = bb_basics.g_LoadImg2("gfx/textures/tree2.png|snow0",-1);ScreenSnow.imgTree[1] = bb_basics.g_LoadImg2("gfx/textures/tree2.png|snow1",-1);ScreenSnow.imgTree[2] = bb_basics.g_LoadImg2("gfx/textures/tree2.png|snow2",-1);ScreenSnow.imgMenu[0] = bb_basics.g_LoadImg2("gfx/textures/global.png|snow0",-1);ScreenSnow.imgMenu[1] = bb_basics.g_LoadImg2("gfx/textures/global.png|snow1",-1);ScreenSnow.imgMenu[2] = bb_basics.g_LoadImg2("gfx/textures/global.png|snow2",-1);bb_basics.g_MidHandleImg(ScreenSnow.imgGame[0]);bb_basics.g_MidHandleImg(ScreenSnow.imgGame[1]);bb_basics.g_MidHandleImg(ScreenSnow.imgGame[2]);bb_basics.g_MidHandleImg(ScreenSnow.imgTree[0]);bb_basics.g_MidHandleImg(ScreenSnow.imgTree[1]);bb_basics.g_MidHandleImg(ScreenSnow.imgTree[2]);bb_basics.g_MidHandleImg(ScreenSnow.imgMenu[0]);bb_basics.g_MidHandleImg(ScreenSnow.imgMenu[1]);bb_basics.g_MidHandleImg(ScreenSnow.imgMenu[2]);return 0;
	}
}
