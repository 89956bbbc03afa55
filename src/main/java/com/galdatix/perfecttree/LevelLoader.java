package com.galdatix.perfecttree;

/**
 * Reads a level file into a Level. The step order in loadLevelSpec matters, because later steps
 * index the tile table built by earlier ones.
 */
class LevelLoader
{

	/**
	 * Sets rows and cols first: every later loop is sized by them, and the empty tile table is
	 * built from them at the end.
	 */
	public static int loadLevelStandard(RCMFile file,Level level)
	{
		level.rows = (int)file.getFloat("level::data::dims",0,0);
		level.cols = (int)file.getFloat("level::data::dims",1,0);
		level.czas = (int)file.getFloat("level::data::time",0,0);
		level.maxCzas = (int)file.getFloat("level::data::time",1,0);
		
		level.score = (int)file.getFloat("Level::data::score",0,0);
		// This writes to the global game, not to the level, so loading any level overwrites the
		// current levelTime.
		Globals.mainGame.levelTime = (int)file.getFloat("Profile::levelTime",0,0);
		
		level.matchType = file.getString("level::data::matchType",0);
		level.collect = (int)file.getFloat("Level::data::collect",0,0);
		level.tilesCount = (int)file.getFloat("Level::data::tilesCount",0,0);
		level.highestMatch = (int)file.getFloat("Level::data::highestMatch",0,0);

		level.saPuzzle = (int)file.getFloat("level::data::saPuzzle",0,0);
		level.puzzles = (int)file.getFloat("level::data::puzzles",0,0);
				
		level.backGround = Background.getBackGround((int)file.getFloat("level::data::backGround",0,0));
		if(level.backGround != null)
			level.setBackGround(level.backGround.id);
		
		level.createEmptyTilesTab();
		
		return 0;
	}

	public static int loadLevelResources(RCMFile file,Level level)
	{

		return 0;
	}
	
	public static int loadLevelAvailable(RCMFile file,Level level,M3Game game)
	{
		String str = file.getString("level::data::availableChips",0);
		String [] tmp;
		tmp = Functions.splitText(str," ","","");
		int idx=0;
		
		String allStr = file.getString("level::data::allAvailableChips",0);		
		// An empty allAvailableChips falls back to the availableChips list, so the two lists hold
		// the same ids.
		if( allStr.compareTo("")==0 )
			allStr = file.getString("level::data::availableChips",0);
		String [] tmp2;
		tmp2 = Functions.splitText(allStr," ","","");
			
		for( int a=0; a<=StdLang.length(tmp2)-1; a++)
		{
			ChipData cd = game.getChipData((int)Float.parseFloat(Functions.trimText(tmp2[a]).trim()));
			if( cd!=null )
				level.allAvailableChips.addLast(cd);
		}
		
		
		// All six slots are cleared first so that a level with fewer chips keeps none left over
		// from the level loaded before.
		for( int a=0; a<=5; a++ )
			PowerUp.res[a] = null;

		for( int a=0; a<=StdLang.length(tmp)-1; a++)
		{
			ChipData cd = game.getChipData(Integer.parseInt(tmp[a].trim()));
			if( cd!=null )
			{
				level.availableChips.addLast(cd);
				
				// Only the first six chips that resolve fill PowerUp.res. Ids that resolve to null
				// take no slot.
				if( idx<6 )
				{
					PowerUp.res[idx] = cd;
					idx++;
				}
			}
		}

		str = file.getString("level::data::availableBonus",0);
		tmp = Functions.splitText(str," ","","");
		for( int a=0; a<=StdLang.length(tmp)-1; a++ )
		{
			int id = Integer.parseInt(tmp[a].trim());
			// Bonus ids below 100 are moved into the 100+ range, e.g. 5 becomes 105.
			if( id<100 )
				id+=100;
			ChipData cd = game.getBonusChipData(id);
			if( cd!=null )
				level.availableBonus.addLast(cd);
		}
		
		
		return 0;
	}
	
