/*
 * Holds a type and value string pair and prints it as one "type = value" line after the given
 * indent.
 */
package com.galdatix.perfecttree;

class c_TSimpleEntry{
	public final c_TSimpleEntry m_TSimpleEntry_new(){
		return this;
	}
	String m__typ="";
	String m__value="";
	public final int p_wyprintuj(String t__tab){
		bb_std_lang.print(t__tab+m__typ+" = "+m__value);
		return 0;
	}
}
