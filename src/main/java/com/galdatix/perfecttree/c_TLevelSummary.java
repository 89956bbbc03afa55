/*
 * Runs the end-of-level summary screen, which is drawn over the main game. p_prepare builds a
 * fresh list of flying texts whose layout and star total depend on the profile's game type, and
 * adds that total to the profile's star count. On each frame, p_update advances the main game, a
 * two-state show/hide machine, the panel's m_per value, the texts, the GUI and the fade. It then
 * handles the OK and TREESCREEN buttons. It returns the chosen next-screen id once m__exit is set
 * or the fade completes, and an empty string otherwise.
 */
package com.galdatix.perfecttree;

class c_TLevelSummary extends c_TEkran
{
	c_TImg m_img;
	c_TAngelFont m_font1;
	String m_txtClick = "";
	String m_txtStarsCollected = "";
	String m_txtTimeBonus = "";
	String m_txtScoreBonus = "";
	String m_txtEarnedStars = "";
	String m_txtBiggestMatch = "";
	int m_state;
	public final c_TLevelSummary m_TLevelSummary_new()
	{
		super.m_TEkran_new();
		m_id = "LEVEL-SUMMARY";
		return this;
	}
	@Override
	public final int p_setup()
	{
		// The panel image is mid-handled so it can be drawn centred at 512,384. After loading the
		// GUI and font, the six caption strings are read from the summary text file by index, 1 to
		// 6, in a fixed order.
		m_img = bb_basics.g_LoadImg2("gfx/textures/global.png|levelSummary/panel",-1);
		bb_basics.g_MidHandleImg(m_img);
		m_gui = bb_guiClass.g_loadGui("gfx/gui/levelSummary.txt",0);
		m_font1 = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/33",33,0,0);
		c_TTxtFile t_txtFile = bb_guiClass.g_loadTxtFile("txt/#LANG#/summary.txt");
		m_txtClick = bb_guiClass.g_readTxtData(t_txtFile,1);
		m_txtStarsCollected = bb_guiClass.g_readTxtData(t_txtFile,2);
		m_txtTimeBonus = bb_guiClass.g_readTxtData(t_txtFile,3);
		m_txtScoreBonus = bb_guiClass.g_readTxtData(t_txtFile,4);
		m_txtEarnedStars = bb_guiClass.g_readTxtData(t_txtFile,5);
		m_txtBiggestMatch = bb_guiClass.g_readTxtData(t_txtFile,6);
		return 0;
	}
	/**
	 * Draws the main game as the background, then resets colour, blend, scale, rotation and alpha
	 * so none of its render state carries into the panel.
	 */
	public final int p__drawBack()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		Globals.g_mainGame.p_draw();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public final int p__drawInfo()
	{
		return 0;
	}
	public final int p__drawPanel()
	{
		// m_per eases from 0 to 1 and is mapped through sin(90°·m_per). For example, m_per 0.5
		// gives t_s ≈ 0.71, which means overlay alpha ≈ 0.28 and panel scale ≈ 0.85. At 1, the
		// overlay reaches 0.4 and the panel reaches full size.
		float t_s = (float)Math.sin(90.0f*m_per*bb_std_lang.D2R);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(0.4f*t_s);
		// The rectangle spans x from -1000 to 2024 and y from 0 to 768, which is wider than the
		// 1024-wide layout the panel is centred in.
		bb_graphics.g_DrawRect(-1000.0f,0.0f,3024.0f,768.0f);
		bb_graphics.g_SetAlpha(t_s);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetScale(0.5f*t_s+0.5f,0.5f*t_s+0.5f);
		bb_basics.g_DrawImg(m_img,512.0f,384.0f);
		return 0;
	}
	public final int p__drawSumTexts()
	{
		c_SumTextEnumerator t_ = bb_T_LevelSummary.g_flyingSumTexts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TSumText t_st = t_.p_NextObject();
			t_st.p_draw();
		}
		return 0;
	}
	/**
	 * Drawing order sets layering: background, panel, GUI, flying texts, particles, and then the
	 * fade over everything. p__drawInfo draws nothing.
	 */
	@Override
	public final int p_draw()
	{
		p__drawBack();
		p__drawInfo();
		p__drawPanel();
		drawGui();
		p__drawSumTexts();
		TParticles.drawParticles(null);
		drawFade();
		return 0;
	}
	@Override
	public final int p__updatePer()
	{
		if(m_per<m_dPer){
			m_per += bb_guiClass.g_delta*0.05f;
			if(m_per>m_dPer){
				m_per=m_dPer;
			}
		}
		if(m_per>m_dPer){
			m_per -= bb_guiClass.g_delta*0.05f;
			if(m_per<m_dPer){
				m_per=m_dPer;
			}
		}
		return 0;
	}
	public final int p__updateBack()
	{
		Globals.g_mainGame.updateFromOther();
		return 0;
	}
	/**
	 * State 0 sets the panel target to 1, and raises the alpha target only once m_per has reached
	 * exactly 1.
	 */
	public final int p__updateShow()
	{
		m_dPer = 1.0f;
		if(m_per==1.0f){
			m_dAlpha = 1.0f;
		}
		return 0;
	}
	/**
	 * State 1 starts the fade-out. When the fade reaches 1, it flags exit with GET-NEXT-LEVEL as
	 * the result.
	 */
	public final int p__updateHide()
	{
		m_dFade=1.0f;
		if(m_fade==1.0f){
			m__exit=1;
			m_wynik="GET-NEXT-LEVEL";
		}
		return 0;
	}
	/**
	 * Any state other than 0 or 1 does nothing here.
	 */
	public final int p__updateState()
	{
		int t_2 = m_state;
		if(t_2==0){
			p__updateShow();
		}else{
			if(t_2==1){
				p__updateHide();
			}
		}
		return 0;
	}
	public final int p__updateSumTexts()
	{
		c_SumTextEnumerator t_ = bb_T_LevelSummary.g_flyingSumTexts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TSumText t_st = t_.p_NextObject();
			t_st.p_update();
		}
		return 0;
	}
	/**
	 * Handles the OK button. If g_checkAwardsSUMMARY returns a non-empty id, the screen exits at
	 * once to that id, and the award screen is pointed back here with TREE-SCREEN as its
	 * destination. Otherwise the screen fades toward TREE-SCREEN, or toward NEWSLETTER (with
	 * TREE-SCREEN stored as that screen's destination) when Promo.checkNewsletter returns
	 * non-zero. Both paths set m_noPrepare, so the next p_prepare on this screen skips the
	 * rebuild.
	 */
	public final int p_goExit()
	{
		String t_sum = bb_T_Awards.g_checkAwardsSUMMARY();
		if(t_sum.length()!=0){
			m_noPrepare=1;
			m__exit=1;
			m_wynik=t_sum;
			Globals.g_giveAward.m_ekran=this;
			Globals.g_giveAward.m_dokad="TREE-SCREEN";
			Globals.g_treeScreen.origin=this;
		}else{
			m_noPrepare=1;
			Globals.g_treeScreen.origin=this;
			m_dFade=1.0f;
			m_wynik="TREE-SCREEN";
			if(Promo.checkNewsletter()!=0){
				Globals.g_newsletter.m_dokad=m_wynik;
				m_wynik="NEWSLETTER";
			}
		}
		return 0;
	}
	/**
	 * Handles the TREESCREEN button. A pending award takes priority, and the award screen returns
	 * to LEVEL-SUMMARY afterwards. Otherwise it switches to state 1 so p__updateHide fades out to
	 * GET-NEXT-LEVEL, updates the profile's level data, and clears the main game's m_noPrepare so
	 * that screen prepares again.
	 */
	public final int p_goTree()
	{
		String t_sum = bb_T_Awards.g_checkAwardsSUMMARY();
		if(t_sum.length()!=0){
			m_noPrepare=1;
			m__exit=1;
			m_wynik=t_sum;
			Globals.g_giveAward.m_ekran=this;
			Globals.g_giveAward.m_dokad="LEVEL-SUMMARY";
		}else{
			m_state=1;
			m_wynik="GET-NEXT-LEVEL";
			Globals.g_profileManager.m_profile.p_update_level_data();
			Globals.g_mainGame.m_noPrepare=0;
		}
		return 0;
	}
	@Override
	public final String p_update()
	{
		p__updateBack();
		p__updateState();
		p__updatePer();
		updateAlpha();
		p__updateSumTexts();
		updateGui();
		p__updateFade();
		Globals.g_mainGame.updatePper();
		// Both buttons are checked in the same frame. If both report a click, p_goTree runs last,
		// and in the no-award case it overwrites m_wynik.
		if(m_gui.p_clickedItem("OK")!=0){
			p_goExit();
		}
		if(m_gui.p_clickedItem("TREESCREEN")!=0){
			p_goTree();
		}
		// Because && binds tighter than ||, this reads as: exit flagged, or (fade at 1 and fade
		// target at 1).
		if(m__exit!=0 || m_fade==1.0f && m_dFade==1.0f){
			return m_wynik;
		}
		return "";
	}
	/**
	 * Labels are right-aligned to x 530 by subtracting their width, which is measured with m_font1
	 * because the font is set first. Values are left-aligned at x 572. The fifth argument rises by
	 * 500 per row, from 0 to 2000.
	 */
	public final int p__prepareInfoTimed()
	{
		bb_functions.g_SetImageFont(m_font1);
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtStarsCollected,m_font1,530.0f-bb_functions.g__TextWidth(m_txtStarsCollected),200.0f,0,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtTimeBonus,m_font1,530.0f-bb_functions.g__TextWidth(m_txtTimeBonus),250.0f,500,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtScoreBonus,m_font1,530.0f-bb_functions.g__TextWidth(m_txtScoreBonus),300.0f,1000,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtBiggestMatch,m_font1,530.0f-bb_functions.g__TextWidth(m_txtBiggestMatch),350.0f,1500,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtEarnedStars,m_font1,530.0f-bb_functions.g__TextWidth(m_txtEarnedStars),450.0f,2000,0));
		// Each bonus is truncated separately, so the total equals the sum of the shown values. For
		// example, 40 tiles, czas 1500 and score 20000 give 40 + 30 + 10 = 80.
		int t_total = Globals.g_profileManager.m_profile.m_level.m_tilesCount+(int)(Globals.g_profileManager.m_profile.m_level.czas*0.02f)+(int)(Globals.g_profileManager.m_profile.m_level.score*0.001f/2.0f);
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf(Globals.g_profileManager.m_profile.m_level.m_tilesCount),m_font1,572.0f,200.0f,0,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf((int)(Globals.g_profileManager.m_profile.m_level.czas*0.02f)),m_font1,572.0f,250.0f,500,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf((int)(Globals.g_profileManager.m_profile.m_level.score*0.001f/2.0f)),m_font1,572.0f,300.0f,1000,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf(Globals.g_profileManager.m_profile.m_level.m_highestMatch),m_font1,572.0f,350.0f,1500,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf(t_total),m_font1,572.0f,450.0f,2000,0));
		// Adds the level total to the profile's running star count. This is reached only through
		// p_prepare when m_noPrepare is 0.
		Globals.g_profileManager.m_profile.m_allStars += t_total;
		return 0;
	}
	public final int p__prepareInfoRelaxed()
	{
		bb_functions.g_SetImageFont(m_font1);
		// Relaxed mode has no time row and divides the score term by 4 instead of 2. For example,
		// 40 tiles and score 20000 give 40 + 5 = 45. Rows sit at 200, 270 and 340, with the total
		// at 450.
		int t_total = Globals.g_profileManager.m_profile.m_level.m_tilesCount+(int)(Globals.g_profileManager.m_profile.m_level.score*0.001f/4.0f);
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtStarsCollected,m_font1,530.0f-bb_functions.g__TextWidth(m_txtStarsCollected),200.0f,0,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtScoreBonus,m_font1,530.0f-bb_functions.g__TextWidth(m_txtScoreBonus),270.0f,500,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtBiggestMatch,m_font1,530.0f-bb_functions.g__TextWidth(m_txtBiggestMatch),340.0f,1000,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(m_txtEarnedStars,m_font1,530.0f-bb_functions.g__TextWidth(m_txtEarnedStars),450.0f,1500,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf(Globals.g_profileManager.m_profile.m_level.m_tilesCount),m_font1,572.0f,200.0f,0,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf((int)(Globals.g_profileManager.m_profile.m_level.score*0.001f/4.0f)),m_font1,572.0f,270.0f,500,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf(Globals.g_profileManager.m_profile.m_level.m_highestMatch),m_font1,572.0f,340.0f,1000,0));
		bb_T_LevelSummary.g_flyingSumTexts.p_AddLast(bb_T_LevelSummary.g_createSumText(String.valueOf(t_total),m_font1,572.0f,450.0f,1500,0));
		Globals.g_profileManager.m_profile.m_allStars += t_total;
		return 0;
	}
	public final int p__prepareInfo()
	{
		// Replacing the shared list drops texts from the previous level. A game type other than
		// TIMED or RELAXED leaves the list empty and adds no stars.
		bb_T_LevelSummary.g_flyingSumTexts = new c_SumTextList().m_List_new();
		if(Globals.g_profileManager.m_profile.m_gameType.compareTo("TIMED")==0){
			p__prepareInfoTimed();
		}
		if(Globals.g_profileManager.m_profile.m_gameType.compareTo("RELAXED")==0){
			p__prepareInfoRelaxed();
		}
		return 0;
	}
	@Override
	public final int p_prepare()
	{
		m__exit=0;
		// When m_noPrepare is set, the flag is consumed and all state is kept, so the summary
		// resumes without rebuilding texts or re-adding stars. Otherwise the texts are rebuilt and
		// every animation value restarts at 0 in state 0.
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			p__prepareInfo();
			m_per=0.0f;
			m_dPer=0.0f;
			m_fade=0.0f;
			m_dFade=0.0f;
			m_state=0;
			m_alpha=0.0f;
			m_dAlpha=0.0f;
		}
		return 0;
	}
}
