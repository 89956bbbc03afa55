/*
 * Modal info screen drawn over another screen held in the screen field. It loads its layout from
 * gfx/gui/info.txt and fades in when prepared. Once the YES item is clicked it fades out and then
 * returns the covered screen's id as its result.
 */
package com.galdatix.perfecttree;

class InfoWindow extends c_TEkran{
	public final InfoWindow m_InfoWindow_new(){
		super.m_TEkran_new();
		return this;
	}
	@Override
	public final int p_setup(){
		this.m_id = "EKRAN_INFOWINDOW";
		this.m_gui = bb_guiClass.g_loadGui("gfx/gui/info.txt",0);
		return 0;
	}
	@Override
	public final int p_draw(){
		if(this.screen!=null){
			this.screen.p_draw();
		}
		bb_graphics.g_SetAlpha(this.m_alpha*0.5f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// A half-transparent black band darkens the covered screen before the panel is drawn.
		bb_graphics.g_DrawRect(-1000.0f,0.0f,3024.0f,768.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_functions.g_SetScale(1.1f,1.1f);
		bb_functions.g_SetRotation(-90.0f);
		// The panel is rotated -90 degrees and scaled by 1.1, and its offsets are swapped, so it
		// sits centred on 512,384.
		bb_basics.g_DrawImg(Globals.g_mainMenu.m_panel,512.0f+bb_basics.g_ImgHeight(Globals.g_mainMenu.m_panel)/2.0f*1.1f,384.0f-bb_basics.g_ImgWidth(Globals.g_mainMenu.m_panel)/2.0f*1.1f);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		this.drawGui();
		return 0;
	}
	@Override
	public final String p_update(){
		String t_wynik="";
		this.updateAlpha();
		this.updateGui();
		// A non-empty result comes only after the fade-out ends. Clicks are ignored until alpha
		// reaches 1.
		if(this.m_alpha==0.0f && this.m_dAlpha==0.0f){
			t_wynik=this.m_wynik;
		}else{
			if(this.m_alpha<1.0f){
				t_wynik="";
			}else{
				if(this.m_gui.p_clickedItem("YES")!=0){
					this.m_dAlpha = 0.0f;
					// screen must be set before YES is clicked. m_noPrepare is set on the screen
					// that is returned to.
					this.m_wynik=this.screen.m_id;
					this.screen.m_noPrepare = 1;
				}
				t_wynik="";
			}
		}
		return t_wynik;
	}
	String text = "";
	@Override
	public final int p_prepare(){
		this.m_alpha = 0.0f;
		this.m_dAlpha = 1.0f;
		this.m_dFade = 0.0f;
		this.m_fade = 0.0f;
		GuiObject t_go=this.m_gui.p_getItem("T1");
		t_go.m__txt = this.text;
		// The layout must contain an item "T1" that is a c_TText.
		bb_std_lang.as(c_TText.class,t_go).m__adW = 10.0f;
		t_go.p_countDims();
		return 0;
	}
	c_TEkran screen = null;
}
