/*
 * Builds a c_TLevel from a parsed RCM level file. loadLevel loads the file by url and passes it to
 * loadLevelSpec. loadLevelSpec creates the level, copies the game settings, then calls the section
 * loaders in a fixed order: standard data, chip and bonus lists, per-cell tiles and chips, chip
 * creators, goals, frames and play-log counts, and finally createLevelFrames. The order matters
 * because the tile step needs rows and cols from the standard step, and the creator and play-log
 * steps read tiles the tile step stored. Loading also writes shared state:
 * Globals.g_mainGame.levelTime and PowerUp.resources.
 */
package com.galdatix.perfecttree;

class LevelLoader
{

	public static int loadLevelStandard(c_TRCMFile file,c_TLevel level)
	{
		level.rows = (int)file.getFloat("level::data::dims",0,0);
		level.cols = (int)file.getFloat("level::data::dims",1,0);
		level.czas = (int)file.getFloat("level::data::time",0,0);
		level.maxCzas = (int)file.getFloat("level::data::time",1,0);
		
		level.score = (int)file.getFloat("Level::data::score",0,0);
		// This writes the game-wide levelTime, not a level field, and takes it from a
		// "Profile::levelTime" key in the level file.
		Globals.g_mainGame.levelTime = (int)file.getFloat("Profile::levelTime",0,0);
		
		level.matchType = file.getString("level::data::matchType",0);
		level.collect = (int)file.getFloat("Level::data::collect",0,0);
		level.m_tilesCount = (int)file.getFloat("Level::data::tilesCount",0,0);
		level.m_highestMatch = (int)file.getFloat("Level::data::highestMatch",0,0);

		level.saPuzzle = (int)file.getFloat("level::data::saPuzzle",0,0);
		level.puzzles = (int)file.getFloat("level::data::puzzles",0,0);
				
		level.backGround = bb_T_Background.g_getBackGround((int)file.getFloat("level::data::backGround",0,0));
		// setBackGround is called only when the lookup returned an entry, and it is given that
		// entry's own id.
		if(level.backGround != null)
			level.setBackGround(level.backGround.m_id);
		
		// This runs after rows and cols are assigned; loadLevelTiles then stores into
		// level.m_tile[r][c] for every cell.
		level.createEmptyTilesTab();
		
		return 0;
	}

	public static int loadLevelResources(c_TRCMFile file,c_TLevel level)
	{

		return 0;
	}
	
	public static int loadLevelAvailable(c_TRCMFile file,c_TLevel level,c_TM3Game game)
	{
		String str = file.getString("level::data::availableChips",0);
		String [] tmp;
		tmp = Functions.splitText(str," ","","");
		int idx=0;
		
		String allStr = file.getString("level::data::allAvailableChips",0);		
		// When allAvailableChips is empty, the availableChips string is used, so allAvailableChips
		// gets the same ids.
		if( allStr.compareTo("")==0 )
			allStr = file.getString("level::data::availableChips",0);
		String [] tmp2;
		tmp2 = Functions.splitText(allStr," ","","");
			
		for( int a=0; a<=StdLang.length(tmp2)-1; a++)
		{
			// Ids are parsed as floats and truncated, so "3.0" gives 3. Ids with no chip data are
			// skipped.
			c_TChipData cd = game.p_getChipData((int)Float.parseFloat(bb_functions.g_Trim(tmp2[a]).trim()));
			if( cd!=null )
				level.allAvailableChips.addLast(cd);
		}
		
		
		// The six shared resource slots are cleared before they are refilled, so slots from an
		// earlier level cannot remain set.
		for( int a=0; a<=5; a++ )
			PowerUp.resources[a] = null;

		for( int a=0; a<=StdLang.length(tmp)-1; a++)
		{
			c_TChipData cd = game.p_getChipData(Integer.parseInt(tmp[a].trim()));
			if( cd!=null )
			{
				level.availableChips.addLast(cd);
				
				// Only the first six ids that have chip data fill slots 0 to 5. For example, "1 2
				// 99 3" with 99 unknown fills slots 0, 1 and 2 with 1, 2 and 3.
				if( idx<6 )
				{
					PowerUp.resources[idx] = cd;
					idx++;
				}
			}
		}

		str = file.getString("level::data::availableBonus",0);
		tmp = Functions.splitText(str," ","","");
		for( int a=0; a<=StdLang.length(tmp)-1; a++ )
		{
			int id = Integer.parseInt(tmp[a].trim());
			// Ids below 100 are shifted up by 100, so "5" and "105" both look up bonus 105.
			if( id<100 )
				id+=100;
			c_TChipData cd = game.p_getBonusChipData(id);
			if( cd!=null )
				level.availableBonus.addLast(cd);
		}
		
		
		return 0;
	}
	
