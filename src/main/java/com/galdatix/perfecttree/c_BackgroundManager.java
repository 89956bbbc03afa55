package com.galdatix.perfecttree;

class c_BackgroundManager {
	public static int m_Load(String t_newUrl,int t_newMidhandle){return BackgroundManager.m_Load(t_newUrl,t_newMidhandle);}
}
