/*
 * Runs the newsletter sign-up screen: p_setup loads its texts, fonts and GUI, p_prepare resets the
 * name and e-mail fields each time the screen opens, p_update handles fade, keyboard, mouse and
 * buttons every frame, and p_draw renders the panel and fields. Typed text goes to the field
 * selected by m_activeField, 1 for name and 2 for e-mail. Submitting hands both strings to the
 * newsletter helper and switches to the wait window, while the LATER and DONTSHOW buttons fade out
 * and return m_dokad as the next screen.
 */
package com.galdatix.perfecttree;

class c_TNewsletter extends c_TEkran{
	/**
	 * Screen id given back through m_wynik when this screen fades out.
	 */
	String	m_dokad;
	String[]	m_text;
	c_TAngelFont[]	m_font;
	String	m_name;
	int	m_activeField;
	int	m_cursor;
	String	m_email;
	/**
	 * Nonzero makes the next p_update start fading out towards m_dokad.
	 */
	int	m_sended;
	int	m_nameMaxLength;
	int	m_emailMaxLength;
	public final c_TNewsletter m_TNewsletter_new(){
		super.m_TEkran_new();
		m_id="NEWSLETTER";
		return this;
	}
	@Override
	public final int p_setup(){
		c_TTxtFile t_txtFile=bb_guiClass.g_loadTxtFile("txt/#LANG#/Newsletter.txt");
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			m_text[t_i]=bb_guiClass.g_readTxtData(t_txtFile,t_i+1);
		}
		// Line two gets the free star count put in for #VALUE#, then line five appended after a
		// space.
		m_text[1]=bb_std_lang.replace(m_text[1],"#VALUE#",String.valueOf(Promo.NEWSLETTER_FREE_STARS))+" "+m_text[4];
		m_gui=bb_guiClass.g_loadGui("gfx/gui/newsletter.txt",0);
		m_font[0]=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/42",26,0,0);
		m_font[1]=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/32",26,0,0);
		m_font[2]=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/n32",26,0,0);
		return 0;
	}
	@Override
	public final int p_draw(){
		bb_graphics.g_DrawImage(BackgroundManager.background,0.0f,0.0f,0);
		bb_functions.g_SetScale(1.5f,1.5f);
		bb_functions.g_SetRotation(-90.0f);
		bb_basics.g_DrawImg(Globals.g_mainMenu.m_panel,512.0f+bb_basics.g_ImgHeight(Globals.g_mainMenu.m_panel)/2.0f*1.5f,10.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetImageFont(m_font[0]);
		bb_functions.g__DrawText(m_text[0],512.0f-bb_functions.g__TextWidth(m_text[0])/2.0f,39.0f);
		bb_functions.g_SetImageFont(m_font[1]);
		bb_functions.g_drawSpecText(m_text[1],316,89,394.0f,"CENTER",-1.0f,null,10);
		bb_graphics.g_SetColor(168.0f,202.0f,235.0f);
		bb_graphics.g_DrawRect(426.0f,202.0f,228.0f,30.0f);
		bb_graphics.g_DrawRect(426.0f,255.0f,228.0f,27.0f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetImageFont(m_font[2]);
		bb_functions.g__DrawText(m_text[2],420.0f-bb_functions.g__TextWidth(m_text[2]),201.0f);
		bb_functions.g__DrawText(m_text[3],420.0f-bb_functions.g__TextWidth(m_text[3]),253.0f);
		// Input text is clipped to the strip from x 437 to 737, so the offset below hides the
		// start of long entries.
		bb_autofit.g__SetScissor(437.0f,0.0f,300.0f,768.0f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// shift long text left so its end stays visible in the field
		float t_w=0.0f;
		// Example: a name 250 wide is drawn at 437-45 = 392, so its end lands at 642, the same
		// place a 205-wide name ends.
		if(bb_functions.g__TextWidth(this.m_name)>205.0f){
			t_w=bb_functions.g__TextWidth(this.m_name)-205.0f;
		}
		bb_functions.g__DrawText(this.m_name,437.0f-t_w,202.0f);
		// The caret sits 2 pixels past the text end and shows only on the active field during the
		// on phase of the blink.
		if(this.m_activeField==1 && this.m_cursor!=0){
			bb_graphics.g_DrawLine(437.0f-t_w+bb_functions.g__TextWidth(this.m_name)+2.0f,209.0f,437.0f-t_w+bb_functions.g__TextWidth(this.m_name)+2.0f,224.0f);
		}
		t_w=0.0f;
		if(bb_functions.g__TextWidth(this.m_email)>205.0f){
			t_w=bb_functions.g__TextWidth(this.m_email)-205.0f;
		}
		bb_functions.g__DrawText(this.m_email,437.0f-t_w,253.0f);
		if(this.m_activeField==2 && this.m_cursor!=0){
			bb_graphics.g_DrawLine(437.0f-t_w+bb_functions.g__TextWidth(this.m_email)+2.0f,261.0f,437.0f-t_w+bb_functions.g__TextWidth(this.m_email)+2.0f,276.0f);
		}
		bb_autofit.g__ResetScissor();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		drawGui();
		drawFade();
		return 0;
	}
	public final String p_free(){
		return "";
	}
	/**
	 * Returns 1 only when Enter is pressed in the e-mail field, which makes p_update submit; every
	 * other key returns 0.
	 */
	public final int p_updateKeyboard(){
		int t_k2=bb_input.g_GetChar();
		switch(t_k2){
			case 0:
				// no key pressed
				break;
			case 13:
				// Enter: next field, or submit from the e-mail field
				if(this.m_activeField==1){
					this.m_activeField=2;
				}else{
					if(this.m_activeField==2){
						bb_input.g_DisableKeyboard();
						return 1;
					}
				}
				break;
			case 27:
				// Escape
				bb_input.g_DisableKeyboard();
				break;
			case 8:
				// Backspace
				if(this.m_activeField==1){
					this.m_name=bb_std_lang.slice(this.m_name,0,this.m_name.length()-1);
				}else{
					if(this.m_activeField==2){
						this.m_email=bb_std_lang.slice(this.m_email,0,this.m_email.length()-1);
					}
				}
				break;
			default:
				// Any other character code is appended to the active field while it is shorter
				// than its maximum length, set to 255 in the constructor.
				if(this.m_activeField==1){
					if(this.m_name.length()<this.m_nameMaxLength){
						this.m_name=this.m_name+String.valueOf((char)t_k2);
					}
				}else{
					if(this.m_activeField==2){
						if(this.m_email.length()<this.m_emailMaxLength){
							this.m_email=this.m_email+String.valueOf((char)t_k2);
						}
					}
				}
		}
		return 0;
	}
	/**
	 * Puts the wait window in mode 4 pointing at this screen, passes it as the listener for the
	 * sign-up reply, and returns its screen id so the game switches to it.
	 */
	public final String p_singUp(){
		Globals.g_waitWindow.mode=4;
		Globals.g_waitWindow.screen=this;
		bb_newsletterHelper.g_NewsletterHelper().p_SingUp(this.m_name,this.m_email,"h",Globals.g_waitWindow);
		return "EKRAN_WAITWINDOW";
	}
	@Override
	public final String p_update(){
		// Once the fade-out has finished, hand over the screen chosen in m_wynik.
		if(m_fade==1.0f && m_dFade==1.0f){
			p_free();
			return this.m_wynik;
		}
		updateAlpha();
		updateGui();
		p__updateFade();
		// No input is taken while the screen is still fading in.
		if(m_fade>0.0f){
			return "";
		}
		if(this.m_sended!=0){
			m_dFade=1.0f;
			this.m_wynik=this.m_dokad;
			return "";
		}
		// blink the text cursor
		m_per=Globals.g_UpdatePer(m_per,1.0f,0.05f,-1.0f);
		// Each time m_per reaches 1 it restarts at 0 and the caret flips on or off.
		if(m_per==1.0f){
			m_per=0.0f;
			if(this.m_cursor!=0){
				this.m_cursor=0;
			}else{
				this.m_cursor=1;
			}
		}
		if(p_updateKeyboard()!=0){
			return p_singUp();
		}
		// Clicking either field's area makes it active and turns the keyboard back on, for example
		// after Escape disabled it.
		if(Globals.g_mouse.m_leftPressed!=0){
			if(Globals.g_mouse.p_inRect(416,197,248,50)!=0){
				this.m_activeField=1;
				bb_input.g_EnableKeyboard();
			}
			if(Globals.g_mouse.p_inRect(416,247,248,47)!=0){
				this.m_activeField=2;
				bb_input.g_EnableKeyboard();
			}
		}
		if(m_gui.p_clickedItem("SINGUP")!=0){
			return p_singUp();
		}
		if(m_gui.p_clickedItem("LATER")!=0){
			bb_input.g_DisableKeyboard();
			m_dFade=1.0f;
			this.m_wynik=this.m_dokad;
			return "";
		}
		if(m_gui.p_clickedItem("DONTSHOW")!=0){
			bb_input.g_DisableKeyboard();
			Globals.g_profileManager.m_profile.m_newsletterDontShow=1;
			m_dFade=1.0f;
			this.m_wynik=this.m_dokad;
			return "";
		}
		return "";
	}
	@Override
	public final int p_prepare(){
		// A set m_noPrepare skips the reset once, keeping the typed name and e-mail.
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			BackgroundManager.m_Load("gfx/backgrounds/back10.jpg",0);
			m_fade=1.0f;
			m_dFade=0.0f;
			m_alpha=1.0f;
			m_dAlpha=1.0f;
			this.m_activeField=1;
			this.m_name="";
			this.m_email="";
			this.m_cursor=1;
			this.m_sended=0;
			// The DONTSHOW item gets state (0,0) while the display count is below 3, and (1,1)
			// otherwise.
			if(Globals.g_profileManager.m_profile.m_newsletterDisplayCount<3){
				m_gui.p_getItem("DONTSHOW").p_setState3(0,0);
			}else{
				m_gui.p_getItem("DONTSHOW").p_setState3(1,1);
			}
			bb_input.g_EnableKeyboard();
		}
		return 0;
	}
	public c_TNewsletter(){
		m_dokad="";
		m_text=bb_std_lang.stringArray(10);
		m_font=new c_TAngelFont[3];
		m_name="";
		m_activeField=0;
		m_cursor=0;
		m_email="";
		m_sended=0;
		m_nameMaxLength=255;
		m_emailMaxLength=255;
	}
}