	public static int loadLevelTiles(c_TRCMFile file,c_TLevel level,c_TM3Game game)
	{
		// Each row r needs at least cols space-separated tokens in its tiles, chips and chain
		// strings; fewer tokens throw ArrayIndexOutOfBoundsException.
		for( int r=0; r<=level.rows-1; r++ )
		{
			String [] tmpTile = Functions.splitText(file.getString("level::tiles::row"+String.valueOf(r),0)," ","","");
			String [] tmpChip = Functions.splitText(file.getString("level::chips::row"+String.valueOf(r),0)," ","","");
			String [] tmpChain = Functions.splitText(file.getString("level::chain::row"+String.valueOf(r),0)," ","","");
			for( int c=0; c<=level.cols-1; c++ )
			{
				c_TTile tile = bb_T_tile.g_createTile(game.p_getTileData((int)Float.parseFloat(bb_functions.g_Trim(tmpTile[c]).trim())));
				c_TChip chip = bb_T_Chip.g_createChip(game.p_getChipData((int)Float.parseFloat(bb_functions.g_Trim(tmpChip[c]).trim()) ));
				int chain = Integer.parseInt(tmpChain[c].trim());
				

				
				// An id above 100 is rebuilt as a bonus chip, and 100 itself stays a normal chip.
				// An id of 0 leaves the cell empty, and a chip whose data lookup failed (m_cd
				// null) is dropped.
				if(Integer.parseInt(tmpChip[c].trim())>100)
					chip =bb_T_Chip.g_createChip(game.p_getBonusChipData((int)Float.parseFloat(bb_functions.g_Trim(tmpChip[c]).trim()) ));

				if(Integer.parseInt(tmpChip[c].trim())==0)
					chip = null;
				
					
				if( chip!=null && chip.m_cd == null )
					chip = null;
				
				// Each tile keeps its chain value, its chip, its row and column, and a reference
				// back to the level.
				level.m_tile[r][c] = tile;
				level.m_tile[r][c].m_chain = chain;
				level.m_tile[r][c].p_setChip(chip);
				level.m_tile[r][c].m_r = r;
				level.m_tile[r][c].m_c = c;
				level.m_tile[r][c].m_level = level;
			}
		}
		
		return 0;
	}

	public static int loadLevelCreators(c_TRCMFile file,c_TLevel level)
	{
		// The count in "i" bounds entries cc1..ccN. x indexes the row and y the column of m_tile,
		// so coordinates outside the grid throw.
		for( int a=1; a<=file.getFloat("level::chipCreators::i",0,0); a++)
		{
				c_TDim d = new c_TDim();
				d.m_x = file.getFloat("level::chipCreators::cc"+String.valueOf(a),0,0);
				d.m_y = file.getFloat("level::chipCreators::cc"+String.valueOf(a),1,0);
				level.m_tile[(int)d.m_x][(int)d.m_y].m_creator = 1;
				level.chipCreators.addLast(d);
		}
		return 0;
	}

	public static int loadLevelGoals(c_TRCMFile file,c_TLevel level)
	{
		
		return 0;
	}

	public static int loadLevelFrame(c_TRCMFile file,c_TLevel level,c_TM3Game game)
	{
		level.frames = level.createFramesTab();
		return 0;
	}

	public static int loadLevelPlayLogData(c_TRCMFile file,c_TLevel level)
	{
		for( int r=0; r<=level.rows-1; r++ )
			for( int c=0; c<=level.cols-1; c++ )
			{
				// These totals are added to whatever the log fields already hold. Every tile must
				// be non-null. Chips with null m_cd were already dropped by loadLevelTiles.
				if(level.m_tile[r][c].m_td.m_match!=0)
					level.logTilesToBrake+=level.m_tile[r][c].m_td.m_match;

				if(level.m_tile[r][c].m_chip!=null && level.m_tile[r][c].m_chip.m_cd.m_puzzleChip!=0)
					level.logIloscPuzzli ++;
			}
			
		// The raw id string is kept as read, before any parsing or filtering.
		level.logAvailableChips = file.getString("level::data::availableChips",0);
		
		return 0;
	} 
	
	public static c_TLevel loadLevelSpec(c_TRCMFile file,c_TM3Game game)
	{
		c_TLevel level;
		
		// A null file gives a null level, and no loader runs.
		if( file == null )
			level = null;
		else
		{
			level = new c_TLevel();
			level.m3Game = game;
			
			// settings 
			level.settings = game.m_settings;
			

			// standard
			loadLevelStandard(file,level);
			
			
			// resources
			loadLevelResources(file,level);


			// available
			loadLevelAvailable(file,level,game);

			
			// tiles
			loadLevelTiles(file,level,game);
			
			
			// chipCreators
			loadLevelCreators(file,level);
			
			
			// goals
			loadLevelGoals(file,level);
			
			
			// frame
			loadLevelFrame(file,level,game);
			
			
			// playlogs data
			loadLevelPlayLogData(file, level);
			
			
			// create frames
			level.createLevelFrames();
		}
		
		return level;
	}
	
	public static c_TLevel loadLevel(String url,c_TM3Game game)
	{
		c_TRCMFile file = bb_basics.g_loadRCMFile(url);
		
		return loadLevelSpec(file, game);
	}
	
	public static String saveLevel(c_TLevel level)
	{
		return level.save();
	}
	

}
