/*
 * Holds a level's rows-by-cols tile grid, its chip lists, goals and resource counts, and builds a
 * frame grid one cell larger on every side. createLevelFrames copies tile data into the frame grid
 * and gives each empty frame cell a list of frame pieces chosen from which neighbours are
 * occupied. It then positions the cells around the centre lx/ly and adds extra decoration entries
 * in two passes. setPosition re-centres the tiles, and the frames too once they exist. save
 * refreshes the creator positions and puzzle flag, then writes every section under "level::..."
 * keys into one RCM file and returns the String from file.save(). m_tile must be filled with tile
 * data, and m3Game and settings set, before frames or positions are built.
 */
package com.galdatix.perfecttree;

class c_TLevel
{
	c_TM3Game m3Game = null;
	M3Settings settings = null;

	/**
	 * rows and cols size the tile grid, while the frame grid is built as rows+2 by cols+2; czas
	 * and maxCzas are saved as the two values of the time key.
	 */
	int rows = 0, cols = 0, czas = 0, maxCzas = 0, score = 0;
	String matchType = "SWAP";
	int collect = 0, m_tilesCount = 0, m_highestMatch = 0, saPuzzle = 0, puzzles = 0;
	c_TBackGround  backGround = null;
	/**
	 * Starts empty; createEmptyTilesTab replaces it with a filled grid indexed [row][col].
	 */
	c_TTile[][] m_tile = new c_TTile[0][];
	ChipDataList allAvailableChips = new ChipDataList().init();
	/**
	 * Set by checkMatchType or checkAvailableChips; for SWAP and CHAIN it becomes the same list
	 * object as allAvailableChips.
	 */
	ChipDataList availableChips = new ChipDataList().init();
	ChipDataList availableBonus = new ChipDataList().init();
	DimList chipCreators = new DimList().init();
	/**
	 * Zero length until createLevelFrames runs; setPosition and setFrameAlpha test the length to
	 * skip frame work before then.
	 */
	M3Frame[][] frames = new M3Frame[0][];

	int logTilesToBrake = 0;
	int logIloscPuzzli = 0;
	String logAvailableChips = "";	
	
	/**
	 * lx/ly is the centre given to setPosition; sx/sy is the top-left origin last computed, by
	 * countDims for tiles or by createFrameDims for frames.
	 */
	float lx = 0.0f, sx = 0.0f, ly = 0.0f, sy = 0.0f;
	/**
	 * Frame data id handed out by createSopel2, alternating 101 and 102; being a field, the
	 * alternation carries on across rebuilds.
	 */
	int dajId = 101;
	
	int m_log_iloscMatchy = 0;
	int m_log_zmatchowaneChipsy = 0;
	int m_log_lastTileBrakeTime = 0;
	
	int allTilesAreClear = 0;
	/**
	 * One count per resource, indexed 0 to 3 and saved as res0 to res3.
	 */
	int[] zasob = new int[4];
	GoalList goals = new GoalList().init();
	
	int noPuzzleChip = 0;
	
	public final c_TLevel init()
	{
		return this;
	}

	public final int setBackGround(int bid)
	{
		backGround = bb_T_Background.g_getBackGround(bid);
		return 0;
	}

	public final c_TTile[][] newTilesArray(int rows, int cols)
	{
		// Only the row arrays are allocated; the cells stay null until the caller fills them.
		c_TTile[][] ar = new c_TTile[rows][];
		for(int i =0; i<=rows-1; i++)
		{
			ar[i] = new c_TTile[cols];
		}
		return ar;
	}

	/**
	 * Replaces m_tile wholesale, giving each new tile a back reference to this level and its own
	 * row and column.
	 */
	public final int createEmptyTilesTab()
	{
		c_TTile[][] newTiles = newTilesArray(rows, cols);
		for(int r =0; r<=rows-1; r++)
		{
			for(int c = 0; c<=cols-1; c++)
			{
				newTiles[r][c] = new c_TTile().m_TTile_new();
				newTiles[r][c].m_level = this;
				newTiles[r][c].m_r = r;
				newTiles[r][c].m_c = c;
			}
		}
		m_tile = newTiles;
		return 0;
	}

	public final M3Frame[][] newFrameList(int rows, int cols)
	{
		M3Frame[][] newFrames = new M3Frame[rows][];
		for(int i = 0; i<=rows-1; i++)
		{
			newFrames[i] = new M3Frame[cols];
		}
		return newFrames;
	}

