/*
 * Options screen drawn over another screen (m_ekran), showing a scaled panel, music and sound
 * sliders and GUI buttons. p_update handles slider drags and the OK, RESTART and MAINMENU buttons,
 * then returns the target id stored in m_wynik once the alpha or fade transition finishes, and an
 * empty string until then. Volumes and byloRateNow are saved and loaded under "options::" keys.
 * p_prepare resets the transition, and m_wejscieZGry selects the state given to RESTART and
 * MAINMENU.
 */
package com.galdatix.perfecttree;

class c_TOptions extends c_TEkran
{
	c_TEkran m_ekran;
	float m_soundVol;
	float m_musicVol;
	int m_byloRateNow;
	int m_wejscieZGry;
	c_TImg m_pasek;
	c_TImg m_pasek2;
	public c_TOptions()
	{
		m_ekran=null;
		m_soundVol=0.7F;
		m_musicVol=0.7F;
		m_byloRateNow=0;
		m_wejscieZGry=0;
		m_pasek=null;
		m_pasek2=null;
	}
	public final c_TOptions m_TOptions_new()
	{
		super.m_TEkran_new();
		m_id="OPTIONS";
		return this;
	}
	public final String p_getSettingsString()
	{
		c_TRCMFile t_file=bb_basics.g_CreateRCMFile();
		t_file.p_setFloat("options::" + "soundVol",m_soundVol,0);
		t_file.p_setFloat("options::" + "musicVol",m_musicVol,0);
		// byloRateNow is stored as a float and cast back to int when loaded.
		t_file.p_setFloat("options::" + "byloRateNow",(float)(m_byloRateNow),0);
		return t_file.p_save();
	}
	public final int p_loadSettings(c_TRCMFile t_f)
	{
		m_soundVol=t_f.p_getFloat("options::" + "soundVol",0,0);
		m_musicVol=t_f.p_getFloat("options::" + "musicVol",0,0);
		m_byloRateNow=(int)t_f.p_getFloat("options::" + "byloRateNow",0,0);
		return 0;
	}
	@Override
	public final int p_setup()
	{
		m_gui=bb_guiClass.g_loadGui("gfx/gui/options.txt",0);
		m_pasek=bb_basics.g_LoadImg2("gfx/textures/global.png|options/pasek",-1);
		m_pasek2=bb_basics.g_LoadImg2("gfx/textures/global.png|options/pasek2",-1);
		return 0;
	}
	public final int p__drawBack()
	{
		if(m_ekran!=null){
			m_ekran.p_draw();
		}
		return 0;
	}
	public final int p__drawPanel()
	{
		bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.3F,1.3F);
		bb_functions.g_SetRotation(0.0F);
		// Centres the panel, scaled by 1.3, on (518,384); a 400-px-wide panel starts at 518-260 =
		// 258.
		bb_basics.g_DrawImg(Globals.g_mainMenu.m_panel,518.0F-bb_basics.g_ImgWidth(Globals.g_mainMenu.m_panel)/2.0F*1.3F,384.0F-bb_basics.g_ImgHeight(Globals.g_mainMenu.m_panel)/2.0F*1.3F);
		bb_functions.g_SetScale(1.0F,1.0F);
		return 0;
	}
	public final int p__drawSuwaki()
	{
		float t_posX=380.0F+m_musicVol*281.0F;
		t_posX=380.0F+m_soundVol*281.0F;
		float t_perc=m_musicVol;
		bb_functions.g_SetScale(1.0F,1.0F);
		bb_basics.g_DrawImg(m_pasek2,376.0F,261.0F);
		bb_basics.g_DrawImg(m_pasek2,376.0F,352.0F);
		// The filled width is 280·volume, so 0.7 fills 196 px of the bar over its track.
		bb_basics.g_DrawSubImgRect(m_pasek,383.0F,268.0F,280.0F*m_musicVol,10.0F,0.0F,0.0F,280.0F*m_musicVol,10.0F,0.0F,0.0F,0);
		bb_basics.g_DrawSubImgRect(m_pasek,383.0F,359.0F,280.0F*m_soundVol,10.0F,0.0F,0.0F,280.0F*m_soundVol,10.0F,0.0F,0.0F,0);
		return 0;
	}
	@Override
	public final int p_draw()
	{
		p__drawBack();
		p__drawPanel();
		p__drawSuwaki();
		drawGui();
		drawFade();
		return 0;
	}
	public final int p__updateMusic()
	{
		if(Globals.g_mouse.p_inRect(380,250,281,36)!=0 && Globals.g_mouse.m_leftHolded!=0){
			// Maps mouse x across the 281-px track starting at 380 to a volume; x=520 gives
			// 140/281 ≈ 0.50.
			m_musicVol=(Globals.g_mouse.m_x-380)/281.0F;
		}
		return 0;
	}
	public final int p__updateSound()
	{
		if(Globals.g_mouse.p_inRect(380,341,281,36)!=0 && Globals.g_mouse.m_leftHolded!=0){
			m_soundVol=(Globals.g_mouse.m_x-380)/281.0F;
		}
		return 0;
	}
	public final int p_goExit()
	{
		// Returns to the covered screen's id, so m_ekran must be set, and saves state files before
		// leaving.
		m_wynik=m_ekran.m_id;
		m_dAlpha=0.0F;
		bb_specFiles.g_saveStateFiles();
		return 0;
	}
	public final int p_goRestart()
	{
		m_dFade=1.0F;
		m_wynik="RESTART-LEVEL";
		return 0;
	}
	public final int p_goMainMenu()
	{
		m_dFade=1.0F;
		m_wynik="MAIN-MENU";
		return 0;
	}
	@Override
	public final String p_update()
	{
		updateAlpha();
		updateGui();
		p__updateMusic();
		p__updateSound();
		p__updateFade();
		if(m_gui.p_clickedItem("OK")!=0){
			p_goExit();
		}
		if(m_gui.p_clickedItem("RESTART")!=0){
			p_goRestart();
		}
		if(m_gui.p_clickedItem("MAINMENU")!=0){
			p_goMainMenu();
		}
		String t_w="";
		// The result is released only when the exit flag is set, when alpha has reached 0 with
		// dAlpha 0, or when fade has reached 1 with dFade 1.
		if(m_wynik.length()!=0 && (m__exit!=0 || m_alpha==0.0 && m_dAlpha==0.0 || m_fade==1.0 && m_dFade==1.0)){
			t_w=m_wynik;
		}
		return t_w;
	}
	public final int p__prepareDlaGry()
	{
		c_Enumerator19 t_=m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			GuiObject t_go=t_.p_NextObject();
			if(t_go.id.compareTo("RESTART")==0){
				// Entered from the game, RESTART and MAINMENU get state (1,1); otherwise
				// p__prepareNormal gives them (0,0).
				t_go.p_setState3(1,1);
			}
			if(t_go.id.compareTo("MAINMENU")==0){
				t_go.p_setState3(1,1);
			}
		}
		return 0;
	}
	public final int p__prepareNormal()
	{
		c_Enumerator19 t_=m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			GuiObject t_go=t_.p_NextObject();
			if(t_go.id.compareTo("RESTART")==0){
				t_go.p_setState3(0,0);
			}
			if(t_go.id.compareTo("MAINMENU")==0){
				t_go.p_setState3(0,0);
			}
		}
		return 0;
	}
	@Override
	public final int p_prepare()
	{
		m__exit=0;
		m_fade=0.0F;
		m_dFade=0.0F;
		m_alpha=1.0F;
		p__prepareDelta();
		// With m_noPrepare set, the previous m_wynik is kept and alpha stays at 1, with no fade-in
		// or sound.
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			m_dAlpha=1.0F;
			m_alpha=0.0F;
			m_wynik="";
			if(m_wejscieZGry!=0){
				p__prepareDlaGry();
			}else{
				p__prepareNormal();
			}
			Globals.g_globalSnd.p_playMySound("menu");
		}
		return 0;
	}
}
