/*
 * Rebuilds a c_TProfile from a profile RCM file and a list of related files. loadProfile creates
 * the profile and fills it in a fixed order: standard fields and newsletter flags, per-level score
 * records, the saved level, completed tutorial tips, tree objects and awards. The saved level is
 * found in the file list by the profile name and parsed with LevelLoader.loadLevelSpec, which also
 * changes global level state. Found tips are moved out of the shared Tutorial.tipsList into the
 * profile, so loading changes the global tutorial list.
 */
package com.galdatix.perfecttree;

class ProfileLoader
{
	
	public static int loadProfileStandard(c_TProfile profile, c_TRCMFile file)
	{
		// m_name is set here and later used by loadProfileLevel to find the saved level file, so
		// this step must run first.
		profile.m_name = file.getString("profile::name",0);
		profile.m_gameType = file.getString("profile::standard::gameType",0);
		profile.m_screen = file.getString("profile::standard::screen",0);

		profile.m_aktScores = (int)file.getFloat("profile::standard::aktScores",0,0);
		profile.m_allStars = (int)file.getFloat("profile::standard::stars",0,0);
		profile.m_matchType = file.getString("profile::standard::matchType",0);
		profile.m_nrLevelu = (int)file.getFloat("profile::standard::levelId",0,0);
		profile.m_stageId = (int)file.getFloat("profile::standard::stageId",0,0);
		profile.m_sequelClicked = (int)file.getFloat("profile::standard::sequelClicked",0,0);
		profile.m_firstRun = (int)file.getFloat("profile::standard::firstRun",0,0);
		profile.m_lastGlobalPlayTime = (int)file.getFloat("profile::lastGlobalPlayTime",0,0);

		// newsletter
		profile.m_newsletterDontShow = (int)file.getFloat("profile::newsletterDontShow",0,0);
		profile.m_newsletterSigned = (int)file.getFloat("profile::newsletterSigned",0,0);
		profile.m_newsletterDisplayCount = (int)file.getFloat("profile::newsletterDisplayCount",0,0);
		profile.m_newsletterTimestamp = (int)file.getFloat("profile::newsletterTimestamp",0,0);

		return 0;
	}

	public static int loadProfileLevelsData(c_TProfile profile,c_TRCMFile file)
	{
		// Any existing list is replaced. Each entry levelN holds the level id, score and time at
		// indices 0, 1 and 2.
		profile.m_levelsData = new ProfLevelDataList();
		// The int counter is compared with a float count, so a count of 2.5 loads level1 and
		// level2.
		for( int a=1; a<=file.getFloat("profile::levels::i",0,0); a++)
		{
			c_TProfLevelData ld = new c_TProfLevelData();
			
			ld.m_nrLevelu = (int)file.getFloat("profile::levels::level"+String.valueOf(a),0,0);
			ld.m_score = (int)file.getFloat("profile::levels::level"+String.valueOf(a),1,0);
			ld.m_time = (int)file.getFloat("profile::levels::level"+String.valueOf(a),2,0);
			profile.m_levelsData.addLast(ld);
		}
		
		return 0;
	}
	
	public static int loadProfileLevel(c_TProfile profile,c_TRCMFile file,RCMFileList files)
	{
		c_TRCMFile profileFile = null;
		// The key is the profile name passed through g_Upper with "-LEVEL" appended.
		profileFile =  bb_specFiles.g_getRCMFileFromList(bb_functions.g_Upper(profile.m_name)+"-LEVEL", files);
		
		// When no file was found and profileFile is null, loadLevelSpec returns null and m_level
		// becomes null. Otherwise it also resets PowerUp.resources and sets
		// Globals.g_mainGame.levelTime.
		profile.m_level = LevelLoader.loadLevelSpec(profileFile, Globals.g_mainGame.m_m3Game);
		
		return 0;
	}
	
	public static int loadProfileTips(c_TProfile profile,c_TRCMFile file,RCMFileList files)
	{
		for( int a=1; a<=file.getFloat("profile::tutorial::tips",0,0); a++ )
		{
			// Unknown tip ids are skipped. A found tip is removed from the shared
			// Tutorial.tipsList and added to the profile.
			TutorialTip tp = Globals.g_tutorial.getTipById(file.getString("profile::tutorial::tip"+String.valueOf(a),0));
			if( tp!=null )
			{
				Tutorial.tipsList.remove(tp);
				profile.m_lekcjeTutoriala.addLast(tp);
			}
		}
	
		return 0;
	}
	
	public static int loadProfileTree(c_TProfile profile,c_TRCMFile file)
	{
		// tree
		for( int a=1; a<=file.getFloat("profile::tree::onTree::i",0,0); a++ )
		{
			TreeObj obj;
			// Each entry holds the id at index 0, x, y, x2, y2, z and s at indices 1 to 6, and the
			// type at index 7. An object whose id and type getObjectByType cannot resolve is built
			// but not added.
			int objTyp = (int)file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),7,0);
			int id = (int)file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),0,0);
			obj = new TreeObj(); 
			obj.m_tod = Globals.g_treeScreen.getObjectByType( id,objTyp );
			obj.m_x = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),1,0);
			obj.m_y = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),2,0);
			obj.m_x2 = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),3,0);
			obj.m_y2 = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),4,0);
			obj.m_z = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),5,0);
			obj.m_s = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),6,0);
			if( obj.m_tod != null )
				profile.m_onTreeObjects.addLast(obj);
		}
		// Stored objects use the same layout as on-tree objects and go to m_treeObjects instead.
		for( int a=1; a<=file.getFloat("profile::tree::objects::i",0,0); a++ )
		{
			TreeObj obj;
			int objTyp = (int)file.getFloat("profile::tree::objects::obj"+String.valueOf(a),7,0);
			int id = (int)file.getFloat("profile::tree::objects::obj"+String.valueOf(a),0,0);
			obj = new TreeObj(); 
			obj.m_tod = Globals.g_treeScreen.getObjectByType( id,objTyp );
			obj.m_x = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),1,0);
			obj.m_y = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),2,0);
			obj.m_x2 = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),3,0);
			obj.m_y2 = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),4,0);
			obj.m_z = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),5,0);
			obj.m_s = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),6,0);
			if( obj.m_tod != null )
				profile.m_treeObjects.addLast(obj);
		}
		
		return 0;
	}
	
	public static int loadProfileAwards(c_TProfile profile,c_TRCMFile file)
	{
		for( int a=1; a<=file.getFloat("profile::awards::i",0,0); a++ )
		{
			// Award ids that g_getAwardById does not find are skipped.
			c_TAward aw = bb_T_Awards.g_getAwardById((int)file.getFloat("profile::awards::award"+String.valueOf(a),0,0));
			if( aw != null )
				profile.m_awards.addLast(aw);
		}
		
		return 0;
	}
	
	
	public static c_TProfile loadProfile( c_TRCMFile file, RCMFileList files )
	{
		c_TProfile profile = new c_TProfile().m_TProfile_new();
	
		loadProfileStandard(profile,file);
		loadProfileLevelsData(profile,file);
		// Reads Globals.g_mainGame.m_m3Game, which must already exist before this call.
		loadProfileLevel(profile,file,files);
		loadProfileTips(profile,file,files);
		loadProfileTree(profile,file);
		loadProfileAwards(profile,file);
		
		return profile;
	}
	
	
}
