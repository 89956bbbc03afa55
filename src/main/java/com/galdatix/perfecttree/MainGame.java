/*
 * Runs one level of a match-three board as a game screen. p_setup loads the GUI layout, fonts,
 * images, board data and texts once, and p_setLevel binds a level to the board engine held in
 * m_m3Game. p_prepare resets the per-level state each time the screen is entered. After that,
 * p_draw and p_update alternate every frame. p_update drives a string state machine (BEGIN,
 * BEGIN1, NORMAL, WAIT-TO-CHAINGE, WIN, WIN-END and others), the power-up targeting modes, hints,
 * timers and input, and it returns an empty string until the screen should be left, then returns
 * m_wynik naming the next screen. The screen shares state through Globals (profile, sounds,
 * tutorial) and through static effect lists such as FlyingTiles, TParticles and bb_T_odpad, which
 * several methods here replace with fresh empty lists.
 */
package com.galdatix.perfecttree;

class MainGame extends c_TEkran
{
	/**
	 * Board engine created in setupGame; loading, matching, board drawing and hint searches all go
	 * through it, so p_setup must run before p_setLevel or p_prepare.
	 */
	c_TM3Game	m_m3Game;
/**
 * Seconds counted by updateTime while the state is NORMAL; prepareLog sets continueLevel from
 * whether it is still zero.
 */
int levelTime;

/**
 * Level bound by p_setLevel; p_prepare reads level.backGround and many methods index
 * level.m_tile[r][c] over rows and cols, so it must be set before the screen is prepared.
 */
c_TLevel	level;
int	tileMatched;
int	tile1Matched;
int	tile2Matched;
/**
 * Start point of the quadratic Bezier path the current match-type image flies along; taken from
 * the match-type button in p_setLevel and setGameType.
 */
float x1,y1;
/**
 * Per-level use counters for power-ups 0..5, zeroed in p_setLevel and incremented by each use
 * method.
 */
int bonusUse[]=new int[6];
/**
 * (x2,y2) is the end and (mx,my) the control point of that flight; flyPer is its progress, moved
 * toward dFlyPer by updateFlyImg at 0.02 per delta unit.
 */
float x2,y2,mx,my,flyPer,dFlyPer;

/**
 * Current hint; null means no hint is shown. drawGame draws it only when non-null, and swap hints
 * clear it because the arrows carry them instead.
 */
c_TMatchInfo	hintInfo;
/**
 * Hint arrows for swap mode; updateArrows removes an arrow once both its alpha and target alpha
 * are zero.
 */
ArrowList	arrows=new ArrowList().init();

/**
 * hintWaitTime is the idle delay before an automatic hint, 20000 ms; hintTime is the absolute
 * deadline compared with Functions.milliSecs(); slot 11 of m_updateTime holds how long the
 * tutorial update took.
 */
int	hintWaitTime=20000,hintTime,m_updateTime[]=new int[20];
/**
 * Set to 1 at the end of p_update and cleared by p_draw; stateNormal updates the board and
 * tutorial only while it is 0, so the board advances at most once per drawn frame.
 */
int	wasExamined;
int	matchTime;
/**
 * matchTime counts ticks since the last match-type change and is capped at maxMatchTime;
 * getMatchTimePer divides the two, so 1250 of 2500 gives 0.5.
 */
int	maxMatchTime=2500;
int	chainBroken;
c_TAngelFont 	scoreFont1,multiFont;
c_TAngelFont 	scoreFont2,timeFont,toolTipFont;
c_TAngelFont matchFont,matchFont1;
c_TAngelFont	toolTipTitleFont;
c_TImg	bonusOutline,panel;
c_TImg modeImg[]=new c_TImg[3],modeImgSmall[]=new c_TImg[3];
c_TImg	powerUpBackground;
String	txtScore="";
String	txtTime="";
String	txtMatch[]=StdLang.stringArray(3);
String	txtLevel="";
String	txtPowerUp[]=StdLang.stringArray(6);
String	txtPowerUpDesc[]=StdLang.stringArray(6);
String	txtNotAvailable="";
String	txtCharged="";
String	txtReadyToUse="";
/**
 * Stays 0 until the first p_draw after prepareSelf; p_update returns an empty string at once while
 * it is 0.
 */
int	wasRender;
float	backgroundScale;
/**
 * guiAlpha fades the GUI in once hper reaches 1; matchAlpha is the glow behind charged match-type
 * buttons; matchRot spins that glow in degrees; markP oscillates between 0 and 1 in updateMark.
 */
float	matchAlpha,guiAlpha,matchRot,markP;

SopelList	sopelList=new SopelList().init();

/**
 * State name dispatched by updateState after upper-casing; controlGUI compares it as is, so states
 * are set in upper case.
 */
String	state="";
/**
 * Absolute time in ms at which WIN-END hands over to the level summary.
 */
int	endTime;
int	toExit;
int	puzzleCollected;
/**
 * checked is 1 once the idle board has been checked for remaining moves and a win; it resets
 * whenever the board is busy again. waitForCheck is the time before which the no-moves reshuffle
 * is skipped.
 */
int	checked;
int	waitForCheck;
/**
 * Next absolute time at which levelTime gains a second.
 */
int	secondTime2;
float	dMarkP;
/**
 * wasSign makes updateSign raise dSignPer to 1 only once after signTime passes.
 */
int	wasSign;
float	signPer,dSignPer;
/**
 * Next time updateBonusParticles may spawn sparks; it spawns at most once per 100 ms.
 */
int	partTime;
float[]	dToolTipA=new float[17];
int	change;
/**
 * Fraction of the six power-ups that are revealed, set by preparePowerUps.
 */
float	powerUpRatio;

/**
 * Runs the base screen constructor and sets the screen id to MAIN-GAME.
 */
public final MainGame init()
{
	super.m_TEkran_new();
	m_id="MAIN-GAME";
	return this;
}

int continueLevel;
/**
 * Syncs the six BONUS_n buttons with the profile's power-ups after p_checkPowerUps. A revealed and
 * active power-up sets button state 1. A revealed but inactive one sets 0. An unrevealed one has
 * its active flag cleared and its button set to 0. Buttons missing from the layout are skipped.
 * Ends with updateGUI so the button alphas match the new charge levels.
 */
public final int preparePowerUps()
{
	float a=0;
	
	Globals.g_profileManager.m_profile.p_checkPowerUps();
	// Index n is 0-based while the button ids are 1-based, so m_powerUp[0] pairs with BONUS_1.
	for (int n=0;n<=5;n++)
	{
		if (Globals.g_profileManager.m_profile.m_powerUp[n].revealed!=0)
		{		
			a++;
			if (Globals.g_profileManager.m_profile.m_powerUp[n].active!=0)
			{
				GuiObject go=m_gui.p_getItem("BONUS_"+String.valueOf(n+1));
				if (go!=null)	go.p_setState3(1,1);
			}
			else
			{
				GuiObject go=m_gui.p_getItem("BONUS_"+String.valueOf(n+1));
				if (go!=null)	go.p_setState3(1,0);
			}
		}
		else
		{
			Globals.g_profileManager.m_profile.m_powerUp[n].active=0;			
			GuiObject go=m_gui.p_getItem("BONUS_"+String.valueOf(n+1));
			if (go!=null)	go.p_setState3(1,0);
		}
	}
	GuiObjectEnumerator goe2=m_gui.m__listaObiektow.objectEnumerator();
	while(goe2.hasNext())
	{
		goe2.nextObject();
	}
	// Example: three revealed power-ups give 3/6 = 0.5.
	powerUpRatio=a/6.0f;
	
	
	Globals.g_profileManager.m_profile.p_updatePowerUps();
	
	updateGUI();
		   

	return 0;
}

/**
 * Resets every per-level animation value and flag, clears the engine's hovered and picked tiles,
 * and starts the state machine in BEGIN. It replaces the global particle list, the engine's
 * selected-chip list and the chip fantom list with new empty lists, so no effects from an earlier
 * level remain. Setting wasRender to 0 makes p_update wait for the next draw.
 */
public final int prepareSelf()
{
	m_wynik="";
	Globals.g_profileManager.m_profile.m_screen="MAIN-GAME";
	m_dFade=0;
	aSpeed=(float)0.015;
	wasSign=0;
	m_alpha=0;
	m_dAlpha=1;
	tile1Matched=0;
	tile2Matched=0;
	signPer=0;
	dSignPer=0;
	m_fade=1;
	wasMatchAlpha=0;
	guiAlpha=0;
	toExit=0;
	flyPer=1;
	dFlyPer=flyPer;
	// rAlpha starting at 0 keeps the top panel fully slid up until stateBegin1 raises dRAlpha.
	m_m3Game.m_rAlpha=0;
	m_m3Game.m_dRAlpha=0;
	// hper rises from 0 toward 1 in updateHper; stateBegin starts the tile intro once it passes
	// 0.6.
	hper=0;
	dhper=1;
	mode=0;
	puzzleCollected=0;
	level.setGlobalAlpha(0);
	level.setFrameAlpha(0);
	dEfPer=1;
	chainBroken=0;

	puzzleCollected=0;
	
	
	m_m3Game.m_overTile=null;
	m_m3Game.m_pickedTile=null;
	m_m3Game.m_overTilePom=null;
	
	// Level seconds start counting one second from now; secondTime is set again when stateBegin1
	// enters NORMAL.
	secondTime2=Functions.milliSecs()+1000;
	secondTime=0;
	
	setState("BEGIN");
	
	// Puzzle chips first blink after 12 s, then every 20 s in updatePuzzleBlink.
	blinkPuzzleTime=Functions.milliSecs()+12000;
	
	bonusOA=0;
	dBonusOA=0;
	
	Globals.g_profileManager.m_profile.p_resetPowerUpsEffects();
	
	pper=0;
	dPper=1;
	
	TParticles.particlesList=new ParticleList().init();
	m_m3Game.m_zaznaczone=new ChipList().init();
	
	ChipFantoms.chipFantoms=new ChipFantomList().init();	
	
	wasRender=0;
	return 0;
}

/**
 * continueLevel is 1 only when no level time has been counted yet, and 0 otherwise.
 */
public final int prepareLog()
{
	if (levelTime==0)
	{
		continueLevel=1;
	}
	else
	{
		continueLevel=0;
	}
	return 0;
}

/**
 * Starts the level music and saves the state files.
 */
public final int prepareMusic()
{
	Globals.g_globalSnd.p_playLevelSound();

	bb_specFiles.g_saveStateFiles();
	
	return 0;
}

public final int prepareBoard()
{
	return 0;
}

@Override
public final int p_prepare()
{
	m__exit=0;

		if (m_noPrepare!=0)
		{
			m_noPrepare=0;
		}
		else
		{
			BackgroundManager.m_Load(level.backGround.m_url,1);
			// Scales the background to the device width: a 1024-pixel device, a 1024-pixel image
			// and a display ratio of 1 give 1.0.
			backgroundScale=bb_app.g_DeviceWidth()/(BackgroundManager.background.p_Width()*bb_autofit.g_DisplayHR());
			preparePowerUps();			
			prepareSelf();
			prepareNapisy();
			prepareLog();
			prepareMusic();
			prepareBoard();
		}
		return 0;
}

/**
 * Advances only the shared effect lists, the flying tiles and texts, and the snow, with no state
 * machine, input or board update.
 */
public final int updateFromOther()
{
	bb_T_odpad.g__updateOdpady();
	Emitters.updateEmitters(null);
	TParticles.updateParticles(null);
	FlyingResource.updateFlyingResources();
	TParticles.updateParticles(numbersList);
	TParticles.updateParticles(blastList);
	FlyingTiles.updateFlyingTiles();
	FlyingTexts.updateFlyingNapisy();
	updateEnvironment();
	return 0;
}

int	secondTime;

/**
 * Returns a new dim holding the position of button BONUS_n, with n 1-based and the coordinates
 * truncated to whole pixels.
 */
public final c_TDim p_getPowerUpDim(int n)
{
	GuiObject go=m_gui.p_getItem("BONUS_"+String.valueOf(n));
	return bb_guiClass.g_createSimpleDim((int)go.m_dim.m_x,(int)go.m_dim.m_y);
}

/**
 * Loads the game GUI layout, the fonts and the images taken from the game.png atlas by entry name.
 * Images passed to the mid-handle helpers draw centred on the given coordinates. modeImg and
 * modeImgSmall load the same entries, and their index order 0, 1, 2 matches m_m3Game.m_matchType,
 * which drawModeImg uses to index them.
 */
public final int setupGUI()
{
	m_gui=bb_guiClass.g_loadGui("gfx/gui/game.txt",0);
	scoreFont1=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",18,0,0);

	multiFont=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",12,0,0);
	scoreFont2=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",26,0,0);
	timeFont=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",20,0,0);
	toolTipFont=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",12,0,0);
	matchFont=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",20,0,0);
	matchFont1=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/27",20,0,0);
	toolTipTitleFont=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",14,0,0);
	
	bonusOutline=Basics.loadImg("gfx/textures/game.png|obwodka",-1);
	Sopel.m_img=bb_basics.g_LoadImg2("gfx/textures/game.png|sopel",-1);
	bb_basics.g_MidHandleImg(Sopel.m_img);
	Basics.midHandleImg(bonusOutline);
	panel=Basics.loadImg("gfx/textures/game.png|wstega",-1);
	
	c_TChip.m_poswiata[0]=bb_basics.g_LoadImg2("gfx/textures/game.png|poswiata1",-1);
	c_TChip.m_poswiata[1]=bb_basics.g_LoadImg2("gfx/textures/game.png|poswiata2",-1);
	
	bb_basics.g_MidHandleImg(c_TChip.m_poswiata[0]);
	bb_basics.g_MidHandleImg(c_TChip.m_poswiata[1]);
	
	modeImg[0]=Basics.loadImg("gfx/textures/game.png|tryb_swap",-1);
	modeImgSmall[0]=Basics.loadImg("gfx/textures/game.png|tryb_swap",-1);
	modeImg[1]=Basics.loadImg("gfx/textures/game.png|tryb_chain",-1);
	modeImgSmall[1]=Basics.loadImg("gfx/textures/game.png|tryb_chain",-1);
	modeImg[2]=Basics.loadImg("gfx/textures/game.png|tryb_group",-1);
	modeImgSmall[2]=Basics.loadImg("gfx/textures/game.png|tryb_group",-1);
	
	for (int n=0;n<=2;n++)
	{
		Basics.midHandleImg(modeImg[n]);
		Basics.midHandleImg(modeImgSmall[n]);
	}
	
	powerUpBackground=Basics.loadImg("gfx/textures/game.png|podkladBonus",-1);
	
	Basics.midHandleImg(powerUpBackground);
	
	
	return 0;
}

/**
 * Creates the board engine and loads its settings, tiles, chips, bonus chips, frames and
 * backgrounds from data files. It also loads the chain and line images, centred so they draw
 * around tile positions.
 */
public final int setupGame()
{
	m_m3Game=new c_TM3Game().m_TM3Game_new();
	
	m_m3Game.p_loadSettings2("data/settings.txt");
	m_m3Game.p_loadTiles("data/tiles.txt");
	m_m3Game.p_loadChips("data/chips.txt");
	m_m3Game.p_loadBonusChips("data/bonusy.txt");
	m_m3Game.p_loadFrame("data/frames.txt");
	bb_T_Background.g_LoadBackGrounds();
	
	c_TTile.m_chainImg[0]=bb_basics.g_LoadImg2("gfx/textures/game.png|chain",-1);
	c_TTile.m_chainImg[1]=bb_basics.g_LoadImg2("gfx/textures/game.png|chain2",-1);
	
	m_m3Game.m_linia=bb_basics.g_LoadImg2("gfx/textures/game.png|linia",-1);
	
	bb_basics.g_MidHandleImg(m_m3Game.m_linia);
	
	bb_basics.g_MidHandleImg(c_TTile.m_chainImg[0]);
	bb_basics.g_MidHandleImg(c_TTile.m_chainImg[1]);
	
	return 0;
}

/**
 * Reads the screen texts by entry number from the language file, whose path holds a #LANG#
 * placeholder. Power-up names and descriptions alternate: power-up i has its name at entry 11+2i
 * and its description at 12+2i, so i=5 uses 21 and 22.
 */
public final int setupTexts()
{
	c_TTxtFile txtFile=bb_guiClass.g_loadTxtFile("txt/#LANG#/mainGame.txt");
	
	txtScore=GuiClass.readTxtData(txtFile,1);	
	txtTime=GuiClass.readTxtData(txtFile,2);
	
	txtMatch[0]=GuiClass.readTxtData(txtFile,5);
	txtMatch[1]=GuiClass.readTxtData(txtFile,6);
	txtMatch[2]=GuiClass.readTxtData(txtFile,7);
	
	txtLevel=GuiClass.readTxtData(txtFile,8);
	txtPowerUp[0]=GuiClass.readTxtData(txtFile,11);
	txtPowerUpDesc[0]=GuiClass.readTxtData(txtFile,12);
	txtPowerUp[1]=GuiClass.readTxtData(txtFile,13);
	txtPowerUpDesc[1]=GuiClass.readTxtData(txtFile,14);
	txtPowerUp[2]=GuiClass.readTxtData(txtFile,15);
	txtPowerUpDesc[2]=GuiClass.readTxtData(txtFile,16);
	txtPowerUp[3]=GuiClass.readTxtData(txtFile,17);
	txtPowerUpDesc[3]=GuiClass.readTxtData(txtFile,18);
	txtPowerUp[4]=GuiClass.readTxtData(txtFile,19);
	txtPowerUpDesc[4]=GuiClass.readTxtData(txtFile,20);
	txtPowerUp[5]=GuiClass.readTxtData(txtFile,21);
	txtPowerUpDesc[5]=GuiClass.readTxtData(txtFile,22);

	txtNotAvailable=GuiClass.readTxtData(txtFile,23);
	txtCharged=GuiClass.readTxtData(txtFile,24);
	txtReadyToUse=GuiClass.readTxtData(txtFile,25);

	return 0;
}

@Override
public final int p_setup()
{
	setupGUI();
	setupGame();
	setupTexts();

	return 0;
}

/**
 * Moves one match-type button that is not the current type. When flyPer is 0, it snaps the button
 * back to its loaded position. Otherwise it sets a target y by current type: in SWAP, CHAIN and
 * CLICK target 100 above their loaded y; in CHAIN, SWAP returns to its loaded y and CLICK targets
 * 100 above; in CLICK, both others return to their loaded y. The y then eases from startDim.y to
 * the target by p = sin(90° × flyPer).
 */
public final int updateGuiObjectPosition(GuiObject go)
{
	if (flyPer==0)
	{
		go.m_dim.m_x=go.m__loadDimX;
		go.m_dim.m_y=go.loadDimY;
		go.p_countDims();
	}
	else
	{
		// The sine eases out. Example: flyPer 0.5 gives p ≈ 0.707, so a move from y 700 toward 600
		// is already at about 629.3.
		float p=(float)Math.sin(90.0f*flyPer*bb_std_lang.D2R);
		
		if (Globals.g_profileManager.m_profile.m_matchType.compareTo("SWAP")==0)
		{
			if (go.id.compareTo("CHAIN")==0)
			{
				go.dDim=GuiClass.createSimpleDim(0,(int)(go.loadDimY-100));
				
			}
			else
			if (go.id.compareTo("CLICK")==0)
			{
				go.dDim=GuiClass.createSimpleDim(0,(int)(go.loadDimY-100));
			}
		}
		else
		if (Globals.g_profileManager.m_profile.m_matchType.compareTo("CHAIN")==0)
		{
			if (go.id.compareTo("SWAP")==0)
			{
				go.dDim=GuiClass.createSimpleDim(0,(int)(go.loadDimY));
			}
			else
			if (go.id.compareTo("CLICK")==0)
			{
				go.dDim=GuiClass.createSimpleDim(0,(int)(go.loadDimY-100));
			}
		}
		else
			if (Globals.g_profileManager.m_profile.m_matchType.compareTo("CLICK")==0)
			{
				if (go.id.compareTo("SWAP")==0)
				{
					go.dDim=GuiClass.createSimpleDim(0,(int)(go.loadDimY));
				}
				else
				if (go.id.compareTo("CHAIN")==0)
				{
					go.dDim=GuiClass.createSimpleDim(0,(int)(go.loadDimY));
				}
			}		
		
		// Only y is interpolated; the x of dDim is unused here, and x keeps its current value.
		if (go.dDim!=null)
		{
			float diff=go.dDim.m_y-go.startDim.m_y;
			go.m_dim.m_y=go.startDim.m_y+diff*p;
			go.p_countDims();
		}
	}
	return 0;
}

/**
 * Draws the board background and snow. Behind each BONUS button it draws two additive glow sprites
 * rotated 90° apart, using that power-up's alpha and rotation. Behind each match-type button other
 * than the current one, it draws the spinning charge glow while matchAlpha is nonzero, and it also
 * updates those buttons' positions. Last, it slides the top panel and the MENU button by the same
 * offset.
 */
public final int drawBack()
{	
	Graphics.setColor(255,255,255);
	Graphics.setAlpha(1);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	Functions.setRotation(0);
	Functions.setScale(1,1);
	m_m3Game.p_drawBack();
	Snow.drawSnowClose(1,null);
	Snow.drawSnowFar(1,null);
	
	int powerUpI=0;
	Graphics.setAlpha(1);
	Functions.setRotation(0);
	Functions.setScale(1, 1);
	Graphics.setColor(255, 255, 255);
	GuiObjectEnumerator it=m_gui.m__listaObiektow.objectEnumerator();
	while(it.hasNext())
	{
		GuiObject go=it.nextObject();
		if (Functions.upper(Globals.left(go.id, 5)).compareTo("BONUS")==0)
		{
			Functions.setScale(1, 1);
			// powerUpI counts BONUS items in GUI list order, so the k-th BONUS item found is
			// paired with m_powerUp[k].
			bb_graphics.g_SetAlpha(Globals.g_profileManager.m_profile.m_powerUp[powerUpI].alpha);
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			bb_functions.g_SetRotation(Globals.g_profileManager.m_profile.m_powerUp[powerUpI].rotation);
			
			bb_basics.g_DrawImg(c_TChip.m_poswiata[0], go.m_dim.m_x, go.m_dim.m_y);
			bb_functions.g_SetRotation(Globals.g_profileManager.m_profile.m_powerUp[powerUpI].rotation+90);
			bb_basics.g_DrawImg(c_TChip.m_poswiata[1], go.m_dim.m_x, go.m_dim.m_y);
			
			powerUpI++;
		}
		else
		if (go.id.compareTo("SWAP")==0 || go.id.compareTo("CLICK")==0
				|| go.id.compareTo("CHAIN")==0)
		{
			if (go.id.compareTo(Globals.g_profileManager.m_profile.m_matchType)!=0)
			{
				if (matchAlpha!=0)
				{
					Functions.setScale(1,1);
					// matchAlpha can climb to 2 during the charge flash, so values above 1 are
					// capped to full GUI alpha, holding the glow at full brightness for the first
					// part of the flash.
					if (matchAlpha>1)
							Graphics.setAlpha(guiAlpha*1);
					else Graphics.setAlpha(matchAlpha*guiAlpha);
					bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
					Functions.setRotation(matchRot);
					bb_basics.g_DrawImg(c_TChip.m_poswiata[0], go.m_dim.m_x, go.m_dim.m_y);
					Functions.setRotation(matchRot+90);
					bb_basics.g_DrawImg(c_TChip.m_poswiata[1], go.m_dim.m_x, go.m_dim.m_y);
				}
				updateGuiObjectPosition(go);

			}
		}
	}
	Graphics.setAlpha(1);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	Functions.setRotation(0);
	Functions.setScale(1, 1);
	Graphics.setColor(255, 255, 255);
	
	// p = 1 - rAlpha. The panel is offset up by sin(90° × p) × panel height, so rAlpha 0 hides it
	// fully above the screen and rAlpha 1 puts it in place.
	float p=1.0f-m_m3Game.m_rAlpha;
	c_TButton go=bb_std_lang.as(c_TButton.class,m_gui.p_getItem("MENU"));
	go.m_dim.m_y=go.loadDimY-(float)Math.sin(90.0f*p*bb_std_lang.D2R)*bb_basics.g_ImgHeight(panel);
	go.p_countDims();
	
	bb_basics.g_DrawImg(panel,0,-(float)Math.sin(90.0f*p*bb_std_lang.D2R)*bb_basics.g_ImgHeight(panel));
	
	return 0;
}

/**
 * Draws the non-arrow hint for the current match type. Type 1 shakes and highlights every hinted
 * chip at the hint's alpha, then joins the chips with lines in list order. Type 2 only shakes and
 * highlights them, at full alpha. Type 0 draws nothing here, because swap hints are shown as
 * arrows.
 */
public final int drawHintInfo()
{
	int mt=m_m3Game.m_matchType;
	if (mt==1)
	{
			c_TChip.m__update_over_Group();
			// The shake amount grows with the hint size: 0.1 per chip, so five chips give 0.5.
			float m=(float)hintInfo.selectedTiles.count()*0.1f;
			ChipEnumerator chen=hintInfo.selectedTiles.objectEnumerator();
			while(chen.hasNext())
			{
				c_TChip t=chen.nextObject();
				t.updateShaking(m, hintInfo.m_a);
				t.p_drawLIghtnedGroup1(t.m_tile.m_dim.m_x,t.m_tile.m_dim.m_y,hintInfo.m_a);
			}
					
			if (hintInfo.selectedTiles!=null)
			if (hintInfo.selectedTiles.count()!=0)
			{
				// The line starts at the first chip; each later chip draws a segment from the
				// previous point and then becomes the new start point.
				c_TChip fc=hintInfo.selectedTiles.first();
				int xx=(int)fc.m_tile.m_dim.m_x;
				int yy=(int)fc.m_tile.m_dim.m_y;
				
				// connect the hinted chips with a line, one after another
				ChipEnumerator fe=hintInfo.selectedTiles.objectEnumerator();
				while(fe.hasNext())
				{
					c_TChip	c=fe.nextObject();
					if (c!= hintInfo.selectedTiles.first())
					{
					Graphics.setColor(255,255,255);
					bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
					m_m3Game.p_drawMyLine(xx,yy,c.m_tile.m_dim.m_x,c.m_tile.m_dim.m_y,hintInfo.m_a);
					Graphics.setAlpha(1);
					bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
					xx=(int)c.m_tile.m_dim.m_x;
					yy=(int)c.m_tile.m_dim.m_y;
					}
				}
			}
	}
	else
		if (mt==0)
	{

	}
	else
		if (mt==2)
	{
			c_TChip.m__update_over_Group();
			float m=(float)hintInfo.selectedTiles.count()*0.1f;
			ChipEnumerator chen=hintInfo.selectedTiles.objectEnumerator();
			while(chen.hasNext())
			{
				c_TChip t=chen.nextObject();
				t.updateShaking(m, 1);
				t.p_drawLIghtnedGroup1(t.m_tile.m_dim.m_x,t.m_tile.m_dim.m_y,1);
			}		
	}

	return 0;
}

public final int drawSopels()
{
	SopelEnumerator it=sopelList.objectEnumerator();
	while(it.hasNext())
	{
		Sopel sop=it.nextObject();
		sop.p_draw();
	}
	return 0;
}

/**
 * Draws the board, the engine's debug overlay, the hint if one exists, and then the Sopel effects
 * on top.
 */
public final int drawGame()
{
		m_m3Game.p_draw();
		m_m3Game.p_drawDebug();

		if (hintInfo!=null)
		{
			drawHintInfo();
		}

		drawSopels();
	return 0;
}

public final int drawArrows()
{
	ArrowEnumerator it=arrows.objectEnumerator();
	while(it.hasNext())
	{
		c_TArrow ar=it.nextObject();
		ar.p_draw();
	}
	return 0;
}

String timeString="";
/**
 * Formats a number of seconds as minutes and seconds into timeString, padding each part below 10
 * with a leading zero. Example: 125 gives m=2 and s=5, so "02:05". Minutes are not capped, so 6000
 * gives "100:00". The result is only in the field; the return value is always 0.
 */
public final int getTimeString(int time) 
{
	int m=time/60;
	int s=time%60;
	stringStack1.clear();
	
	if (m<10)
	{
		stringStack1.push("0");
	}
	
	stringStack1.push(String.valueOf(m));
	stringStack1.push(":");
	
	if (s<10)
	{
		stringStack1.push("0");
	}
	
	stringStack1.push(String.valueOf(s));
	
	timeString=stringStack1.join("");
		
	return 0;
}

/**
 * Shared buffer reused by getTimeString to avoid building a new stack each frame.
 */
StringStack	stringStack1=new StringStack().init();
/**
 * Builds a fixed-width digit string from the end of the number: position i takes the i-th
 * character from the right, or "0" once the digits run out, and each is added at the front.
 * Example: v=4321 and n=6 give "004321". A number longer than n keeps only its last n digits, so
 * 1234567 gives "234567".
 */
public final String getCutString(int v,int n)
{
	stringList.clear();
	
	String value=String.valueOf(v);

	// left-pad the number with zeros to n digits
	for (int i=0;i<=n-1;i++)
	{

		if (i<value.length())
		{
			stringList.addFirst(String.valueOf((char)value.charAt(value.length()-i-1)));
		}
		else
		{
			stringList.addFirst("0");
		}
		
	}
	
	
	
	return stringList.join("");
}

StringList stringList=new StringList().init();
String scoreString="";


/**
 * Stores the level score as a six-digit string in scoreString for drawPanels.
 */
public final int getScoreString()
{
	scoreString=getCutString(level.score,6);
	return 0;
}

/**
 * Draws the time, score, tile count and level number, with the score and level labels, centred on
 * fixed x positions at y 22. ay is the same sine offset drawBack uses for the panel, so the text
 * slides in and out with it. Each string is centred by subtracting half its width and height.
 */
public final int drawPanels()
{		
	Functions.setScale(1,1);
	
	Graphics.setColor(255,255,255);
	Functions.setImageFont(scoreFont1);
	
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_graphics.g_SetAlpha(m_alpha);
	float p=1.0f-m_m3Game.m_rAlpha;
	float ay=-(float)Math.sin(90.0f*p*bb_std_lang.D2R)*bb_basics.g_ImgHeight(panel);
	// level.czas is in seconds; updateTime counts it down in timed games.
	getTimeString(level.czas);	
	getScoreString();
	
	Functions.drawText(timeString,140-Functions.textWidth(timeString)/2.0f,22-Functions.textHeight(timeString)/2.0f+ay);		
	Functions.drawText(scoreString,370-Functions.textWidth(scoreString)/2.0f,22-Functions.textHeight(scoreString)/2.0f+ay);
	
	bb_functions.g__DrawText(String.valueOf(m_m3Game.m_level.m_tilesCount),600-bb_functions.g__TextWidth(String.valueOf(m_m3Game.m_level.m_tilesCount))/2.0f,22-bb_functions.g__TextHeight(String.valueOf(m_m3Game.m_level.m_tilesCount))/2.0f+ay);
	bb_functions.g__DrawText(String.valueOf((Globals.g_profileManager.m_profile.m_nrLevelu)),800-bb_functions.g__TextWidth(String.valueOf((Globals.g_profileManager.m_profile.m_nrLevelu)))/2.0f,22-bb_functions.g__TextHeight(String.valueOf((Globals.g_profileManager.m_profile.m_nrLevelu)))/2.0f+ay);
	
	Functions.drawText(txtScore,275-Functions.textWidth(txtScore)/2.0f,22-Functions.textHeight(txtScore)/2.0f+ay);
	Functions.drawText(txtLevel,723-Functions.textWidth(txtLevel)/2.0f,22-Functions.textHeight(txtLevel)/2.0f+ay);
	
	return 0;
}

public final int drawTime()
{
	if (Globals.g_profileManager.m_profile.m_gameType.compareTo("TIMED")!=0) {}
	return 0;
}

/**
 * Resets color, blend, scale and alpha to defaults; it draws nothing.
 */
public final int drawMatchType() 
{
	Graphics.setColor(255,255,255);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	
	Functions.setScale(1,1);	
	Graphics.setAlpha(1);
	
	return 0;
}

/**
 * Sets the GUI-wide alpha to m_alpha × guiAlpha, draws the panel texts and the GUI, then overlays
 * each object. A revealed BONUS button below full charge is drawn and then overlaid with its
 * charge through drawAsPowerUp. An unrevealed one is drawn at 0.3 alpha unless fully charged. Any
 * revealed one with a resource gets its background and a 0.7-scale icon. Match-type buttons other
 * than the current one are drawn as charge meters of getMatchTimePer, and all other objects are
 * drawn plainly.
 */
public final int drawGUI() {
	
	Functions.setScale(1, 1);
	Functions.setRotation(0);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	Graphics.setAlpha(1);
	Graphics.setColor(255, 255, 255);
	m_gui.p_setGuiAlpha(m_alpha*guiAlpha);
	
	drawPanels();
	drawTime();
	drawMatchType();
	
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	Functions.setRotation(0);
	int powerUpI=0;
	m_gui.p_draw();
	
	GuiObjectEnumerator it=m_gui.m__listaObiektow.objectEnumerator();
	while(it.hasNext())
	{
		GuiObject go=it.nextObject();
		if (Functions.upper(Globals.left(go.id, 5)).compareTo("BONUS")==0)
		{
			// The power-up number comes from the last character of the id, so BONUS ids must end
			// in a single digit from 1 to 6 to index m_powerUp[n-1].
			int n=Integer.parseInt(Globals.right(go.id, 1).trim());			
			float perc=Globals.g_profileManager.m_profile.m_powerUp[n-1].getPercent();
			float pp;
			
			if (perc!=1)	pp=0.3f;
			else pp=1;
				
			if (perc<1)
			{
				if (PowerUp.resources[n-1]!=null)
				if (Globals.g_profileManager.m_profile.m_powerUp[n-1].revealed!=0)
				{
					if (Globals.g_profileManager.m_profile.m_powerUp[n-1].revealed!=0)
					{
						go.m__alpha=guiAlpha*m_alpha*1;
						go.m__dAlpha=guiAlpha*m_alpha*1;
						go.p_draw2(0, 0);
					}
	
					bb_std_lang.as(c_TButton.class,go).drawAsPowerUp(perc,PowerUp.resources[n-1].m_rgb,guiAlpha,perc);
					Functions.setRotation(0);
					Functions.setScale(1, 1);
				}
			}
			
			if (Globals.g_profileManager.m_profile.m_powerUp[n-1].revealed==0)
			{
				go.m__alpha=guiAlpha*m_alpha*pp;
				go.m__dAlpha=guiAlpha*m_alpha*pp;
				go.p_draw2(0, 0);
			}

			// The icon pass indexes by position among BONUS items (powerUpI), while the lines
			// above index by the id digit.
			if (PowerUp.resources[powerUpI]!=null)
			{
			if (Globals.g_profileManager.m_profile.m_powerUp[powerUpI].revealed!=0)
			{
			Graphics.setColor(255,255,255);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			Functions.setScale(1,1);
			Graphics.setAlpha(guiAlpha);
			// The background and icon are drawn at the button position plus 25 on both axes.
			bb_basics.g_DrawImg(powerUpBackground,go.m_dim.m_x+25,go.m_dim.m_y+25);
			
			Functions.setScale(0.7f,0.7f);
			bb_basics.g_DrawImg(PowerUp.resources[powerUpI].m_gfx, go.m_dim.m_x+25, go.m_dim.m_y+25);
			}
			}
			
			powerUpI++;
		}
		else
		if (go.id.compareTo("SWAP")==0 || go.id.compareTo("CLICK")==0
			|| go.id.compareTo("CHAIN")==0)
		{
			if (go.id.compareTo(Globals.g_profileManager.m_profile.m_matchType)!=0)
			{
				Graphics.setColor(255,255,255);
				bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
				Functions.setScale(1,1);	
				Graphics.setAlpha(guiAlpha);
				float p=getMatchTimePer();
				c_TButton b=bb_std_lang.as(c_TButton.class, go);
				b.drawAsPowerUp(p,GuiClass.createRgb(255,255,255),guiAlpha,p);
			}
		}
		else
		{
			Functions.setRotation(0);
			Functions.setScale(1,1);
			go.p_draw2(0,0);			
		}
	}
	
	
	return 0;
}

public final int drawPowerUpsToolTips()
{
	return 0;
}

float[] toolTipA=new float[17];

public final int drawToolTips()
{
	drawPowerUpsToolTips();
	return 0;
}

/**
 * Normal and unselected images of the previous match-type button, cross-faded while they fly back
 * in drawModeImg; both are null when the type did not change.
 */
c_TImg	oldImg,oldImg2;
String oldType="";
/**
 * Start and end of the previous type's flight, set by checkLastMatchType.
 */
float oldX1,oldX2,oldY1,oldY2;

/**
 * While flyPer is nonzero, draws the current match-type image on the quadratic Bezier from (x1,y1)
 * through (mx,my) to (x2,y2), with p = sin(90° × flyPer). Example: x1=500, mx=700, x2=975 and
 * p=0.5 give x = 500 + 200 + 0.25 × 75 = 718.75. Once flyPer reaches dFlyPer, the image stays
 * drawn at the end point. During the flight, the previous type's image flies the other way and
 * fades from oldImg to oldImg2.
 */
public final int drawModeImg()
{
	Graphics.setColor(255,255,255);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);			
	Functions.setRotation(0);
	
