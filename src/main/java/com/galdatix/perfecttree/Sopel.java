/*
 * Moves a sprite along a quadratic Bézier curve from (m_x1,m_y1) through control point (m_mx,m_my)
 * to (m_x2,m_y2), starting once the clock reaches m_startTime and leaving white particles every 25
 * ms. The first draw after the curve ends removes it from the game's list, destroys its tile's
 * chip and plays a random particle sound.
 */
package com.galdatix.perfecttree;

class Sopel{
	public final int p_destroy2(){
		Globals.g_mainGame.sopelList.p_Remove14(this);
		m_tile.p_destroyChip();
		bb_.g_globalSnd.p_playMySound("particle"+String.valueOf(bb_functions.g_Rand(1.0f,6.0f)));
		return 0;
	}
	public final int p_draw(){
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(-45.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_basics.g_DrawImg(m_img,m_x,m_y);
		// p_update clamps m_per to exactly 1.0, so this equality ends the flight on the first draw
		// after arrival.
		if(m_per==1.0f){
			p_destroy2();
		}
		return 0;
	}
	public final int p_update(){
		if(bb_app.g_Millisecs()>=m_startTime){
			m_per+=0.02f*bb_guiClass.g_delta;
			if(m_per>1.0f){
				m_per=1.0f;
			}
			float t_p=m_per;
			// Quadratic Bézier in expanded form: at t=0.5 it gives 0.25*x1 + 0.5*mx + 0.25*x2, and
			// m_per rises 0.02 per delta unit, so at delta 1 the trip takes 50 updates.
			m_x=m_x1+2.0f*t_p*(m_mx-m_x1)+t_p*t_p*(m_x2-2.0f*m_mx+m_x1);
			m_y=m_y1+2.0f*t_p*(m_my-m_y1)+t_p*t_p*(m_y2-2.0f*m_my+m_y1);
			if(bb_app.g_Millisecs()>m_time){
				m_time=bb_app.g_Millisecs()+25;
				TParticles.createChipDestroyParticle((int)m_x,(int)m_y,bb_guiClass.g_createRGB(255,255,255),0);
			}
		}
		return 0;
	}
	float m_x=0.0f;
	float m_y=0.0f;
	float m_per=0.0f;
	public final Sopel init(){
		return this;
	}
	c_TTile m_tile=null;
	static c_TImg m_img;
	int m_startTime=0;
	float m_x1=0.0f;
	float m_mx=0.0f;
	float m_x2=0.0f;
	float m_y1=0.0f;
	float m_my=0.0f;
	float m_y2=0.0f;
	int m_time=0;
}
