/*
 * Mode selection screen drawn over the main menu: a 1.1-scaled panel fades in with m_alpha, and
 * clicking TIMED or RELAXED stores that game type on the current profile and fades out toward
 * NEW-GAME, with p_CheckExit's result returned from p_update.
 */
package com.galdatix.perfecttree;

class c_TModeSelection extends c_TEkran{
	public final c_TModeSelection m_TModeSelection_new(){
		super.m_TEkran_new();
		m_id="MODE-SELECT";
		return this;
	}
	@Override
	public final int p_setup(){
		m_gui=bb_guiClass.g_loadGui("gfx/gui/modeSelection.txt",0);
		return 0;
	}
	public final int p__drawBack(){
		Globals.g_mainMenu.p_draw();
		return 0;
	}
	public final int p__drawPanel(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.1f,1.1f);
		bb_functions.g_SetRotation(0.0f);
		// Centres the scaled panel on (518, 384); an 800-wide panel scales to 880 and starts at x
		// 78.
		bb_basics.g_DrawImg(Globals.g_mainMenu.m_panel,518.0f-bb_basics.g_ImgWidth(Globals.g_mainMenu.m_panel)/2.0f*1.1f,384.0f-bb_basics.g_ImgHeight(Globals.g_mainMenu.m_panel)/2.0f*1.1f);
		bb_functions.g_SetScale(1.0f,1.0f);
		return 0;
	}
	@Override
	public final int p_draw(){
		p__drawBack();
		p__drawPanel();
		drawGui();
		drawFade();
		return 0;
	}
	//-----WYBRA STYL GRY--------------
	public final int p_goTimed(){
		Globals.g_profileManager.m_profile.m_gameType="TIMED";
		m_wynik="NEW-GAME";
		m_dFade=1.0f;
		return 0;
	}
	public final int p_goRelaxed(){
		Globals.g_profileManager.m_profile.m_gameType="RELAXED";
		m_wynik="NEW-GAME";
		m_dFade=1.0f;
		return 0;
	}
	@Override
	public final int p_prepare(){
		m__exit=0;
		// Entry starts with no fade and the panel fully transparent, fading in to 1.
		m_fade=0.0f;
		m_dFade=0.0f;
		m_dAlpha=1.0f;
		m_alpha=0.0f;
		return 0;
	}
	@Override
	public final String p_update(){
		p__updateFade();
		updateAlpha();
		updateGui();
		if(m_gui.p_clickedItem("TIMED")!=0){
			p_goTimed();
		}
		if(m_gui.p_clickedItem("RELAXED")!=0){
			p_goRelaxed();
		}
		return p_CheckExit();
	}
}
