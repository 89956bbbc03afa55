package com.galdatix.perfecttree;

class Credits extends c_TEkran
{
	String m_txtC;
	c_TAngelFont m_font1;
	c_TAngelFont m_font2;
	c_TAngelFont m_font3;
	c_TAngelFont m_font;
	CreditDataList m_lista;
	c_TEkran m_ekr;
	float m_y;
	public Credits()
	{
		super();
		this.m_txtC = "";
		this.m_font1 = null;
		this.m_font2 = null;
		this.m_font3 = null;
		this.m_font = null;
		this.m_lista = (new CreditDataList()).m_List_new();
		this.m_ekr = null;
		this.m_y = 0.0f;
	}
	public final Credits m_Credits_new()
	{
		super.m_TEkran_new();
		this.m_id = "CREDITS";
		return this;
	}
	@Override
	public final int p_setup()
	{
		c_TTxtFile t_ft = bb_guiClass.g_loadTxtFile("txt/#LANG#/creditsInput.txt");
		this.m_txtC = bb_guiClass.g_readTxtData(t_ft,1);
		this.m_font1 = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/42",26,0,0);
		this.m_font2 = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/42",26,0,0);
		this.m_font3 = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/42",26,0,0);
		this.m_font = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26",26,0,0);
		c_TTxtFile t_txtFile = bb_guiClass.g_loadTxtFile("txt/#LANG#/credits.txt");
		this.m_lista = (new CreditDataList()).m_List_new();
		// Text file lines are numbered from 1; empty lines are dropped, so they leave no gap in
		// the 50-pixel spacing.
		for (int t_i = 1;t_i <= t_txtFile.p_lines();t_i = t_i + 1)
		{
			CreditData t_txt = (new CreditData()).m_CreditData_new();
			t_txt.m_txt = bb_guiClass.g_readTxtData(t_txtFile,t_i);
			t_txt.m_font = this.m_font1;
			if (t_txt.m_txt.length() != 0)
			{
				// A leading '#' or '$' selects another font and is stripped
				if (bb_functions.g_Chr(t_txt.m_txt.charAt(0)).compareTo("#") == 0)
				{
					t_txt.m_font = this.m_font2;
					t_txt.m_txt = bb_std_lang.slice(t_txt.m_txt,1,t_txt.m_txt.length());
				}
				// The prefixes are checked in order, so a line starting "#$" loses both characters
				// and ends up in m_font3.
				if (bb_functions.g_Chr(t_txt.m_txt.charAt(0)).compareTo("$") == 0)
				{
					t_txt.m_font = this.m_font3;
					t_txt.m_txt = bb_std_lang.slice(t_txt.m_txt,1,t_txt.m_txt.length());
				}
				t_txt.p_setXPos();
				this.m_lista.p_AddLast50(t_txt);
			}
		}
		return 0;
	}
	public final int p__drawBack()
	{
		// Below 0.9 alpha the background is translucent, so m_ekr, when set, is drawn underneath
		// first.
		if (this.m_alpha < 0.9f)
		{
			if (this.m_ekr != null)
			{
				this.m_ekr.p_draw();
			}
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_DrawImage(BackgroundManager.background,0.0f,0.0f,0);
		return 0;
	}
	public final int p__drawCredits()
	{
		float t_yy = this.m_y;
		{
			CreditDataEnumerator t_credits = this.m_lista.p_ObjectEnumerator();
			while(t_credits.p_HasNext()){
				CreditData t_cr=t_credits.p_NextObject();
				t_cr.p_draw7((int)(t_yy),this.m_alpha);
				t_yy = t_yy + 50.0f;
			}
		}
		// Restart the scroll once every line has left the screen
		if (t_yy < 0.0f)
		{
			this.m_y = 800.0f;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetImageFont(this.m_font);
		return 0;
	}
	@Override
	public final int p_draw()
	{
		this.p__drawBack();
		this.p__drawCredits();
		this.drawFade();
		return 0;
	}
	public final int p__updateMove()
	{
		// Moves the list up by 1 × g_delta pixels each update.
		this.m_y = this.m_y - 1.0f * bb_guiClass.g_delta;
		return 0;
	}
	@Override
	public final String p_update()
	{
		this.p__updateFade();
		this.updateAlpha();
		this.p__updateMove();
		if (Globals.g_mouse.m_leftPressed != 0)
		{
			this.m_dFade = 1.0f;
		}
		// Only a completed fade-out leaves the screen; p_prepare sets m_dFade to 0, so the screen
		// fades in first.
		if (this.m_fade == 1.0f && this.m_dFade == 1.0f)
		{
			return "MAIN-MENU";
		}
		return "";
	}
	@Override
	public final int p_prepare()
	{
		BackgroundManager.m_Load("gfx/backgrounds/credits.jpg",0);
		this.m_alpha = 1.0f;
		this.m_dAlpha = 1.0f;
		this.m_fade = 1.0f;
		this.m_dFade = 0.0f;
		this.m_y = 768.0f;
		return 0;
	}
}
