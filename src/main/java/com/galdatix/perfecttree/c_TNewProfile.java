/*
 * Creates player profiles and returns to the screen named in m_dokad. p_update calls
 * p_GoNewProfile at once, naming the profile from the localized user text plus a free number, or
 * Player when none exist; p__updateWpis, p_goOk and p_goCancel support a typed upper-case name
 * instead. Both routes set m_dAlpha to 0, and p_CONTROL hands back m_wynik only once the fade-out
 * ends.
 */
package com.galdatix.perfecttree;

class c_TNewProfile extends c_TEkran{
	public final c_TNewProfile m_TNewProfile_new(){
		super.m_TEkran_new();
		m_id="NEW-PROFILE";
		return this;
	}
	public final int p_getNewNumber(){
		// Starts from the profile count and bumps past any name ending in that digit: for PLAYER
		// and PLAYER2, 2 matches and 3 is returned.
		int t_found=Globals.g_profileManager.m_profilesList.p_Count();
		c_Enumerator20 t_=Globals.g_profileManager.m_profilesList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TProfile t_p=t_.p_NextObject();
			String t_last=bb_functions.g_Chr(t_p.m_name.charAt(t_p.m_name.length()-1));
			if(t_last.compareTo(String.valueOf(t_found))==0){
				t_found=Integer.parseInt(t_last.trim())+1;
			}
		}
		return t_found;
	}
	public final int p_GoNewProfile(){
		m_dAlpha=0.0f;
		if(Globals.g_profileManager.m_profilesList.p_Count()!=0){
			Globals.g_profileManager.p_createNewProfile(bb_functions.g_Trim(m_txtForUser)+bb_functions.g_Trim(String.valueOf(p_getNewNumber())));
		}else{
			Globals.g_profileManager.p_createNewProfile(bb_functions.g_cutApostrof("Player"));
		}
		// Returning to the main menu sets its m_noPrepare so its fades and background are not
		// reset.
		m_wynik=m_dokad;
		if(m_dokad.compareTo("MAIN-MENU")==0){
			Globals.g_mainMenu.m_noPrepare=1;
		}
		return 0;
	}
	@Override
	public final int p_setup(){
		m_txtForUser=bb_guiClass.g_readTxtData(bb_guiClass.g_loadTxtFile("txt/#LANG#/user.txt"),1);
		return 0;
	}
	String m_dokad="";
	c_TEkran m_ekran=null;
	String m_txtForUser="";
	c_TImg m_panel=null;
	c_TAngelFont m_font=null;
	String m_wpis="";
	public final int p__drawBack(){
		m_ekran.p_draw();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_basics.g_DrawImg(m_panel,512.0f,384.0f);
		return 0;
	}
	public final int p__drawWpis(){
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetImageFont(m_font);
		bb_functions.g__DrawText(m_wpis,490.0f-bb_functions.g__TextWidth(m_wpis)/2.0f,440.0f);
		// Draws a 30 by 42 block just right of the centred text while m_switch is set, which
		// p__updateSwitch toggles every 500 ms.
		if(m_switch!=0){
			float t_x=490.0f+bb_functions.g__TextWidth(m_wpis)/2.0f;
			float t_y=440.0f;
			bb_graphics.g_DrawRect(t_x,t_y,30.0f,42.0f);
		}
		return 0;
	}
	@Override
	public final int p_draw(){
		p__drawBack();
		return 0;
	}
	int m_switch=0;
	int m_time=0;
	public final int p_goCancel(){
		if(Globals.g_profileManager.m_profile!=null){
			m_wynik=m_dokad;
			m_dAlpha=0.0f;
		}
		return 0;
	}
	public final int p_goOk(){
		if(m_wpis.length()!=0){
			m_dAlpha=0.0f;
			Globals.g_profileManager.p_createNewProfile(m_wpis);
			m_wynik=m_dokad;
			if(m_dokad.compareTo("MAIN-MENU")==0){
				Globals.g_mainMenu.m_noPrepare=1;
			}
		}
		return 0;
	}
	public final int p__updateWpis(){
		int t_q=bb_input.g_GetChar();
		// Codes 13, 27 and 8 are Enter, Escape and Backspace; any other non-zero code is appended
		// while under 15 characters and the whole entry upper-cased.
		switch(t_q){
			case 0:
				break;
			case 13:
				p_goOk();
				break;
			case 27:
				p_goCancel();
				break;
			case 8:
				m_wpis=bb_std_lang.slice(m_wpis,0,m_wpis.length()-1);
				break;
			default:
				if(m_wpis.length()<15){
					m_wpis=m_wpis+bb_functions.g_Chr(t_q);
					m_wpis=bb_functions.g_Upper(m_wpis);
				}
		}
		GuiObject t_okB=m_gui.p_getItem("OK");
		GuiObject t_caB=m_gui.p_getItem("CANCEL");
		// CANCEL is enabled only when a profile already exists, and OK only when the entry is
		// non-empty.
		if(Globals.g_profileManager.m_profile==null){
			t_caB.p_setState3(0,0);
		}else{
			t_caB.p_setState3(1,1);
		}
		if(m_wpis.length()==0){
			t_okB.p_setState3(0,0);
		}else{
			t_okB.p_setState3(1,1);
		}
		return 0;
	}
	public final int p__updateSwitch(){
		if(bb_app.g_Millisecs()>m_time){
			m_time=bb_app.g_Millisecs()+500;
			if(m_switch!=0){
				m_switch=0;
			}else{
				m_switch=1;
			}
		}
		return 0;
	}
	public final String p_CONTROL(){
		if(m_gui.p_clickedItem("OK")!=0){
			p_goOk();
		}
		if(m_gui.p_clickedItem("CANCEL")!=0){
			p_goCancel();
		}
		// Both alpha and its target at 0 means the fade-out is finished.
		if(m_alpha==0.0f&&m_dAlpha==0.0f){
			return m_wynik;
		}else{
			return "";
		}
	}
	@Override
	public final String p_update(){
		//wykonuje operacje z nowym profilem, ale nie czeka az skoczy sie animacja
		p_GoNewProfile();
		// When heading to the profile manager, its exit flag is cleared and it is shown at full
		// alpha at once.
		if(m_dokad.compareTo("PROFILE-MANAGER")==0){
			Globals.g_profileManager.m__exit=0;
			Globals.g_profileManager.m_dAlpha=1.0f;
			Globals.g_profileManager.m_alpha=1.0f;
		}
		return m_dokad;
	}
	@Override
	public final int p_prepare(){
		m_dAlpha=1.0f;
		m_alpha=0.0f;
		m_dFade=0.0f;
		m_fade=0.0f;
		return 0;
	}
}