	if (flyPer!=0)
	{
		float p=(float)Math.sin(flyPer*90.0f*bb_std_lang.D2R);

		// quadratic Bezier path from (x1,y1) through (mx,my) to (x2,y2)
		float xx=x1+2*p*(mx-x1)+p*p*(x2-2*mx+x1);
		float yy=y1+2*p*(my-y1)+p*p*(y2-2*my+y1);		
		Graphics.setAlpha(1);
		
		Functions.setScale(1,1);
		bb_basics.g_DrawImg(modeImg[m_m3Game.m_matchType],xx,yy);
		//fly old one
		if (oldImg!=null)
			if (flyPer!=dFlyPer)
			{
				// The previous image uses a fixed control point at (500,200) instead of (mx,my).
				float oldMX=500;
				float oldMY=200;
				
				if (oldType.compareTo("CHAIN")==0)
				{
					if (Globals.g_profileManager.m_profile.m_matchType.compareTo("SWAP")==0)
					{
						// This local oldY2 shadows the field: when the old type is CHAIN, the end
						// y becomes 250 if the new type is SWAP and 350 otherwise.
						float oldY2=250;
						xx=oldX1+2*p*(oldMX-oldX1)+p*p*(oldX2-2*oldMX+oldX1);
						yy=oldY1+2*p*(oldMY-oldY1)+p*p*(oldY2-2*oldMY+oldY1);
					}
					else
					{
						float oldY2=350;
						xx=oldX1+2*p*(oldMX-oldX1)+p*p*(oldX2-2*oldMX+oldX1);
						yy=oldY1+2*p*(oldMY-oldY1)+p*p*(oldY2-2*oldMY+oldY1);
					}
				}
				else
				{
					xx=oldX1+2*p*(oldMX-oldX1)+p*p*(oldX2-2*oldMX+oldX1);
					yy=oldY1+2*p*(oldMY-oldY1)+p*p*(oldY2-2*oldMY+oldY1);					
				}
				Graphics.setAlpha(1-p);
				Basics.drawImg(oldImg,xx,yy);
				Graphics.setAlpha(p);
				Basics.drawImg(oldImg2,xx,yy);	
			}
	}	
	return 0;
}

