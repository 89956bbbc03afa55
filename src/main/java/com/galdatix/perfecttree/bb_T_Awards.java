/*
 * Loads award definitions into a shared list and grants them to the current profile when a profile
 * counter reaches an award's threshold. g_setupAwards must fill g_awardsList before any check
 * runs, because each check looks its award up by id and reads m_count from the result with no null
 * check. Each check skips an award the profile already has. On success it stores the award in
 * Globals.g_giveAward.m_award and adds it to the profile. The two dispatchers run a fixed set of
 * checks in order and stop at the first award granted.
 */
package com.galdatix.perfecttree;

class bb_T_Awards {
	/**
	 * Filled in file order by g_setupAwards, so lookups see the awards in the order the data file
	 * lists them.
	 */
	static c_List31 g_awardsList;
	
	/**
	 * Linear scan that returns the first award whose m_id equals t_id, or null when none matches;
	 * if the data file repeats an id, the earlier entry wins.
	 */
	public static c_TAward g_getAwardById(int t_id) {
		 c_Enumerator23 t_awardEnum = g_awardsList.p_ObjectEnumerator();
		 c_TAward t_aw;
		 while(t_awardEnum.p_HasNext()) {
		 	t_aw = t_awardEnum.p_NextObject();
		 	if(t_aw.m_id==t_id) {
		 		return t_aw;
		 	}
		 }
		 return null;
	}

