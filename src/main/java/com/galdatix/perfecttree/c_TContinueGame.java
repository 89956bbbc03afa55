/*
 * A pause dialog drawn over the main menu that offers resume, new game or exit. NEW hands control
 * to the shared yes/no dialog with this screen as caller, and useOdpowiedz routes the answer: yes
 * moves to MODE-SELECT, no returns here. m_noPrepare lets a return skip the alpha and fade reset
 * in p_prepare.
 */
package com.galdatix.perfecttree;

class c_TContinueGame extends c_TEkran
{
	/**
	 * Set when a new game is confirmed, so the panel is hidden while the screens switch.
	 */
	int m_noDrawMe=0;
	
	public final c_TContinueGame m_TContinueGame_new(){
		super.m_TEkran_new();
		m_id="CONTINUE-GAME";
		return this;
	}
	
	@Override
	public final int p_setup(){
		m_gui=bb_guiClass.g_loadGui("gfx/gui/continue.txt",0);
		return 0;
	}
	
	public final int p__drawBack(){
		Globals.g_mainMenu.p_draw();
		return 0;
	}
	
	public final int p__drawPanel(){
		if(m_noDrawMe==0){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(m_alpha);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_functions.g_SetScale(1.2f,1.2f);
			bb_functions.g_SetRotation(0.0f);
			// The panel is scaled by 1.2 and shifted back by half its scaled size to centre it on
			// (518, 384); a 400-pixel-wide panel starts at x 278.
			bb_basics.g_DrawImg(Globals.g_mainMenu.m_panel,518.0f-bb_basics.g_ImgWidth(Globals.g_mainMenu.m_panel)/2.0f*1.2f,384.0f-bb_basics.g_ImgHeight(Globals.g_mainMenu.m_panel)/2.0f*1.2f);
			bb_functions.g_SetScale(1.0f,1.0f);
			c_Enumerator19 t_=m_gui.m__listaObiektow.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				GuiObject a=t_.p_NextObject();
				// Each GUI object takes the screen alpha, so the buttons fade with the panel.
				a.m__alpha=m_alpha;
				a.m__dAlpha=m_alpha;
			}
		}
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
	
	public final int p_goResume(){
		m_dFade=1.0f;
		m_wynik="RESUME";
		return 0;
	}
	
	public final int p_goNew(){
		Globals.g_yesOrNo.p_setData(this,Globals.g_mainMenu.m_txtAreYouSure);
		m__exit=1;
		// Returning from the dialog then keeps the current alpha and fade instead of resetting
		// them.
		m_noPrepare=1;
		m_wynik="YES-OR-NO";
		return 0;
	}
	
	public final int p_goMainMenu(){
		m_dAlpha=0.0f;
		// The main menu is told to skip its reset, so it keeps its state when shown again.
		Globals.g_mainMenu.m_noPrepare=1;
		m_wynik="MAIN-MENU";
		return 0;
	}
	
	@Override
	public final String p_update(){
		updateAlpha();
		updateGui();
		p__updateFade();
		if(m_gui.p_clickedItem("RESUME")!=0){
			p_goResume();
		}
		if(m_gui.p_clickedItem("NEW")!=0){
			p_goNew();
		}
		if(m_gui.p_clickedItem("EXIT")!=0){
			p_goMainMenu();
		}
		return p_CheckExit();
	}
	
	@Override
	public final int useOdpowiedz(int p_odp){
		// A nonzero answer means yes; a fresh reset is allowed later and the panel is hidden now.
		// A zero answer sends the dialog back here by id and keeps the current state.
		if(p_odp!=0){
			Globals.g_yesOrNo.m_wynik="MODE-SELECT";
			m_noPrepare=0;
			m_noDrawMe=1;
		}else{
			Globals.g_yesOrNo.m_wynik=m_id;
			m_noPrepare=1;
		}
		return 0;
	}
	
	@Override
	public final int p_prepare(){
		// Cleared on every prepare, including a return from the yes/no dialog that set it.
		m__exit=0;
		m_noDrawMe=0;
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			m_alpha=0.0f;
			m_dAlpha=1.0f;
			m_fade=0.0f;
			m_dFade=0.0f;
		}
		return 0;
	}
}
