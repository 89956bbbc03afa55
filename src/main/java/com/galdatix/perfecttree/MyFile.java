package com.galdatix.perfecttree;

/**
 * Plain pairing of a url and a file string.
 */
class c_TMyFile {
	String m_url="";
	String m_file="";
	public final c_TMyFile m_TMyFile_new(){
		return this;
	}
}
