/*
 * Lose screen shown over the main game. Its panel fades in through alpha, and the RESTART or
 * MAINMENU button sets the result and starts the fade-out. p_CheckExit decides when that result is
 * returned.
 */
package com.galdatix.perfecttree;

class c_TLoseScreen extends c_TEkran
{
	c_TImg m_panel;
	public final c_TLoseScreen m_TLoseScreen_new()
	{
		super.m_TEkran_new();
		m_id = "LOSE-SCREEN";
		return this;
	}
	@Override
	public final int p_setup()
	{
		m_panel = bb_basics.g_LoadImg2("gfx/textures/tutorial.png|loseScreen/panel",-1);
		bb_basics.g_MidHandleImg(m_panel);
		m_gui = bb_guiClass.g_loadGui("gfx/gui/loseScreen.txt",0);
		return 0;
	}
	public final int p__drawBack()
	{
		Globals.g_mainGame.p_draw();
		return 0;
	}
	public final int p__drawPanel()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_basics.g_DrawImg(m_panel,512.0f,384.0f);
		return 0;
	}
	@Override
	public final int p_draw()
	{
		p__drawBack();
		p__drawPanel();
		drawGui();
		drawFade();
		return 0;
	}
	@Override
	public final String p_update()
	{
		updateAlpha();
		updateGui();
		p__updateFade();
		if(m_gui.p_clickedItem("RESTART")!=0){
			m_wynik="RESTART-LEVEL";
			m_dFade=1.0f;
		}
		// If both buttons report a click in one frame, this later check wins, leaving MAIN-MENU as
		// the result.
		if(m_gui.p_clickedItem("MAINMENU")!=0){
			m_wynik="MAIN-MENU";
			Globals.g_profileManager.m_profile.p_getMyLevel();
			m_dFade=1.0f;
		}
		return p_CheckExit();
	}
	@Override
	public final int p_prepare()
	{
		// m__exit is always cleared. With m_noPrepare set, fade and alpha are kept as they were;
		// otherwise the panel restarts invisible with alpha heading to 1. The flag is not reset
		// here.
		m__exit=0;
		if(m_noPrepare==0){
			m_dFade=0.0f;
			m_fade=0.0f;
			m_alpha=0.0f;
			m_dAlpha=1.0f;
		}
		return 0;
	}
}
