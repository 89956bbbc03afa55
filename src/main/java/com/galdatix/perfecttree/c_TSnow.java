/*
 * A pooled snowflake whose depth m_z sets its fall speed, size, opacity and sway: at m_z 20 it
 * falls 1.25 per delta unit, draws at scale and alpha 0.7, and swings up to 37.5·m_lax around
 * m_xx. It fades over its last 100 pixels and returns to the shared stack on reaching m_koniec.
 * p_Reset re-randomizes a pooled flake, after which a caller must set a nonzero m_z, position and
 * end before updating.
 */
package com.galdatix.perfecttree;

class c_TSnow{
	/**
	 * Scene 1 uses the game images, 2 the tree, 3 the menu; any other value draws nothing.
	 */
	public final int p_draw3(int t_scene){
		if(m_display){
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			bb_graphics.g_SetAlpha(m_a);
			bb_functions.g_SetScale(m_sx,m_sy);
			bb_functions.g_SetRotation(m_rot);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			switch(t_scene){
				case 1:
					bb_basics.g_DrawImg(m_imgGame[m_n],m_x,m_y);
					break;
				case 2:
					bb_basics.g_DrawImg(m_imgTree[m_n],m_x,m_y);
					break;
				case 3:
					bb_basics.g_DrawImg(m_imgMenu[m_n],m_x,m_y);
					break;
			}
		}
		return 0;
	}
	static c_TImg[] m_imgGame;
	static c_TImg[] m_imgTree;
	static c_TImg[] m_imgMenu;
	/**
	 * Moves the flake from the live list back onto the stack that p_Reset'd flakes are taken from.
	 */
	public final int p_destroy2(){
		Snow.snowStack.p_Push22(this);
		Snow.snowList.p_Remove9(this);
		return 0;
	}
	public final int p_update(){
		float t_ax=0.0f;
		float t_ay=0.0f;
		m_display=true;
		// Every term divides by m_z, so deeper flakes (larger m_z) fall slower, look smaller and
		// fainter and sway more slowly.
		t_ay=25.0f/m_z;
		t_ax=m_lax*(25.0f/m_z);
		m_a=(20.0f/m_z)*0.7f;
		float scale=(20.0f/m_z)*0.7f;
		m_sx=(20.0f/m_z)*0.7f;
		m_sy=(20.0f/m_z)*0.7f;
		m_sinP=m_sinP+(20.0f/m_z)*bb_guiClass.g_delta;
		m_x=m_xx+(float)Math.sin(m_sinP*bb_std_lang.D2R)*(30.0f*t_ax);
		m_y+=bb_guiClass.g_delta*t_ay;
		m_rot+=m_rSpeed*bb_guiClass.g_delta;
		if(m_y>=m_koniec){
			p_destroy2();
		}
		// Linear fade: 50 pixels before the end the alpha is halved.
		if(m_koniec-m_y<=100.0f){
			float t_od=m_koniec-m_y;
			m_a=m_a*(t_od/100.0f);
		}
		return 0;
	}
	float m_z=0.0f;
	boolean m_display=false;
	public final c_TSnow m_TSnow_new(){
		m_n=1;
		m_lax=bb_random.g_Rnd2(-2.0f,2.0f);
		m_rSpeed=bb_random.g_Rnd2(-1.0f,1.0f);
		return this;
	}
	float m_a=0.0f;
	float m_sx=0;
	float m_sy=0;
	float m_rot=0;
	int m_n=0;
	float m_x=0;
	float m_y=0;
	float m_xx=0;
	float m_ax=0;
	float m_koniec=0;
	public final int p_Reset(){
		m_n=1;
		m_lax=bb_random.g_Rnd2(-2.0f,2.0f);
		m_rSpeed=bb_random.g_Rnd2(-1.0f,1.0f);
		m_x=0.0f;
		m_y=(float)0;
		m_xx=0.0f;
		m_ax=0.0f;
		m_a=0.0f;
		m_koniec=(float)0;
		m_z=0.0f;
		m_sx=0.0f;
		m_sy=0.0f;
		m_sinP=0.0f;
		m_dSinP=0.0f;
		m_rot=0.0f;
		m_display=true;
		return 0;
	}
	float m_lax=0;
	float m_sinP=0;
	float m_dSinP=0;
	float m_rSpeed=0;
	/**
	 * Same steps as p_update.
	 */
	public final int p_updateMG(){
		float t_ax=0.0f;
		float t_ay=0.0f;
		m_display=true;
		t_ay=25.0f/m_z;
		t_ax=m_lax*(25.0f/m_z);
		m_a=(20.0f/m_z)*0.7f;
		float scale=(20.0f/m_z)*0.7f;
		m_sx=(20.0f/m_z)*0.7f;
		m_sy=(20.0f/m_z)*0.7f;
		m_sinP=m_sinP+(20.0f/m_z)*bb_guiClass.g_delta;
		m_x=m_xx+(float)Math.sin(m_sinP*bb_std_lang.D2R)*(30.0f*t_ax);
		m_y+=bb_guiClass.g_delta*t_ay;
		m_rot+=m_rSpeed*bb_guiClass.g_delta;
		if(m_y>=m_koniec){
			p_destroy2();
		}
		if(m_koniec-m_y<=100.0f){
			float t_od=m_koniec-m_y;
			m_a=m_a*(t_od/100.0f);
		}
		return 0;
	}
}