	public final M3Frame[][] createFramesTab()
	{
		// The extra two rows and columns form a one-cell border, and frame (r,c) for r in 1..rows
		// and c in 1..cols mirrors tile (r-1,c-1); corner cells are written by both border loops,
		// the second write replacing the first.
		M3Frame[][] newFrames = newFrameList(rows + 2, cols + 2);
		for(int r =0; r<=rows+1; r++)
		{
				newFrames[r][(int)(0)] = new M3Frame().init();
				newFrames[r][(int)(0)].td = m3Game.p_getTileData(0);
				newFrames[r][(int)(cols+1)] = new M3Frame().init();
				newFrames[r][(int)(cols+1)].td = m3Game.p_getTileData(0);
		}
		for(int c =0; c<=(int)(cols + 1); c++)
		{
	        newFrames[(int)(0)][c] = new M3Frame().init();
	        newFrames[(int)(0)][c].td = m3Game.p_getTileData(0);
			newFrames[(int)(rows+1)][c] = new M3Frame().init();
			newFrames[(int)(rows+1)][c].td = m3Game.p_getTileData(0);			
		}
		// Inner frames share the tile's m_td object, so every tile in m_tile must already hold
		// tile data.
		for(int r = 1; r<=rows; r++)
		{
			for(int c = 1; c<=cols; c++)
			{
				newFrames[r][c] = new M3Frame().init();
				newFrames[r][c].td = m_tile[r - 1][c - 1].m_td;
			}
		}
		return newFrames;
	}
	
	/**
	 * Coordinates are in frame space, 0 to rows+1; anything outside returns 0, so callers can
	 * probe past the border. Reads the frames field, which must already be assigned.
	 */
	public final int isTileOcc(int r, int c)
	{
		int result = 0;
			if(r >= 0 && r <= rows + 1)
				if(c >= 0 && c <= cols + 1)
					if(frames[r][c].td.m_id != 0)
						result = 1;
		return result;
	}
	