public final int drawBonusImg()
{
	return 0;
}

/**
 * Pulses the outline around a power-up button with pp = sin(90° × bonusOA), used for both alpha
 * and scale 0.95 + 0.1 × pp. bonusOA 0 gives an invisible 0.95 scale, and 1 gives full alpha at
 * 1.05.
 */
public final int drawDirBonusOutline(c_TDim d)
{
	float pp=(float)Math.sin(90*bonusOA*bb_std_lang.D2R);
	bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
	Graphics.setAlpha(pp);
	Graphics.setColor(255,255,255);
	Functions.setRotation(0);
	Functions.setScale(0.1f*pp+0.95f,0.1f*pp+0.95f);
	bb_basics.g_DrawImg(bonusOutline,d.m_x,d.m_y);
	return 0;
}

/**
 * Outlines the button of the active targeting mode. Mode numbers differ from button numbers: mode
 * 1 uses BONUS_1, 3 uses BONUS_2, 2 uses BONUS_6 and 4 uses BONUS_5, the same mapping updateMode
 * and the useBonus toggles use.
 */
public final int drawBonusOutline()
{
	if (mode!=0)
	{
		switch(mode)
		{
			case	1:	GuiObject go=m_gui.p_getItem("BONUS_1");
						drawDirBonusOutline(go.m_dim);
						break;
			case	3:	GuiObject go1=m_gui.p_getItem("BONUS_2");
						drawDirBonusOutline(go1.m_dim);
						break;						
			case	2:	GuiObject go2=m_gui.p_getItem("BONUS_6");
						drawDirBonusOutline(go2.m_dim);
						break;
			case	4:	GuiObject go3=m_gui.p_getItem("BONUS_5");
						drawDirBonusOutline(go3.m_dim);
						break;
		}
	}
	
	return 0;
}


@Override
public final int p_draw()
{
	wasRender=1;
	drawBack();
	drawGame();
	drawArrows();
	drawGUI();
	FlyingTiles.drawFlyingTiles();
	bb_T_odpad.g__drawOdpady();
	drawToolTips();
	FlyingResource.drawFlyingResources();
	FlyingTexts.drawFlyingNapisy();
	drawModeImg();
	drawBonusImg();
	
	TParticles.drawAlphaBlendParticles(null);
	
	Tutorial.drawTutorial(this);
	
	drawBonusOutline();
	TParticles.drawParticles(null);
	drawFade();
	Graphics.setAlpha(1);

	for (int i=0;i<=12;i++)
	{
	}
	
	wasExamined=0;
	return 0;
}

/**
 * Clears the hint, pushes the next automatic hint hintWaitTime ahead, and sets every arrow's
 * target alpha to 0 so updateArrows fades it out and removes it.
 */
public final int hideHint()
{
	hintTime=Functions.milliSecs()+hintWaitTime;
	hintInfo=null;
	ArrowEnumerator ae=arrows.objectEnumerator();
	while(ae.hasNext())
	{
		c_TArrow ar=ae.nextObject();
		ar.m_dA=0;
	}
	return 0;
}

public final int setState(String st)
{
	state=st;
	return 0;
}



/**
 * Binds the level to the engine, places the board at (534,434) and refreshes its tiles. An empty
 * profile match type defaults to SWAP. SWAP, CHAIN and CLICK map to m_matchType 0, 1 and 2, and
 * that button's position becomes the flight start; any other string leaves both unchanged. It then
 * replaces the flying-tile and odpady lists, saves state, zeroes the use counters, records the
 * button start positions, and starts the mode image flight toward (975,720) through (700,384).
 */
