/*
 * Keeps the shared list of flying texts, which the draw and update passes walk in list order.
 */
package com.galdatix.perfecttree;

class FlyingTexts
{
	static FlyingNapisList flyingNapisy;


	public static int drawFlyingNapisy()
	{FlyingNapisEnumerator it=flyingNapisy.p_ObjectEnumerator();while(it.p_HasNext()){FlyingNapis napis=it.p_NextObject();napis.draw();}return 0;
	}
	public static int updateFlyingNapisy ()
	{FlyingNapisEnumerator it=flyingNapisy.p_ObjectEnumerator();while(it.p_HasNext()){FlyingNapis napis=it.p_NextObject();napis.update();}return 0;
	}
	/**
	 * Sets sx to the starting x and state to BEGIN. Font 1 picks the larger face and any other
	 * value the smaller one, and the text starts at the current milliseconds plus delay.
	 */
	public static FlyingNapis createFlyingNapis (String napis,int font,float x,float y,float dx,c_TRGB rgb,int moveSide,int delay)
	{FlyingNapis data;data = (new FlyingNapis()).m_TFlyingNapis_new();data.txt = napis;data.x = x;data.y = y;data.sx = x;data.dx = dx;data.rgb = rgb;data.state = "BEGIN";data.moveSide = moveSide;data.myFont = FlyingNapis.font[0];data.startTime = bb_functions.g_MilliSecs() + delay;if(font==1)
{data.myFont = FlyingNapis.font[1];}flyingNapisy.p_AddLast44(data);return data;
	}
	/**
	 * Loads both faces into FlyingNapis.font at sizes 72 and 120. It must run before
	 * createFlyingNapis, which copies a reference out of that array.
	 */
	public static int setupNapisy ()
	{FlyingNapis.font[0] = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/43",72,0,0);FlyingNapis.font[1] = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/43",120,0,0);return 0;
	}
}
