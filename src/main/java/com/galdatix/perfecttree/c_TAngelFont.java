/*
 * Loads a bitmap font from a text description plus one page image, then measures and draws strings
 * glyph by glyph. LoadFont fills a 256-slot glyph table and a kerning map keyed by packed
 * character pairs. TextWidth and DrawText walk the string, adding the kerning for the previous
 * drawn glyph plus each glyph's advance.
 */
package com.galdatix.perfecttree;

/**
 * angelfont's AngelFont: a bitmap font read from <url>.txt (glyph and kerning lines) and
 * <url>.png (page 0). Characters without a glyph are skipped when measuring and drawing.
 */
class c_TAngelFont
{
	static c_TAngelFont m_current;
	static c_StringMap3 m__list;
	c_Image[] m_image;
	Char[] m_chars;
	java.util.HashMap<Integer,Integer> m_kernPairs;
	public c_TAngelFont()
	{
		this.m_image = new c_Image[1];
		this.m_chars = new Char[256];
		this.m_kernPairs = new java.util.HashMap<Integer,Integer>();
	}
	public final c_TAngelFont m_TAngelFont_new(String t_url)
	{
		if (t_url.compareTo("") != 0)
		{
			this.p_LoadFont(t_url);
			m__list.p_Insert(t_url, this);
		}
		return this;
	}
	public final int p_LoadFont(String t_url)
	{
		m_current = this;
		String[] t_lines = bb_std_lang.split(bb_app.g_LoadString(t_url + ".txt"), "\n");
		for (int t_l = 0; t_l < bb_std_lang.length(t_lines); t_l = t_l + 1)
		{
			String t_line = t_lines[t_l].trim();
			if (t_line.startsWith("id,") || t_line.compareTo("") == 0 || t_line.startsWith("first,"))
			{
				continue;
			}
			String[] t_data = bb_std_lang.split(t_line, ",");
			int[] t_v = new int[bb_std_lang.length(t_data)];
			for (int t_i = 0; t_i < bb_std_lang.length(t_data); t_i = t_i + 1)
			{
				// A field that is not an integer throws NumberFormatException and stops loading
				// before the image is read.
				t_v[t_i] = Integer.parseInt(t_data[t_i].trim());
			}
			if (bb_std_lang.length(t_v) == 3)
			{
				// Packs the pair as first<<16|second, e.g. 65,86,-2 stores key 4259840+86=4259926
				// mapped to -2.
				this.m_kernPairs.put(t_v[0] << 16 | t_v[1], t_v[2]);
			}
			else if (bb_std_lang.length(t_v) >= 9)
			{
				// Glyph lines are indexed by their first value, so a value outside 0 to 255
				// throws.
				this.m_chars[t_v[0]] = (new Char()).init(t_v[1], t_v[2], t_v[3], t_v[4], t_v[5], t_v[6], t_v[7], t_v[8]);
			}
		}
		// Only one page image is loaded, into slot 0.
		this.m_image[0] = bb_graphics.g_LoadImage(t_url + ".png", 1, c_Image.m_DefaultFlags);
		return 0;
	}
	public final Char p_GetChar(int t_asc)
	{
		return t_asc >= 0 && t_asc < 256 ? this.m_chars[t_asc] : null;
	}
	public final int p_Kerning(int t_prev, int t_asc)
	{
		Integer t_amount = this.m_kernPairs.get(t_prev << 16 | t_asc);
		return t_amount != null ? t_amount : 0;
	}
	public final int p_TextWidth(String t_txt)
	{
		// prev of -1 gives the first glyph a negative kerning key, which matches only a pair whose
		// first value was -1.
		int t_prev = -1;
		int t_width = 0;
		for (int t_i = 0; t_i < t_txt.length(); t_i = t_i + 1)
		{
			int t_asc = (int)t_txt.charAt(t_i);
			Char t_ac = this.p_GetChar(t_asc);
			if (t_ac != null)
			{
				// Characters without a glyph leave prev unchanged, so kerning links the glyphs on
				// either side of them.
				t_width += this.p_Kerning(t_prev, t_asc) + t_ac.xAdvance;
				t_prev = t_asc;
			}
		}
		return t_width;
	}
	public final int p_TextHeight(String t_txt)
	{
		int t_h = 0;
		for (int t_i = 0; t_i < t_txt.length(); t_i = t_i + 1)
		{
			Char t_ac = this.p_GetChar((int)t_txt.charAt(t_i));
			// An empty string or one without glyphs gives 0.
			if (t_ac != null && t_ac.height + t_ac.yOffset > t_h)
			{
				t_h = t_ac.height + t_ac.yOffset;
			}
		}
		return t_h;
	}
	public final int p_DrawText(String t_txt, float t_x, float t_y)
	{
		int t_prev = -1;
		float t_off = 0.0f;
		for (int t_i = 0; t_i < t_txt.length(); t_i = t_i + 1)
		{
			int t_asc = (int)t_txt.charAt(t_i);
			Char t_ac = this.p_GetChar(t_asc);
			if (t_ac != null)
			{
				// Kerning and advance are scaled by g__pamSX here but not in TextWidth, so the two
				// agree only at scale 1.
				t_off += this.p_Kerning(t_prev, t_asc) * bb_functions.g__pamSX;
				t_ac.draw(this.m_image[t_ac.page], t_x + t_off, t_y);
				t_off += t_ac.xAdvance * bb_functions.g__pamSX;
				t_prev = t_asc;
			}
		}
		return 0;
	}
	public final int p_DrawChar(int t_asc, float t_x, float t_y)
	{
		Char t_ac = this.p_GetChar(t_asc);
		if (t_ac != null)
		{
			t_ac.draw(this.m_image[t_ac.page], t_x, t_y);
		}
		return 0;
	}
	public final int p_CharWidth(int t_asc)
	{
		Char t_ac = this.p_GetChar(t_asc);
		return t_ac != null ? t_ac.xAdvance : 0;
	}
}