public final int p_setLevel(c_TLevel l)
{
	level=l;
	m_m3Game.p_setLevel(level);
	m_m3Game.m_pickedTile=null;
	m_m3Game.p_setLevelPosition(534,434);
	
	m_m3Game.p__updateTiles();
	if (Globals.g_profileManager.m_profile.m_matchType.compareTo("")==0)
	{
		Globals.g_profileManager.m_profile.m_matchType="SWAP";
	}
	
	level.matchType=Globals.g_profileManager.m_profile.m_matchType;
	
	String type=Globals.g_profileManager.m_profile.m_matchType;
	if (type.compareTo("SWAP")==0)
	{
		m_m3Game.m_matchType=0;
		x1=m_gui.p_getItem("SWAP").m_dim.m_x;
		y1=m_gui.p_getItem("SWAP").m_dim.m_y;
	}
	else
	if (type.compareTo("CHAIN")==0)
	{
		m_m3Game.m_matchType=1;
		x1=m_gui.p_getItem("CHAIN").m_dim.m_x;
		y1=m_gui.p_getItem("CHAIN").m_dim.m_y;
	}
	else
	if (type.compareTo("CLICK")==0)	
	{
		m_m3Game.m_matchType=2;
		x1=m_gui.p_getItem("CLICK").m_dim.m_x;
		y1=m_gui.p_getItem("CLICK").m_dim.m_y;

	}
	
	level.checkMatchType();
	
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	bb_T_odpad.g_odpady=new OdpadList().init();

	bb_specFiles.g_saveStateFiles();
	
	for (int i=0;i<=5;i++)	bonusUse[i]=0;
	checkMatchType();
	x2=975;
	y2=720;
	mx=700;
	my=384;
	flyPer=0;
	dFlyPer=1;
	return 0;
}

/**
 * Makes all three match-type buttons visible and records each one's current position as startDim,
 * which updateGuiObjectPosition animates from. It then hides the button of the current type, so
 * the profile's match type must be the id of a GUI item.
 */
public final int checkMatchType()
{
	GuiObjectEnumerator it=m_gui.m__listaObiektow.objectEnumerator();
	while(it.hasNext())
	{
		GuiObject go=it.nextObject();
		if (go.id.compareTo("SWAP")==0 || go.id.compareTo("CHAIN")==0 || go.id.compareTo("CLICK")==0)
		{
			go.m__v=1;
			go.startDim=bb_guiClass.g_createSimpleDim((int)go.m_dim.m_x,(int)go.m_dim.m_y);
		}
	}

	m_gui.p_getItem(Globals.g_profileManager.m_profile.m_matchType).m__v=0;
	return 0;
}

public final int createArrow(int n,int x,int y,int rot)
{
	c_TArrow ar=new c_TArrow().m_TArrow_new();
	ar.m_n=n;
	ar.m_x=x;
	ar.m_y=y;
	ar.m_rot=rot;
	arrows.addLast(ar);
	return 0;
}

/**
 * Places a pair of hint arrows between two tile centres. k1 is the angle from tile 1 to tile 2 in
 * degrees, and k2 is the opposite direction. Each arrow is shifted 10 px sideways (at angle +
 * 90°), moved 25 px toward the other tile, and rotated angle + 90. Example: tiles at (100,100) and
 * (150,100) give arrows at (125,110) rotated 90 and (125,90) rotated 270, side by side at the
 * midpoint and pointing opposite ways.
 */
public final int createHintArrows(int x1,int y1,int x2,int y2)
{
		float k1=(float)(Math.atan2(y2-y1,x2-x1)*bb_std_lang.R2D);
		float k2=(float)(Math.atan2(y1-y2,x1-x2)*bb_std_lang.R2D);
		
		float xx1,yy1,xx2,yy2;
		
		float odd=25;
		float odl=10;

		// shift each arrow sideways, then forward along the swap direction
		xx1=x1+(float)Math.cos((90.0f+k1)*bb_std_lang.D2R)*odl;
		yy1=y1+(float)Math.sin((90.0f+k1)*bb_std_lang.D2R)*odl;
		xx2=x2+(float)Math.cos((90.0f+k2)*bb_std_lang.D2R)*odl;
		yy2=y2+(float)Math.sin((90.0f+k2)*bb_std_lang.D2R)*odl;
		
		createArrow(1,(int)((float)Math.cos(k1*bb_std_lang.D2R)*odd+xx1),(int)((float)Math.sin(k1*bb_std_lang.D2R)*odd+yy1),(int)(90+k1));
		createArrow(1,(int)((float)Math.cos(k2*bb_std_lang.D2R)*odd+xx2),(int)((float)Math.sin(k2*bb_std_lang.D2R)*odd+yy2),(int)(90+k2));
	return 0;
}

/**
 * Asks the engine for a possible move. In swap mode, when both tiles and their dims exist, it
 * fades the existing arrows, creates a new pair and clears hintInfo, because the arrows now show
 * the hint. In other modes hintInfo stays for drawHintInfo. The next automatic hint is always
 * pushed hintWaitTime ahead.
 */
public final int showHint2()
{
	hintInfo=m_m3Game.p__noMatchLeft();
	if (m_m3Game.m_matchType==0)
	{
		if (hintInfo.m_tile1!=null && hintInfo.m_tile2!=null)
		{
			if (hintInfo.m_tile1.m_dim!=null)
			if	(hintInfo.m_tile2.m_dim!=null)
			{
				ArrowEnumerator ae=arrows.objectEnumerator();
				while(ae.hasNext())
				{
					c_TArrow ar=ae.nextObject();
					ar.m_dA=0;
				}
				createHintArrows((int)hintInfo.m_tile1.m_dim.m_x,(int)hintInfo.m_tile1.m_dim.m_y,(int)hintInfo.m_tile2.m_dim.m_x,(int)hintInfo.m_tile2.m_dim.m_y);
				hintInfo=null;
			}
		}
	}

	hintTime=Functions.milliSecs()+hintWaitTime;
	return 0;
}

/**
 * Returns 1 when the engine's swap search finds a longest possible match of at least 3, and 0
 * otherwise.
 */
public final int isMatch()
{
	c_TMatchInfo mInfo=m_m3Game.p__noMatchLeft_SWAP();
	if (mInfo.m_maxMatch<3)	return 0;
	return 1;
}

public final int isTileMatched()
{
	return tile1Matched;
}

public final int isTile2Matched()
{
	return tile2Matched;
}

public final float getMatchTimePer()
{
	return (float)matchTime/(float)maxMatchTime;
}

public final int isChainBroken()
{
	return chainBroken;
}

/**
 * Replaces the flying-tile list with one flying tile for each non-null tile whose tile data id is
 * nonzero; cells with id 0 get none.
 */
public final int initFlyingTiles()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	
	for (int r=0;r<=level.rows-1;r++)
		for (int c=0;c<=level.cols-1;c++)
		{
			if (level.m_tile[r][c]!=null)
			if (level.m_tile[r][c].m_td.m_id!=0)
			{
				FlyingTiles.createFlyingTile(level.m_tile[r][c]);
			}
		}
	
	return 0;
}

/**
 * Intro 0 spreads the flying tiles' start points evenly on a circle of radius 800 around
 * (512,384). Each is 360/count degrees from the previous, so 40 tiles start 9° apart.
 */
public final int initBeginShow0()
{
	initFlyingTiles();
	float k=(float)360/(float)FlyingTiles.flyingTiles.count();
	int i=0;
	FlyingTileEnumerator ten=FlyingTiles.flyingTiles.objectEnumerator();
	while(ten.hasNext())
	{
		c_TFlyingTile ft=ten.nextObject();
		float rot=i*k;
		ft.p_setFlyingIn(512+(float)Math.cos(rot*bb_std_lang.D2R)*800,384+(float)Math.sin(rot*bb_std_lang.D2R)*800);
		i++;
	}
	return 0;
}

/**
 * Intro 1 adds tiles in a rectangle from the top-left corner that grows by one row and one column
 * per pass, clamped to the board, so each pass adds the outer L of new tiles. Tiles whose
 * m__flyingTile is already set are skipped. Each new tile starts at (-sizeX,-sizeX), and start
 * times are staggered by 5 ms. The loop ends once both indices have been clamped, or once a pass
 * meets no tile without a flying tile.
 */
public final int initBeginShow1()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	int stR=0;
	int stC=0;
	int timex;
	timex=0;
	
	int a,b;
	
	// grow the filled square from the top-left corner until the board is covered
	while(true)
	{	
		int bylo=0;
		for (int r=0;r<=stR;r++)
			for (int c=0;c<=stC;c++)
		{
			if (level.m_tile[r][c].m__flyingTile==null)
			{
				if (level.m_tile[r][c].m_td.m_id!=0)
				{
					c_TFlyingTile ft=FlyingTiles.createFlyingTile(level.m_tile[r][c]);
					ft.p_setFlyInSimple(-m_m3Game.m_settings.m_sizeX,-m_m3Game.m_settings.m_sizeX);
					ft.startTime=Functions.milliSecs()+timex;
					timex+=5;
					ft.speed=(float)0.05;
				}
				bylo=1;
			}
		}
		stR++;
		stC++;
		a=0;
		b=0;
		if (stR>level.rows-1)
		{
			stR=level.rows-1;
			a=1;
		}
		if (stC>level.cols-1)
		{
			stC=level.cols-1;
			b=1;
		}
		// Example on a 3x3 board: passes cover 1x1, 2x2 and 3x3, then both indices exceed the last
		// row and column in the same step, and the loop stops.
		if (a!=0 && b!=0)	break;
		if (bylo==0)	break;
	}
	return 0;
}

/**
 * Intro 2: in row-major order, each tile rises from y 768 at its own x. The first starts 100 ms
 * from now, and each later one 10 ms after the previous.
 */
public final int initBeginShow2()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	int timex=100;
	
	float startY=768;
	
	for (int r=0;r<=level.rows-1;r++)
		for (int c=0;c<=level.cols-1;c++)
		{
			if (level.m_tile[r][c].m_td.m_id!=0)
			{
				c_TFlyingTile ft=FlyingTiles.createFlyingTile(level.m_tile[r][c]);
				ft.p_setFlyInSimple1(level.m_tile[r][c].m_dim.m_x,startY);
				ft.startTime=Functions.milliSecs()+timex;
				timex+=10;
				ft.speed=(float)0.05;
			}
		}
	
	return 0;
}

/**
 * Intro 3: in row-major order, each tile comes in from x 1024 at its own y, with the same 100 ms
 * start and 10 ms stagger.
 */
public final int initBeginShow3()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	int timex=100;
	
	float startX=1024;
	
	for (int r=0;r<=level.rows-1;r++)
		for (int c=0;c<=level.cols-1;c++)
		{
			if (level.m_tile[r][c].m_td.m_id!=0)
			{
				c_TFlyingTile ft=FlyingTiles.createFlyingTile(level.m_tile[r][c]);
				ft.p_setFlyInSimple1(startX,level.m_tile[r][c].m_dim.m_y);
				ft.startTime=Functions.milliSecs()+timex;
				timex+=10;
				ft.speed=(float)0.05;
			}
		}
	
	return 0;
}

/**
 * Intro 4: like intro 3, but the outer loop runs over columns, so the tiles enter column by column
 * from left to right.
 */
public final int initBeginShow4()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	int timex=100;
	
	float startX=1024;
	
	for (int c=0;c<=level.cols-1;c++)
		for (int r=0;r<=level.rows-1;r++)
		{
			if (level.m_tile[r][c].m_td.m_id!=0)
			{
				c_TFlyingTile ft=FlyingTiles.createFlyingTile(level.m_tile[r][c]);
				ft.p_setFlyInSimple1(startX,level.m_tile[r][c].m_dim.m_y);
				ft.startTime=Functions.milliSecs()+timex;
				timex+=10;
				ft.speed=(float)0.05;
			}			
		}
	
	return 0;
}

/**
 * Intro 5: grows the covered rectangle from the top-left like intro 1, but each tile flies in from
 * (1024,768) through p_setFlyInSimple2.
 */
public final int initBeginShow5()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	int stR=0;
	int stC=0;
	int timex;
	timex=0;
	
	int a,b;
	
	while(true)
	{	
		int bylo=0;
		for (int r=0;r<=stR;r++)
			for (int c=0;c<=stC;c++)
		{
			if (level.m_tile[r][c].m__flyingTile==null)
			{
				if (level.m_tile[r][c].m_td.m_id!=0)
				{
					c_TFlyingTile ft=FlyingTiles.createFlyingTile(level.m_tile[r][c]);
					ft.p_setFlyInSimple2(1024,768);
					ft.startTime=Functions.milliSecs()+timex;
					timex+=5;
					ft.speed=(float)0.05;
				}
				bylo=1;
			}
		}
		stR++;
		stC++;
		a=0;
		b=0;
		if (stR>level.rows-1)
		{
			stR=level.rows-1;
			a=1;
		}
		if (stC>level.cols-1)
		{
			stC=level.cols-1;
			b=1;
		}
		if (a!=0 && b!=0)	break;
		if (bylo==0)	break;
	}
	return 0;
}

/**
 * Intro 6: grows like intro 1, with the fly-in offset set to twice the tile size instead of minus
 * the tile size.
 */
public final int initBeginShow6()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	int stR=0;
	int stC=0;
	int timex;
	timex=0;
	
	int a,b;
	
	while(true)
	{	
		int bylo=0;
		for (int r=0;r<=stR;r++)
			for (int c=0;c<=stC;c++)
		{
			if (level.m_tile[r][c].m__flyingTile==null)
			{
				if (level.m_tile[r][c].m_td.m_id!=0)
				{
					c_TFlyingTile ft=FlyingTiles.createFlyingTile(level.m_tile[r][c]);
					ft.p_setFlyInSimple(m_m3Game.m_settings.m_sizeX*2,m_m3Game.m_settings.m_sizeX*2);
					ft.startTime=Functions.milliSecs()+timex;
					timex+=5;
					ft.speed=(float)0.05;
				}
				bylo=1;
			}
		}
		stR++;
		stC++;
		a=0;
		b=0;
		if (stR>level.rows-1)
		{
			stR=level.rows-1;
			a=1;
		}
		if (stC>level.cols-1)
		{
			stC=level.cols-1;
			b=1;
		}
		if (a!=0 && b!=0)	break;
		if (bylo==0)	break;
	}
	return 0;
}

/**
 * Resets the look of every tile, then picks an intro animation from Functions.rand(0,6); each
 * value from 0 to 6 selects the initBeginShow method with that number.
 */
public final int initBegin()
{
	for (int r=0;r<=level.rows-1;r++)
		for (int c=0;c<=level.cols-1;c++)
			level.m_tile[r][c].p_resetMyLook();
	
	int show=Functions.rand(0,6);
	if (show==0)	initBeginShow0();
		else
			if (show==1)	initBeginShow1();
			else
			if (show==2)	initBeginShow2();
			else
			if (show==3)	initBeginShow3();
			else
			if (show==4)	initBeginShow4();
			else
			if (show==5)	initBeginShow5();
			else
			if (show==6)	initBeginShow6();
		
	return 0;
}

/**
 * Waits until hper passes 0.6. At 0.02 per delta unit from 0, that takes 31 steps at delta 1. It
 * then shows the board without frames, starts a random intro and plays an opening sound.
 */
