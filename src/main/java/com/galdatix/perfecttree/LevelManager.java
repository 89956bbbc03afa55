/*
 * Loads quest level ids and urls into m_questLevels when p_setup runs. Entries lvl1..lvlN come
 * from data/quest_levels.txt, with N taken from levels::i. p_getLevelUrl can only find levels
 * after p_setup has run.
 */
package com.galdatix.perfecttree;

/**
 * Holds the quest levels read from data/quest_levels.txt and finds a level url by id.
 */
class LevelManager extends c_TEkran
{
	public final LevelManager m_LevelManager_new(){
		super.m_TEkran_new();
		return this;
	}
	/**
	 * Scans in insertion order and returns the url of the first entry with a matching id, or ""
	 * when none matches.
	 */
	public final String p_getLevelUrl(int t__id){
		LevelData t_ld=null;
		c_Enumerator4 t_=this.m_questLevels.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_ld=t_.p_NextObject();
			if(t_ld.m_id==t__id){
				return t_ld.m_url;
			}
		}
		return "";
	}
	@Override
	public final int p_setup(){
		int t_i=0;
		c_TRCMFile t_file=bb_basics.g_loadRCMFile("data/quest_levels.txt");
		for(t_i=1;t_i<=t_file.p_getFloat("levels::i",0,0);t_i=t_i+1){
			LevelData t_ld=null;
			t_ld=(new LevelData()).m_LevelData_new();
			t_ld.m_id=(int)(t_file.p_getFloat("levels::lvl"+String.valueOf(t_i)+"::id",0,0));
			t_ld.m_url=t_file.p_getString("levels::lvl"+String.valueOf(t_i)+"::url",0);
			this.m_questLevels.p_AddLast8(t_ld);
		}
		return 0;
	}
	c_List8 m_questLevels=(new c_List8()).m_List_new();
}
