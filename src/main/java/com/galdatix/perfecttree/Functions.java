/*
 * Static forwarders to bb_functions for text drawing and measuring, font, rotation and scale
 * state, the millisecond clock, random numbers, mouse flushing and string helpers. Each returns
 * bb_functions' result unchanged.
 */
package com.galdatix.perfecttree;

class Functions {
	public static String chr(int t_n){return bb_functions.g_Chr(t_n);}
	public static int drawText(String t_txt,float t_x,float t_y){return bb_functions.g__DrawText(t_txt,t_x,t_y);}
	public static int flushMouse(){return bb_functions.g_FlushMouse();}
	public static int milliSecs(){return bb_functions.g_MilliSecs();}
	public static int rand(float t_va,float t_vb){return bb_functions.g_Rand(t_va,t_vb);}
	public static int setImageFont(c_TAngelFont t_f){return bb_functions.g_SetImageFont(t_f);}
	public static int setRotation(float t_r){return bb_functions.g_SetRotation(t_r);}
	public static int setScale(float t_sx,float t_sy){return bb_functions.g_SetScale(t_sx,t_sy);}
	/**
	 * The four strings pass in order to g_rozbijTekst, whose array is returned as is.
	 */
	public static String[] splitText(String t__ciag,String t__znak,String t__open,String t__close){return bb_functions.g_rozbijTekst(t__ciag,t__znak,t__open,t__close);}
	public static float textHeight(String t_txt){return bb_functions.g__TextHeight(t_txt);}
	public static float textWidth(String t_txt){return bb_functions.g__TextWidth(t_txt);}
	public static String trim(String t_s){return bb_functions.g_Trim(t_s);}
	public static String upper(String t_st){return bb_functions.g_Upper(t_st);}
}