public final int stateBegin()
{
	if (hper>0.6f)
	{		
		setState("BEGIN1");
		level.setGlobalAlpha(1);
		level.setFrameAlpha(0);
		initBegin();
		Globals.g_globalSnd.p_playMySound("begin"+String.valueOf(Functions.rand(1,2+1)));
	}
	return 0;
}

/**
 * Advances the intro tiles. Once the list is empty, it starts sliding the panel in, and when
 * rAlpha reaches exactly 1 it enters NORMAL. It then starts the level clock one second ahead, the
 * two board flash timers at 5 s and 7 s, and the first automatic hint at hintWaitTime.
 */
public final int stateBegin1()
{
	FlyingTiles.updateFlyingTiles();
	m_m3Game.p__updateFrameAlpha();
	if (FlyingTiles.flyingTiles.count()==0)
	{
		m_m3Game.m_dRAlpha=1;
		if (m_m3Game.m_rAlpha==1)
		{
			setState("NORMAL");
			secondTime=Functions.milliSecs()+1000;
			m_m3Game.m_blyskTime=bb_functions.g_MilliSecs()+1*5000;
			m_m3Game.m_poblyskTime=bb_functions.g_MilliSecs()+1*7000;
			hintTime=Functions.milliSecs()+hintWaitTime;
		}
	}
	
	return 0;
}

/**
 * Sends every non-empty tile down to y 800 at its own x, from the bottom-right cell backward to
 * the top-left. Start times begin 10 ms ahead and grow 8 ms per tile, so the third tile starts at
 * 26 ms. Tiles are drawn before their start time, so the board stays visible until each one
 * leaves.
 */
public final int initEndFlyDown()
{
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	
	int t=10;
	for (int r=level.rows-1;r>=0;r--)
		for (int c=level.cols-1;c>=0;c--)
		{
			if (level.m_tile[r][c]!=null)
			if (level.m_tile[r][c].m_td.m_id!=0)
			{
				c_TFlyingTile ft=FlyingTiles.createFlyingTile(level.m_tile[r][c]);
				ft.p_setFlyingOut(level.m_tile[r][c].m_dim.m_x,800);
				ft.p_CountPosition();
				ft.speed=(float)0.03;
				ft.startTime=Functions.milliSecs()+t;
				ft.m_drawWhenBeforeTime=1;
				ft.m_rotate=0;
				
				t+=8;					
			}
		}
	
	return 0;
}

public final int initEnd()
{

	initEndFlyDown();
	
	return 0;
}

/**
 * Runs each frame in WIN. It slides the panel out, drops the tutorial tip and destroys the chip
 * fantoms. Once rAlpha has reached 0, it starts the fly-down, sets the end 1500 ms ahead, enters
 * WIN-END, and shows a text particle of kind 5 at (512,300) that lives 5 s and moves to y 50.
 */
public final int	stateWin()
{
	m_m3Game.m_dRAlpha=0;
	m_m3Game.p__updateFrameAlpha();
	Globals.g_tutorial.actTip=null;

	ChipFantomEnumerator cfe=ChipFantoms.chipFantoms.objectEnumerator();
	while(cfe.hasNext())
	{
		c_TChipFantom cf=cfe.nextObject();
		cf.p_destroy2();
	}
	
	if (m_m3Game.m_rAlpha==0)
	{
		initEnd();
		endTime=Functions.milliSecs()+1500;
		setState("WIN-END");
		
		TextParticle tp=TParticles.createTextParticle(5,512,300,null);
		tp.lifeTime=5000;
		tp.endY=50;
	}
	
	return 0;
}

/**
 * Keeps the fly-down running with the board alpha at 0. After endTime passes, it sets the result
 * to LEVEL-SUMMARY and m__exit, so p_update returns that result.
 */
public final int	stateWinEnd()
{
	FlyingTiles.updateFlyingTiles();
	level.setGlobalAlpha(0);
	if (Functions.milliSecs()>endTime)
	{
		if (level.saPuzzle!=0 && Globals.g_profileManager.m_profile.m_nrLevelu==190)
		{
		}

		m_wynik="LEVEL-SUMMARY";
		dPper=0;
		m__exit=1;
	}
	return 0;
}

/**
 * Sets the result and starts fading out; p_update returns the result once both m_fade and m_dFade
 * are 1.
 */
public final int	stateNextLevel()
{	
	m_wynik="GET-NEXT-QUEST-LEVEL";
	m_dFade=1;
	return 0;
}

public final int	stateLose()
{
	Globals.g_tutorial.actTip=null;
	return 0;
}

public final int	stateMainMenu()
{
	toExit=1;
	m_wynik="MAIN-MENU";
	return 0;
}

public final int	stateRestart()
{
	toExit=1;
	m_wynik="RESTART-LEVEL";
	return 0;
}

/**
 * Holds play for the 2 s set by setGameType before returning to NORMAL.
 */
public final int stateWaitToChange()
{
	if (App.millisecs()>changeWaitTime)
		setState("NORMAL");
	return 0;
}

public final int addScore(int w)
{
	level.score+=w;
	
	return 0;
}

/**
 * Replaces the odpady list and turns every chip except puzzle chips into an odpad. It walks from
 * the bottom row up and left to right in each row. The delay t grows by 3 per cell, including
 * empty cells but not cells with a puzzle chip, which skip the increment. Example: the third cell
 * of the bottom row gets t=6 when the two before it hold no puzzle chip.
 */
public final int sendAllToOdpady()
{
	Globals.g_globalSnd.p_playMySound("bonus1");
	bb_T_odpad.g_odpady=new OdpadList().init();
	
	int t=0;
	for (int r=level.rows-1;r>=0;r--)
		for (int c=0;c<=level.cols-1;c++)
		{
			if (level.m_tile[r][c].m_chip!=null)
			{
			
				if (level.m_tile[r][c].m_chip.m_cd.m_puzzleChip!=0)	continue;
					
				c_TOdpad od=bb_T_odpad.g_createOdpad(level.m_tile[r][c],t);
				od.m_drawTilesShadow=0;
				
			}
			t+=3;
		}
	
	return 0;
}

/**
 * Enters WIN. It empties the flying-resource, flying-tile and particle lists, starts the summary
 * music, makes the summary screen prepare itself, and saves TREE-SCREEN as the profile screen.
 */
public final int	win()
{
	setState("WIN");

	FlyingResource.flyingResList=new FlyingResList().init();
	FlyingTiles.flyingTiles=new FlyingTileList().init();
	TParticles.particlesList=new ParticleList().init();
	
	Globals.g_globalSnd.p_playMyMusic("level-summary");
	
	Globals.g_levelSummary.m_noPrepare=0;
	
	Globals.g_profileManager.m_profile.m_screen="TREE-SCREEN";
	bb_specFiles.g_saveStateFiles();
	
	return 0;
}

/**
 * Leaves at once with LOSE-SCREEN as the result; p_update returns it on the same call.
 */
public final int lose()
{
		Globals.g_globalSnd.p_playMySound("bomb3");

		m__exit=1;
		m_wynik="LOSE-SCREEN";
		
		
	return 0;
}

/**
 * Called only from stateNormal. It adds a second to levelTime once per second. In TIMED games it
 * also takes a second off level.czas once per second, clamping it at 0 and losing the level when
 * it runs out.
 */
public final int updateTime()
{
	if (Functions.milliSecs()>secondTime2)
	{
		secondTime2=Functions.milliSecs()+1000;
		levelTime++;
	}
	
	if (Globals.g_profileManager.m_profile.m_gameType.compareTo("TIMED")==0)
	{
		if (Functions.milliSecs()>secondTime)
		{
			secondTime=Functions.milliSecs()+1000;
			level.czas--;
			if (level.czas<=0)
			{
				level.czas=0;
				lose();
			}
		}
	}
	
	return 0;
}

/**
 * Toggles or refreshes the hint; stateNormal calls it when hintTime passes. In CHAIN mode a shown
 * hint is hidden, and hideHint pushes the next one 20 s ahead. Otherwise the engine is queried. In
 * SWAP mode existing arrows are faded and nothing new is shown; if there are none, arrows are
 * created for the found pair. The next call then comes 4 s later, so a CHAIN hint stays visible
 * about 4 s.
 */
public final int showHint()
{
	if (hintInfo!=null&& m_m3Game.m_matchType==1)
	{

		hideHint();
		hintTime=Functions.milliSecs()+hintWaitTime;
		hintInfo=null;
		return 0;
	}
	else
		hintInfo=m_m3Game.p__noMatchLeft();
		
	if (m_m3Game.m_matchType==0)
	{
		if (arrows.count()!=0)
		{
			ArrowEnumerator ae=arrows.objectEnumerator();
			while(ae.hasNext())
			{
				c_TArrow ar=ae.nextObject();
				ar.m_dA=0;
			}
			hintTime=Functions.milliSecs()+hintWaitTime;
			hintInfo=null;
			return 0;
			
		}
		
		
		// A null m_tile1 means the search found no swap, so no arrows are made.
		if (hintInfo.m_tile1!=null) createHintArrows((int)hintInfo.m_tile1.m_dim.m_x,(int)hintInfo.m_tile1.m_dim.m_y,(int)hintInfo.m_tile2.m_dim.m_x,(int)hintInfo.m_tile2.m_dim.m_y);
	}
	else
	if (m_m3Game.m_matchType==1)
	{
	}

	hintTime=Functions.milliSecs()+4000;
		if (hintInfo!=null)
		{
			if (Functions.milliSecs()>hintTime)
			{
				hintTime=Functions.milliSecs()+hintWaitTime;
				hideHint();
			}
		}
		else
		{
			hintInfo=m_m3Game.p__noMatchLeft();
			if (m_m3Game.m_matchType==0)
			{
				if (hintInfo.m_tile1!=null) createHintArrows((int)hintInfo.m_tile1.m_dim.m_x,(int)hintInfo.m_tile1.m_dim.m_y,(int)hintInfo.m_tile2.m_dim.m_x,(int)hintInfo.m_tile2.m_dim.m_y);
				hintInfo=null;
			}
			hintTime=Functions.milliSecs()+5000;
		}
	
	return 0;
}



/**
 * Runs each frame in NORMAL. The tutorial and board update only once per drawn frame. When the
 * board first becomes idle, it checks once. With no move left, all chips go to odpady, a text
 * particle is shown and checked is cleared to check again. With all tiles in state 1 and no puzzle
 * chip left, the level is won. Any activity clears checked and hides the hint. A mouse press or
 * hold also hides the hint.
 */
public final int stateNormal()
{
	App.millisecs();
	
	if (wasExamined==0)
	{
		m_updateTime[11]=bb_app.g_Millisecs();
		Tutorial.updateTutorial(this);

		m_updateTime[11]=bb_app.g_Millisecs()-m_updateTime[11];
		m_m3Game.p_update();

	}
	dSignPer=0;
	
	if (m_m3Game.m_overTile!=null && Globals.g_mouse.m_rightPressed!=0)
	{
		
	}
	
	// checked limits the win and no-move checks to once per idle period instead of every frame.
	if (m_m3Game.p__nothingIsHappening()!=0 && checked==0)
	{
		checked=1;
		Functions.milliSecs();
		
		// no moves left: reshuffle the board
		if (App.millisecs()>waitForCheck)
		if (m_m3Game.p__MatchLeft_short()==0)
		{
			sendAllToOdpady();
			TParticles.createTextParticle(6,512,384,null);
			checked=0;
			return 0;
		}
		int war1,war2;
		war1=level.allTilesAre(1);
		war2=level.thereIsNoPuzzleChip();
		if (war1!=0 && war2!=0)
		{
			win();
		}

	}
	if (m_m3Game.p__nothingIsHappening()==0)
	{
		checked=0;
		hideHint();
	}
	
	if (Globals.g_cheatsMode!=0)
	if (Input.keyHit(112)!=0)
	{
		if (m_m3Game.m_overTile!=null)
			if (m_m3Game.m_overTile.m_chip!=null)
			{
				m_m3Game.p_createBonusOnChip(m_m3Game.m_overTile.m_chip,m_m3Game.p_getBonusChipData(105));
			}
	}
	
	updateTime();
	
	if (Globals.g_mouse.m_leftpressed2!=0 || Globals.g_mouse.m_leftHolded!=0)
	{
		hideHint();
	}
	
	if (Functions.milliSecs()>hintTime)
		showHint();
	
	Globals.g_profileManager.m_profile.p_updatePowerUps();
	
	return 0;
}

/**
 * Outside NORMAL it hides the hint and resets power-up effects every frame, then dispatches on the
 * upper-cased state. An unknown state falls back to NORMAL. WAIT-TO-CHAINGE must be spelled as
 * setGameType sets it.
 */
public final int updateState()
{
	if (Functions.upper(state).compareTo("NORMAL")!=0)
	{
		hideHint();
		Globals.g_profileManager.m_profile.p_resetPowerUpsEffects();
	}
	String s=Functions.upper(state);
	if (s.compareTo("BEGIN")==0)
	{
		stateBegin();
	}
	else
	if (s.compareTo("BEGIN1")==0)
	{
		stateBegin1();
	}
	else
	if (s.compareTo("WIN")==0)
	{
		stateWin();
	}
	else
	if (s.compareTo("WIN-END")==0)
	{
		stateWinEnd();
	}
	else
	if (s.compareTo("NEXT-LEVEL")==0)
	{
		stateNextLevel();
	}
	else
	if (s.compareTo("LOSE")==0)
	{
		stateLose();
	}
	else
	if (s.compareTo("MAIN-MENU")==0)
	{
		stateMainMenu();
	}
	else
	if (s.compareTo("RESTART")==0)
	{
		stateRestart();
	}
	else
	if (s.compareTo("WAIT-TO-CHAINGE")==0)
	{
		stateWaitToChange();
	}
	else
	if (s.compareTo("NORMAL")==0)
	{
		stateNormal();
	}
	else
		setState("NORMAL");
	
	return 0;
}

/**
 * Moves markP back and forth between 0 and 1 at 0.02 per delta unit, flipping the target each time
 * it is reached; at delta 1 each sweep takes 50 frames.
 */
public final int updateMark()
{
	if (markP==dMarkP)
	{
		if (dMarkP!=0)	dMarkP=0;
		else	dMarkP=1;
	}
	
	if (markP<dMarkP)
	{
		markP=markP+0.02f*bb_guiClass.g_delta;
		if (markP>dMarkP)	markP=dMarkP;
	}
	
	if (markP>dMarkP)
	{
		markP=markP-0.02f*bb_guiClass.g_delta;
		if (markP<dMarkP)	markP=dMarkP;
	}
	
	return 0;
}

