/*
 * Factory helpers that build the text effects for a level summary, each returning a new, filled
 * object.
 */
package com.galdatix.perfecttree;

class bb_T_LevelSummary
{
	//////   EFEKTY PODSUMOWANIA    //////
	static SumTextList g_flyingSumTexts; 
	
	/**
	 * Each argument is copied unchanged into the new FlyingL. Nothing is checked, scaled or
	 * clamped.
	 */
	public static FlyingL g_createFlyingLetter(String text,float x1,float y1,float x2,float y2,float mx,float my,int time,c_TAngelFont font)
	{
		FlyingL fl = new FlyingL();
		
		fl.x1 = x1;
		fl.y1 = y1;
		fl.x2 = x2;
		fl.y2 = y2;
		fl.mx = mx;
		fl.my = my;
		fl.t = text;
		fl.time = time;
		fl.font = font;
		
		return fl;
	}
	
	/**
	 * createLetters runs last, after the text, font, position and direction are set.
	 */
	public static c_TSumText g_createSumText(String t,c_TAngelFont font,float x,float y,int time,int kier)
	{
		c_TSumText sumT = new c_TSumText();
		sumT.m_txt = t;
		sumT.m_font = font;
		sumT.m_x = x;
		sumT.m_y = y;
		sumT.m_time = time;
		sumT.m_kier = kier;
		sumT.p_createLetters();
		
		return sumT;
	}
}
