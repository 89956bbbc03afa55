/*
 * Record of a font with its url and size, plus a shared string map.
 */
package com.galdatix.perfecttree;

class c_TMyFont {
	public final c_TMyFont m_TMyFont_new(){
		return this;
	}
	c_TAngelFont m_font=null;
	String m_url="";
	int m_size=0;
	static c_StringMap m_listaFontow;
}