/**
 * After signTime, set 1 s after prepareNapisy, the sign target becomes 1 once. signPer then rises
 * at 0.04 and falls at 0.08 per delta unit. stateNormal resets the target to 0 each frame, so the
 * sign falls back once play is normal.
 */
public final int updateSign()
{
	if (wasSign==0 && Functions.milliSecs()>signTime)
	{
		dSignPer=1;
		wasSign=1;
	}
	
	if (signPer<dSignPer)
	{
		signPer=signPer+0.04f*bb_guiClass.g_delta;
		if (signPer>dSignPer)	signPer=dSignPer;
	}
	
	if (signPer>dSignPer)
	{
		signPer=signPer-0.08f*bb_guiClass.g_delta;
		if (signPer<dSignPer)	signPer=dSignPer;
	}
	
	return 0;
}


/**
 * Updates the Sopel effects, then moves bonusOA back and forth between 0 and 1 at 0.05 per delta
 * unit (20 frames per sweep at delta 1) to drive the outline pulse.
 */
public final int updateBonusOutline()
{
	SopelEnumerator it=sopelList.objectEnumerator();
	while(it.hasNext())
	{
		Sopel sop=it.nextObject();
		sop.p_update();
	}

	if (bonusOA<dBonusOA)
	{
		bonusOA+=0.05f*bb_guiClass.g_delta;
		if (bonusOA>dBonusOA)	bonusOA=dBonusOA;
	}
	if (bonusOA>dBonusOA)
	{
		bonusOA-=0.05f*bb_guiClass.g_delta;
		if (bonusOA<dBonusOA)	bonusOA=dBonusOA;
	}
	
	if (bonusOA==dBonusOA)
	{
		if (dBonusOA!=0)	dBonusOA=0;
		else	dBonusOA=1;
	}
	return 0;
}

/**
 * Active targeting mode: 0 none, 1 hammer, 2 vanish, 3 crossfire, 4 replace; see useBonus for the
 * toggles.
 */
int mode;

float	bonusOA,dBonusOA;
ParticleList numbersList=new ParticleList().init();
ParticleList	blastList=new ParticleList().init();
/**
 * Chips that the vanish or replace power-up acts on; updateMode rebuilds it empty every frame.
 */
ChipList	vanishList=new ChipList().init();



/**
 * Clears the marked flag on every tile so that only this frame's hover marks remain.
 */
public final int updateTileOverClear()
{
	for (int r=0;r<=level.rows-1;r++)
		for (int c=0;c<=level.cols-1;c++)
			level.m_tile[r][c].marked=0;
	return 0;
}

/**
 * Marks a non-empty tile under the pointer; in swap mode (type 0), chained tiles are not marked.
 */
public final int updateTileOver(c_TTile tile)
{
	if (tile!=null)
	if (tile.m_td.m_id!=0)
	if (m_m3Game.m_matchType!=0 || tile.m_chain==0)
		tile.marked=1;
	return 0;
}

/**
 * Hammer used with the right button, so no left-press check is made. A puzzle chip is refused with
 * a bad-match sound, and the mouse is cleared without using the power-up. Otherwise it destroys
 * the chip and moves chips up, or matches an empty tile. It then clears the mouse, ends the
 * targeting mode, uses power-up 0 and counts the use.
 */
public final int useHammerOnTile2(c_TTile tile)
{
	Globals.g_globalSnd.p_playMySound("plates");
	
	if (tile.m_chip!=null && tile.m_chip.m_cd.m_puzzleChip!=0)
	{
		Globals.g_globalSnd.playBadMatch();
		
		Functions.flushMouse();
		Globals.mouse.clear();
	}
	else
	{
		Globals.g_globalSnd.playHammerBreak();
		
		if (tile.m_chip!=null)
		{
			tile.m_chip.p_destroy(0);
			level.moveChipsUp(tile);
		}
		else
			tile.p_matchHere();
	
			Globals.g_mouse.m_leftPressed=0;
			Globals.mouse.clear();
			Functions.flushMouse();
			
			mode=0;
			m_m3Game.m_pickedTile=null;
			
			Globals.g_profileManager.m_profile.m_powerUp[0].use(1);
			bonusUse[0]++;
	}
	return 0;	
}

/**
 * At most once per 100 ms, spawns two green additive particles within ±35 px of the button. Each
 * travels up to 50 px in a random direction through a control point within ±25 px, and has a red
 * and blue of 0..15 and a green of 150..250.
 */
public final int updateBonusParticles(c_TDim d)
{	
	if (Functions.milliSecs()>partTime)
	{
		partTime=Functions.milliSecs()+100;
		for (int i=1;i<=2;i++)
		{
			float xx=d.m_x+bb_functions.g_Rand(-35,35);
			float yy=d.m_y+bb_functions.g_Rand(-35,35);
			float k=Functions.rand(0,360);
			float odl=Functions.rand(0,50);
			float dx=xx+(float)Math.sin(k*bb_std_lang.D2R)*odl;
			float dy=yy+(float)Math.cos(k*bb_std_lang.D2R)*odl;
			
			float mX=xx+Functions.rand(-25,25);
			float mY=yy+Functions.rand(-25,25);
			c_TRGB rgb=bb_guiClass.g_createRGB(bb_functions.g_Rand(0,15),bb_functions.g_Rand(150,250),bb_functions.g_Rand(0,15));
			
			TParticles.createParticle(0,xx,yy,dx,dy,mX,mY,rgb,1,0,1,1.5f,0,360,bb_basics.g_LIGHTBLEND,-1,400,null);
		}
	}
	return 0;
}

/**
 * Same effect as useHammerOnTile2, but only acts while m_leftpressed2 is set.
 */
public final int useHammerOnTile(c_TTile tile)
{
	if (Globals.g_mouse.m_leftpressed2!=0)
	{
		Globals.g_globalSnd.p_playMySound("plates");
		
		if (tile.m_chip!=null && tile.m_chip.m_cd.m_puzzleChip!=0)
		{
			Globals.g_globalSnd.playBadMatch();
			
			Functions.flushMouse();
			Globals.mouse.clear();
		}
		else
		{
			Globals.g_globalSnd.playHammerBreak();
			
			if (tile.m_chip!=null)
			{
				tile.m_chip.p_destroy(0);
				level.moveChipsUp(tile);
			}
			else
				tile.p_matchHere();
		
				Globals.g_mouse.m_leftPressed=0;
				Globals.mouse.clear();
				Functions.flushMouse();
				
				mode=0;
				m_m3Game.m_pickedTile=null;
				
				Globals.g_profileManager.m_profile.m_powerUp[0].use(1);
				bonusUse[0]++;
		}
	}
	return 0;
}

/**
 * Returns 1 only for an in-range cell with a non-empty tile. The bounds are checked before the
 * array is read, so callers can pass positions outside the board.
 */
public final int goodDim(int r,int c)
{
	if (r>=0)
	if (r<=level.rows-1)
	if (c>=0)
	if (c<=level.cols-1)
		if (level.m_tile[r][c].m_td.m_id!=0)	return 1;
	return 0;
}

// tiles on both diagonals through (r,c)
public final TileList createTilesListForCrossFireX(int r,int c)
{
	TileList	list=new TileList().init();
	// goodDim discards positions off the board, so the loop bound only has to exceed the largest
	// board dimension; at i=0 all four points are (r,c).
	for (int i=0;i<=level.rows*level.cols*2;i++)
	{
		int r1=r-i;
		int c1=c-i;
		int r2=r-i;
		int c2=c+i;
		int r3=r+i;
		int c3=c+i;
		int r4=r+i;
		int c4=c-i;
		
		if (goodDim(r1,c1)!=0)	list.addLast(level.m_tile[r1][c1]);
		if (goodDim(r2,c2)!=0)	list.addLast(level.m_tile[r2][c2]);
		if (goodDim(r3,c3)!=0)	list.addLast(level.m_tile[r3][c3]);
		if (goodDim(r4,c4)!=0)	list.addLast(level.m_tile[r4][c4]);
	}
	return list;
}

/**
 * Marks every tile on both diagonals through the hovered tile, to preview what crossfire will hit.
 */
public final int updateTileOverCrossfire(c_TTile tile)
{
	if (tile!=null)
	if (tile.m_td.m_id!=0)
	{
		TileList list=createTilesListForCrossFireX(tile.m_r,tile.m_c);
		TileEnumerator te=list.objectEnumerator();
		while(te.hasNext())
		{
			c_TTile t=te.nextObject();
			updateTileOver(t);
		}
	}
	return 0;
}

/**
 * On a left press, crossfire hits both diagonals through the clicked tile, unless that tile holds
 * a puzzle chip. Each chip gets a rotation pointing away from the clicked tile and destroy type 4,
 * and its pixel distance is passed to the particle and destroy calls. Empty tiles are matched
 * instead. It then clears the mouse, ends the mode and uses power-up 1.
 */
public final int useCrossFireOnTile(c_TTile tile1)
{
	if (Globals.g_mouse.m_leftPressed!=0)
	{
		Globals.g_globalSnd.p_playMySound("bonus3");
		
		if (tile1.m_chip!=null && tile1.m_chip.m_cd.m_puzzleChip!=0)
		{
			Globals.g_globalSnd.playBadMatch();
			
			Functions.flushMouse();
			Globals.mouse.clear();
		}
		else
		{
			TileList list=createTilesListForCrossFireX(tile1.m_r,tile1.m_c);
			TileEnumerator te=list.objectEnumerator();
			while(te.hasNext())
			{
				c_TTile tile=te.nextObject();
				
				float odx,ody,odl;
				
				
				
				if (tile.m_chip!=null)
				{
					
					odx=tile.m_dim.m_x-tile1.m_dim.m_x;
					ody=tile.m_dim.m_y-tile1.m_dim.m_y;
					
					// Example: a tile 100 px right of and 100 px below the clicked tile gives odl
					// ≈ 141 and a rotation of 45°.
					odl=(float)Math.sqrt(odx*odx+ody*ody);
					tile.m_chip.m_speCRot=(float)(Math.atan2(ody,odx)*bb_std_lang.R2D);
					
					tile.m_chip.p_setDestroyType(4);
					
					tile.p_generateDestroyParticles((int)odl,3);						
					tile.m_chip.p_destroy((int)odl);
				}
				else
					tile.p_matchHere();
			}
			
				Globals.g_mouse.m_leftPressed=0;
				Globals.mouse.clear();
				Functions.flushMouse();
				
				m_m3Game.m_pickedTile=null;
				mode=0;
			
				Globals.g_globalSnd.p_playCrossfire(3);
				
				Globals.g_profileManager.m_profile.m_powerUp[1].use(2);
				bonusUse[1]++;
		}
	}
	return 0;
}

int	vanishPartTime;
/**
 * While the pointer is over a non-puzzle chip with a chip data id of at most 100, fills vanishList
 * with all chips of that id. At most every 20 ms it sparkles one particle on each of them, white
 * or red at random. It runs before useVanishOnTile in updateMode, which vanishes this same list.
 */
public final int updateTileVanish(c_TTile tile)
{
		if (tile!=null)
		if (tile.m_td.m_id!=0)
		{
			if (tile.m_chip!=null)
			if (tile.m_chip.m_cd.m_puzzleChip==0)
			{
				if (tile.m_chip.m_cd.m_id<=100)
				{
					vanishList=m_m3Game.p_getAllChipsLikeThisById(tile.m_chip.m_cd.m_id);
					
					if (Functions.milliSecs()>vanishPartTime)
					{
						vanishPartTime=Functions.milliSecs()+20;
						
						ChipEnumerator it=vanishList.objectEnumerator();
						while(it.hasNext())
						{
							c_TChip	ch=it.nextObject();
						
							for (int i=1;i<=1;i++)
							{
								float xx=ch.m_tile.m_dim.m_x;
								float yy=ch.m_tile.m_dim.m_y;
								
								c_TRGB rgb=bb_guiClass.g_createRGB(255,255,255);
								if (Functions.rand(0,1)!=0)
									rgb=GuiClass.createRgb(255,0,0);
								
								TParticles.createChipDestroyParticle((int)(bb_functions.g_Rand(-5,5)+xx),(int)(bb_functions.g_Rand(-5,5)+yy),rgb,0);
							}
						}
						
					}
				}
			}
		}
		return 0;
}

/**
 * On a left press, vanishes every chip in vanishList, unless the tile holds a puzzle chip. It then
 * ends the mode and uses power-up 5.
 */
public final int useVanishOnTile(c_TTile tile)
{
	if (Globals.g_mouse.m_leftpressed2!=0)
	{
		Globals.g_globalSnd.p_playMySound("bonus2");
		
		if (tile.m_chip!=null && tile.m_chip.m_cd.m_puzzleChip!=0)
		{
			Globals.g_globalSnd.playBadMatch();
			
			Functions.flushMouse();
			Globals.mouse.clear();
		}
		else
		{
			ChipEnumerator it=vanishList.objectEnumerator();
			while(it.hasNext())
			{
				c_TChip ch=it.nextObject();
				ch.p_vanish();
			}
		
				Globals.mouse.clear();
				Functions.flushMouse();
				Globals.g_globalSnd.p_playMySound("magic1");
				mode=0;
				m_m3Game.m_pickedTile=null;
				Globals.g_profileManager.m_profile.m_powerUp[5].use(6);
				bonusUse[5]++;
		}
	}
	
	return 0;
}

public final int updateTileReplace(c_TTile tile)
{
	if (tile!=null)
	if (tile.m_td.m_id!=0)
	if (tile.m_chip!=null)
	{

	}
	return 0;
}

/**
 * On a left press over a non-puzzle chip with a data id of at most 100, gives 15 to 20 random
 * chips of other kinds that chip's data. Only in that case does it end the mode and use power-up
 * 4. A chip with a higher id does nothing and leaves the mode on.
 */
public final int useReplaceOnTile(c_TTile tile)
{
	if (Globals.g_mouse.m_leftPressed!=0)
	{
		Globals.g_globalSnd.p_playMySound("bonus1");

		if (tile.m_chip!=null && tile.m_chip.m_cd.m_puzzleChip!=0)
		{			
			Globals.g_globalSnd.playBadMatch();

			Functions.flushMouse();
			Globals.mouse.clear();
		}
		else
		{
			if (tile.m_chip.m_cd.m_id<=100)
			{
			
			vanishList=m_m3Game.p_getRandomChipsWithout(bb_functions.g_Rand(15,20),tile.m_chip.m_cd);		
			
			ChipEnumerator it=vanishList.objectEnumerator();
			while(it.hasNext())
			{
				c_TChip ch=it.nextObject();
				ch.p_replaceChipData(tile.m_chip.m_cd);
			}
		
				Globals.mouse.clear();
				Functions.flushMouse();
				Globals.g_globalSnd.p_playMySound("magic2");
				mode=0;
				m_m3Game.m_pickedTile=null;
				Globals.g_profileManager.m_profile.m_powerUp[4].use(5);
				bonusUse[4]++;
			}
		}
	}
	return 0;
}


