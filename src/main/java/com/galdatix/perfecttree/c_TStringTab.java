/*
 * Holds one string array, starting as the shared empty array until a caller assigns one.
 */
package com.galdatix.perfecttree;

class c_TStringTab{
	public final c_TStringTab m_TStringTab_new(){
		return this;
	}
	String[] m_s=bb_std_lang.emptyStringArray;
}
