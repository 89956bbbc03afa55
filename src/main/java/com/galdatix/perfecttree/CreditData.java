/*
 * Holds one credits line with its font and a left x that centres it on the 1024-wide virtual
 * screen, and draws the line one character at a time.
 */
package com.galdatix.perfecttree;

class CreditData
{
	String m_txt;
	c_TAngelFont m_font;
	float m_xpos;
	public CreditData()
	{
		this.m_txt = "";
		this.m_font = null;
		this.m_xpos = 0.0f;
	}
	public final CreditData m_CreditData_new()
	{
		return this;
	}
	public final int p_setXPos()
	{
		bb_functions.g_SetImageFont(this.m_font);
		this.m_xpos = 512.0f - bb_functions.g__TextWidth(this.m_txt) / 2.0f;
		return 0;
	}
	public final int p_draw7(int t_y,float t_alpha)
	{
		// Lines below 768 or more than 50 pixels above the top are skipped.
		if (t_y > 768 || t_y < -50)
		{
			return 0;
		}
		bb_graphics.g_SetAlpha(0.4f * t_alpha);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetImageFont(this.m_font);
		float t_sr = 0.0f;
		float t_sg = 200.0f;
		float t_sb = 200.0f;
		float t_er = 255.0f;
		float t_eg = 255.0f;
		float t_eb = 255.0f;
		float t_rr = t_er - t_sr;
		float t_rg = t_eg - t_sg;
		float t_rb = t_eb - t_sb;
		float t_xs = this.m_xpos;
		bb_graphics.g_SetAlpha(t_alpha);
		for (int t_i = 0;t_i <= this.m_txt.length() - 1;t_i = t_i + 1)
		{
			float t_p = (float)(t_i) / this.m_txt.length();
			float t_r = t_sr + t_rr * t_p;
			float t_g = t_sg + t_rg * t_p;
			float t_b = t_sb + t_rb * t_p;
			bb_graphics.g_SetColor(t_r,t_g,t_b);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_functions.g__DrawChar(this.m_txt.charAt(t_i),t_xs,t_y);
			// Each character advances x by its own width, so spacing follows the font.
			t_xs = t_xs + (float)((bb_functions.g_CharWidth(this.m_txt.charAt(t_i))));
		}
		return 0;
	}
}
