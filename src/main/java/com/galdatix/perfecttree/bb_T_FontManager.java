/*
 * Returns a cached font keyed by the upper-cased url minus "GFX/FONTS/", so "gfx/fonts/main" and
 * "GFX/Fonts/Main" share one entry.
 */
package com.galdatix.perfecttree;

class bb_T_FontManager {
	
	public static c_TAngelFont g_myLoadImageFont(String t_url, int t_size, int t_ox, int t_oy) {
		c_TMyFont t_myf;
		String t_name;
		t_name=bb_std_lang.replace(bb_functions.g_Upper(t_url),"GFX/FONTS/","");
		t_myf=c_TMyFont.m_listaFontow.p_Get2(t_name);
 		if(t_myf!=null) {
 			return t_myf.m_font;
 		} else {
 			t_myf=new c_TMyFont().m_TMyFont_new();
 			t_myf.m_url=t_name;
 			t_myf.m_size=t_size;
 			t_myf.m_font=new c_TAngelFont().m_TAngelFont_new("");
 			
 			// Loading uses the url as given; t_size is stored only on first creation.
 			t_myf.m_font.p_LoadFont(t_url);
 			c_TMyFont.m_listaFontow.p_Set2(t_name, t_myf);
 			return t_myf.m_font;
 		}
	}
}
