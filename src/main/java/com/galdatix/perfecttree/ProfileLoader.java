package com.galdatix.perfecttree;

/**
 * Builds a Profile from its file. Entries are numbered from 1 up to the count key.
 */
class ProfileLoader
{
	
	public static int loadProfileStandard(Profile profile, RCMFile file)
	{
		profile.name = file.getString("profile::name",0);
		profile.gameType = file.getString("profile::standard::gameType",0);
		profile.screen = file.getString("profile::standard::screen",0);

		profile.aktScores = (int)file.getFloat("profile::standard::aktScores",0,0);
		profile.allStars = (int)file.getFloat("profile::standard::stars",0,0);
		profile.matchType = file.getString("profile::standard::matchType",0);
		profile.nrLevelu = (int)file.getFloat("profile::standard::levelId",0,0);
		profile.stageId = (int)file.getFloat("profile::standard::stageId",0,0);
		profile.sequelClicked = (int)file.getFloat("profile::standard::sequelClicked",0,0);
		profile.firstRun = (int)file.getFloat("profile::standard::firstRun",0,0);
		profile.lastGlobalPlayTime = (int)file.getFloat("profile::lastGlobalPlayTime",0,0);

		// newsletter
		profile.newsletterDontShow = (int)file.getFloat("profile::newsletterDontShow",0,0);
		profile.newsletterSigned = (int)file.getFloat("profile::newsletterSigned",0,0);
		profile.newsletterDisplayCount = (int)file.getFloat("profile::newsletterDisplayCount",0,0);
		profile.newsletterTimestamp = (int)file.getFloat("profile::newsletterTimestamp",0,0);

		return 0;
	}

	public static int loadProfileLevelsData(Profile profile,RCMFile file)
	{
		profile.levelsData = new ProfLevelDataList();
		// Each entry levelN holds three values: level number, score and time. A count of 0 skips
		// the loop.
		for( int a=1; a<=file.getFloat("profile::levels::i",0,0); a++)
		{
			ProfLevelData ld = new ProfLevelData();
			
			ld.nrLevelu = (int)file.getFloat("profile::levels::level"+String.valueOf(a),0,0);
			ld.score = (int)file.getFloat("profile::levels::level"+String.valueOf(a),1,0);
			ld.time = (int)file.getFloat("profile::levels::level"+String.valueOf(a),2,0);
			profile.levelsData.addLast(ld);
		}
		
		return 0;
	}
	
	/**
	 * Finds the level file by the uppercased profile name plus "-LEVEL", e.g. "ab" gives
	 * "AB-LEVEL". A null lookup leaves profile.level null.
	 */
	public static int loadProfileLevel(Profile profile,RCMFile file,RCMFileList files)
	{
		RCMFile profileFile = null;
		profileFile =  SpecFiles.getRCMFileFromList(Functions.toUpper(profile.name)+"-LEVEL", files);
		
		profile.level = LevelLoader.loadLevelSpec(profileFile, Globals.mainGame.m3Game);
		
		return 0;
	}
	
	public static int loadProfileTips(Profile profile,RCMFile file,RCMFileList files)
	{
		for( int a=1; a<=file.getFloat("profile::tutorial::tips",0,0); a++ )
		{
			// Each matched tip moves out of the shared static Tutorial.tipsList into the profile,
			// so loading changes global state.
			TutorialTip tp = Globals.tutorial.getTipById(file.getString("profile::tutorial::tip"+String.valueOf(a),0));
			if( tp!=null )
			{
				Tutorial.tipsList.remove(tp);
				profile.lekcjeTutoriala.addLast(tp);
			}
		}
	
		return 0;
	}
	
	public static int loadProfileTree(Profile profile,RCMFile file)
	{
		// tree
		for( int a=1; a<=file.getFloat("profile::tree::onTree::i",0,0); a++ )
		{
			TreeObj obj;
			// Value 7 is the object type and value 0 the id. Values 1 to 6 are x, y, x2, y2, z and
			// s.
			int objTyp = (int)file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),7,0);
			int id = (int)file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),0,0);
			obj = new TreeObj(); 
			obj.tod = Globals.treeScreen.getObjectByType( id,objTyp );
			obj.x = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),1,0);
			obj.y = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),2,0);
			obj.x2 = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),3,0);
			obj.y2 = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),4,0);
			obj.z = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),5,0);
			obj.s = file.getFloat("profile::tree::onTree::obj"+String.valueOf(a),6,0);
			// Objects whose type and id resolve to nothing are dropped. The objects list below
			// uses the same layout.
			if( obj.tod != null )
				profile.onTreeObjects.addLast(obj);
		}
		for( int a=1; a<=file.getFloat("profile::tree::objects::i",0,0); a++ )
		{
			TreeObj obj;
			int objTyp = (int)file.getFloat("profile::tree::objects::obj"+String.valueOf(a),7,0);
			int id = (int)file.getFloat("profile::tree::objects::obj"+String.valueOf(a),0,0);
			obj = new TreeObj(); 
			obj.tod = Globals.treeScreen.getObjectByType( id,objTyp );
			obj.x = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),1,0);
			obj.y = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),2,0);
			obj.x2 = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),3,0);
			obj.y2 = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),4,0);
			obj.z = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),5,0);
			obj.s = file.getFloat("profile::tree::objects::obj"+String.valueOf(a),6,0);
			if( obj.tod != null )
				profile.treeObjects.addLast(obj);
		}
		
		return 0;
	}
	
	public static int loadProfileAwards(Profile profile,RCMFile file)
	{
		for( int a=1; a<=file.getFloat("profile::awards::i",0,0); a++ )
		{
			Award aw = Awards.getAwardById((int)file.getFloat("profile::awards::award"+String.valueOf(a),0,0));
			// Unknown award ids are skipped.
			if( aw != null )
				profile.awards.addLast(aw);
		}
		
		return 0;
	}
	
	
	public static Profile loadProfile( RCMFile file, RCMFileList files )
	{
		Profile profile = new Profile();
	
		loadProfileStandard(profile,file);
		loadProfileLevelsData(profile,file);
		// Reads Globals.mainGame.m3Game, which must already exist before this call.
		loadProfileLevel(profile,file,files);
		loadProfileTips(profile,file,files);
		loadProfileTree(profile,file);
		loadProfileAwards(profile,file);
		
		return profile;
	}
	
	
}
