/*
 * Holds the shared list of resources that fly to bonus slots. createFlyingRes starts each one at
 * (x1, y1), gives it a random via point and ends it at the GUI item named BONUS_ plus n, then
 * appends it. The via point has x equal to 1024 minus a random value and y a random value, or x a
 * random value and y equal to 768 minus one. The stored n is one less than the argument. Movement
 * starts at the current milliseconds plus delay, at a random pace from g_Rnd2 between 0.01 and
 * 0.015. The update and draw passes forward to every entry in list order.
 */
package com.galdatix.perfecttree;

class FlyingResource
{
	static FlyingResList flyingResList;
	public static int drawFlyingResources ()
	{FlyingResEnumerator it=flyingResList.p_ObjectEnumerator();while(it.p_HasNext()){FlyingRes flyingRes=it.p_NextObject();flyingRes.draw();}return 0;
	}
	// The resource flies via a random point near the right or the bottom edge to its bonus slot
	public static FlyingRes createFlyingRes (int x1,int y1,c_TChipData cd,int n,int delay)
	{FlyingRes data;data = (new FlyingRes()).m_TFlyingRes_new();data.x1 = x1;data.y1 = y1;data.x = data.x1;data.y = data.y1;if(bb_functions.g_Rand(1.0F,0.0F)!=0)
{data.mx = 1024 - (float)bb_functions.g_Rand(1.0F,100.0F);data.my = 0 + bb_functions.g_Rand(1.0F,100.0F);}else
{data.mx = 0 + bb_functions.g_Rand(1.0F,100.0F);data.my = 768 - (float)bb_functions.g_Rand(1.0F,100.0F);}GuiObject gObj = Globals.g_mainGame.m_gui.p_getItem("BONUS_" + String.valueOf(n));data.x2 = gObj.m_dim.m_x;data.y2 = gObj.m_dim.m_y;data.pSpeed = bb_random.g_Rnd2(0.01F,0.015F);data.n = n - 1;data.cd = cd;data.startTime = bb_functions.g_MilliSecs() + delay;flyingResList.p_AddLast33(data);return data;
	}
	public static int updateFlyingResources ()
	{FlyingResEnumerator it=flyingResList.p_ObjectEnumerator();while(it.p_HasNext()){FlyingRes flyingRes=it.p_NextObject();flyingRes.update();}return 0;
	}
}