	/**
	 * Outer corner: only called for a diagonal already bounds-checked by setDirectedFrame, and
	 * adds the piece only when both orthogonal cells between are empty. Example: empty (2,2) with
	 * occupied (3,3) and empty (3,2) and (2,3) gets the (1,1) piece.
	 */
	public final int setDirectedFrameCor(FrameDataList l, int r, int c, int dx, int dy)
	{
		if(frames[(int)(r + dy)][c+dx].td.m_id > 0)
		{
			if(isTileOcc(r+dy, c) == 0)
			{
				if(isTileOcc(r, c+dx) == 0)
				{
					M3FrameData fd = m3Game.getFrameDataByDir(dx, dy, "");
					if(fd != null)
					{
						l.addLast(fd);
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * dx is a column offset and dy a row offset. Straight directions add a piece whenever the
	 * neighbour is occupied, diagonals defer to setDirectedFrameCor, and a null from
	 * getFrameDataByDir adds nothing.
	 */
	public final int setDirectedFrame(FrameDataList l, int r, int c, int dx, int dy)
	{
		if(r+dy >= 0 && r+dy <= rows +1)
		{
			if(c+dx >= 0 && c+dx <= cols + 1)
			{
				if(frames[r + dy][c + dx].td.m_id > 0)
				{
					if(dx != 0 && dy != 0)
					setDirectedFrameCor(l, r, c, dx, dy);
					else
					{
						M3FrameData fd = m3Game.getFrameDataByDir(dx, dy, "");
						if(fd != null)
						{
							l.addLast(fd);
						}
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Inner corner: the diagonal and both orthogonal neighbours are all occupied, so the empty
	 * cell sits in a notch and gets the "IN" variant of the piece.
	 */
	public final int setDirectedFrameInnerCor(FrameDataList l, int r, int c, int dx, int dy)
	{
		if(r+dy >= 0 && r+dy <= rows +1)
		{
			if(c+dx >= 0 && c+dx <= cols + 1)
			{
				if(frames[r + dy][c + dx].td.m_id > 0)
				{
					if(isTileOcc(r+dy, c) != 0)
					{
						if(isTileOcc(r, c+dx) != 0)
						{
							M3FrameData fd = m3Game.getFrameDataByDir(dx, dy, "IN");
							if(fd != null)
							{
								l.addLast(fd);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Returns 1 when the tile's data id is 0.
	 */
	public final int isTileFree(int r, int c)
	{
		int result = 0;
			if(r >= 0 && r <= rows + 1)
				if(c >= 0 && c <= cols + 1)
					if(m_tile[r][c].m_td.m_id == 0)
						result = 1;
		return result;
	}
	
	/**
	 * For an empty tile, adds an "IN" piece for each diagonal whose tile is free while both tiles
	 * between it and this one are not; pieces whose id is 0 are not added.
	 */
	public final int setDirectedFrameInnerCorDouble1(FrameDataList l, int r, int c)
	{
		if(r>=0 && r<=rows+1)
		{
			if(c>=0 && c<=cols+1)
			{
				if(r>0 && r<rows-1)
					if(c>0 && c<cols-1)
					{
						// Frame row and column become tile row and column from here on.
						r-=1;
						c-=1;
						if(m_tile[r][c].m_td != null && m_tile[r][c].m_td.m_id == 0)
						{
							if(isTileFree(r-1, c-1) == 1 && isTileFree(r-1,c) == 0 && isTileFree(r,c-1) == 0)
							{
								M3FrameData fd = m3Game.getFrameDataByDir(-1, -1, "IN");
								if(fd.id != 0)
								{
									l.addLast(fd);
								}
							}
							if(isTileFree(r+1, c+1) == 1 && isTileFree(r+1,c) == 0 && isTileFree(r,c+1) == 0)
							{
								M3FrameData fd = m3Game.getFrameDataByDir(1, 1, "IN");
								if(fd.id != 0)
								{
									l.addLast(fd);
								}
							}
							if(isTileFree(r-1, c+1) == 1 && isTileFree(r-1,c) == 0 && isTileFree(r,c+1) == 0)
							{
								M3FrameData fd = m3Game.getFrameDataByDir(1, -1, "IN");
								if(fd.id != 0)
								{
									l.addLast(fd);
								}
							}
							if(isTileFree(r+1, c-1) == 1 && isTileFree(r+1,c) == 0 && isTileFree(r,c-1) == 0)
							{
								M3FrameData fd = m3Game.getFrameDataByDir(-1, 1, "IN");
								if(fd.id != 0)
								{
									l.addLast(fd);
								}
							}
						}
					}
			}
		}
		return 0;
	}
	
	/**
	 * Compares by reference, so only the very same M3FrameData object counts; returns 1 on the
	 * first hit and 0 for an empty list.
	 */
	public static int listContains(FrameDataList l, M3FrameData fd)
	{
		int result = 0;
		FrameDataEnumerator en = l.objectEnumerator();
		while(en.hasNext())
		{
			M3FrameData df = en.nextObject();
			if(df == fd)
				return 1;
		}
		return result;
	}
	
	/**
	 * Adds the diagonal "IN" piece whose two components are both already listed: with the (-1,0)
	 * and (0,-1) pieces present, the (-1,-1) "IN" piece is appended unless already there or its id
	 * is 0. Matches only when getFrameDataByDir hands back the same objects added earlier, since
	 * listContains compares references.
	 */
	public final int setDirectedFrameInnerCorDouble2(FrameDataList l, int r, int c)
	{
		M3FrameData fdUp = m3Game.getFrameDataByDir(-1, 0, "");
		M3FrameData fdDown = m3Game.getFrameDataByDir(1, 0, "");
		M3FrameData fdLeft = m3Game.getFrameDataByDir(0, -1, "");
		M3FrameData fdRight = m3Game.getFrameDataByDir(0, 1, "");
		M3FrameData fdLeftUp, fdRightUp, fdLeftDown, fdRightDown;
		if(listContains(l,fdUp) != 0) if(listContains(l, fdLeft) != 0)
		{
			fdLeftUp = m3Game.getFrameDataByDir(-1, -1, "IN");
			if(listContains(l, fdLeftUp) == 0)
				if(fdLeftUp.id != 0)
				{
					l.addLast(fdLeftUp);
				}
		}
		if(listContains(l,fdUp) != 0) if(listContains(l, fdRight) != 0)
		{
			fdRightUp = m3Game.getFrameDataByDir(-1, 1, "IN");
			if(listContains(l, fdRightUp) == 0)
				if(fdRightUp.id != 0)
				{
					l.addLast(fdRightUp);
				}			
		}
		if(listContains(l,fdDown) != 0) if(listContains(l, fdLeft) != 0)
		{
			fdLeftDown = m3Game.getFrameDataByDir(1, -1, "IN");
			if(listContains(l, fdLeftDown) == 0)
				if(fdLeftDown.id != 0)
				{
					l.addLast(fdLeftDown);
				}			
		}
		if(listContains(l,fdDown) != 0) if(listContains(l, fdRight) != 0)
		{
			fdRightDown = m3Game.getFrameDataByDir(1, 1, "IN");
			if(listContains(l, fdRightDown) == 0)
				if(fdRightDown.id != 0)
				{
					l.addLast(fdRightDown);
				}			
		}
		return 0;
	}
	
	/**
	 * Only frames with tile data id 0, meaning border cells and empty tiles, get pieces; occupied
	 * frames keep an empty list. Straight pieces go in first so that
	 * setDirectedFrameInnerCorDouble2, run last, can find them.
	 */
	public final FrameDataList createTileFramesList(int r, int c)
	{
		FrameDataList l = new FrameDataList().init();
		if(frames[r][c].td.m_id == 0)
		{
			setDirectedFrame(l, r, c, -1, 0);
			setDirectedFrame(l, r, c, 1, 0);
			setDirectedFrame(l, r, c, 0, -1);
			setDirectedFrame(l, r, c, 0,1);
			setDirectedFrame(l, r, c, 1,1);
			setDirectedFrame(l, r, c, -1,1);
			setDirectedFrame(l,r,c, -1,-1);
			setDirectedFrame(l,r,c, 1,-1);
			setDirectedFrameInnerCor(l,r,c, 1,1);
			setDirectedFrameInnerCor(l,r,c, -1,1);
			setDirectedFrameInnerCor(l,r,c, -1,-1);
			setDirectedFrameInnerCor(l,r,c, 1,-1);
			setDirectedFrameInnerCorDouble1(l,r,c);
			setDirectedFrameInnerCorDouble2(l,r,c);
		}
		return l;
	}

	public final int createFrameDims()
	{
		// With m_sizeX 64 and cols 8 the frame grid is 640 wide, so sx = lx - 320, one tile
		// further left than the tile grid's origin of lx - 256.
		float ww = settings.m_sizeX;
		float hh = settings.m_sizeY;
		float width = ww * (cols + 2);
		float height = hh * (rows + 2);
		sx = lx - width / 2.0f;
		sy = ly - height / 2.0f;
		c_TDim d;
		for(int r = 0; r<=rows+1; r++)
		{
			for(int c = 0; c<=cols+1; c++)
			{
				d = GuiClass.createSimpleDim((int)(sx + c * ww), (int)(sy + r * hh));
				frames[r][c].x =d.m_x;
				frames[r][c].y = d.m_y;
			}
		}
		return 0;
	}
	
	/**
	 * Returns 1 if the in-range cell holds an entry with id 8; rows out of range and columns past
	 * cols+1 return 0.
	 */
	public final int frameNaroznikLewy(int r,int c)
	{
		int result = 0;
		// a column left of the frame counts as a match
		if(c<0)
		{
			result = 1;
		}
		else if(c<=cols+1)
		{
			if(r>=0 && r<=rows+1)
			{
				FrameDataEnumerator en = frames[r][c].list.objectEnumerator();
				M3FrameData fd;
				while(en.hasNext())
				{
					fd = en.nextObject();
					if(fd.id == 8)
					{
						result = 1;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns 1 if the in-range cell holds an entry with id 2; anything outside the frame grid
	 * returns 0.
	 */
	public final int framePlaski(int r, int c)
	{
		int result = 0;
		if(c>=0 && c<=cols+1)
		{
			if(r>=0 && r<=rows+1)
			{
				FrameDataEnumerator en = frames[r][c].list.objectEnumerator();
				M3FrameData fd;
				while(en.hasNext())
				{
					fd = en.nextObject();
					if(fd.id == 2)
					{
						result = 1;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Mirrors frameNaroznikLewy for id 7; rows out of range and negative columns return 0.
	 */
	public final int frameNaroznikPrawy(int r, int c)
	{
		int result = 0;
		// a column right of the frame counts as a match
		if(c>cols+1)
		{
			result = 1;
		}
		else if(c>=0)
		{
			if(r>=0 && r<=rows+1)
			{
				FrameDataEnumerator en = frames[r][c].list.objectEnumerator();
				M3FrameData fd;
				while(en.hasNext())
				{
					fd = en.nextObject();
					if(fd.id == 7)
					{
						result = 1;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Four cases on a cell holding id 2. An id-8 entry to its left adds 103 when the right cell
	 * also holds id 2, else 104; an id-7 entry to its right adds 106 when the left cell holds id
	 * 2, else 105. A cell meeting both sides gets two entries.
	 */
	public final int createSopel1(M3Frame fr, int r, int c)
	{
		if(frameNaroznikLewy(r, c - 1) != 0)
		{
			if(framePlaski(r, c) != 0)
			{
				if(framePlaski(r, c + 1) != 0)
				{
					fr.list.addLast(Globals.g_mainGame.m_m3Game.p_getFrameData(103));
				}
			}
		}
		if(frameNaroznikPrawy(r, c + 1) != 0)
		{
			if(framePlaski(r, c) != 0)
			{
				if(framePlaski(r, c - 1) != 0)
				{
					fr.list.addLast(Globals.g_mainGame.m_m3Game.p_getFrameData(106));
				}
			}
		}
		if(frameNaroznikLewy(r, c - 1) != 0)
		{
			if(framePlaski(r, c) != 0)
			{
				if(framePlaski(r, c + 1) == 0)
				{
					fr.list.addLast(Globals.g_mainGame.m_m3Game.p_getFrameData(104));
				}
			}
		}
		if(frameNaroznikPrawy(r, c + 1) != 0)
		{
			if(framePlaski(r, c) != 0)
			{
				if(framePlaski(r, c - 1) == 0)
				{
					fr.list.addLast(Globals.g_mainGame.m_m3Game.p_getFrameData(105));
				}
			}
		}
		return 0;
	}
	
	/**
	 * Returns 1 only for an in-range cell whose list is non-empty and holds no id above 100; the
	 * loop breaks at the first such id with the result reset to 0. Empty or out-of-range cells
	 * return 0, so they also block createSopel2.
	 */
	public final int noSopel(int r, int c)
	{
		int result = 0;
		if(c>=0 && c<=cols+1 && r>=0 && r<=rows+1)
		{
			if(frames[r][c].list.count() != 0)
			{
				FrameDataEnumerator en = frames[r][c].list.objectEnumerator();
				M3FrameData fd;
				while(en.hasNext())
				{
					fd = en.nextObject();
					if(fd.id > 100)
					{
						result = 0;
						break;
					}
					result = 1;
				}
			}
		}
		return result;
	}
	
	/**
	 * Adds the next dajId entry when this cell and the one to its right hold id 2 and cells c-1,
	 * c+1, c+2 and c+3 pass noSopel. Because the scan runs left to right, a cell just given 101 or
	 * 102 makes its right neighbour fail the c-1 test, so two adjacent cells never both get one in
	 * this pass.
	 */
	public final int createSopel2(M3Frame fr, int r, int c)
	{
		if(framePlaski(r, c ) != 0)
		{
			if(framePlaski(r, c + 1) != 0)
			{
				if(noSopel(r, c + 1) != 0)
				{
					if(noSopel(r, c - 1) != 0)
					{
						if(noSopel(r, c + 2) != 0)
						{
							if(noSopel(r, c + 3) != 0)
							{
								fr.list.addLast(Globals.g_mainGame.m_m3Game.p_getFrameData(dajId));
								// Toggles so successive entries alternate 101, 102, 101.
								if(dajId == 101)
									dajId = 102;
								else
									dajId = 101;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * The first pass must finish over the whole grid so that its ids above 100 are seen by noSopel
	 * in the second pass.
	 */
	public final int createFrameSople()
	{
		for(int r = 0; r<=rows+1; r++)
		{
			for(int c = 0; c<=cols+1; c++)
			{
				createSopel1(frames[r][c], r, c);
			}
		}
		for(int r = 0; r<=rows+1; r++)
		{
			for(int c = 0; c<=cols+1; c++)
			{
				createSopel2(frames[r][c], r, c);
			}
		}
		return 0;
	}
	
	/**
	 * Order matters: frames must be assigned before the list loop because isTileOcc and
	 * setDirectedFrame read the field, and createFrameSople needs every list filled.
	 */
	public final int createLevelFrames()
	{
		frames = createFramesTab();
		for(int r = 0; r<=rows+1; r++)
		{
			for(int c = 0; c<=cols+1; c++)
			{
				frames[r][c].list = createTileFramesList(r, c);
				frames[r][c].lvl = this;
			}
		}
		createFrameDims();
		createFrameSople();
		return 0;
	}

	public final int discardGFX()
	{
			return 0;
	}
	
	/**
	 * Centres the tile grid on lx/ly without the border: with m_sizeY 64 and rows 6, sy = ly - 192
	 * and row 5 starts at sy + 320.
	 */
	public final int countDims()
	{
		float ww = settings.m_sizeX;
		float hh = settings.m_sizeY;
		float width = ww * cols;
		float height = hh * rows;
		sx = lx - width / 2.0f;
		sy = ly - height / 2.0f;
		for(int r = 0; r<=rows-1; r++)
		{
			for(int c = 0; c<=cols-1; c++)
			{
				m_tile[r][c].m_dim = bb_guiClass.g_createSimpleDim((int)(sx + c * ww), (int)(sy + r * hh));
			}
		}
		return 0;
	}
	
	/**
	 * When frames exist, createFrameDims runs after countDims and overwrites sx/sy with the frame
	 * grid's origin, one tile size further up and left.
	 */
	public final int setPosition(float x, float y)
	{
		lx = x;
		ly = y;
		countDims();
		if(frames.length !=0)
		{
			createFrameDims();
		}
		return 0;
	}
	
	/**
	 * Copies the first n chips of allAvailableChips in order; a shorter source list is copied
	 * whole.
	 */
	public final ChipDataList getChipsList(int n)
	{
		ChipDataList cl = new ChipDataList().init();
		c_TChipData cd;
		ChipDataEnumerator en = allAvailableChips.objectEnumerator();
		while(en.hasNext())
		{
			cd = en.nextObject();
			cl.addLast(cd);
			if(cl.count()==n)
				break;
		}
		return cl;		
	}
	
	/**
	 * Rerolls only tiles that already hold a chip, using m3Game's random pick.
	 */
	public final int randomizeChips()
	{
		for(int r = 0; r<=rows-1; r++)
		{
			for(int c = 0; c<=cols-1; c++)
			{
				if(m_tile[r][c].m_chip!=null)
					m_tile[r][c].p_setChip(m3Game.p_getRandomChip());
			}
		}
		return 0;
	}
	
	/**
	 * CLICK takes 4 chips out of exactly 5, all of exactly 4, and otherwise the first 5, so 7
	 * available chips give the first 5; only CLICK then rerolls the board. Any other matchType
	 * leaves availableChips unchanged.
	 */
	public final int checkMatchType()
	{
		if(matchType.compareTo("SWAP") == 0)
		{
			availableChips = allAvailableChips;
		}
		else if(matchType.compareTo("CHAIN") == 0)
		{
			availableChips = allAvailableChips;
		}
		else if(matchType.compareTo("CLICK") == 0)
		{
			if(allAvailableChips.count() == 5)
			{
				availableChips = getChipsList(4);
			}
			else if(allAvailableChips.count() == 4)
			{
				availableChips = allAvailableChips;
			}
			else
			{
				availableChips = getChipsList(5);
			}
			randomizeChips();
		}
		return 0;
	}
	
	/**
	 * Stores grid positions, not pixels: each creator tile becomes a dim with x = row and y =
	 * column, which saveLevelChipCreators writes out.
	 */
	public final int createCreatorsList()
	{
		c_TDim d;
		DimList l = new DimList().init();
		for(int r = 0; r<=rows-1; r++)
		{
			for(int c = 0; c<=cols-1; c++)
			{
				if(m_tile[r][c].m_creator != 0)
				{
					d = GuiClass.createSimpleDim(r,c);
					l.addLast(d);
				}
			}
		}
		chipCreators = l;
		return 0;
	}
	
	/**
	 * Stops at the first tile whose chip data has m_puzzleChip set; it only ever sets saPuzzle to
	 * 1, never back to 0.
	 */
	public final int checkIfpuzzles()
	{
		for(int r= 0; r<=rows-1; r++)
		{
			for(int c = 0; c<=cols-1; c++)
			{
				if(m_tile[r][c].m_chip != null)
				{
					if(m_tile[r][c].m_chip.m_cd.m_puzzleChip != 0)
					{
						saPuzzle = 1;
						return 0;
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Keys with two values use the last argument as the index: dims holds rows then cols, and time
	 * holds czas then maxCzas. saPuzzle and puzzles are written as strings.
	 */
	public final int saveLevelStandards(c_TRCMFile file)
	{
		file.setFloat("level::data::dims", rows, 0);
		file.setFloat("level::data::dims", cols, 1);
		file.setFloat("level::data::backGround", backGround.m_id, 0);
		file.setFloat("level::data::time", czas, 0);
		file.setFloat("level::data::time", maxCzas, 1);
		file.setFloat("level::data::score", score, 0);
		file.setFloat("level::data::collect", collect, 0);
		file.setFloat("level::data::tilesCount", m_tilesCount, 0);
		file.setString("level::data::matchType", matchType, 0);
		file.setString("level::data::saPuzzle", String.valueOf(saPuzzle), 0);
		file.setString("level::data::puzzles", String.valueOf(puzzles), 0);
		return 0;
	}
	
	public final int saveLevelResources(c_TRCMFile file)
	{
		for(int i =0; i<=3; i++)
		{
			file.setFloat("level::zasoby::res" + String.valueOf(i), zasob[i], 0);
		}
		return 0;
	}
	
	/**
	 * Goals are numbered from 1 after their count. Each entry is m_typ, then a resource word for
	 * m_res 0 to 3, then m_value; m_res 2 with m_value 30 gives m_typ + " FOOD 30", and other
	 * m_res values add no word.
	 */
	public final int saveLevelGoals(c_TRCMFile file)
	{
		file.setFloat("level::goals::i", goals.count(), 0);
		int i = 1;
		GoalEnumerator en = goals.objectEnumerator();
		c_TGoal g;
		while(en.hasNext())
		{
			g = en.nextObject();
			String wpis = g.m_typ;
			int res = g.m_res;
			if(res == 0)
				wpis += " CAPS";
			else if(res == 1)
				wpis += " JUNK";
			else if(res == 2)
				wpis += " FOOD";
			else if(res == 3)
				wpis+= " WOOD";
			wpis += " " + String.valueOf(g.m_value);
			file.setString("level::goals::goal" + String.valueOf(i), wpis, 0);
			i++;
		}
		return 0;
	}
	
	/**
	 * Each list becomes one trimmed string of space-separated chip ids; ids 1, 3 and 5 give "1 3
	 * 5".
	 */
	public final int saveLevelAvailables(c_TRCMFile file)
	{
		c_TChipData chip;
		String dd = ""; 
		ChipDataEnumerator en = availableChips.objectEnumerator();
		while(en.hasNext())
		{
			chip = en.nextObject();
			dd += String.valueOf(chip.m_id) + " ";
		}
		file.setString("level::data::availableChips", Functions.trim(dd), 0);
		dd = "";
		ChipDataEnumerator en2 = allAvailableChips.objectEnumerator();
		while(en2.hasNext())
		{
			chip = en2.nextObject();
			dd += String.valueOf(chip.m_id) + " ";
		}
		file.setString("level::data::allAvailableChips", Functions.trim(dd), 0);
		dd = "";
		ChipDataEnumerator en3 = availableBonus.objectEnumerator();
		while(en3.hasNext())
		{
			chip = en3.nextObject();
			dd += String.valueOf(chip.m_id) + " ";
		}
		file.setString("level::data::availableBonus", Functions.trim(dd), 0);
		return 0;
	}
	
	public final int saveLevelTiles(c_TRCMFile file)
	{
		String line;
		for(int r = 0; r<=rows-1; r++)
		{
			line = "";
			for(int c = 0; c<=cols-1; c++)
			{
				line += String.valueOf(m_tile[r][c].m_td.m_id) + " ";
			}
			file.setString("level::tiles::row" + String.valueOf(r), Functions.trim(line), 0);
		}
		return 0;
	}
	
	/**
	 * Tiles without a chip are written as 0, which keeps cols values in every row.
	 */
	public final int saveLevelChips(c_TRCMFile file)
	{
		String line;
		for(int r = 0; r<=rows-1; r++)
		{
			line = "";
			for(int c = 0; c<=cols-1; c++)
			{
				if(m_tile[r][c].m_chip != null)
					line += String.valueOf(m_tile[r][c].m_chip.m_cd.m_id) + " ";
				else
					line += "0 ";
			}
			file.setString("level::chips::row" + String.valueOf(r), Functions.trim(line), 0);
		}
		return 0;
	}
	
	public final int saveLevelChains(c_TRCMFile file)
	{
		String line;
		for(int r = 0; r<=rows-1; r++)
		{
			line = "";
			for(int c = 0; c<=cols-1; c++)
			{
				line += String.valueOf(m_tile[r][c].m_chain) + " ";
			}
			file.setString("level::chain::row" + String.valueOf(r), Functions.trim(line), 0);
		}		
		return 0;
	}
	
	/**
	 * The count comes first, then cc1, cc2 and so on, each with x at index 0 and y at index 1.
	 */
	public final int saveLevelChipCreators(c_TRCMFile file)
	{
		file.setFloat("level::chipCreators::i", chipCreators.count(), 0);
		int i = 1;
		c_TDim d;
		DimEnumerator en = chipCreators.objectEnumerator();
		while(en.hasNext())
		{
			d = en.nextObject();
			file.setFloat("level::chipCreators::cc" + String.valueOf(i), d.m_x, 0);
			file.setFloat("level::chipCreators::cc" + String.valueOf(i), d.m_y, 1);
			i++;
		}
		return 0;
	}
	
	/**
	 * One key per frame row over the full rows+2 by cols+2 grid, with column c stored at index c.
	 */
	public final int saveLevelFrame(c_TRCMFile file)
	{
		String st;
		for(int r = 0; r<=rows+1; r++)
		{
			for(int c = 0; c<=cols+1; c++)
			{
				st = frames[r][c].getString2();
				file.setString("level::frame::row" + String.valueOf(r), st, c);
			}
		}
		return 0;
	}
	
	/**
	 * createCreatorsList and checkIfpuzzles run first so that chipCreators and saPuzzle are
	 * current when their sections are written; frames must already be built, since saveLevelFrame
	 * reads them.
	 */
	public final String save()
	{
		c_TRCMFile file = bb_basics.g_CreateRCMFile();
		createCreatorsList();
		checkIfpuzzles();
		saveLevelStandards(file);
		saveLevelResources(file);
		saveLevelGoals(file);
		saveLevelAvailables(file);
		saveLevelTiles(file);
		saveLevelChips(file);
		saveLevelChains(file);
		saveLevelChipCreators(file);
		saveLevelFrame(file);
		return file.save();
	}
	
	/**
	 * Returns 1 at the first tile whose chip data id equals id, and 0 if there is none.
	 */
	public final int isChip(int id)
	{
		int result = 0;
		for(int r = 0; r<=rows-1; r++)
		{
			for(int c = 0; c<=cols-1; c++)
			{
				if(m_tile[r][c].m_chip !=null)
				{
					if(m_tile[r][c].m_chip.m_cd.m_id == id)
					{
						return 1;
					}
				}
			}
		}
		return result;
	}
	
	public final int setGlobalAlpha(float a)
	{
		for(int r =0; r<=rows-1; r++)
		{
			for(int c = 0; c<=cols-1; c++)
			{
				m_tile[r][c].p_setMyAlpha(a);
			}
		}
		return 0;
	}
	
	/**
	 * Skipped when the frames have not been built.
	 */
	public final int setFrameAlpha(float ra)
	{
		if(frames.length != 0)
		{
			for(int r = 0; r<=rows+1; r++)
			{
				for(int c = 0; c<=cols+1; c++)
				{
					frames[r][c].a = ra;
				}
			}
		}
		return 0;
	}
	
	/**
	 * The bottom row counts as having an empty tile below and returns 1; any other row checks the
	 * tile data id of the row beneath.
	 */
	public final int tileBelowIsEmpty(int r, int c)
	{
		int result = 0;
		if(r+1 <= rows-1)
		{
			if(m_tile[r+1][c].m_td.m_id ==0)
			{
				result = 1;
			}
		}
		else
			result = 1;
		return result;
	}
	
	/**
	 * The argument is not used; the stored allTilesAreClear flag is returned.
	 */
	public final int allTilesAre(int id)
	{
		return allTilesAreClear;
	}
	
	public final int thereIsNoPuzzleChip()
	{
		return noPuzzleChip;
	}
	
	/**
	 * Walks upward from the tile's row toward row 0 in its column, skipping the tile itself, and
	 * calls p_moveUpToFall on each chip until a tile with data id 0, a chain or no chip stops the
	 * walk.
	 */
	public final int moveChipsUp(c_TTile t)
	{
		for(int i=t.m_r; i>=0; i--)
		{
			if(i!= t.m_r)
			{
				if(m_tile[i][t.m_c].m_td.m_id == 0 || m_tile[i][t.m_c].m_chain !=0 || m_tile[i][t.m_c].m_chip ==null)
				{
					break;
				}
				else
				{
					if(m_tile[i][t.m_c].m_chip != null)
					{
						m_tile[i][t.m_c].m_chip.p_moveUpToFall();
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Makes the same choice as checkMatchType but does not reroll the chips on the board.
	 */
	public final int checkAvailableChips()
	{
		if(matchType.compareTo("SWAP" ) == 0)
		{
			availableChips = allAvailableChips;
		}
		else if(matchType.compareTo("CHAIN") == 0)
		{
			availableChips = allAvailableChips;
		}
		else if(matchType.compareTo("CLICK") == 0)
		{
			if(allAvailableChips.count() == 5)
			{
				availableChips = getChipsList(4);
			}
			else if(allAvailableChips.count() == 4)
			{
				availableChips = allAvailableChips;
			}
			else
			{
				availableChips = getChipsList(5);
			}
		}
		return 0;
	}

}
