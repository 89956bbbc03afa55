/*
 * Builds and draws GUI text labels. m_createFromList reads a list of typed entries (position,
 * colour, text, font, visibility, shadow, alignment) into local defaults and hands them to
 * bb_guiClass.g_createText, then sets colour and shadow on the result. Text written as
 * "[file|line]" is replaced by that line of a text file through m_odczytajTekst. p_draw2 draws an
 * optional one-pixel shadow pass and then the main pass in the mode picked by m__align, and stores
 * the height that the main pass returns.
 */
package com.galdatix.perfecttree;

class c_TText extends GuiObject{
	/**
	 * Passed straight to g_drawSpecText on every pass; m__adW is truncated to int first.
	 */
	float m__adh=(float)0.0,m__adW=(float)0.0;
	int m__align=1;
	c_TAngelFont m__font=null;
	/**
	 * Nonzero turns the shadow pass on, but only while m_shRGB is also non-null.
	 */
	int m__shadow=0;
	c_TRGB m_shRGB=null;
	public static String m_odczytajTekst(String t_t){
		final String[] t_tablica=bb_functions.g_rozbijTekst(bb_std_lang.slice(t_t, 1,t_t.length()-1),"|", "","");
		final String t_fileName=t_tablica[0];
		final int t_lineNumber=Integer.parseInt(t_tablica[1].trim());
		c_TTxtFile t_txtFile=bb_guiClass.g_loadTxtFile(t_fileName);
		return bb_guiClass.g_readTxtData(t_txtFile,t_lineNumber);
	}
	public final c_TText m_TText_new(){
		super.m_TGuiObject_new();
		return this;
	}
	public static c_TText m_createFromList(String t__name,c_List20 t__data,c_TGui t__g){
		// Defaults used when no entry sets them: origin, visible and active, empty text, no font,
		// an effectively unlimited width and a plain TRGB.
		int t__posx=0,t__posy=0,t__v=1,t__a=1;
		String t__align="";
		final String t__id=bb_functions.g_Upper(t__name);
		c_TRGB t__rgb=null;
		t__rgb=(new c_TRGB()).m_TRGB_new();
		String t__text="";
		c_TAngelFont t__fontex=null;
		int t__szer=10000000;
		c_TRGB t__shRGB=null;
		t__shRGB=(new c_TRGB()).m_TRGB_new();
		int t__shadow=0;
		c_Enumerator13 t_entries=t__data.p_ObjectEnumerator();
		// Entries are applied in order, so a repeated type overwrites the value set by an earlier
		// one.
		while(t_entries.p_HasNext()){
			final c_TSimpleEntry t__en=t_entries.p_NextObject();
			final String t_typ=bb_functions.g_Upper(t__en.m__typ);
			if(t_typ.compareTo("POSITION")==0){
				final String[] t__pos=bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value)," ", "","");
				t__posx=Integer.parseInt(t__pos[0].trim());
				t__posy=Integer.parseInt(t__pos[1].trim());
				if(bb_std_lang.length(t__pos) == 3){
					// The optional third number sets the width that the draw calls wrap to.
					t__szer=Integer.parseInt(t__pos[2].trim());
				}
			}else if(t_typ.compareTo("RGB")==0){
				final String[] t__r=bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value)," ", "","");
				t__rgb.m_r=Integer.parseInt(t__r[0].trim());
				t__rgb.m_g=Integer.parseInt(t__r[1].trim());
				t__rgb.m_b=Integer.parseInt(t__r[2].trim());
				// A red value of -1 drops the colour entirely, not just red, back to plain white.
				if(t__rgb.m_r==-1)
					t__rgb=(new c_TRGB()).m_TRGB_new();
			}else if(t_typ.compareTo("TXT")==0){
				t__text=bb_functions.g_usunCytat(t__en.m__value);
				// "[file|line]" refers to a line in a text file
				if(t__text.length()>1 && bb_functions.g_Chr((int)t__text.charAt(0)).compareTo("[")==0 && bb_functions.g_Chr((int)t__text.charAt(t__text.length()-1)).compareTo("]")==0)
					t__text=c_TText.m_odczytajTekst(t__text);
			}else if(t_typ.compareTo("FONT")==0){
				final GmFont t__f =GmFont.getById(t__en.m__value,t__g);
				// An unknown font id keeps whatever font an earlier entry set.
				if(t__f!=null)
					t__fontex=t__f.m__font;
			}else if(t_typ.compareTo("VISIBLE")==0){
				// Any value other than TRUE, in any case, hides the text.
				if(bb_functions.g_Upper(t__en.m__value).compareTo("TRUE") == 0) {
					t__v=1;
				}else{
					t__v=0;
				}
			}else if(t_typ.compareTo("ACTIVE")==0){
				if(bb_functions.g_Upper(t__en.m__value).compareTo("TRUE")==0){
					t__a=1;
				}else{
					t__a=0;
				}
			}else if(t_typ.compareTo("SHADOW")==0){
				// The mere presence of a SHADOW entry turns the shadow on, whatever colour it
				// gives.
				t__shadow=1;
				final String[] t__r2=bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value), " ", "","");
				t__shRGB.m_r=Integer.parseInt(t__r2[0].trim());
				t__shRGB.m_g=Integer.parseInt(t__r2[1].trim());
				t__shRGB.m_b=Integer.parseInt(t__r2[2].trim());
			}else if(t_typ.compareTo("ALIGN")==0){
				t__align=bb_functions.g_Upper(t__en.m__value);
			}
		}
		final c_TText t_tt=bb_guiClass.g_createText(t__id,t__text,t__posx,t__posy,t__szer,t__fontex,t__align,t__v,t__a);
		t_tt.m_rgb=t__rgb;
		t_tt.m__shadow=t__shadow;
		t_tt.m_shRGB=t__shRGB;
		if(t__shRGB==null)
			t_tt.m__shadow=0;
		return t_tt;
	}
	@Override
	public final int p_draw2(float t__adX,float t__adY){
		bb_graphics.g_SetColor((float)(m_rgb.m_r),(float)(m_rgb.m_g),(float)(m_rgb.m_b));
		// At zero alpha nothing is drawn, and the stored height is left unchanged.
		if(m__alpha!=(float)0.0){
			bb_graphics.g_SetAlpha(m__alpha);
			bb_functions.g_SetScale(m__scale,m__scale);
			final int t_alignment=m__align;
			// Mapping: 1 LEFT, 0 RIGHT, 2 CENTER, 3 JUSTIFY; any other value draws nothing.
			if(t_alignment==1){
				// The shadow is drawn first, offset one pixel right and down, so the main text
				// covers it; the text colour is restored after it.
				if(m__shadow!=0 && m_shRGB!=null){
					bb_graphics.g_SetColor((float)(m_shRGB.m_r),(float)(m_shRGB.m_g),(float)(m_shRGB.m_b));
					bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX+(float)(1)),(int)(m_dim.m_y+t__adY+(float)(1)),m_dim.m_w,"LEFT",m__adh,m__font,(int)m__adW);
					bb_graphics.g_SetColor((float)(m_rgb.m_r),(float)(m_rgb.m_g),(float)(m_rgb.m_b));
				}
				// Only the main pass's return value is stored as m_dim.m_h. The int casts
				// truncate, so x 5 with offset 10.7 draws at 15.
				m_dim.m_h=bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX),(int)(m_dim.m_y+t__adY),m_dim.m_w,"LEFT",m__adh,m__font,(int)m__adW);
			}else if(t_alignment==0){
				if(m__shadow!=0 && m_shRGB!=null){
					bb_graphics.g_SetColor((float)(m_shRGB.m_r),(float)(m_shRGB.m_g),(float)(m_shRGB.m_b));
					bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX+(float)(1)),(int)(m_dim.m_y+t__adY+(float)(1)),m_dim.m_w,"RIGHT",m__adh,m__font,(int)m__adW);
					bb_graphics.g_SetColor((float)(m_rgb.m_r),(float)(m_rgb.m_g),(float)(m_rgb.m_b));
				}
				m_dim.m_h=bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX),(int)(m_dim.m_y+t__adY),m_dim.m_w,"RIGHT",m__adh,m__font,(int)m__adW);
			}else if(t_alignment==2){
				if(m__shadow!=0 && m_shRGB!=null){
					bb_graphics.g_SetColor((float)(m_shRGB.m_r),(float)(m_shRGB.m_g),(float)(m_shRGB.m_b));
					bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX+(float)(1)),(int)(m_dim.m_y+t__adY+(float)(1)),m_dim.m_w,"CENTER",m__adh,m__font,(int)m__adW);
					bb_graphics.g_SetColor((float)(m_rgb.m_r),(float)(m_rgb.m_g),(float)(m_rgb.m_b));
				}
				m_dim.m_h=bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX),(int)(m_dim.m_y+t__adY),m_dim.m_w,"CENTER",m__adh,m__font,(int)m__adW);
			}else if(t_alignment==3){
				if(m__shadow!=0 && m_shRGB!=null){
					bb_graphics.g_SetColor((float)(m_shRGB.m_r),(float)(m_shRGB.m_g),(float)(m_shRGB.m_b));
					bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX+(float)(1)),(int)(m_dim.m_y+t__adY+(float)(1)),m_dim.m_w,"JUSTIFY",m__adh,m__font,(int)m__adW);
					bb_graphics.g_SetColor((float)(m_rgb.m_r),(float)(m_rgb.m_g),(float)(m_rgb.m_b));
				}
				m_dim.m_h=bb_functions.g_drawSpecText(m__txt,(int)(m_dim.m_x+t__adX),(int)(m_dim.m_y+t__adY),m_dim.m_w,"JUSTIFY",m__adh,m__font,(int)m__adW);
			}
		}
		return 0;
	}
	@Override
	public final int p_updateMe(float t__adX,float t__ady){
		// Does nothing; this label has no per-frame state to update.
		return 0;
	}
}