	public static int loadLevelTiles(RCMFile file,Level level,M3Game game)
	{
		// Each row string needs at least cols entries, or the indexing below throws
		// ArrayIndexOutOfBoundsException.
		for( int r=0; r<=level.rows-1; r++ )
		{
			String [] tmpTile = Functions.splitText(file.getString("level::tiles::row"+String.valueOf(r),0)," ","","");
			String [] tmpChip = Functions.splitText(file.getString("level::chips::row"+String.valueOf(r),0)," ","","");
			String [] tmpChain = Functions.splitText(file.getString("level::chain::row"+String.valueOf(r),0)," ","","");
			for( int c=0; c<=level.cols-1; c++ )
			{
				Tile tile = TileFactory.createTile(game.getTileData((int)Float.parseFloat(Functions.trimText(tmpTile[c]).trim())));
				Chip chip = ChipFactory.createChip(game.getChipData((int)Float.parseFloat(Functions.trimText(tmpChip[c]).trim()) ));
				int chain = Integer.parseInt(tmpChain[c].trim());
				

				
				// Chip ids above 100 are bonus chips and replace the regular chip built above.
				if(Integer.parseInt(tmpChip[c].trim())>100)
					chip =ChipFactory.createChip(game.getBonusChipData((int)Float.parseFloat(Functions.trimText(tmpChip[c]).trim()) ));

				// A chip id of 0 marks an empty cell.
				if(Integer.parseInt(tmpChip[c].trim())==0)
					chip = null;
				
					
				// A chip whose data lookup failed is dropped, so cells never hold a chip without
				// data.
				if( chip!=null && chip.cd == null )
					chip = null;
				
				level.tile[r][c] = tile;
				level.tile[r][c].chain = chain;
				level.tile[r][c].setChip(chip);
				level.tile[r][c].r = r;
				level.tile[r][c].c = c;
				level.tile[r][c].level = level;
			}
		}
		
		return 0;
	}

	public static int loadLevelCreators(RCMFile file,Level level)
	{
		for( int a=1; a<=file.getFloat("level::chipCreators::i",0,0); a++)
		{
				Dim d = new Dim();
				d.x = file.getFloat("level::chipCreators::cc"+String.valueOf(a),0,0);
				d.y = file.getFloat("level::chipCreators::cc"+String.valueOf(a),1,0);
				// x is used as the row and y as the column. Both must lie inside the tile table
				// filled by loadLevelTiles.
				level.tile[(int)d.x][(int)d.y].creator = 1;
				level.chipCreators.addLast(d);
		}
		return 0;
	}

	public static int loadLevelGoals(RCMFile file,Level level)
	{
		
		return 0;
	}

	public static int loadLevelFrame(RCMFile file,Level level,M3Game game)
	{
		level.ramka = level.createFramesTab();
		return 0;
	}

	public static int loadLevelPlayLogData(RCMFile file,Level level)
	{
		// Needs the tiles loaded, because it reads each tile's data and chip.
		for( int r=0; r<=level.rows-1; r++ )
			for( int c=0; c<=level.cols-1; c++ )
			{
				if(level.tile[r][c].td.match!=0)
					level.logTilesToBrake+=level.tile[r][c].td.match;

				// Every chip kept by loadLevelTiles has non-null cd, so cd can be read here
				// without a check.
				if(level.tile[r][c].chip!=null && level.tile[r][c].chip.cd.puzzleChip!=0)
					level.logIloscPuzzli ++;
			}
			
		level.logAvailableChips = file.getString("level::data::availableChips",0);
		
		return 0;
	} 
	
	/**
	 * Returns null when file is null. The steps must keep this order: standard creates the table,
	 * tiles fill it, and creators and play logs read it.
	 */
	public static Level loadLevelSpec(RCMFile file,M3Game game)
	{
		Level level;
		
		if( file == null )
			level = null;
		else
		{
			level = new Level();
			level.m3Game = game;
			
			// settings 
			level.settings = game.settings;
			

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
	
	public static Level loadLevel(String url,M3Game game)
	{
		RCMFile file = Basics.loadRCMFile(url);
		
		return loadLevelSpec(file, game);
	}
	
	public static String saveLevel(Level level)
	{
		return level.save();
	}
	

}
