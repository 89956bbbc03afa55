/*
 * A screen that keeps the list of profiles and the active one, lets the player pick, create,
 * rename or delete entries, and saves or loads the list of profile IDs. Each frame p_update
 * advances the fades and the GUI, hit-tests the rows and dispatches button clicks to the go*
 * methods, which put the next screen name in m_wynik. p_update returns that name once m__exit is
 * set, or once the fade-out ends. m_noPrepare makes the next p_prepare keep the highlight and fade
 * state when the player comes back from an edit or yes/no screen.
 */
package com.galdatix.perfecttree;

class c_TProfileManager extends c_TEkran {
	c_TProfile m_profile = null;
	c_List30 m_profilesList = new c_List30().m_List_new();
	c_TProfile m_clicked = null;
	c_TImg m_panel = null;
	String m_txtAreYouSure = "";
	public final c_TProfileManager m_TProfileManager_new(){
		super.m_TEkran_new();
		this.m_id="PROFILE-MANAGER";
		return this;
	}
	/**
	 * Writes the count, the active ID and then profile1..N; m_profile must be non-null.
	 */
	public final String p_getProfilesString(){
		c_TProfile t_pr=null;
		int t_i=0;
		c_TRCMFile t_file=null;
		c_Enumerator20 t_=null;
		t_file=bb_basics.g_CreateRCMFile();
		t_i=1;
		t_file.p_setFloat("profiles::i",(float)(this.m_profilesList.p_Count()),0);
		t_file.p_setString("profiles::akt",this.m_profile.p_getIdString(),0);
		t_=this.m_profilesList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_pr=t_.p_NextObject();
			t_file.p_setString("profiles::profile"+String.valueOf(t_i),t_pr.p_getIdString(),0);
			t_i+=1;
		}
		return t_file.p_save();
	}
	/**
	 * The list is replaced. For i from 1 to the count, the RCM file named by the stored ID is
	 * fetched from t_l and loaded as a profile. If no name matches the saved active one, m_profile
	 * keeps its old value; if several match, the last one wins.
	 */
	public final int p_loadProfiles(c_TRCMFile t_pFile,c_List29 t_l){
		c_TProfile t_pr=null;
		int t_i=0;
		c_List30 t_pl=null;
		c_TRCMFile t_file=null;
		String t_akt="";
		c_Enumerator20 t_=null;
		this.m_profilesList=new c_List30().m_List_new();
		t_akt=t_pFile.p_getString("profiles::akt",0);
		t_i=1;
		t_pl=this.m_profilesList;
		while(t_i<=t_pFile.p_getFloat("profiles::i",0,0)){
			t_file=bb_specFiles.g_getRCMFileFromList(t_pFile.p_getString("profiles::profile"+String.valueOf(t_i),0),t_l);
			t_pl.p_AddLast30(ProfileLoader.loadProfile(t_file,t_l));
			t_i+=1;
		}
		// the saved active profile is matched case-insensitively
		t_=this.m_profilesList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_pr=t_.p_NextObject();
			if(bb_functions.g_Upper(t_pr.m_name).compareTo(bb_functions.g_Upper(t_akt))==0){
				this.m_profile=t_pr;
			}
		}
		return 0;
	}
	/**
	 * The new profile becomes active and highlighted. Here there is no check for duplicate names
	 * or the five-profile cap; only p_goNew checks the cap.
	 */
	public final int p_createNewProfile(String t_n){
		c_TProfile t_pr=null;
		t_pr=new c_TProfile().m_TProfile_new();
		t_pr.m_name=t_n;
		this.m_profile=t_pr;
		this.m_profilesList.p_AddLast30(t_pr);
		this.m_clicked=this.m_profile;
		return 0;
	}
	@Override
	public final int p_setup(){
		m_gui=bb_guiClass.g_loadGui("gfx/gui/profileManager.txt",0);
		m_panel=bb_basics.g_LoadImg2("gfx/textures/global.png|mainMenu/panel",-1);
		m_txtAreYouSure=bb_guiClass.g_readTxtData(bb_guiClass.g_loadTxtFile("txt/#LANG#/user.txt"),4);
		return 0;
	}
	public final int p__drawBack(){
		Globals.g_mainMenu.p_draw();
		return 0;
	}
	public final int p__drawPanel(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_basics.g_DrawImg(this.m_panel,512.0f,384.0f);
		return 0;
	}
	public final int p__drawProfiles(){
		c_TProfile t_pr=null;
		float t_y=.0f;
		c_Enumerator20 t_=null;
		// Rows start at y 314 and are 26 high in a 260-wide box from x 370, the same geometry that
		// p__updateProfiles hit-tests; the third row spans y 366..392.
		t_y=314.0f;
		t_=this.m_profilesList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_pr=t_.p_NextObject();
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			if(t_pr==this.m_clicked){
				bb_graphics.g_SetAlpha(0.3f*this.m_alpha);
				bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
				bb_graphics.g_DrawRect(370.0f,t_y,260.0f,26.0f);
				bb_graphics.g_SetAlpha(this.m_alpha);
				bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			}
			// Each name is centred on x 492.
			bb_functions.g__DrawText(t_pr.m_name,492.0f-bb_functions.g__TextWidth(t_pr.m_name)/2.0f,t_y);
			t_y+=26.0f;
		}
		return 0;
	}
	@Override
	public final int p_draw(){
		// Draw order puts the main menu behind the fade, then the panel and GUI, with the names on
		// top.
		this.p__drawBack();
		this.drawFade();
		this.p__drawPanel();
		this.drawGui();
		this.p__drawProfiles();
		return 0;
	}
	public final int p__updateProfiles(){
		c_TProfile t_over=null;
		c_TProfile t_pr=null;
		float t_y=.0f;
		c_Enumerator20 t_=null;
		t_over=null;
		t_y=314.0f;
		t_=this.m_profilesList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_pr=t_.p_NextObject();
			if(Globals.g_mouse.p_inRect(370,(int)(t_y),260,26)!=0){
				t_over=t_pr;
			}
			t_y+=26.0f;
		}
		// A new highlight is taken only on a press over a row; clicking empty space keeps the old
		// one.
		if(Globals.g_mouse.m_leftpressed2!=0 && t_over!=null){
			this.m_clicked=t_over;
		}
		if(this.m_clicked==null){
			this.m_gui.p_getItem("OK").p_setState3(0,0);
		}else{
			this.m_gui.p_getItem("OK").p_setState3(1,1);
		}
		// DELETE is off with one profile, so the list is never emptied, and NEW is off at five.
		if(this.m_profilesList.p_Count()==1){
			this.m_gui.p_getItem("DELETE").p_setState3(0,0);
		}else{
			this.m_gui.p_getItem("DELETE").p_setState3(1,1);
		}
		if(this.m_profilesList.p_Count()==5){
			this.m_gui.p_getItem("NEW").p_setState3(0,0);
		}else{
			this.m_gui.p_getItem("NEW").p_setState3(1,1);
		}
		return 0;
	}
	public final int p_goNew(){
		// Setting m__exit makes p_update return EDIT-PROFILE on the same frame, with the editor
		// told the entry is new and its text empty.
		if(this.m_profilesList.p_Count()!=5){
			this.m__exit=1;
			this.m_noPrepare=1;
			Globals.g_newProfile.m_dokad="PROFILE-MANAGER";
			this.m_wynik="EDIT-PROFILE";
			Globals.g_editProfile.isNew=1;
			Globals.g_editProfile.wpis="";
		}
		return 0;
	}
	/**
	 * State is saved after the active profile changes. Because m__exit stays 0, MAIN-MENU is
	 * returned only after the fade brings alpha to 0.
	 */
	public final int p_goOk(){
		if(this.m_clicked!=null){
			this.m_dFade=0.0f;
			this.m_profile=this.m_clicked;
			bb_specFiles.g_saveStateFiles();
			this.m_dAlpha=0.0f;
			this.m_wynik="MAIN-MENU";
		}
		return 0;
	}
	/**
	 * #USER# in the prompt is replaced by the highlighted name. The answer comes back through
	 * useOdpowiedz.
	 */
	public final int p_goDelete(){
		String t_text="";
		if(this.m_clicked!=null){
			t_text=this.m_txtAreYouSure;
			t_text=bb_std_lang.replace(t_text,"#USER#",this.m_clicked.m_name);
			Globals.g_yesOrNo.p_setData(this,t_text);
			this.m__exit=1;
			this.m_noPrepare=1;
			this.m_wynik="YES-OR-NO";
		}
		return 0;
	}
	public final int p_goRename(){
		if(this.m_clicked!=null){
			this.m__exit=1;
			this.m_noPrepare=1;
			Globals.g_editProfile.isNew=0;
			// The editor is preloaded with the highlighted name and told the entry is not new.
			Globals.g_editProfile.wpis=this.m_clicked.m_name;
			this.m_wynik="EDIT-PROFILE";
		}
		return 0;
	}
	@Override
	public final String p_update(){
		this.updateAlpha();
		this.p__updateFade();
		this.updateGui();
		this.p__updateProfiles();
		if(this.m_gui.p_clickedItem("NEW")!=0){
			this.p_goNew();
		}
		if(this.m_gui.p_clickedItem("OK")!=0){
			this.p_goOk();
		}
		if(this.m_gui.p_clickedItem("DELETE")!=0){
			this.p_goDelete();
		}
		if(this.m_gui.p_clickedItem("RENAME")!=0){
			this.p_goRename();
		}
		// The result is returned at once when m__exit is set; otherwise it waits until both alpha
		// and its target are 0.
		if(this.m_wynik.length()!=0 && (this.m__exit!=0 || this.m_alpha==0.0f && this.m_dAlpha==0.0f)){
			return this.m_wynik;
		}
		return "";
	}
	@Override
	public final int p_prepare(){
		// m__exit is always cleared, while m_noPrepare is used up on one call.
		this.m__exit=0;
		if(this.m_noPrepare!=0){
			this.m_noPrepare=0;
		}else{
			// A fresh entry highlights the active profile and fades in from alpha 0 towards 1.
			this.m_clicked=this.m_profile;
			this.m_dAlpha=1.0f;
			this.m_alpha=0.0f;
			this.m_fade=0.0f;
			this.m_wynik="";
			this.m_dFade=0.4f;
		}
		return 0;
	}
	public final int p_deleteProfile(c_TProfile t_p){
		this.m_profilesList.p_Remove7(t_p);
		// The first remaining profile becomes active and highlighted, even when the deleted one
		// was not the active profile.
		this.m_profile=this.m_profilesList.p_First();
		this.m_clicked=this.m_profile;
		return 0;
	}
	@Override
	public final int useOdpowiedz(int t_o){
		// A nonzero answer deletes the highlighted profile, and zero leaves the list unchanged;
		// nothing is saved here.
		if(t_o!=0){
			this.p_deleteProfile(this.m_clicked);
		}
		return 0;
	}
}
