/*
 * Shows a modal prompt over another screen: the screen in m_screen is drawn, then a
 * half-transparent black layer, a rotated panel and the GUI loaded in p_setup. p_prepare resets
 * the fade so p_update can run from alpha 0. p_update ignores clicks until alpha reaches 1. YES or
 * NO stores the next screen id, which is returned only once both alpha and m_dAlpha are zero.
 */
package com.galdatix.perfecttree;

class c_TRefreshWindow extends c_TEkran{
	c_TEkran m_screen=null;
	public final c_TRefreshWindow m_TRefreshWindow_new(){
		super.m_TEkran_new();
		return this;
	}
	public final int p_setup(){
		m_id="EKRAN_REFRESHWINDOW";
		m_gui=bb_guiClass.g_loadGui("gfx/gui/refresh.txt",0);
		c_TTxtFile t_file=bb_guiClass.g_loadTxtFile("txt/"+bb_.g_langDir+"/promo2.txt");
		GuiObject t_go=m_gui.p_getItem("T1");
		// The text item T1 gets entry 39 of the language-specific promo file; countDims is called
		// after the width tweak so the sizes use it.
		t_go.m__txt=bb_guiClass.g_readTxtData(t_file,39);
		c_TText t_text=bb_std_lang.as(c_TText.class,t_go);
		t_text.m__adW=10.0f;
		t_go.p_countDims();
		return 0;
	}
	public final int p_draw(){
		if(m_screen!=null){
			m_screen.p_draw();
		}
		bb_graphics.g_SetAlpha(m_alpha*0.5f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// The rectangle reaches from x -1000 to 2024, well past both sides of a 1024-wide view.
		bb_graphics.g_DrawRect(-1000.0f,0.0f,3024.0f,768.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetScale(1.1f,1.1f);
		bb_functions.g_SetRotation(-90.0f);
		// With -90° rotation the panel's height spans x and its width spans y, so each offset uses
		// the other dimension, scaled by the same 1.1 as SetScale.
		bb_basics.g_DrawImg(bb_.g_mainMenu.m_panel,512.0f+bb_basics.g_ImgHeight(bb_.g_mainMenu.m_panel)/2.0f*1.1f,384.0f-bb_basics.g_ImgWidth(bb_.g_mainMenu.m_panel)/2.0f*1.1f);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		drawGui();
		return 0;
	}
	public final String p_update(){
		String t_wynik="";
		updateAlpha();
		updateGui();
		// Both zero means the fade-out after a choice has ended, so the stored result is handed
		// back once.
		if(m_alpha==0.0f && m_dAlpha==0.0f){
			t_wynik=m_wynik;
		}else{
			if(m_alpha<1.0f){
				return "";
			}
			if(m_gui.p_clickedItem("YES")!=0){
				m_dAlpha=0.0f;
				t_wynik=Promo.openStore(m_screen);
				m_wynik=t_wynik;
			}
			if(m_gui.p_clickedItem("NO")!=0){
				m_dAlpha=0.0f;
				t_wynik=m_screen.p_backScreen();
				m_wynik=t_wynik;
			}
			return "";
		}
		return t_wynik;
	}
	public final int p_prepare(){
		m_alpha=0.0f;
		m_dAlpha=1.0f;
		m_dFade=0.0f;
		m_fade=0.0f;
		return 0;
	}
}
