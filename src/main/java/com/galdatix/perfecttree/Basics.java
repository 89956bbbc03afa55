/*
 * Static shortcuts that forward image drawing, loading, mid-handling and RCM file loading to
 * bb_basics and return its results.
 */
package com.galdatix.perfecttree;

class Basics {
	public static int drawImg(c_TImg t_img,float t_x,float t_y){return bb_basics.g_DrawImg(t_img,t_x,t_y);}
	public static c_TImg loadImg(String t_url,int t_flags){return bb_basics.g_LoadImg2(t_url,t_flags);}
	public static c_TRCMFile loadRcmFile(String t__p){return bb_basics.g_loadRCMFile(t__p);}
	public static int midHandleImg(c_TImg t_img){return bb_basics.g_MidHandleImg(t_img);}
}
