/*
 * Shows an award's title, description and a continue prompt over m_ekran, which is drawn first as
 * the backdrop. p_setup loads the fonts and the prompt text, and p_prepare starts the fade and
 * stores m_dokad as the result. p_draw and p_update then run each frame. p_update returns an empty
 * string while the overlay is up, and returns the stored result once the fade values, the alpha
 * values and their targets are all zero.
 */
package com.galdatix.perfecttree;

class c_TGiveAward extends c_TEkran
{
	c_TEkran m_ekran=null;
	c_TAward m_award=null;
	/**
	 * Result that p_update hands back when the overlay closes; p_prepare copies it into m_wynik.
	 */
	String m_dokad="";
	c_TAngelFont m_font1=null;
	c_TAngelFont m_font2=null;
	c_TAngelFont m_opisFont1=null;
	c_TAngelFont m_opisFont2=null;
	c_TAngelFont m_continueFont1=null;
	c_TAngelFont m_continueFont2=null;
	String m_txtContinue="";
	public final c_TGiveAward m_TGiveAward_new(){
		super.m_TEkran_new();
		this.m_id="GIVE-AWARD";
		return this;
	}
	public final int p_setup(){
		m_font1=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/42",42,0,0);
		m_font2=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/44",43,0,0);
		m_opisFont1=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/32",26,0,0);
		m_opisFont2=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/33",26,0,0);
		m_continueFont1=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",26,0,0);
		m_continueFont2=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/27",26,0,0);
		// Entry 1 of the loaded text becomes the prompt drawn at the bottom of the screen.
		m_txtContinue=bb_guiClass.g_readTxtData(bb_guiClass.g_loadTxtFile("txt/#LANG#/giveAwards.txt"),1);
		return 0;
	}
	public final int p__drawBack(){
		m_ekran.p_draw();
		return 0;
	}
	public final int p__drawAward(){
		float t_xx=512.0f;
		float t_yy=330.0f;
		float t_yy2=400.0f;
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		// Each text is drawn in three layers: a half-alpha copy offset by (+5,+5), then four
		// full-alpha copies at the diagonal ±1 offsets, then the face in the second font at the
		// exact position.
		bb_graphics.g_SetAlpha(m_alpha*0.5f);
		bb_functions.g_SetImageFont(m_font1);
		// Text is centred on x=512 by subtracting half its width. g__TextWidth measures with the
		// font set just before it, so each layer is centred on its own font's width. Example: a
		// 300-pixel title starts at x=362.
		bb_functions.g__DrawText(m_award.m_title,t_xx-bb_functions.g__TextWidth(m_award.m_title)/2.0f+5.0f,t_yy+5.0f);
		bb_functions.g_SetImageFont(m_opisFont1);
		bb_functions.g__DrawText(m_award.m_description,t_xx-bb_functions.g__TextWidth(m_award.m_description)/2.0f+5.0f,t_yy2+5.0f);
		bb_functions.g_SetImageFont(m_font1);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g__DrawText(m_award.m_title,t_xx-bb_functions.g__TextWidth(m_award.m_title)/2.0f-1.0f,t_yy-1.0f);
		bb_functions.g__DrawText(m_award.m_title,t_xx-bb_functions.g__TextWidth(m_award.m_title)/2.0f+1.0f,t_yy-1.0f);
		bb_functions.g__DrawText(m_award.m_title,t_xx-bb_functions.g__TextWidth(m_award.m_title)/2.0f-1.0f,t_yy+1.0f);
		bb_functions.g__DrawText(m_award.m_title,t_xx-bb_functions.g__TextWidth(m_award.m_title)/2.0f+1.0f,t_yy+1.0f);
		bb_functions.g_SetImageFont(m_opisFont1);
		bb_functions.g__DrawText(m_award.m_description,t_xx-bb_functions.g__TextWidth(m_award.m_description)/2.0f-1.0f,t_yy2-1.0f);
		bb_functions.g__DrawText(m_award.m_description,t_xx-bb_functions.g__TextWidth(m_award.m_description)/2.0f+1.0f,t_yy2-1.0f);
		bb_functions.g__DrawText(m_award.m_description,t_xx-bb_functions.g__TextWidth(m_award.m_description)/2.0f-1.0f,t_yy2+1.0f);
		bb_functions.g__DrawText(m_award.m_description,t_xx-bb_functions.g__TextWidth(m_award.m_description)/2.0f+1.0f,t_yy2+1.0f);
		bb_functions.g_SetImageFont(m_font2);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g__DrawText(m_award.m_title,t_xx-bb_functions.g__TextWidth(m_award.m_title)/2.0f,t_yy);
		bb_functions.g_SetImageFont(m_opisFont2);
		bb_functions.g__DrawText(m_award.m_description,t_xx-bb_functions.g__TextWidth(m_award.m_description)/2.0f,t_yy2);
		bb_graphics.g_SetAlpha(m_alpha*0.5f);
		bb_functions.g_SetImageFont(m_continueFont1);
		// The prompt's shadow sits 5 pixels right of and below the face, which is drawn at y=710.
		bb_functions.g__DrawText(m_txtContinue,512.0f-bb_functions.g__TextWidth(m_txtContinue)/2.0f+5.0f,715.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetImageFont(m_continueFont2);
		bb_functions.g__DrawText(m_txtContinue,512.0f-bb_functions.g__TextWidth(m_txtContinue)/2.0f,710.0f);
		return 0;
	}
	public final int p_draw(){
		p__drawBack();
		drawFade();
		p__drawAward();
		return 0;
	}
	public final String p_update(){
		p__updateFade();
		updateAlpha();
		if(bb_.g_mouse.m_leftPressed!=0){
			// A left click sets both targets to zero, so the overlay fades out rather than closing
			// at once.
			m_dAlpha=0.0f;
			m_dFade=0.0f;
		}
		// All four values must equal exactly zero before the stored result is returned.
		if(m_dAlpha==0.0f && m_alpha==0.0f && m_dFade==0.0f && m_fade==0.0f){
			return m_wynik;
		}
		return "";
	}
	public final int p_prepare(){
		m_dFade=0.5f;
		m_fade=0.0f;
		m_alpha=0.0f;
		m_dAlpha=1.0f;
		m_wynik=m_dokad;
		return 0;
	}
}