/**
 * Runs each frame. It empties vanishList and clears the hover marks. A right press with the hammer
 * active hammers the tile under the pointer at once, whatever the mode. Otherwise the active mode
 * sparkles its button, previews its targets and applies its effect when the chosen tile has a
 * chip.
 */
public final int updateMode()
{
	vanishList=new ChipList().init();
	updateTileOverClear();

	if (Globals.g_mouse.m_rightPressed!=0)
	if (Globals.g_profileManager.m_profile.m_powerUp[0].active!=0)
	{
		updateTileOver(m_m3Game.m_overTile);
		c_TTile ot=m_m3Game.p__updateTileOver_BEZWZGLEDNIE();
		if (ot!=null)
		{
			useHammerOnTile2(ot);
			return 0;
		}
	}
	if (mode!=0)
	{
		switch(mode)
		{
			case	1:	
						GuiObject go=m_gui.p_getItem("BONUS_1");
						updateBonusParticles(go.m_dim);
						
						Globals.g_globalSnd.p_playMySound("bonus1");
						
						updateTileOver(m_m3Game.m_overTile);
						c_TTile ot=m_m3Game.p__updateTileOver_BEZWZGLEDNIE();
						if (ot!=null)
							if (ot.m_chip!=null)
						{
							useHammerOnTile(ot);
						}

						break;

			case	3:	
						GuiObject go2=m_gui.p_getItem("BONUS_2");
						updateBonusParticles(go2.m_dim);
						updateTileOverCrossfire(m_m3Game.m_overTile);
						
						c_TTile ot2=m_m3Game.p__updateTileOver_BEZWZGLEDNIE();
						if (ot2!=null)
							if (ot2.m_chip!=null)
						{
							useCrossFireOnTile(ot2);
						}

						break;
			case	2:
						Globals.g_globalSnd.p_playMySound("bonus3");
						
						GuiObject go3=m_gui.p_getItem("BONUS_6");
						updateBonusParticles(go3.m_dim);
						
						updateTileVanish(m_m3Game.m_overTile);
						if (m_m3Game.m_overTile!=null)
						if (m_m3Game.m_overTile.m_chip!=null)
						{
							useVanishOnTile(m_m3Game.m_overTile);
						}
						
						break;
			case	4:
						Globals.g_globalSnd.p_playMySound("bonus1");

						GuiObject go4=m_gui.p_getItem("BONUS_5");
						updateBonusParticles(go4.m_dim);
						
						updateTileReplace(m_m3Game.m_overTile);
						c_TTile ot4=m_m3Game.p__updateTileOver_BEZWZGLEDNIE();
						if (ot4!=null)
							if (ot4.m_chip!=null)
						{
							useReplaceOnTile(ot4);
						}

						break;

		}
	}
	return 0;
}

/**
 * Next time the match-type charge may advance.
 */
int interMatchTime;
/**
 * 1 once the charge-complete flash and sound have played; setGameType clears it.
 */
int	wasMatchAlpha;
int	blinkPuzzleTime;
float	dMatchAlpha;

/**
 * Spins the glow 3° per delta unit and runs the charge flash. When the charge fills, the glow
 * target becomes 2. matchAlpha rises to it at 0.02 per delta unit, then the target drops to 0 and
 * it falls back. Because drawBack caps anything above 1, the glow ramps up, holds at full, then
 * fades. The charge advances at most one step per call and only once 10 ms have passed.
 */
public final int updateMatchTime()
{
	matchRot+=3.0f*bb_guiClass.g_delta;
	if (matchRot>360)	matchRot-=360;
	
	if (matchAlpha<dMatchAlpha)
	{
		matchAlpha=matchAlpha+0.02f*bb_guiClass.g_delta;
		if (matchAlpha>dMatchAlpha)
		{
			matchAlpha=dMatchAlpha;
			dMatchAlpha=0;
		}
	}

	if (matchAlpha>dMatchAlpha)
	{
		matchAlpha=matchAlpha-0.02f*bb_guiClass.g_delta;
		if (matchAlpha<dMatchAlpha)	matchAlpha=dMatchAlpha;
	}
	
	// match-type buttons recharge one step every 10 ms
	if (App.millisecs()>interMatchTime)
	{
		interMatchTime=App.millisecs()+10;
		matchTime++;
		
		if (matchTime>=maxMatchTime)
		{
			// At 60 frames per second each call is about 16.7 ms apart, so the charge advances
			// once per frame and the 2500 steps take about 41.7 s.
			matchTime=maxMatchTime;
			
			if (wasMatchAlpha==0)
			{
				dMatchAlpha=2;
				wasMatchAlpha=1;
				Globals.g_globalSnd.p_playMySound("bonus3");
			}
		}		
	}
	return 0;
}

/**
 * Moves flyPer toward dFlyPer at 0.02 per delta unit, so 0 to 1 takes 50 frames at delta 1.
 * Dropping below the target snaps both to 0. While they differ, it spawns two fire particles per
 * frame around the point on the same Bezier path drawModeImg uses.
 */
public final int updateFlyImg()
{
	if (flyPer<dFlyPer)
	{
		flyPer+=0.02f*bb_guiClass.g_delta;
		if (flyPer>dFlyPer)	flyPer=dFlyPer;
	}
	
	if (flyPer>dFlyPer)
	{
		flyPer-=0.02f*bb_guiClass.g_delta;
		if (flyPer<dFlyPer)
		{
			flyPer=dFlyPer;
			flyPer=0;
			dFlyPer=0;
		}
	}
	
	if (flyPer!=dFlyPer)
	{
		float p=(float)Math.sin(flyPer*90.0f*bb_std_lang.D2R);
		float xx=x1+2*p*(mx-x1)+p*p*(x2-2*mx+x1);
		float yy=y1+2*p*(my-y1)+p*p*(y2-2*my+y1);		

		for (int i=1;i<=2;i++)
		{
			int xx2=(int)(Functions.rand(-32,32)+xx);
			int yy2=(int)(Functions.rand(-32,32)+yy);
			TParticles.createChipFireParticle(xx2,yy2,(int)(bb_functions.g_Rand(-32,32)+xx),(int)(bb_functions.g_Rand(-32,32)+yy),0);
		}
	}
	
	return 0;
}

/**
 * Every 20 s, sets m_blaskTime to 0 on every puzzle chip on the board.
 */
public final int updatePuzzleBlink()
{
	if (Functions.milliSecs()>blinkPuzzleTime)
	{
		for (int r=0;r<=level.rows-1;r++)
			for (int c=0;c<=level.cols-1;c++)
			{
				if (level.m_tile[r][c].m_chip!=null)
				{
					if (level.m_tile[r][c].m_chip.m_cd.m_puzzleChip!=0)
					{
						level.m_tile[r][c].m_chip.m_blaskTime=0;
					}
				}
			}
		blinkPuzzleTime=Functions.milliSecs()+20000;
	}
	
	return 0;
}

/**
 * Sets each GUI object's alpha before the GUI updates. A BONUS button's alpha is scaled by its
 * power-up's charge, and m__a is 1 only when fully charged. The current match-type button is
 * hidden, and so is the previous one while its image is still flying. The other match-type buttons
 * show at 20% alpha and switch to state 1 when the charge is full. All remaining objects use the
 * full screen and GUI alpha.
 */
public final int updateGUI()
{

	GuiObjectEnumerator it=m_gui.m__listaObiektow.objectEnumerator();
	while(it.hasNext())
	{
		GuiObject	go=it.nextObject();
		if (Globals.left(go.id,5).compareTo("BONUS")==0)
		{
			int n=Integer.parseInt(Globals.right(go.id,1).trim());
			go.m__alpha=guiAlpha*m_alpha*Globals.g_profileManager.m_profile.m_powerUp[n-1].getPercent();
			go.m__dAlpha=guiAlpha*m_alpha*Globals.g_profileManager.m_profile.m_powerUp[n-1].getPercent();	
			
			if (Globals.g_profileManager.m_profile.m_powerUp[n-1].getPercent()<1)
				go.m__a=0;
			else
				go.m__a=1;
		}
		else
		if (go.id.compareTo("SWAP")==0 || go.id.compareTo("CLICK")==0
			|| go.id.compareTo("CHAIN")==0)
		{
			if (go.id.compareTo(Globals.g_profileManager.m_profile.m_matchType)==0)
			{
				go.m__v=0;
			}
			else
			if (oldType.compareTo(go.id)==0 && flyPer!=dFlyPer)
			{
				go.m__v=0;
			}
			else
			{
				go.m__v=1;

				float p=(float)matchTime/(float)maxMatchTime;
				go.m__alpha=guiAlpha*m_alpha*0.2f;
				go.m__dAlpha=guiAlpha*m_alpha*0.2f;
				
				if (p==1)
					go.p_setState3(1,1);
				else
					go.p_setState3(1,0);
			}
		}
		else
		{
			go.m__alpha=guiAlpha*m_alpha;
			go.m__dAlpha=guiAlpha*m_alpha;
		}
	}
	m_gui.p_update();
	
	return 0;
}

float hper,dhper;

/**
 * hper moves toward dhper at 0.02 per delta unit, but only after the screen fade-in is done
 * (m_dAlpha 0 or m_alpha 1). guiAlpha grows at 0.05 only while hper is exactly 1 and is held at 0
 * otherwise, so the GUI fades in over 20 frames after hper arrives.
 */
public final int updateHper()
{
	if (m_dAlpha==0 || m_alpha==1)
	{
		if (hper<dhper)
		{
			hper+=0.02f*bb_guiClass.g_delta;
			if (hper>dhper)	hper=dhper;
		}
		
		if (hper>dhper)
		{
			hper-=0.02f*bb_guiClass.g_delta;
			if (hper<dhper)	hper=dhper;
		}
	}
	
	if (hper==1)
	{
		guiAlpha+=0.05f*bb_guiClass.g_delta;
		if (guiAlpha>1)	guiAlpha=1;
	}
	else
	{
		guiAlpha=0;
	}
	
	return 0;
}

/**
 * Moves efPer back and forth between 0 and 1 at 0.05 per delta unit, flipping the target at each
 * end.
 */
public final int updateEfPer()
{
	if (efPer<dEfPer)
	{
		efPer+=0.05f*bb_guiClass.g_delta;
		if (efPer>dEfPer)	efPer=dEfPer;
	}

	if (efPer>dEfPer)
	{
		efPer-=0.05f*bb_guiClass.g_delta;
		if (efPer<dEfPer)	efPer=dEfPer;
	}
	
	if (efPer==dEfPer)
	{
		if (dEfPer!=0)	dEfPer=0;
		else	dEfPer=1;
	}
	return 0;
}

float	pper,dPper,efPer,dEfPer;

/**
 * Moves pper toward dPper at 0.01 per delta unit, 100 frames for a full sweep at delta 1;
 * stateWinEnd sets the target to 0.
 */
public final int updatePper()
{
		if (pper<dPper)
		{
			pper+=0.01f*bb_guiClass.g_delta;
			if (pper>dPper)	pper=dPper;
		}
		
		if (pper>dPper)
		{
			pper-=0.01f*bb_guiClass.g_delta;
			if (pper<dPper)	pper=dPper;
		}
		return 0;
}

/**
 * Outside NORMAL every arrow is told to fade. Each arrow updates, and one whose alpha and target
 * alpha are both 0 is removed from the list.
 */
public final int updateArrows()
{
	ArrowEnumerator it=arrows.objectEnumerator();
	while(it.hasNext())
	{
		c_TArrow ar=it.nextObject();
		if (Functions.upper(state).compareTo("NORMAL")!=0)
			ar.m_dA=0;
		ar.p_update();
		if (ar.m_a==0 && ar.m_dA==0)
			arrows.remove(ar);
	}
	return 0;
}

public final int updateToolTips()
{
	return 0;
}

int	snowTime;
/**
 * Updates the snow. Every 200 ms, when Functions.rand(1,2) returns 1, it adds a flake at a random
 * x across 0..1024, 30 px above the screen.
 */
public final int	updateEnvironment()
{
	Snow.updateSnowMG(null);
	
	if (Functions.milliSecs()>snowTime)
	{
		snowTime=Functions.milliSecs()+200;
		
		if (Functions.rand(1,2)==1)
		{
			Snow.createSnowFlake(Functions.rand(0,1024),-30,Functions.rand(25,50),Functions.rand(500,700));
		}
	}
	
	return 0;
}

/**
 * Opens the options screen, which keeps this screen as the one to go back to. m_noPrepare makes
 * the next p_prepare skip the reset, so the level resumes as it was.
 */
public final int goMenu()
{
	Globals.g_options.m_ekran=this;
	m_wynik="OPTIONS";
	m_noPrepare=1;
	m__exit=1;
	Globals.g_options.m_wejscieZGry=1;
	return 0;
}

/**
 * Toggles hammer targeting (mode 1); choosing another targeting power-up replaces it.
 */
public final int useBonusHammer()
{
	if (mode==1)	mode=0;
	else	mode=1;
	return 0;
}

/**
 * Toggles crossfire targeting (mode 3).
 */
public final int useBonusBomb()
{
	if (mode==3)	mode=0;
	else	mode=3;
	return 0;
}

/**
 * Acts at once with no targeting. It picks 25 random chips and gives each a Sopel that starts 1024
 * px right of and 1024 px above the chip's tile and ends on it. The control point is the midpoint,
 * so the path is straight. Starts are staggered by 50 ms, so the tenth Sopel starts 450 ms from
 * now. Power-up 2 is used.
 */
public final int useBonusRandomRemove()
{
	ChipList list=m_m3Game.p_getRandomChips(25);

	int st=0;
	
	Globals.g_globalSnd.p_playMySound("bomb3");
	
	// each chosen chip gets an icicle falling in from the top right
	ChipEnumerator it=list.objectEnumerator();
	while(it.hasNext())
	{
		c_TChip ch=it.nextObject();
		c_TTile tile=ch.m_tile;
		float dx,dy,sx,sy,mx,my;
		float w=1024;
		dx=tile.m_dim.m_x;
		dy=tile.m_dim.m_y;
		
		sx=dx+w;
		sy=dy-w;
		
		mx=dx+(sx-dx)/2;
		my=dy+(sy-dy)/2;
		
		Sopel sop=new Sopel().init();
		sop.m_x1=sx;
		sop.m_y1=sy;
		sop.m_x2=dx;
		sop.m_y2=dy;
		sop.m_mx=mx;
		sop.m_my=my;
		sop.m_tile=tile;
		sop.m_startTime=bb_app.g_Millisecs()+st;
		
		sopelList.addLast(sop);
		
		st+=50;
	}
	
	Globals.g_profileManager.m_profile.m_powerUp[2].use(3);
	bonusUse[2]++;
	
	
	return 0;
}

