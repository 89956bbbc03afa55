/*
 * Plain record pairing url and id strings with an int loop flag.
 */
package com.galdatix.perfecttree;

class c_TMusicData {
	String m_url="";
	String m_id="";
	int m_loop=0;
	public final c_TMusicData m_TMusicData_new(){
		return this;
	}
}
