package com.galdatix.perfecttree;

class c_TTextParticle extends c_TParticle{
	static c_TImg[] m_txtImg;
	float m_px=(float)0.0,m_py=(float)0.0,m_p=(float)0.0;
	public final c_TTextParticle m_TTextParticle_new(){
		super.m_TParticle_new();
		return this;
	}
	public static int m_setup(){
		// m_txtImg must already hold at least 10 slots. m_n in draw indexes these 0..9.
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
		// Images that failed to load stay null and are skipped here and in draw.
		for(int t_i=0;t_i<=bb_std_lang.length(m_txtImg)-1;t_i=t_i+1){
			if(m_txtImg[t_i]!=null){
				bb_basics.g_MidHandleImg(m_txtImg[t_i]);
			}
		}
		return 0;
	}
	@Override
	public int p_draw(){
		// Particles wait invisibly until their start time.
		if(bb_functions.g_MilliSecs()>=m_startTime){
			bb_graphics.g_SetBlend(m_blend);
			bb_functions.g_SetRotation(m_r);
			bb_graphics.g_SetColor((float)(255.0),(float)(255.0),(float)(255.0));
			bb_graphics.g_SetAlpha(m_a);
			bb_functions.g_SetScale(m_s*m_px,m_s*m_py);
			if(m_txtImg[m_n]!=null){
				bb_basics.g_DrawImg(m_txtImg[m_n],m_x,m_y);
			}
		}
		return 0;
	}
	public final int p__updatePer(){
		if(bb_functions.g_MilliSecs()>=m_startTime){
			m_p=m_lifePer;
			final float t_sc=1.0F;
			// wobble that fades out over the particle's life
			m_px=(float)Math.sin(900.0F*m_p*t_sc*bb_std_lang.D2R)*0.8F*(1.0F-m_p)*t_sc+1.0F;
			m_py=(float)Math.cos(720.0F*m_p*t_sc*bb_std_lang.D2R)*0.2F*(1.0F-m_p)*t_sc+1.0F;
		}
		return 0;
	}
	@Override
	public final int p_update(){
		if(bb_functions.g_MilliSecs()>=m_startTime){
			p__updateTime();
			p__updateAlpha();
			p__updateScale();
			p__updateMove();
			// Runs last so it uses the life fraction left by the steps above.
			p__updatePer();
		}
		return 0;
	}
	@Override
	public int p_destroy2(){
		m_list.p_Remove4(this);
		return 0;
	}
}
