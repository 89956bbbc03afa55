/*
 * Main menu screen: p_setup loads text, font, images and GUI layout, and p_prepare resets fades,
 * music and background on each entry. p_update advances fades, snow and the GUI each frame and
 * turns button clicks into a target screen id in m_wynik, either exiting at once through m__exit
 * or fading out through m_dFade. The m_noPrepare flag makes the next p_prepare skip its resets, so
 * returning from options or the profile manager keeps the current state.
 */
package com.galdatix.perfecttree;

class c_TMainMenu extends c_TEkran{
	public final c_TMainMenu m_TMainMenu_new(){
		super.m_TEkran_new();
		m_id="MAIN-MENU";
		return this;
	}
	String[] m_txtHello=bb_std_lang.stringArray(3);
	String m_txtAreYouSure="";
	//globalna 26
	c_TAngelFont m_managerFont=null;
	c_TImg m_panel=null;
	c_TImg m_title=null;
	@Override
	public final int p_setup(){
		// Entries 1 to 4 of the language file fill the three greetings and the confirmation
		// prompt.
		c_TTxtFile t_txtFile=bb_guiClass.g_loadTxtFile("txt/"+Globals.g_langDir+"/mainMenu.txt");
		m_txtHello[0]=bb_guiClass.g_readTxtData(t_txtFile,1);
		m_txtHello[1]=bb_guiClass.g_readTxtData(t_txtFile,2);
		m_txtHello[2]=bb_guiClass.g_readTxtData(t_txtFile,3);
		m_txtAreYouSure=bb_guiClass.g_readTxtData(t_txtFile,4);
		m_managerFont=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",26,0,0);
		m_panel=bb_basics.g_LoadImg2("gfx/textures/global.png|mainMenu/panel",-1);
		m_title=bb_basics.g_LoadImg2("gfx/textures/global.png|mainMenu/title",-1);
		m_gui=bb_guiClass.g_loadGui("gfx/gui/mainMenu.txt",0);
		return 0;
	}
	public final int p__drawBack(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// State is reset around the tree so the panel and title draw opaque, untinted, unscaled
		// and unrotated.
		Globals.g_treeScreen.drawOnlyTree();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_basics.g_DrawImg(m_panel,100.0f,280.0f);
		// Centres the title on x 512; a 400-wide title starts at 312.
		bb_basics.g_DrawImg(m_title,512.0f-bb_basics.g_ImgWidth(m_title)/2.0f,50.0f);
		return 0;
	}
	public final int p__drawInfo(){
		return 0;
	}
	@Override
	public final int p_draw(){
		if(m_firstRender!=0){
			bb_T_Control.g_PreRenderTextures();
			m_firstRender=0;
		}
		p__drawBack();
		Snow.drawSnowClose(3,null);
		Snow.drawSnowFar(3,null);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		drawGui();
		p__drawInfo();
		drawFade();
		return 0;
	}
	int m_addsChecked=0;
	public final int p_CheckAdds(){
		// Runs once per entry, since only p_prepare's full reset clears m_addsChecked; an ad needs
		// no purchase, an existing profile and Promo.addsMinTime ms since Promo.addsTime, which is
		// then restamped.
		if(m_addsChecked==0){
			m_addsChecked=1;
			if(bb_T_Promo.g_IsProductPurchased()==0){
				if(Globals.g_profileManager.m_profile==null){
					bb_std_lang.print("Can't show Adds on first run");
				}else{
					if(bb_app.g_Millisecs()-Promo.addsTime<Promo.addsMinTime){
						bb_std_lang.print("Too erly to show Adds");
					}else{
						BBMonkeyGame.ChartboostShowInterstitial();
						Promo.addsTime=bb_app.g_Millisecs();
					}
				}
			}
		}
		return 0;
	}
	int m_firstRender=1;
	@Override
	public final String p_update(){
		p_CheckAdds();
		updateAlpha();
		p__updatePer();
		updateGui();
		p__updateFade();
		p__updateEnviroment();
		p__updateManager();
		// Click checks are independent; if several fire in one frame, the last assignment to
		// m_wynik wins.
		if(m_gui.p_clickedItem("OPTIONS")!=0){
			p_goOptions();
		}
		if(m_gui.p_clickedItem("PLAY")!=0){
			p_goPlay();
		}
		if(m_gui.p_clickedItem("CREDITS")!=0){
			p_goCredits();
		}
		if(m_gui.p_clickedItem("UNLOCK")!=0){
			p_goUnlock();
		}
		if(m_gui.p_clickedItem("AWARDS")!=0){
			p_goAwards();
		}
		if(m_gui.p_clickedItem("MORE")!=0){
			p_goMore();
		}
		if(Globals.g_cheatsMode!=0&&bb_input.g_KeyHit(32)!=0){
			m_wynik="NEWSLETTER";
			m_dFade=1.0f;
			Globals.g_newsletter.m_dokad="MAIN-MENU";
			Globals.g_profileManager.m_profile.m_newsletterDisplayCount=3;
		}
		return p_CheckExit();
	}
	float m_p=0.0f;
	float m_dP=0.0f;
	@Override
	public final int p__updatePer(){
		// Eases m_p toward m_dP by delta*0.05 per call without overshooting; at delta 1, going
		// from 0 to 1 takes 20 calls.
		if(m_p<m_dP){
			m_p+=bb_guiClass.g_delta*0.05f;
			if(m_p>m_dP){
				m_p=m_dP;
			}
		}
		if(m_p>m_dP){
			m_p-=bb_guiClass.g_delta*0.05f;
			if(m_p<m_dP){
				m_p=m_dP;
			}
		}
		return 0;
	}
	int m_snowTime=0;
	public final int p__updateEnviroment(){
		Snow.updateSnow(null);
		// Every 200 ms a flake is added only when g_Rand(1,2) gives 1, with its first argument
		// drawn from 0 to 1024.
		if(bb_functions.g_MilliSecs()>m_snowTime){
			m_snowTime=bb_functions.g_MilliSecs()+200;
			if(bb_functions.g_Rand(1.0f,2.0f)==1){
				Snow.createSnowFlake(bb_functions.g_Rand(0.0f,1024.0f),-30,bb_functions.g_Rand(25.0f,50.0f),bb_functions.g_Rand(500.0f,700.0f));
			}
		}
		return 0;
	}
	public final int p__updateManager(){
		if(m_gui.p_clickedItem("PROFILES")!=0){
			m_wynik="PROFILE-MANAGER";
			// Exits at once and sets m_noPrepare, so returning skips p_prepare's resets.
			m__exit=1;
			m_noPrepare=1;
		}
		return 0;
	}
	//------------METODY WYBORU
	public final int p_goOptions(){
		m_wynik="OPTIONS";
		Globals.g_options.m_ekran=this;
		Globals.g_options.m_wejscieZGry=0;
		m__exit=1;
		m_noPrepare=1;
		return 0;
	}
	public final int p_goPlay(){
		// Both outcomes exit immediately without fading: CONTINUE-GAME when the profile can
		// continue, else MODE-SELECT.
		if(Globals.g_profileManager.m_profile.p_canContinue()!=0){
			m_wynik="CONTINUE-GAME";
			m__exit=1;
		}else{
			m_wynik="MODE-SELECT";
			m__exit=1;
		}
		return 0;
	}
	public final int p_goCredits(){
		m_wynik="CREDITS";
		m_dFade=1.0f;
		return 0;
	}
	public final int p_goUnlock(){
		m_dFade=1.0f;
		m_wynik="BUY-SCREEN";
		Globals.g_buyScreen.m_dokad="MAIN-MENU";
		return 0;
	}
	public final int p_goAwards(){
		return 0;
	}
	public final int p_goMore(){
		BBMonkeyGame.ChartboostShowMoreApps();
		return 0;
	}
	@Override
	public final int p_prepare(){
		// Without an active profile one is created first through the new-profile screen.
		if(Globals.g_profileManager.m_profile==null){
			Globals.g_newProfile.p_GoNewProfile();
			bb_std_lang.print("create new profile");
		}
		m__exit=0;
		m_wynik="";
		Globals.g_globalSnd.p_playMyMusic("main menu");
		// A pending m_noPrepare is consumed here, suppressing the resets for this entry only.
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			if(bb_T_Promo.g_IsProductPurchased()==0){
				m_gui.p_getItem("UNLOCK").p_setState3(1,1);
			}else{
				m_gui.p_getItem("UNLOCK").p_setState3(0,0);
			}
			if(Globals.g_profileManager.m_profile!=null){
				// Even level numbers load tree.jpg and odd ones treeDay.jpg; with no profile
				// tree.jpg is used.
				if(Globals.g_profileManager.m_profile.m_nrLevelu%2==0){
					BackgroundManager.m_Load("gfx/backgrounds/tree.jpg",0);
				}else{
					BackgroundManager.m_Load("gfx/backgrounds/treeDay.jpg",0);
				}
			}else{
				BackgroundManager.m_Load("gfx/backgrounds/tree.jpg",0);
			}
			m_alpha=0.0f;
			m_dAlpha=1.0f;
			m_p=0.0f;
			m_dP=1.0f;
			m_fade=1.0f;
			m_dFade=0.0f;
			m_rA=1.0f;
			m_time=bb_app.g_Millisecs()+2000;
			m_addsChecked=0;
		}
		return 0;
	}
	float m_rA=0.0f;
	int m_time=0;
}
