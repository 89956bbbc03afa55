package com.galdatix.perfecttree;

class LevelSummary
{
	//////   EFEKTY PODSUMOWANIA    //////
	static SumTextList flyingSumTexts; 
	
	public static FlyingLetter createFlyingLetter(String text,float x1,float y1,float x2,float y2,float mx,float my,int time,AngelFont font)
	{
		FlyingLetter fl = new FlyingLetter();
		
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
	public static SumText createSumText(String t,AngelFont font,float x,float y,int time,int kier)
	{
		SumText sumT = new SumText();
		sumT.txt = t;
		sumT.font = font;
		sumT.x = x;
		sumT.y = y;
		sumT.time = time;
		sumT.kier = kier;
		sumT.createLetters();
		
		return sumT;
	}
}
