/*
 * Loads background url and id pairs from data/backgrounds.txt into a shared list and finds them by
 * id.
 */
package com.galdatix.perfecttree;

class bb_T_Background {
	static c_List11 g_backGroundsList;
	
	public static c_TBackGround g_getBackGround(int t_id) {
		c_Enumerator7 t_bgEnum;
		c_TBackGround t_bg=null;
		// Id 0 resolves the same as id 1; an id not in the list yields null.
		if(t_id==0) {
			t_id=1;
		}
		t_bgEnum= g_backGroundsList.p_ObjectEnumerator();
		while(t_bgEnum.p_HasNext()) {
			t_bg=t_bgEnum.p_NextObject();
			if(t_bg.m_id==t_id) {
				return t_bg;
			}
		}
		return null;
	}
	public static int g_LoadBackGrounds() {
		c_TRCMFile t_file;
		int t_i;
		c_TBackGround t_bg;
		t_file=bb_basics.g_loadRCMFile("data/backgrounds.txt");
		for(t_i=1; t_i<=t_file.p_getFloat("backGrounds::i",0,0); t_i=t_i+1){
			t_bg=new c_TBackGround().m_TBackGround_new();
			t_bg.m_url=t_file.p_getString("backGrounds::back"+String.valueOf(t_i)+"::url",0);
			t_bg.m_id=(int)t_file.p_getFloat("backGrounds::back"+String.valueOf(t_i)+"::id",0,0);
			g_backGroundsList.p_AddLast11(t_bg);
		}
		return 0;
	}

}
