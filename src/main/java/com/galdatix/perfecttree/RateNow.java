/*
 * Shows a full-screen prompt over the sequel background with two centred lines of text, then waits
 * for one of two GUI items. p_setup loads the text, font, URL string and GUI once, and p_prepare
 * resets fade and alpha each time the screen is entered. p_update returns the id of the next
 * screen only after the fade has climbed back to 1. OK leads to MAIN-MENU. CLICK records the click
 * in the profile and options, opens a store page and leads to goTo when it is set, otherwise to
 * MAIN-MENU.
 */
package com.galdatix.perfecttree;

class RateNow
	extends c_TEkran
{
	String txtInfo="";
	String txtInfo2="";
	c_TAngelFont font=null;
	String url="";
	c_Image[] stars=new c_Image[2];
	String goTo="";
	int rate=0;
	public RateNow m_TEkran_new(){
		super.m_TEkran_new();
		m_id="RATE-NOW";
		return this;
	}
	@Override
	public int p_setup(){
		c_TTxtFile txtFile=null;
		txtFile=GuiClass.loadTxtFile("txt/#LANG#/promo.txt");
		// Entries 11 and 12 of promo.txt give the two lines that drawPanel centres at y 380 and
		// 470.
		this.txtInfo=GuiClass.readTxtData(txtFile,11);
		this.txtInfo2=GuiClass.readTxtData(txtFile,12);
		this.font=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/32",26,0,0);
		this.url=Functions.trim(bb_app.g_LoadString("txt/sequelURL.txt"));
		this.m_gui=bb_guiClass.g_loadGui("gfx/gui/rateNow.txt",0);
		return 0;
	}
	public int drawPanel(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		Functions.setScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(1.0f);
		Functions.setRotation(0.0f);
		bb_graphics.g_DrawImage(BackgroundManager.background,0.0f,0.0f,0);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		Functions.setImageFont(this.font);
		bb_functions.g_drawSpecText(this.txtInfo,340,380,370.0f,"CENTER",-1.0f,null,1);
		bb_functions.g_drawSpecText(this.txtInfo2,365,470,300.0f,"CENTER",-1.0f,null,1);
		return 0;
	}
	public int drawStars(){
		return 0;
	}
	@Override
	public int p_draw(){
		this.drawPanel();
		this.drawStars();
		this.drawGui();
		this.drawFade();
		return 0;
	}
	public int updateStars(){
		return 0;
	}
	@Override
	public String p_update(){
		this.updateAlpha();
		this.updateGui();
		this.p__updateFade();
		this.updateStars();
		// OK counts only while no fade-out is pending (dFade 0), so a second press during the fade
		// cannot overwrite m_wynik.
		if(this.m_dFade==0.0f && this.m_gui.p_clickedItem("OK")!=0){
			this.m_dFade=1.0f;
			this.m_wynik="MAIN-MENU";
		}
		if(this.m_gui.p_clickedItem("CLICK")!=0){
			Globals.g_profileManager.m_profile.m_sequelClicked=1;
			this.m_gui.p_getItem("CLICK").p_setState3(0,0);
			Globals.g_options.m_byloRateNow=1;
			// An empty goTo falls back to MAIN-MENU, the same target as OK.
			if(this.goTo.length()!=0){
				this.m_wynik=this.goTo;
			}else{
				this.m_wynik="MAIN-MENU";
			}
			this.m_dFade=1.0f;
			bb_app.g_OpenUrl("market://details?id=com.example.perfecttree");
		}
		// Until fade has risen to the dFade target of 1, the empty string keeps this screen
		// running.
		if(this.m_fade==1.0f && this.m_dFade==1.0f){
			return this.m_wynik;
		}else{
			return "";
		}
	}
	@Override
	public int p_prepare(){
		BackgroundManager.m_Load("gfx/backgrounds/sequel.jpg",0);
		this.m_dFade=0.0f;
		// fade starts at 1 and dFade at 0, so entry fades from 1 toward 0, and leaving needs it to
		// climb back to 1.
		this.m_fade=1.0f;
		this.m_alpha=1.0f;
		this.m_dAlpha=1.0f;
		this.rate=1;
		return 0;
	}
}
