package com.galdatix.perfecttree;

class RateNow extends Screen{
	String txtInfo="";
	String txtInfo2="";
	AngelFont font=null;
	String url="";
	Image[] stars=new Image[2];
	String goTo="";
	int rate=0;
	public RateNow init(){
		super.init();
		id="RATE-NOW";
		return this;
	}
	@Override
	public int setup(){
		TxtFile txtFile=null;
		txtFile=GuiClass.loadTxtFile("txt/#LANG#/promo.txt");
		this.txtInfo=GuiClass.readTxtData(txtFile,11);
		this.txtInfo2=GuiClass.readTxtData(txtFile,12);
		this.font=FontManager.myLoadImageFont("gfx/fonts/32",26,0,0);
		this.url=Functions.trim(bb_app.g_LoadString("txt/sequelURL.txt"));
		this.gui=GuiClass.loadGui("gfx/gui/rateNow.txt",0);
		return 0;
	}
	public int drawPanel(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(Basics.ALPHABLEND);
		Functions.setScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(1.0f);
		Functions.setRotation(0.0f);
		bb_graphics.g_DrawImage(BackgroundManager.background,0.0f,0.0f,0);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		Functions.setImageFont(this.font);
		Functions.drawSpecText(this.txtInfo,340,380,370.0f,"CENTER",-1.0f,null,1);
		Functions.drawSpecText(this.txtInfo2,365,470,300.0f,"CENTER",-1.0f,null,1);
		return 0;
	}
	public int drawStars(){
		return 0;
	}
	@Override
	public int draw(){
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
	public String update(){
		this.updateAlpha();
		this.updateGui();
		this.updateFade();
		this.updateStars();
		// OK is accepted only when no fade-out is already running.
		if(this.dFade==0.0f && this.gui.clickedItem("OK")!=0){
			this.dFade=1.0f;
			this.result="MAIN-MENU";
		}
		// Marks the sequel as clicked and the prompt as already shown. Resetting the button keeps
		// it from firing again, then the screen fades out.
		if(this.gui.clickedItem("CLICK")!=0){
			Globals.profileManager.profile.sequelClicked=1;
			this.gui.getItem("CLICK").setState(0,0);
			Globals.options.byloRateNow=1;
			if(this.goTo.length()!=0){
				this.result=this.goTo;
			}else{
				this.result="MAIN-MENU";
			}
			this.dFade=1.0f;
			bb_app.g_OpenUrl("market://details?id=com.example.perfecttree");
		}
		// The target screen is returned only once the fade-out is complete. An empty string keeps
		// this screen active.
		if(this.fade==1.0f && this.dFade==1.0f){
			return this.result;
		}else{
			return "";
		}
	}
	@Override
	public int prepare(){
		BackgroundManager.load("gfx/backgrounds/sequel.jpg",0);
		this.dFade=0.0f;
		this.fade=1.0f;
		this.alpha=1.0f;
		this.dAlpha=1.0f;
		this.rate=1;
		return 0;
	}
}
