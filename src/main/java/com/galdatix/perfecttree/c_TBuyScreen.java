/*
 * Shows a purchase screen over its own background: two translucent panels carry three promo lines
 * each, and the buttons open, buy or restore the in-app product. p_setup loads the GUI, a font and
 * promo entries 2 to 7, and p_prepare loads the background and resets the fade unless m_noPrepare
 * is set. p_update ignores input while the fade is above 0 and opens the store when it is closed.
 * It then leaves for m_dokad after a purchase, or for the main menu on LATER. It returns m_wynik
 * once the fade-out is complete.
 */
package com.galdatix.perfecttree;

class c_TBuyScreen extends c_TEkran
{
	/**
	 * Screen id taken as the result when a purchase is detected; nothing in this class assigns it,
	 * so it stays empty unless set from outside.
	 */
	String m_dokad=""; 
	c_TAngelFont m_font=null; 
	/**
	 * Both arrays hold exactly three lines: the left is filled from promo entries 2 to 4, the
	 * right from entries 5 to 7.
	 */
	String[] m_leftData=bb_std_lang.stringArray(3); 
	String[] m_rightData=bb_std_lang.stringArray(3);
	
	public final c_TBuyScreen m_TBuyScreen_new(){
		super.m_TEkran_new();
		return this;
	}
	
	@Override
	public final int p_setup(){
		c_TTxtFile txt=null;
		m_id="BUY-SCREEN";
		m_gui=bb_guiClass.g_loadGui("gfx/gui/buyScreen.txt",0);
		m_font=bb_T_FontManager.g_myLoadImageFont("gfx/fonts/28",32,0,0);
		txt=bb_guiClass.g_loadTxtFile("txt/#LANG#/promo.txt");
		m_leftData[0]=bb_guiClass.g_readTxtData(txt,2);
		m_leftData[1]=bb_guiClass.g_readTxtData(txt,3);
		m_leftData[2]=bb_guiClass.g_readTxtData(txt,4);
		m_rightData[0]=bb_guiClass.g_readTxtData(txt,5);
		m_rightData[1]=bb_guiClass.g_readTxtData(txt,6);
		m_rightData[2]=bb_guiClass.g_readTxtData(txt,7);
		return 0;
	}
	
	public final int p__drawPanel(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_DrawImage(BackgroundManager.background,0.0f,0.0f,0);
		return 0;
	}
	
	public final int p__drawTexts(){
		int i=0;
		int j=0;
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(0.65f);
		bb_graphics.g_DrawRect(30.0f,490.0f,390.0f,120.0f);
		bb_graphics.g_DrawRect(590.0f,490.0f,390.0f,120.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetImageFont(m_font);
		for(i=0;i<=2;i=i+1){
			// Right-aligned so each line ends at x 400, inside the left panel spanning 30 to 420;
			// rows fall at y 505, 535 and 565.
			bb_functions.g__DrawText(m_leftData[i],400.0f-bb_functions.g__TextWidth(m_leftData[i]),i*30+505);
		}
		for(j=0;j<=2;j=j+1){
			// Left-aligned at x 624, inside the right panel spanning 590 to 980.
			bb_functions.g__DrawText(m_rightData[j],624.0f,j*30+505);
		}
		return 0;
	}
	
	@Override
	public final int p_draw(){
		// The fade is drawn last so it covers the background, GUI and texts alike.
		p__drawPanel();
		drawGui();
		p__drawTexts();
		drawFade();
		return 0;
	}
	
	@Override
	public final String p_update(){
		String i="";
		updateAlpha();
		updateGui();
		p__updateFade();
		// Both values at 1 mean the fade-out has finished, so the stored result is handed back.
		if((m_fade==1.0f) && (m_dFade==1.0f)){
			Promo.addsTime=-6000000;
			i=m_wynik;
			return i;
		}else{
			if(m_fade>0.0f){
				i="";
				return i;
			}
			// Store state is checked before the purchase state, so a closed store takes priority.
			if(Promo.storeIsOpen()==0){
				i=Promo.openStore(this);
				return i;
			}
			if(bb_T_Promo.g_IsProductPurchased()!=0){
				m_wynik=m_dokad;
				m_dFade=1.0f;
				i="";
				return i;
			}
			// LATER does not return early, so UNLOCK or RESTORE are still checked in the same
			// frame.
			if(m_gui.p_clickedItem("LATER")!=0){
				m_dFade=1.0f;
				m_wynik="MAIN-MENU";
			}
			if(m_gui.p_clickedItem("UNLOCK")!=0){
				i=Promo.buyProduct(this,Promo.iapProductId[0]);
			}else{
				if(m_gui.p_clickedItem("RESTORE")!=0){
					i=Promo.restoreProduct(this);
				}
			}
		}
		return i;
	}
	
	@Override
	public final int p_prepare(){
		BackgroundManager.m_Load("gfx/backgrounds/buyScreen.jpg",0);
		// A set m_noPrepare skips the reset once and is cleared for the next call.
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			m_dFade=0.0f;
			m_fade=1.0f;
			m_alpha=1.0f;
			bb_functions.g_FlushMouse();
			Globals.g_mouse.p_clear();
			m_dAlpha=1.0f;
		}
		return 0;
	}
	
	@Override
	public final String p_backScreen(){
		return "MAIN-MENU";
	}
}
