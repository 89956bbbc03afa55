/*
 * Plain holder pairing a numeric level id with a url string.
 */
package com.galdatix.perfecttree;

class LevelData{
	int m_id = 0;
	String m_url = "";
	public final LevelData m_LevelData_new(){
		return this;
	}
}
