/*
 * Runs the app: p_OnCreate sets a 1024×768 virtual display at 60 updates per second, registers the
 * screen objects in bb_T_Control.g_screens and opens LOADING-SCREEN. Each p_OnUpdate first runs
 * shared input, sound and timing, then the active screen's p_update. A non-empty result goes to
 * p_SetScreen, which runs a command or activates the screen with that id. p_OnRender draws that
 * screen, then a side bar whose opacity is steered by screen switches.
 */
package com.galdatix.perfecttree;

class Control extends c_App
{
	FpsCounter m_fpsCounter;
	c_Image m_bar;
	/**
	 * Side bar target opacity, 1 shown or 0 hidden; m_barAlpha is stepped toward it through
	 * g_UpdatePer with rate 0.05.
	 */
	float m_barDAlpha;
	float m_barAlpha;
	int m_globalPlayTime;
	c_TEkran m_aktEkran;
	c_TEkran m_lastEkran;
	/**
	 * Render frames left during which p_OnUpdate skips the active screen; p_SetScreen sets it to 3
	 * and p_OnRender counts it down to 0.
	 */
	int m_renderCount;
	int m_playTimer;
	int m_timex;
	int m_updateTime;
	public Control()
	{
		super();
		this.m_fpsCounter = (new FpsCounter()).m_FpsCounter_new();
		this.m_bar = null;
		this.m_barDAlpha = 1.0f;
		this.m_barAlpha = 1.0f;
		this.m_globalPlayTime = 0;
		this.m_aktEkran = null;
		this.m_lastEkran = null;
		this.m_renderCount = 0;
		this.m_playTimer = 0;
		this.m_timex = 0;
		this.m_updateTime = 0;
	}
	public final Control m_Control_new()
	{
		super.m_App_new();
		return this;
	}
	/**
	 * Resets the profile to level 1, stage 1 and 50 stars with empty level, tree-object and lesson
	 * lists, then opens TREE-SCREEN.
	 */
	public final int p_StartNewGame()
	{
		Globals.g_profileManager.m_profile.m_nrLevelu = 1;
		Globals.g_profileManager.m_profile.m_stageId = 1;
		Globals.g_profileManager.m_profile.m_allStars = 50;
		Globals.g_profileManager.m_profile.m_levelsData = (new LevelDataList()).m_List_new();
		Globals.g_profileManager.m_profile.p_getMyLevel();
		Globals.g_treeScreen.origin = Globals.g_mainGame;
		Globals.g_profileManager.m_profile.m_onTreeObjects = (new TreeObjectList()).m_List_new();
		Globals.g_profileManager.m_profile.m_treeObjects = (new TreeObjectList()).m_List_new();
		Globals.g_profileManager.m_profile.m_lekcjeTutoriala = (new TutorialLessonList()).m_List_new();
		Globals.g_tutorial.actTip = null;
		// p_setup runs before Tutorial.tipsList is read, so each tip in the list as it stands
		// after setup is copied once, in order.
		Globals.g_tutorial.p_setup();
		{
			TutorialTipEnumerator t_tips = Tutorial.tipsList.p_ObjectEnumerator();
			while(t_tips.p_HasNext()){
				TutorialTip t_tip=t_tips.p_NextObject();
				Globals.g_profileManager.m_profile.m_lekcjeTutoriala.p_AddLast17(t_tip);
			}
		}
		this.p_SetScreen("TREE-SCREEN");
		return 0;
	}
	public final int p_resumeGame()
	{
		// Past level 15 without the purchase, progress is held at level 16 and the buy screen
		// opens with RESTART-LEVEL as its destination.
		if (Globals.g_profileManager.m_profile.m_nrLevelu > 15 && bb_T_Promo.g_IsProductPurchased() == 0)
		{
			Globals.g_profileManager.m_profile.m_nrLevelu = 16;
			Globals.g_profileManager.m_profile.p_getMyLevel();
			Globals.g_buyScreen.m_dokad = String.valueOf("RESTART-LEVEL");
			this.p_SetScreen("BUY-SCREEN");
		}
		else
		{
			Globals.g_mainGame.p_setLevel(Globals.g_profileManager.m_profile.m_level);
			if (Globals.g_profileManager.m_profile.m_screen.length() == 0)
			{
				Globals.g_profileManager.m_profile.m_screen = "MAIN-GAME";
			}
			this.p_SetScreen(Globals.g_profileManager.m_profile.m_screen);
		}
		return 0;
	}
	public final int p_getNextLevel()
	{
		this.p_SetScreen(Globals.g_profileManager.m_profile.p_getNextLevel());
		return 0;
	}
	public final int p_restartLevel()
	{
		// Replacing these lists with empty ones drops effects left from the abandoned attempt
		// before the profile resets the level.
		FlyingResource.flyingResList = (new FlyingResourceList()).m_List_new();
		FlyingTiles.flyingTiles = (new FlyingTileList()).m_List_new();
		TParticles.particlesList = (new ParticleList()).m_List_new();
		String t_w = Globals.g_profileManager.m_profile.p_restartLevel();
		Globals.g_mainGame.m_noPrepare = 0;
		this.p_SetScreen(t_w);
		return 0;
	}
	public final int p_endGame()
	{
		this.p_SetScreen("CREDITS");
		return 0;
	}
	public final int p_playMoreAfterRate()
	{
		this.p_SetScreen(Globals.g_profileManager.m_profile.p_playMoreAfterRate());
		return 0;
	}
	public final int p_SetScreen(String t_w)
	{
		String t_target = t_w;
		// Gameplay screens hide the bar; OPTIONS and GIVE-AWARD show it only when opened over the
		// main menu or the tree screen; any other id that is not a command shows it.
		if (t_target.compareTo("MAIN-GAME") != 0 && t_target.compareTo("LEVEL-SUMMARY") != 0 && t_target.compareTo("LOSE-SCREEN") != 0)
		{
			if (t_target.compareTo("OPTIONS") == 0)
			{
				if (Globals.g_options.m_ekran == Globals.g_mainMenu)
				{
					this.m_barDAlpha = 1.0f;
				}
				else
				{
					this.m_barDAlpha = 0.0f;
				}
			}
			else if (t_target.compareTo("GIVE-AWARD") == 0)
			{
				if (Globals.g_giveAward.m_ekran == Globals.g_treeScreen)
				{
					this.m_barDAlpha = 1.0f;
				}
				else
				{
					this.m_barDAlpha = 0.0f;
				}
			}
			// Actions leave the side bar target unchanged
			else if (t_target.compareTo("NEW-GAME") != 0 && t_target.compareTo("RESUME") != 0 && t_target.compareTo("GET-NEXT-LEVEL") != 0 && t_target.compareTo("RESTART-LEVEL") != 0 && t_target.compareTo("END-GAME") != 0 && t_target.compareTo("PLAY-MORE-AFTER-RATE") != 0)
			{
				this.m_barDAlpha = 1.0f;
			}
		}
		else
		{
			this.m_barDAlpha = 0.0f;
		}
		this.m_barAlpha = Globals.g_UpdatePer(this.m_barAlpha,this.m_barDAlpha,0.05f,-1.0f);
		// Each command helper calls p_SetScreen again with a real screen id, so this method
		// re-enters; for NEW-GAME the nested call has already activated TREE-SCREEN before the
		// search below runs.
		String t_command = t_w;
		if (t_command.compareTo("NEW-GAME") == 0)
		{
			this.p_StartNewGame();
		}
		else if (t_command.compareTo("RESUME") == 0)
		{
			this.p_resumeGame();
		}
		else if (t_command.compareTo("GET-NEXT-LEVEL") == 0)
		{
			this.p_getNextLevel();
		}
		else if (t_command.compareTo("RESTART-LEVEL") == 0)
		{
			this.p_restartLevel();
		}
		else if (t_command.compareTo("END-GAME") == 0)
		{
			this.p_endGame();
		}
		else if (t_command.compareTo("PLAY-MORE-AFTER-RATE") == 0)
		{
			this.p_playMoreAfterRate();
		}
		{
			// The loop never stops early, so among screens sharing an id the last registered wins;
			// an id with no match leaves both screen fields unchanged.
			ScreenEnumerator t_screens = bb_T_Control.g_screens.p_ObjectEnumerator();
			while(t_screens.p_HasNext()){
				c_TEkran t_ek=t_screens.p_NextObject();
				if (t_ek.m_id.compareTo(t_w) == 0)
				{
					this.m_lastEkran = this.m_aktEkran;
					this.m_aktEkran = t_ek;
					if (this.m_lastEkran != null)
					{
						// Leaving a fully faded-out screen pauses updates for three render frames,
						// so the new screen is drawn before it updates.
						if (this.m_lastEkran.m_fade == 1.0f && this.m_lastEkran.m_dFade == 1.0f)
						{
							this.m_renderCount = 3;
						}
					}
				}
			}
		}
		// After a command, the screen chosen by the nested call is prepared a second time here
		// unless some registered screen's id equals the command.
		if (this.m_aktEkran != null)
		{
			this.m_aktEkran.p_prepare();
		}
		return 0;
	}
	@Override
	public final int p_OnCreate()
	{
		bb_autofit.g_SetVirtualDisplay(1024,768);
		bb_app.g_SetUpdateRate(60);
		bb_guiClass.g_deltaTime.p_SetFPS(60.0f);
		this.m_fpsCounter.p_SetFPS(60.0f);
		bb_random.seed = bb_realMillisecs.realMillisecs();
		Promo.initStore();
		bb_newsletterHelper.g_NewsletterHelper().p_Init3("android" + BBMonkeyGame.GetAndroidId(),"http://www.gamestudio.example/newsletter/newsletterStatus.php","http://www.gamestudio.example/newsletter/subscribe");
		// Registration order is the order in which p_SetScreen searches.
		bb_T_Control.g_screens.p_AddLast3(Globals.g_loadingScreen);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_globalSnd);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_mainMenu);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_profileManager);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_newProfile);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_yesOrNo);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_options);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_treeScreen);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_levelManager);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_mainGame);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_levelSummary);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_loseScreen);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_continueGame);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_modeSelection);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_credits);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_captionsLoader);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_powerUpsLoader);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_particlesLoader);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_napisyLoader);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_sniegLoader);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_awardsLoader);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_tutorial);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_buyScreen);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_rateNow);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_editProfile);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_giveAward);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_waitWindow);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_infoWindow);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_refreshWindow);
		bb_T_Control.g_screens.p_AddLast3(Globals.g_newsletter);
		Globals.g_loadingScreen.p_setupSpec();
		// The handle sits 4 pixels right of the image's left edge; p_OnRender draws the bar at
		// both virtual edges.
		this.m_bar = bb_graphics.g_LoadImage("gfx/sidebar.png",1,c_Image.m_DefaultFlags);
		this.m_bar.p_SetHandle(4.0f,0.0f);
		BBMonkeyGame.ChartboostCacheInterstitial();
		BBMonkeyGame.ChartboostCacheMoreApps();
		this.p_SetScreen("LOADING-SCREEN");
		return 0;
	}
	public final int p_UpdateSystem()
	{
		Globals.g_globalSnd.p_update();
		bb_guiClass.g_deltaUpdate();
		Globals.g_mouse.p_update();
		return 0;
	}
	@Override
	public final int p_OnUpdate()
	{
		bb_asyncevent.g_UpdateAsyncEvents();
		// At most one second is added per update and the timer restarts from now, so a 2500 ms
		// stall adds 1, not 2.
		if (bb_app.g_Millisecs() - this.m_playTimer >= 1000)
		{
			this.m_playTimer = bb_app.g_Millisecs();
			this.m_globalPlayTime = this.m_globalPlayTime + 1;
		}
		this.m_timex = bb_app.g_Millisecs();
		String t_w = "";
		this.p_UpdateSystem();
		if (this.m_aktEkran != null)
		{
			// While m_renderCount is above 0, neither the screen nor the bar advances and t_w
			// stays empty, so no switch happens.
			if (this.m_renderCount == 0)
			{
				this.m_barAlpha = Globals.g_UpdatePer(this.m_barAlpha,this.m_barDAlpha,0.05f,-1.0f);
				t_w = this.m_aktEkran.p_update();
			}
		}
		this.m_updateTime = this.m_updateTime + (bb_app.g_Millisecs() - this.m_timex);
		// An empty result keeps the current screen; otherwise the switch happens only after the
		// screen's update has returned.
		if (t_w.length() != 0)
		{
			this.p_SetScreen(t_w);
		}
		return 0;
	}
	@Override
	public final int p_OnRender()
	{
		this.m_renderCount = this.m_renderCount - 1;
		if (this.m_renderCount < 0)
		{
			this.m_renderCount = 0;
		}
		bb_functions.g_texSwaps = 0;
		int t_renderTime = bb_app.g_Millisecs();
		bb_autofit.g_UpdateVirtualDisplay();
		if (this.m_aktEkran != null)
		{
			this.m_aktEkran.p_draw();
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_functions.g_SetRotation(0.0f);
			bb_functions.g_SetScale(1.0f,1.0f);
		}
		this.m_fpsCounter.p_Update();
		int t_sleep = bb_app.g_Millisecs() - t_renderTime;
		this.m_updateTime = 0;
		// The bars are drawn last, over the screen, at opacity m_barAlpha, and only when the
		// device ratio is below 0.745.
		if (bb_autofit.g_DeviceRatio() < 0.745f)
		{
			bb_graphics.g_SetAlpha(this.m_barAlpha);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			// An x scale of -1 mirrors the left copy at x 0; the right copy is drawn unscaled at x
			// 1024, the virtual width.
			bb_graphics.g_DrawImage2(this.m_bar,0.0f,0.0f,0.0f,-1.0f,1.0f,0);
			bb_graphics.g_DrawImage(this.m_bar,1024.0f,0.0f,0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	@Override
	public final int p_OnSuspend()
	{
		// State is saved only when a profile is loaded; updates drop to one per second until
		// p_OnResume restores 60.
		if (Globals.g_profileManager.m_profile != null)
		{
			bb_specFiles.g_saveStateFiles();
		}
		bb_app.g_SetUpdateRate(1);
		return 0;
	}
	@Override
	public final int p_OnResume()
	{
		bb_app.g_SetUpdateRate(60);
		return 0;
	}
	@Override
	public final int p_OnClose()
	{
		// Saves when a profile is loaded, then ends the app.
		if (Globals.g_profileManager.m_profile != null) bb_specFiles.g_saveStateFiles();
		bb_app.g_EndApp();
		return 0;
	}
	/**
	 * Takes play time from the loaded profile and checks newsletter status unless
	 * m_newsletterSigned or m_newsletterDontShow is set; a -1 timestamp becomes the play time held
	 * by Globals.g_control. With no profile, play time restarts at 0 and the status is checked.
	 */
	public final int p_AfterProfileLoad()
	{
		if (Globals.g_profileManager.m_profile != null)
		{
			this.m_globalPlayTime = Globals.g_profileManager.m_profile.m_lastGlobalPlayTime;
			if (Globals.g_profileManager.m_profile.m_newsletterSigned == 0 && Globals.g_profileManager.m_profile.m_newsletterDontShow == 0)
			{
				bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
			}
			if (Globals.g_profileManager.m_profile.m_newsletterTimestamp == -1)
			{
				Globals.g_profileManager.m_profile.m_newsletterTimestamp = Globals.g_control.m_globalPlayTime;
			}
		}
		else
		{
			this.m_globalPlayTime = 0;
			bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
		}
		return 0;
	}
}
