package com.galdatix.perfecttree;

class FontManager {
	public static c_TAngelFont loadImageFont(String t_url,int t_size,int t_ox,int t_oy){return bb_T_FontManager.g_myLoadImageFont(t_url,t_size,t_ox,t_oy);}
	public static c_TAngelFont myLoadImageFont(String t_url,int t_size,int t_ox,int t_oy){return bb_T_FontManager.g_myLoadImageFont(t_url,t_size,t_ox,t_oy);}
}