/**
 * Same as sendAllToOdpady, with the sound played after the list is replaced.
 */
public final int sendAllToOdpady2()
{
	bb_T_odpad.g_odpady=new OdpadList().init();
	Globals.g_globalSnd.p_playMySound("bonus1");
	
	int t=0;
	for (int r=level.rows-1;r>=0;r--)
		for (int c=0;c<=level.cols-1;c++)
		{
			if (level.m_tile[r][c].m_chip!=null)
			{
				if (level.m_tile[r][c].m_chip.m_cd.m_puzzleChip!=0)	continue;
					
				c_TOdpad od=bb_T_odpad.g_createOdpad(level.m_tile[r][c],t);
				od.m_drawTilesShadow=0;
			}
			t+=3;
		}
	
	return 0;
}

/**
 * Acts at once: sends every non-puzzle chip to odpady, uses power-up 3 and plays a random shuffle
 * sound.
 */
public final int useBonusShuffle()
{
	sendAllToOdpady2();
	Globals.g_profileManager.m_profile.m_powerUp[3].use(4);
	bonusUse[3]++;
	Globals.g_globalSnd.p_playMySound("shuffle"+String.valueOf(Functions.rand(1,2)));
	return 0;
}

/**
 * Toggles replace targeting (mode 4).
 */
public final int useBonusReplaceSome()
{
	if (mode==4)	mode=0;
	else	mode=4;
	
	return 0;
}

/**
 * Toggles vanish targeting (mode 2).
 */
public final int useBonusVanishColor()
{
	if (mode==2)	mode=0;
	else	mode=2;
	
	return 0;
}

public final int useBonus(int n)
{

	// Clicks are ignored while any emitter is still alive.
	if (Emitters.emittersList.count()!=0)	return 0;

	// Buttons 1, 2, 5 and 6 toggle a targeting mode that acts on a later click; buttons 3 and 4
	// act immediately.
	switch(n)
	{
		case	1:	useBonusHammer();
					break;
		
		case	2:	useBonusBomb();
					break;
				
		case	3:	useBonusRandomRemove();
					break;
				
		case	4:	useBonusShuffle();
					break;

		case	5:	useBonusReplaceSome();
					break;
				
		case	6:	useBonusVanishColor();
					break;			
		
	}
	
	return 0;
}

/**
 * Records the current type before it changes. Its image will fly from (975,720) back to its
 * button, whose end x is the button's x and end y is its target dDim.y if one is set, else its
 * current y. It must run before the profile's match type is overwritten.
 */
public final int checkLastMatchType()
{
	oldX1=975;
	oldY1=720;
	oldType=Globals.g_profileManager.m_profile.m_matchType;
	
	String type=Globals.g_profileManager.m_profile.m_matchType;
	if (type.compareTo("SWAP")==0)
	{
		if (m_gui.p_getItem("SWAP").dDim!=null)
		{
			oldX2=m_gui.p_getItem("SWAP").m_dim.m_x;
			oldY2=m_gui.p_getItem("SWAP").dDim.m_y;
		}
		else
		{
			oldX2=m_gui.p_getItem("SWAP").m_dim.m_x;
			oldY2=m_gui.p_getItem("SWAP").m_dim.m_y;
		}
	}
	else
		if (type.compareTo("CHAIN")==0)
		{
			if (m_gui.p_getItem("CHAIN").dDim!=null)
			{
				oldX2=m_gui.p_getItem("CHAIN").m_dim.m_x;
				oldY2=m_gui.p_getItem("CHAIN").dDim.m_y;
			}
			else
			{
				oldX2=m_gui.p_getItem("CHAIN").m_dim.m_x;
				oldY2=m_gui.p_getItem("CHAIN").m_dim.m_y;
			}
		}
	else
		if (type.compareTo("CLICK")==0)	
		{
			if (m_gui.p_getItem("CLICK").dDim!=null)
			{
				oldX2=m_gui.p_getItem("CLICK").m_dim.m_x;
				oldY2=m_gui.p_getItem("CLICK").dDim.m_y;
			}
			else
			{
				oldX2=m_gui.p_getItem("CLICK").m_dim.m_x;
				oldY2=m_gui.p_getItem("CLICK").m_dim.m_y;
			}
		}	
	return 0;
}

/**
 * Replaces the flying-text list with two captions, the current match type's name coming in from x
 * -300 and the level label with its number from x 1300. It then schedules the sign 1 s ahead.
 * m_matchType must be 0, 1 or 2 to index txtMatch.
 */
public final int prepareNapisy()
{
	
	FlyingTexts.flyingNapisy=new NapisyList().init();
	FlyingTexts.createFlyingNapis(txtMatch[m_m3Game.m_matchType],1,-300,280,312,bb_guiClass.g_createRGB(255,255,255),1,1000);
	FlyingTexts.createFlyingNapis(txtLevel+String.valueOf(Globals.g_profileManager.m_profile.m_nrLevelu),0,1300,460,612,bb_guiClass.g_createRGB(255,255,255),-1,1000);
	
	dSignPer=0;
	signTime=Functions.milliSecs()+1000;
	return 0;
}
int changeWaitTime;
int signTime;

/**
 * Switches the match type to t (0 SWAP, 1 CHAIN, 2 CLICK). It records the old type's flight,
 * resets the charge to 0, and stores the type in the level and profile. The new button's position
 * becomes the flight start, and the engine rechecks the available chips. The order matters:
 * checkLastMatchType reads the old profile type, and checkMatchType must follow the profile update
 * to hide the new button.
 */
public final int setGameType(int t)
{
	m_m3Game.m_matchType=t;
	
	checkLastMatchType();
	
	matchTime=0;
	Globals.g_globalSnd.p_playMySound("tryb");
	
	switch(t)
	{
		
	case	0:
			m_m3Game.m_level.matchType="SWAP";
			Globals.g_profileManager.m_profile.m_matchType="SWAP";
				
			if (m_gui.p_getItem("SWAP").dDim!=null)
			{
				x1=m_gui.p_getItem("SWAP").m_dim.m_x;
				y1=m_gui.p_getItem("SWAP").dDim.m_y;
			}
			else
			{
				x1=m_gui.p_getItem("SWAP").m_dim.m_x;
				y1=m_gui.p_getItem("SWAP").m_dim.m_y;
			}
				
			break;
	case	1:
			m_m3Game.m_level.matchType="CHAIN";
			Globals.g_profileManager.m_profile.m_matchType="CHAIN";
			
			if (m_gui.p_getItem("CHAIN").dDim!=null)
			{
				x1=m_gui.p_getItem("CHAIN").m_dim.m_x;
				y1=m_gui.p_getItem("CHAIN").dDim.m_y;
			}
			else
			{
				x1=m_gui.p_getItem("CHAIN").m_dim.m_x;
				y1=m_gui.p_getItem("CHAIN").m_dim.m_y;
			}

			break;
	case	2:
			m_m3Game.m_level.matchType="CLICK";
			Globals.g_profileManager.m_profile.m_matchType="CLICK";

			if (m_gui.p_getItem("CLICK").dDim!=null)
			{
				x1=m_gui.p_getItem("CLICK").m_dim.m_x;
				y1=m_gui.p_getItem("CLICK").dDim.m_y;
			}
			else
			{
				x1=m_gui.p_getItem("CLICK").m_dim.m_x;
				y1=m_gui.p_getItem("CLICK").m_dim.m_y;
			}

			break;
	}
	
	m_m3Game.m_level.checkAvailableChips();
	
	// Records per tile whether it held a chip before everything is sent to odpady.
	for (int r=0;r<=level.rows-1;r++)
		for (int c=0;c<=level.cols-1;c++)
		{
			if (level.m_tile[r][c].m_chip!=null)
			{
				level.m_tile[r][c].m_pomChipByl=1;
			}
			else
				level.m_tile[r][c].m_pomChipByl=0;
				
		}
	
	sendAllToOdpady2();
	
	// Pauses play for 2 s in WAIT-TO-CHAINGE and starts the mode image flight toward (975,720)
	// through (700,384).
	setState("WAIT-TO-CHAINGE");
	dSignPer=1;
	wasMatchAlpha=0;
	changeWaitTime=App.millisecs()+2000;
	
	prepareNapisy();
	checkMatchType();
	
	change=1;

	x2=975;
	y2=720;

	mx=700;
	my=384;
	
	flyPer=0;
	dFlyPer=1;
	
	// The old button images cross-fade in drawModeImg only when the type actually changed.
	if (oldType.compareTo(Globals.g_profileManager.m_profile.m_matchType)!=0)
	{
		oldImg=bb_std_lang.as(c_TButton.class,m_gui.p_getItem(oldType)).m__image;
		oldImg2=bb_std_lang.as(c_TButton.class,m_gui.p_getItem(oldType)).m__imageUn;
	}
	else
	{
		oldImg=null;
		oldImg2=null;
	}

	return 0;
}


/**
 * Handles button clicks only in state NORMAL, compared exactly. MENU opens the options, BONUS_1..6
 * go to useBonus, and the three match-type buttons switch the type.
 */
public final int controlGUI()
{
	if (state.compareTo("NORMAL")==0)
	{
		if (m_gui.p_clickedItem("MENU")!=0)
			goMenu();
		
		if (m_gui.p_clickedItem("BONUS_1")!=0)
			useBonus(1);
		if (m_gui.p_clickedItem("BONUS_2")!=0)
			useBonus(2);
		if (m_gui.p_clickedItem("BONUS_3")!=0)
			useBonus(3);
		if (m_gui.p_clickedItem("BONUS_4")!=0)
			useBonus(4);
		if (m_gui.p_clickedItem("BONUS_5")!=0)
			useBonus(5);
		if (m_gui.p_clickedItem("BONUS_6")!=0)
			useBonus(6);
		if (m_gui.p_clickedItem("SWAP")!=0)
			setGameType(0);
		if (m_gui.p_clickedItem("CHAIN")!=0)
			setGameType(1);
		if (m_gui.p_clickedItem("CLICK")!=0)
			setGameType(2);	
	}

	return 0;
}

/**
 * Passes board input to the engine every frame, whatever the state.
 */
public final int controlGame()
{
	m_m3Game.p_controlGame(0);
	return 0;
}

public final int controlKeyboard()
{
	// cheat keys
	if (Globals.g_cheatsMode!=0)
	{
		// Cheat mode only: keys trigger a loss, add 1000 stars, rebuild frames, reshuffle, switch
		// types, shuffle, show a hint, win, or fill or empty every power-up. Holding the mouse
		// past x 1000 switches to SWAP near the top edge (y below 24) and wins near the bottom (y
		// above 700).
		if (Input.keyHit(80)!=0)	lose();
		if (bb_input.g_KeyHit(67)!=0)	Globals.g_profileManager.m_profile.m_allStars+=1000;
		if (Input.keyHit(82)!=0)	level.createLevelFrames();
		if (Input.keyHit(83)!=0)	sendAllToOdpady();
		
		if (Input.keyHit(49)!=0)	{setGameType(0);}
		if (Globals.g_mouse.m_leftHolded!=0)
		if (Globals.g_mouse.m_x>1000)if (Globals.g_mouse.m_y<24)
		{
			setGameType(0);
		}
		
		if (Input.keyHit(50)!=0)	{setGameType(1);}
		if (Input.keyHit(51)!=0)	{setGameType(2);}
		
		if (Input.keyHit(74)!=0)	{useBonusShuffle();}
		if (Input.keyHit(72)!=0)	showHint();
		
		if (Input.keyHit(87)!=0)	win();
		if (Globals.g_mouse.m_leftHolded!=0)
		if (Globals.g_mouse.m_x>1000)if (Globals.g_mouse.m_y>700)
		{
			win();
		}
		if (Input.keyHit(113)!=0)	
		{
			for (int i=0;i<=5;i++)
			{
				Globals.g_profileManager.m_profile.m_powerUp[i].data=PowerUp.maxData[i];
				Globals.g_profileManager.m_profile.m_powerUp[i].active=1;
			}
		}
		
		if (Input.keyHit(114)!=0)	
		{
			for (int i=0;i<=5;i++)
			{
				Globals.g_profileManager.m_profile.m_powerUp[i].data=0;
				Globals.g_profileManager.m_profile.m_powerUp[i].active=0;
			}
		}
	}
	
	return 0;
}

/**
 * Zeroes the flash alphas of the board, of every tile, and of every chip, so the board is left
 * with no flash active when the screen is exited.
 */
public final int finish()
{
	m_m3Game.m_blyskA=0;
	m_m3Game.m_dBlyskA=0;

	for (int r=0;r<=level.rows-1;r++)
		for (int c=0;c<=level.cols-1;c++)
		{
			level.m_tile[r][c].m_blyskA=0;
			level.m_tile[r][c].m_dBlyskA=0;
			if (level.m_tile[r][c].m_chip!=null)
			{
				level.m_tile[r][c].m_chip.m_aBlask=0;
				level.m_tile[r][c].m_chip.m_dABlask=0;
			}
		}
	return 0;
}

@Override
public final String p_update()
{
	if (wasRender==0)	return "";

	updateState();
	updateAlpha();
	p__updateFade();
	updateMark();
	updateSign();

	bb_T_odpad.g__updateOdpady();
	Emitters.updateEmitters(null);
	TParticles.updateParticles(null);
	
	updateBonusOutline();
	
	FlyingResource.updateFlyingResources();
	
	TParticles.updateParticles(numbersList);
	TParticles.updateParticles(blastList);
	
	updateMode();
	
	updateMatchTime();
	updateFlyImg();
	updatePuzzleBlink();
	updateGUI();
	if (hintInfo!=null && state.compareTo("NORMAL")==0)
	{
		hintInfo.p_update2(hintTime);
	}
	updateHper();
	
	updateEfPer();
	updatePper();
	updateArrows();
	
	FlyingTexts.updateFlyingNapisy();
	updateToolTips();

	updateEnvironment();
	
	controlGUI();
	controlGame();
	controlKeyboard();
	
	//timeToEnd
	if ((m_fade==1 && m_dFade==1) || m__exit!=0)
	{
		// When the fade-out is complete or an exit was requested, it resets the flashes, hides the
		// hint, drops the tutorial tip and returns m_wynik; otherwise it marks the frame as
		// updated and returns an empty string.
		finish();
		
		hideHint();
		Globals.g_tutorial.actTip=null;
		return m_wynik;
	}
	else
		wasExamined=1;
	
	
	return "";
}
}