	/**
	 * Grants award 1 once p_iloscOzdob() is at least the award's m_count: with a count of 10, a
	 * value of 10 grants it and 9 does not. Returns 1 when granted and 0 when already owned or
	 * below the threshold. Awards 2 to 5 repeat this against the same counter and differ only in
	 * their thresholds.
	 */
	public static int g_CHECK_AW_1_OZDOBY1() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(1)==0) {
			t_aw=g_getAwardById(1);
			if(Globals.g_profileManager.m_profile.p_iloscOzdob()>=t_aw.m_count) {
				// g_giveAward.m_award holds only the latest grant; a later grant overwrites it.
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	
	public static int g_CHECK_AW_2_OZDOBY2() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(2)==0) {
			t_aw=g_getAwardById(2);
			if(Globals.g_profileManager.m_profile.p_iloscOzdob()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_3_OZDOBY3() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(3)==0) {
			t_aw=g_getAwardById(3);
			if(Globals.g_profileManager.m_profile.p_iloscOzdob()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_4_OZDOBY4() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(4)==0) {
			t_aw=g_getAwardById(4);
			if(Globals.g_profileManager.m_profile.p_iloscOzdob()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_5_OZDOBY5() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(5)==0) {
			t_aw=g_getAwardById(5);
			if(Globals.g_profileManager.m_profile.p_iloscOzdob()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Same grant pattern, but measured against p_iloscMikolajow(); awards 7 to 11 each use their
	 * own profile counter in the same way.
	 */
	public static int g_CHECK_AW_6_MIKOLAJ() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(6)==0) {
			t_aw=g_getAwardById(6);
			if(Globals.g_profileManager.m_profile.p_iloscMikolajow()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_7_BALWAN() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(7)==0) {
			t_aw=g_getAwardById(7);
			if(Globals.g_profileManager.m_profile.p_iloscBalwanow()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_8_PREZENT() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(8)==0) {
			t_aw=g_getAwardById(8);
			if(Globals.g_profileManager.m_profile.p_iloscPrezentow()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_9_LAMPKI() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(9)==0) {
			t_aw=g_getAwardById(9);
			if(Globals.g_profileManager.m_profile.p_iloscLampek()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_10_GWIAZDA() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(10)==0) {
			t_aw=g_getAwardById(10);
			if(Globals.g_profileManager.m_profile.p_iloscGwiazd()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	public static int g_CHECK_AW_11_CHOINKA() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(11)==0) {
			t_aw=g_getAwardById(11);
			if(Globals.g_profileManager.m_profile.p_iloscChoinek()>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * Runs the checks for awards 1 to 11 in id order and returns "GIVE-AWARD" after the first
	 * grant, so each call grants at most one award. With thresholds 10 and 20 for awards 1 and 2
	 * and a counter of 25, the first call grants award 1 and the next call grants award 2.
	 */
	public static String g_checkAwardsTREESCREEN() {
		//Czy zdobyto jakak nagrode?
		if (g_CHECK_AW_1_OZDOBY1() != 0) {
			return "GIVE-AWARD";
			
		} else if (g_CHECK_AW_2_OZDOBY2() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_3_OZDOBY3() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_4_OZDOBY4() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_5_OZDOBY5() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_6_MIKOLAJ() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_7_BALWAN() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_8_PREZENT() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_9_LAMPKI() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_10_GWIAZDA() != 0) {			
			return "GIVE-AWARD";
			
		} else if (g_CHECK_AW_11_CHOINKA() != 0) {			
			return "GIVE-AWARD";
			
		}
		return "";		
	}
	
	
	/**
	 * Compares the profile's m_nrLevelu field directly with m_count; awards 13 to 16 repeat this
	 * with their own ids.
	 */
	public static int g_CHECK_AW_12_LEVEL1() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(12)==0) {
			t_aw=g_getAwardById(12);
			if(Globals.g_profileManager.m_profile.m_nrLevelu>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	
	public static int g_CHECK_AW_13_LEVEL2() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(13)==0) {
			t_aw=g_getAwardById(13);
			if(Globals.g_profileManager.m_profile.m_nrLevelu>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	
	public static int g_CHECK_AW_14_LEVEL3() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(14)==0) {
			t_aw=g_getAwardById(14);
			if(Globals.g_profileManager.m_profile.m_nrLevelu>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	
	public static int g_CHECK_AW_15_LEVEL4() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(15)==0) {
			t_aw=g_getAwardById(15);
			if(Globals.g_profileManager.m_profile.m_nrLevelu>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	
	public static int g_CHECK_AW_16_LEVEL5() {
		c_TAward t_aw=null;
		//czy zdobywa?
		if(Globals.g_profileManager.m_profile.p_haveAward(16)==0) {
			t_aw=g_getAwardById(16);
			if(Globals.g_profileManager.m_profile.m_nrLevelu>=t_aw.m_count) {
				Globals.g_giveAward.m_award=t_aw;
				Globals.g_profileManager.m_profile.p_addAward(t_aw);
				return 1;
			}
		}
		return 0;
	}
	
	
	
	/**
	 * Same first-grant-wins chain, limited to the level awards 12 to 16; returns an empty string
	 * when nothing was granted.
	 */
	public static String g_checkAwardsSUMMARY() {
		
		//Czy zdobyto jakak nagrode?
		if (g_CHECK_AW_12_LEVEL1() != 0) {
			return "GIVE-AWARD";
			
		} else if (g_CHECK_AW_13_LEVEL2() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_14_LEVEL3() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_15_LEVEL4() != 0) {			
			return "GIVE-AWARD";
			
		}else if (g_CHECK_AW_16_LEVEL5() != 0) {			
			return "GIVE-AWARD";
			
		}
		
		return "";
		
	}

	
	/**
	 * Builds one c_TAward per entry in data/awards.txt, taking numbers from that file and text
	 * from the language text file; always returns 0.
	 */
	public static int g_setupAwards(){
		c_TRCMFile t_file;
		c_TAward t_aw;
		int t_i;
		c_TTxtFile t_txtFile;
		t_file=bb_basics.g_loadRCMFile("data/awards.txt");
		t_txtFile=bb_guiClass.g_loadTxtFile("txt/#LANG#/awardy.txt");
		// Entries are numbered from 1 up to the value under "awards::i", and that bound is read
		// again on each pass.
		for(t_i=1; t_i<=t_file.p_getFloat("awards::i",0,0); t_i=t_i+1){
			t_aw=new c_TAward().m_TAward_new();
			// The title and description keys hold numbers, which are cast to int and passed to
			// g_readTxtData to pick the text.
			t_aw.m_title=bb_guiClass.g_readTxtData(t_txtFile,(int)t_file.p_getFloat("awards::award"+String.valueOf(t_i)+"::title",0,0));
			t_aw.m_description=bb_guiClass.g_readTxtData(t_txtFile,(int)t_file.p_getFloat("awards::award"+String.valueOf(t_i)+"::description",0,0));
			t_aw.m_count=(int)t_file.p_getFloat("awards::award"+String.valueOf(t_i)+"::count",0,0);
			// The id comes from the file, not from the loop index, and the lookups match on this
			// value.
			t_aw.m_id=(int)t_file.p_getFloat("awards::award"+String.valueOf(t_i)+"::id",0,0);
			t_aw.m_gcId=t_file.p_getString("awards::award"+String.valueOf(t_i)+"::gcid",0);
			g_awardsList.p_AddLast31(t_aw);
		}
		return 0;
	}
}
