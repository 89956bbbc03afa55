/*
 * Holds one player's progress (current level and stage, totals, per-level results, tutorial tips,
 * objects placed on and around the tree, awards and six power-ups) and turns it into a save
 * string. p_getProfileString creates one RCM file and has five _save helpers write keyed values
 * into it; each list is stored as a count key followed by 1-based numbered keys. The level
 * navigation methods move m_nrLevelu, reload the level through p_getMyLevel and return the name of
 * the next screen. The counting methods filter m_onTreeObjects or m_treeObjects by object type and
 * id. m_TProfile_new must run before any power-up method, because it fills the array they index.
 */
package com.galdatix.perfecttree;

class c_TProfile {
	int m_nrLevelu = 0;
	int m_stageId = 0;
	int m_allStars = 0;
	c_List7 m_levelsData = new c_List7().m_List_new();
	c_TLevel m_level = null;
	c_List16 m_onTreeObjects = new c_List16().m_List_new();
	c_List16 m_treeObjects = new c_List16().m_List_new();
	c_List17 m_lekcjeTutoriala = new c_List17().m_List_new();
	String m_matchType = "";
	String m_name = "";
	String m_gameType = "";
	String m_screen = "";
	int m_aktScores = 0;
	int m_sequelClicked = 0;
	int m_firstRun = 0;
	int m_newsletterDontShow = 0;
	int m_newsletterSigned = 0;
	int m_newsletterDisplayCount = 0;
	int m_newsletterTimestamp = -1;
	c_List31 m_awards = new c_List31().m_List_new();
	/**
	 * Six slots that stay null until m_TProfile_new fills indexes 0..5; every power-up method
	 * dereferences all six.
	 */
	PowerUp[] m_powerUp = new PowerUp[6];
	int m_lastGlobalPlayTime = 0;
	/**
	 * The level manager maps m_nrLevelu to a URL, and LevelLoader builds the level with the main
	 * game's m3Game into m_level. It does not hand the level to the main game; callers do that
	 * with p_setLevel.
	 */
	public final int p_getMyLevel(){
		String t_lUrl = Globals.g_levelManager.p_getLevelUrl(this.m_nrLevelu);
		this.m_level = LevelLoader.loadLevel(t_lUrl,Globals.g_mainGame.m_m3Game);
		return 0;
	}
	public final String p_getIdString(){
		// Names that differ only by case give the same ID; the manager saves profiles and matches
		// the active one by it.
		return bb_functions.g_Upper(this.m_name);
	}
	/**
	 * Integers are stored as floats in slot 0, so values above 2^24 lose precision.
	 * lastGlobalPlayTime is taken from the global control, not from this profile's
	 * m_lastGlobalPlayTime field.
	 */
	public final int p__saveStandard(c_TRCMFile t_file){
		t_file.p_setString("profile::name",this.m_name,0);
		t_file.p_setString("profile::standard::gameType",this.m_gameType,0);
		t_file.p_setString("profile::standard::screen",this.m_screen,0);
		t_file.p_setString("profile::standard::matchType",this.m_matchType,0);
		t_file.p_setFloat("profile::standard::aktScores",(float)(this.m_aktScores),0);
		t_file.p_setFloat("profile::standard::stars",(float)(this.m_allStars),0);
		t_file.p_setFloat("profile::standard::levelId",(float)(this.m_nrLevelu),0);
		t_file.p_setFloat("profile::standard::stageId",(float)(this.m_stageId),0);
		t_file.p_setFloat("profile::standard::sequelClicked",(float)(this.m_sequelClicked),0);
		t_file.p_setFloat("profile::standard::firstRun",(float)(this.m_firstRun),0);
		t_file.p_setFloat("profile::lastGlobalPlayTime",(float)(Globals.g_control.m_globalPlayTime),0);
		t_file.p_setFloat("profile::newsletterDontShow",(float)(this.m_newsletterDontShow),0);
		t_file.p_setFloat("profile::newsletterSigned",(float)(this.m_newsletterSigned),0);
		t_file.p_setFloat("profile::newsletterDisplayCount",(float)(this.m_newsletterDisplayCount),0);
		t_file.p_setFloat("profile::newsletterTimestamp",(float)(this.m_newsletterTimestamp),0);
		return 0;
	}
	public final int p__saveDatas(c_TRCMFile t_file){
		c_TProfLevelData t_pld=null;
		c_Enumerator21 t_=null;
		int t_i=0;
		// The count goes first so a reader knows how many numbered keys follow; three entries give
		// level1, level2 and level3.
		t_file.p_setFloat("profile::levels::i",(float)(this.m_levelsData.p_Count()),0);
		t_i=1;
		t_=this.m_levelsData.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_pld=t_.p_NextObject();
			// level number, score and time go to slots 0..2 of the same key
			t_file.p_setFloat("profile::levels::level"+String.valueOf(t_i),(float)(t_pld.m_nrLevelu),0);
			t_file.p_setFloat("profile::levels::level"+String.valueOf(t_i),(float)(t_pld.m_score),1);
			t_file.p_setFloat("profile::levels::level"+String.valueOf(t_i),(float)(t_pld.m_time),2);
			t_i+=1;
		}
		return 0;
	}
	public final int p__saveTips(c_TRCMFile t_file){
		TutorialTip t_tip=null;
		c_Enumerator16 t_=null;
		int t_i=0;
		t_i=1;
		t_file.p_setFloat("Profile::tutorial::tips",(float)(this.m_lekcjeTutoriala.p_Count()),0);
		t_=this.m_lekcjeTutoriala.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_tip=t_.p_NextObject();
			t_file.p_setString("profile::tutorial::tip"+String.valueOf(t_i),t_tip.m_id,0);
			t_i+=1;
		}
		return 0;
	}
	/**
	 * Both counts are written before either list, and every object key holds eight slots: id, x,
	 * y, x2, y2, z, s and type.
	 */
	public final int p__saveTree(c_TRCMFile t_file){
		TreeObj t_obj=null;
		c_Enumerator22 t_=null;
		int t_i=0;
		TreeObj t_obj2=null;
		c_Enumerator22 t_2=null;
		t_file.p_setFloat("profile::tree::onTree::i",(float)(this.m_onTreeObjects.p_Count()),0);
		t_file.p_setFloat("profile::tree::objects::i",(float)(this.m_treeObjects.p_Count()),0);
		t_i=1;
		t_=this.m_onTreeObjects.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_obj=t_.p_NextObject();
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_tod.m_id),0);
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_x),1);
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_y),2);
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_x2),3);
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_y2),4);
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_z),5);
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_s),6);
			t_file.p_setFloat("profile::tree::onTree::obj"+String.valueOf(t_i),(float)(t_obj.m_tod.m_typ),7);
			t_i+=1;
		}
		// Numbering restarts at 1 because this list uses a different key prefix.
		t_i=1;
		t_2=this.m_treeObjects.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			t_obj2=t_2.p_NextObject();
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_tod.m_id),0);
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_x),1);
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_y),2);
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_x2),3);
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_y2),4);
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_z),5);
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_s),6);
			t_file.p_setFloat("profile::tree::objects::obj"+String.valueOf(t_i),(float)(t_obj2.m_tod.m_typ),7);
			t_i+=1;
		}
		return 0;
	}
	public final int p__saveAwards(c_TRCMFile t_file){
		c_TAward t_aw=null;
		c_Enumerator23 t_=null;
		int t_i=0;
		t_i=1;
		t_file.p_setFloat("profile::awards::i",(float)(this.m_awards.p_Count()),0);
		t_=this.m_awards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_aw=t_.p_NextObject();
			// Only the award id is stored.
			t_file.p_setFloat("profile::awards::award"+String.valueOf(t_i),(float)(t_aw.m_id),0);
			t_i+=1;
		}
		return 0;
	}
	public final String p_getProfileString(){
		c_TRCMFile t_file=null;
		// All five sections share this one file, and the text from p_save is the whole profile
		// string.
		t_file=bb_basics.g_CreateRCMFile();
		this.p__saveStandard(t_file);
		this.p__saveDatas(t_file);
		this.p__saveTips(t_file);
		this.p__saveTree(t_file);
		this.p__saveAwards(t_file);
		return t_file.p_save();
	}
	/**
	 * Without a purchase, any level past 15 is loaded but not started; the player goes to the buy
	 * screen, which is told to come back with RESTART-LEVEL, and m_nrLevelu keeps the new number
	 * (15 becomes 16). Otherwise the number wraps past the quest level count: with 60 quest
	 * levels, 60 becomes 61 and then 1.
	 */
	public final String p_getNextLevel(){
		this.m_nrLevelu+=1;
		// levels past 15 need the full version
		if(this.m_nrLevelu>15 && bb_T_Promo.g_IsProductPurchased()==0){
			if(this.m_nrLevelu<16){
				this.m_nrLevelu=16;
			}
			this.p_getMyLevel();
			Globals.g_buyScreen.m_dokad="RESTART-LEVEL";
			return "BUY-SCREEN";
		}else{
			if(this.m_nrLevelu>Globals.g_levelManager.m_questLevels.p_Count()){
				this.m_nrLevelu=1;
			}
			this.p_getMyLevel();
			Globals.g_mainGame.p_setLevel(this.m_level);
			return "MAIN-GAME";
		}
	}
	/**
	 * The level is rebuilt from its URL, so a fresh m_level replaces the old object and whatever
	 * play state it held.
	 */
	public final String p_restartLevel(){
		this.p_getMyLevel();
		Globals.g_mainGame.p_setLevel(this.m_level);
		return "MAIN-GAME";
	}
	public final String p_playMoreAfterRate(){
		// A profile at level 3 jumps to 11; one at level 20 stays at 20.
		if(this.m_nrLevelu<11){
			this.m_nrLevelu=11;
		}
		this.p_getMyLevel();
		Globals.g_mainGame.p_setLevel(this.m_level);
		return "MAIN-GAME";
	}
	/**
	 * Returns this so it can be chained after new, like the other _new methods.
	 */
	public final c_TProfile m_TProfile_new(){
		int t_i=0;
		t_i=0;
		while(t_i<=5){
			this.m_powerUp[t_i]=new PowerUp().init();
			t_i=t_i+1;
		}
		return this;
	}
	public final int p_canContinue(){
		// Returns 1 once any level has been loaded into m_level.
		return this.m_level!=null?1:0;
	}
	/**
	 * Linear search by id that returns 1 on the first match and 0 for an empty list.
	 */
	public final int p_haveAward(int t_id){
		c_TAward t_aw=null;
		c_Enumerator23 t_=this.m_awards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_aw=t_.p_NextObject();
			if(t_aw.m_id==t_id){
				return 1;
			}
		}
		return 0;
	}
	public final int p_iloscOzdob(){
		int t_n=0;
		TreeObj t_trObj=null;
		c_Enumerator22 t_=this.m_onTreeObjects.p_ObjectEnumerator();
		t_n=0;
		while(t_.p_HasNext()){
			t_trObj=t_.p_NextObject();
			// Lights are not counted here; p_iloscLampek counts TYP_LIGHT separately.
			if(t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_CHAIN || t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_BULB || t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_ORNAMENT){
				t_n+=1;
			}
		}
		return t_n;
	}
	/**
	 * There is no duplicate check, so p_haveAward is the way to test first. Every state file is
	 * saved right away.
	 */
	public final int p_addAward(c_TAward t_aw){
		this.m_awards.p_AddLast31(t_aw);
		bb_specFiles.g_saveStateFiles();
		return 0;
	}
	public final int p_iloscMikolajow(){
		int t_n=0;
		TreeObj t_trObj=null;
		c_Enumerator22 t_=this.m_treeObjects.p_ObjectEnumerator();
		t_n=0;
		while(t_.p_HasNext()){
			t_trObj=t_.p_NextObject();
			// The DEKOR id ranges used by the counters do not overlap: 1..15, 16..21, 22..23 and
			// 24.
			if(t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_DEKOR && t_trObj.m_tod.m_id==24){
				t_n+=1;
			}
		}
		return t_n;
	}
	public final int p_iloscBalwanow(){
		int t_n=0;
		TreeObj t_trObj=null;
		c_Enumerator22 t_=this.m_treeObjects.p_ObjectEnumerator();
		t_n=0;
		while(t_.p_HasNext()){
			t_trObj=t_.p_NextObject();
			if(t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_DEKOR && t_trObj.m_tod.m_id>=16 && t_trObj.m_tod.m_id<=21){
				t_n+=1;
			}
		}
		return t_n;
	}
	public final int p_iloscPrezentow(){
		int t_n=0;
		TreeObj t_trObj=null;
		c_Enumerator22 t_=this.m_treeObjects.p_ObjectEnumerator();
		t_n=0;
		while(t_.p_HasNext()){
			t_trObj=t_.p_NextObject();
			if(t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_DEKOR && t_trObj.m_tod.m_id>=1 && t_trObj.m_tod.m_id<=15){
				t_n+=1;
			}
		}
		return t_n;
	}
	public final int p_iloscLampek(){
		int t_n=0;
		TreeObj t_trObj=null;
		c_Enumerator22 t_=this.m_onTreeObjects.p_ObjectEnumerator();
		t_n=0;
		while(t_.p_HasNext()){
			t_trObj=t_.p_NextObject();
			if(t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_LIGHT){
				t_n+=1;
			}
		}
		return t_n;
	}
	public final int p_iloscGwiazd(){
		TreeObj t_trObj=null;
		c_Enumerator22 t_=null;
		int t_n=0;
		t_n=0;
		t_=this.m_onTreeObjects.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_trObj=t_.p_NextObject();
			// Ids 5..7 are a subset of the ornaments that p_iloscOzdob counts.
			if(t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_ORNAMENT && t_trObj.m_tod.m_id>=5 && t_trObj.m_tod.m_id<=7){
				t_n+=1;
			}
		}
		return t_n;
	}
	public final int p_iloscChoinek(){
		TreeObj t_trObj=null;
		int t_n=0;
		c_Enumerator22 t_=this.m_treeObjects.p_ObjectEnumerator();
		t_n=0;
		while(t_.p_HasNext()){
			t_trObj=t_.p_NextObject();
			if(t_trObj.m_tod.m_typ==bb_T_TreeScreen.g_TYP_DEKOR && t_trObj.m_tod.m_id>=22 && t_trObj.m_tod.m_id<=23){
				t_n+=1;
			}
		}
		return t_n;
	}
	/**
	 * Only the visual alpha and state are cleared; active, revealed and data are left to
	 * p_checkPowerUps.
	 */
	public final int p_resetPowerUpsEffects(){
		int t_i=0;
		t_i=0;
		while(t_i<=5){
			this.m_powerUp[t_i].alpha=0.0f;
			this.m_powerUp[t_i].state=0;
			t_i=t_i+1;
		}
		return 0;
	}
	/**
	 * Power-ups are passed their 1-based number. GUI items BONUS_1..BONUS_6 are enabled exactly
	 * while the matching active is nonzero.
	 */
	public final int p_updatePowerUps(){
		int t_i=0;
		t_i=0;
		while(t_i<=5){
			// update runs before active is read, so each BONUS item reflects the value after this
			// frame's update.
			this.m_powerUp[t_i].update(t_i+1);
			if(this.m_powerUp[t_i].active!=0){
				Globals.g_mainGame.m_gui.p_getItem("BONUS_"+String.valueOf(t_i+1)).p_setState3(1,1);
			}else{
				Globals.g_mainGame.m_gui.p_getItem("BONUS_"+String.valueOf(t_i+1)).p_setState3(0,0);
			}
			t_i=t_i+1;
		}
		return 0;
	}
	public final int p_checkPowerUps(){
		int t_i=0;
		t_i=0;
		while(t_i<=5){
			// Clearing all six first means a lower level number hides power-ups again. At level 15
			// slots 0..2 are revealed (15>14), but slot 3 is not.
			this.m_powerUp[t_i].active=0;
			this.m_powerUp[t_i].revealed=0;
			this.m_powerUp[t_i].data=0;
			t_i=t_i+1;
		}
		// each power-up is unlocked once the current level passes its threshold
		if(this.m_nrLevelu>0){
			this.m_powerUp[0].revealed=1;
		}
		if(this.m_nrLevelu>6){
			this.m_powerUp[1].revealed=1;
		}
		if(this.m_nrLevelu>14){
			this.m_powerUp[2].revealed=1;
		}
		if(this.m_nrLevelu>23){
			this.m_powerUp[3].revealed=1;
		}
		if(this.m_nrLevelu>34){
			this.m_powerUp[4].revealed=1;
		}
		if(this.m_nrLevelu>45){
			this.m_powerUp[5].revealed=1;
		}
		return 0;
	}
	/**
	 * Returns the first entry with that number, or null when none exists; p_update_level_data adds
	 * at most one entry per level.
	 */
	public final c_TProfLevelData p_getLevelData(int t_ldn){
		c_TProfLevelData t_ldata=null;
		c_Enumerator21 t_=this.m_levelsData.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_ldata=t_.p_NextObject();
			if(t_ldata.m_nrLevelu==t_ldn){
				return t_ldata;
			}
		}
		return null;
	}
	/**
	 * Needs m_level to be loaded. The entry is created on first use, and its score and time are
	 * overwritten with the latest result, not the best one.
	 */
	public final int p_update_level_data(){
		c_TProfLevelData t_ld=p_getLevelData(this.m_nrLevelu);
		if(t_ld==null){
			t_ld=new c_TProfLevelData().m_TProfLevelData_new();
			t_ld.m_nrLevelu=this.m_nrLevelu;
			this.m_levelsData.p_AddLast7(t_ld);
		}
		t_ld.m_score=this.m_level.score;
		t_ld.m_time=this.m_level.czas;
		return 0;
	}
}
