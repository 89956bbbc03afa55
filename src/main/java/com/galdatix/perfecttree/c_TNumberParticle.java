/*
 * Draws a number as a row of digit images taken from frames 0 to 9 of a shared texture, centred on
 * the particle's x. m_setup fills the static image array once for all instances, p_CountWidth sums
 * the row width, and draw uses that width to place the first digit.
 */
package com.galdatix.perfecttree;

class c_TNumberParticle extends TextParticle{
	static float m_mn;
	static c_TImg[] m_textImg;
	int[] m_tab;
	float m_wspX;
	/**
	 * Needs m_textImg to hold at least ten slots; each loaded frame is mid-handled so images draw
	 * centred on the given point.
	 */
	public static int m_setup(){
		m_textImg[0]=bb_basics.g_LoadImg2("gfx/textures/game.png|0",-1);
		m_textImg[1]=bb_basics.g_LoadImg2("gfx/textures/game.png|1",-1);
		m_textImg[2]=bb_basics.g_LoadImg2("gfx/textures/game.png|2",-1);
		m_textImg[3]=bb_basics.g_LoadImg2("gfx/textures/game.png|3",-1);
		m_textImg[4]=bb_basics.g_LoadImg2("gfx/textures/game.png|4",-1);
		m_textImg[5]=bb_basics.g_LoadImg2("gfx/textures/game.png|5",-1);
		m_textImg[6]=bb_basics.g_LoadImg2("gfx/textures/game.png|6",-1);
		m_textImg[7]=bb_basics.g_LoadImg2("gfx/textures/game.png|7",-1);
		m_textImg[8]=bb_basics.g_LoadImg2("gfx/textures/game.png|8",-1);
		m_textImg[9]=bb_basics.g_LoadImg2("gfx/textures/game.png|9",-1);
		for(int t_i=0;t_i<=bb_std_lang.length(m_textImg)-1;t_i=t_i+1){
			if(m_textImg[t_i]!=null){
				bb_basics.g_MidHandleImg(m_textImg[t_i]);
			}
		}
		return 0;
	}
	/**
	 * Sets the draw scale as a side effect, then adds width times m_wspX times m_mn per entry,
	 * e.g. three digits 40 wide with m_wspX 0.65 and m_mn 1 give 78, so draw starts at x minus 39.
	 */
	public final float p_CountWidth(){
		bb_functions.g_SetScale(this.scale*m_mn,this.scale*m_mn);
		float t_nlen=0.0f;
		for(int t_i=0;t_i<=bb_std_lang.length(this.m_tab)-1;t_i=t_i+1){
			if(this.m_tab[t_i]==-1){
				if(m_textImg[0]!=null){
					t_nlen+=bb_basics.g_ImgWidth(m_textImg[0])*this.m_wspX*m_mn;
				}
			}else{
				if(m_textImg[this.m_tab[t_i]]!=null){
					t_nlen+=bb_basics.g_ImgWidth(m_textImg[this.m_tab[t_i]])*this.m_wspX*m_mn;
				}
			}
		}
		return t_nlen;
	}
	@Override
	public final int draw(){
		bb_functions.g_SetScale(this.scale*m_mn,this.scale*m_mn);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(this.alpha);
		bb_graphics.g_SetBlend(this.blend);
		bb_functions.g_SetRotation(this.rotation);
		float t_xx=this.x-p_CountWidth()/2.0f;
		float t_yy=this.y;
		for(int t_i=0;t_i<=bb_std_lang.length(this.m_tab)-1;t_i=t_i+1){
			// A -1 entry draws nothing but advances as wide as image 0, as p_CountWidth counts it.
			if(this.m_tab[t_i]!=-1){
				if(m_textImg[this.m_tab[t_i]]!=null){
					bb_basics.g_DrawImg(m_textImg[this.m_tab[t_i]],t_xx,t_yy);
				}
				if(m_textImg[this.m_tab[t_i]]!=null){
					t_xx+=bb_basics.g_ImgWidth(m_textImg[this.m_tab[t_i]])*this.m_wspX*m_mn;
				}
			}else if(m_textImg[0]!=null){
				t_xx+=bb_basics.g_ImgWidth(m_textImg[0])*this.m_wspX*m_mn;
			}
		}
		return 0;
	}
	@Override
	public final int destroy(){
		this.list.p_Remove4(this);
		return 0;
	}
	public c_TNumberParticle(){
		m_tab=bb_std_lang.emptyIntArray;
		// Digits step by 65 percent of their image width, and an empty m_tab draws nothing.
		m_wspX=0.65f;
	}
}
