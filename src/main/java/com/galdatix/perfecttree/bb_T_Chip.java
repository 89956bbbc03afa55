/*
 * Builds chip data from the numbered "chips::chipN" entries of a loaded RCM file and wraps it in
 * chip objects; g_getBonusID turns a bonus type name into a number.
 */
package com.galdatix.perfecttree;

class bb_T_Chip {
	public static c_TChip g_createChip(c_TChipData t_cd) {
		 c_TChip t_c;
		 t_c=new c_TChip().m_TChip_new();
		t_c.p_setChipData(t_cd);
		return t_c;
	}
	
	/**
	 * Exact, case-sensitive match: "BOMB" gives 1 through "VERTICAL" at 5, and any other text,
	 * such as "bomb", gives 0.
	 */
	public static int g_getBonusID(String t_s) {
		String t_str;
		t_str=t_s;
		if(t_str.compareTo("BOMB")==0) {
			return 1;
		}
		if(t_str.compareTo("SHUFFLE")==0) {
			return 2;
		}
		if(t_str.compareTo("CROSSFIRE")==0) {
			return 3;
		}
		if(t_str.compareTo("HORIZONTAL")==0) {
			return 4;
		}
		if(t_str.compareTo("VERTICAL")==0) {
			return 5;
		}		
		return 0;
	}
	public static c_TChipData g_loadChip(c_TRCMFile t_file, int t_n, int t_bonus) {
		c_TChipData t_c;
		int t_cc;
	
		t_c=new c_TChipData().m_TChipData_new();
		t_c.m_id=(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::id",0,0);
		t_c.m_frames=(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::frames",0,0);
		t_c.m_url=t_file.p_getString("chips::chip"+String.valueOf(t_n)+"::gfx",0);
		t_c.m_puzzleChip=(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::puzzleChip",0,0);
		t_c.m_ilosc=(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::ilosc",0,0);
		// The rgb key is read at indices 0, 1 and 2 to get the three colour components.
		t_c.m_rgb=bb_guiClass.g_createRGB((int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::rgb",0, 0),(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::rgb",1, 0),(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::rgb",2, 0));
		// Bonus fields are read only when t_bonus is nonzero, so other chips keep the
		// constructor's bonus values.
		if(t_bonus!=0) {
			t_c.m_bonusId=(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::BonusId",0,0);
			t_c.m_moc=(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::Moc",0,0);
			t_c.m_typStr=t_file.p_getString("chips::chip"+String.valueOf(t_n)+"::Typ",0);
			t_c.m_typID=g_getBonusID(t_c.m_typStr);
		}
		t_cc=(int)t_file.p_getFloat("chips::chip"+String.valueOf(t_n)+"::res",0,0);
		// A negative res value is ignored and m_res keeps its earlier value.
		if(t_cc>=0) {
			t_c.m_res=t_cc;
		}
		// The image path joins the game.png texture and the stripped url with a '|'; the mid
		// handle is set only when an image was returned.
		t_c.m_gfx=bb_basics.g_LoadImg2("gfx/textures/game.png|"+Globals.g_StripAll(t_c.m_url),-1);
		if(t_c.m_gfx!=null) {
			bb_basics.g_MidHandleImg(t_c.m_gfx);
		}
		return t_c;
	}

}
