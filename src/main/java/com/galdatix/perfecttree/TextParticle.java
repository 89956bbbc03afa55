/*
 * Shows short animated text banners as particles: m_setup loads ten images from one texture into
 * the shared static table, and each particle draws the entry chosen by its index. update and draw
 * both wait until the clock reaches startTime, so a particle can be queued ahead of time and
 * appear later. p__updatePer turns life progress into an x/y wobble that draw multiplies into the
 * inherited scale.
 */
package com.galdatix.perfecttree;

class TextParticle extends Particle{
	static c_TImg[] m_txtImg;
	float m_px=(float)0.0,m_py=(float)0.0,m_p=(float)0.0;
	public final TextParticle m_TTextParticle_new(){
		super.newParticle();
		return this;
	}
	/**
	 * Must run before any particle draws, since draw reads this table; a slot whose load gives
	 * null stays null, is not mid-handled, and is skipped by draw.
	 */
	public static int m_setup(){
		m_txtImg[0]=bb_basics.g_LoadImg2("gfx/textures/game.png|excellent", -1);
		m_txtImg[1]=bb_basics.g_LoadImg2("gfx/textures/game.png|great", -1);
		m_txtImg[2]=bb_basics.g_LoadImg2("gfx/textures/game.png|spectacular", -1);
		m_txtImg[3]=bb_basics.g_LoadImg2("gfx/textures/game.png|terrific", -1);
		m_txtImg[4]=bb_basics.g_LoadImg2("gfx/textures/game.png|go", -1);
		m_txtImg[5]=bb_basics.g_LoadImg2("gfx/textures/game.png|level_complited", -1);
		m_txtImg[6]=bb_basics.g_LoadImg2("gfx/textures/game.png|noMatch", -1);
		m_txtImg[7]=bb_basics.g_LoadImg2("gfx/textures/game.png|ready", -1);
		m_txtImg[8]=bb_basics.g_LoadImg2("gfx/textures/game.png|times_up", -1);
		m_txtImg[9]=bb_basics.g_LoadImg2("gfx/textures/game.png|matched", -1);
		for(int t_i=0;t_i<=bb_std_lang.length(m_txtImg)-1;t_i=t_i+1){
			if(m_txtImg[t_i]!=null){
				bb_basics.g_MidHandleImg(m_txtImg[t_i]);
			}
		}
		return 0;
	}
	@Override
	public int draw(){
		if(bb_functions.g_MilliSecs()>=startTime){
			bb_graphics.g_SetBlend(blend);
			bb_functions.g_SetRotation(rotation);
			bb_graphics.g_SetColor((float)(255.0),(float)(255.0),(float)(255.0));
			bb_graphics.g_SetAlpha(alpha);
			bb_functions.g_SetScale(scale*m_px,scale*m_py);
			if(m_txtImg[index]!=null){
				bb_basics.g_DrawImg(m_txtImg[index],x,y);
			}
		}
		return 0;
	}
	public final int p__updatePer(){
		if(bb_functions.g_MilliSecs()>=startTime){
			m_p=lifePercent;
			// Multiplies both the angles and the amplitude, so with 1.0 it changes nothing.
			final float t_sc=1.0F;
			// wobble that fades out over the particle's life
			m_px=(float)Math.sin(900.0F*m_p*t_sc*bb_std_lang.D2R)*0.8F*(1.0F-m_p)*t_sc+1.0F;
			// E.g. m_p=0.1 gives m_px=1+sin(90°)·0.8·0.9=1.72 and m_py≈1+0.309·0.2·0.9≈1.056; at
			// m_p=1 both fall to exactly 1.
			m_py=(float)Math.cos(720.0F*m_p*t_sc*bb_std_lang.D2R)*0.2F*(1.0F-m_p)*t_sc+1.0F;
		}
		return 0;
	}
	@Override
	public final int update(){
		if(bb_functions.g_MilliSecs()>=startTime){
			updateTime();
			updateAlpha();
			updateScale();
			updateMove();
			// Runs after the inherited steps so the wobble uses this frame's lifePercent.
			p__updatePer();
		}
		return 0;
	}
	@Override
	public int destroy(){
		list.p_Remove4(this);
		return 0;
	}
}
