/*
 * A floating score drawn from digit images rather than a font. p_przeliczWpis turns a value into
 * image indices, m_setup loads the eleven images those indices select, and p_CountWidth with draw
 * lay them out centred on x. destroy returns the particle to a shared stack for reuse.
 */
package com.galdatix.perfecttree;

class c_TScoreParticle extends TextParticle{
	public final c_TScoreParticle m_TScoreParticle_new(){
		super.m_TTextParticle_new();
		return this;
	}
	int[] m_tab=bb_std_lang.emptyIntArray;
	/**
	 * Codes: '+' becomes 10 (the plus image), a space becomes -1, and each digit its own value; 50
	 * gives "+50" and {10,5,0}.
	 */
	public int p_przeliczWpis(int t_v){
		if(t_v==50){
			int[] t__tab={10,5,0};
			m_tab=t__tab;
		}
		String t_st="+"+String.valueOf(t_v);
		int[] t__tab2=new int[t_st.length()];
		for(int t_i=0;t_i<=t_st.length()-1;t_i=t_i+1){
			String chr=bb_functions.g_Chr(t_st.charAt(t_i));
			if(chr.compareTo("+")==0){
				t__tab2[t_i]=10;
			}else{
				if(chr.compareTo(" ")==0){
					t__tab2[t_i]=-1;
				}else{
					t__tab2[t_i]=Integer.parseInt(bb_functions.g_Chr(t_st.charAt(t_i)).trim());
				}
			}
		}
		m_tab=t__tab2;
		return 0;
	}
	/**
	 * Advance factor per glyph: each image moves the pen by only 65% of its width, so digits
	 * overlap slightly.
	 */
	float m_wspX=0.65f;
	/**
	 * Indices 0 to 9 hold the digits and 10 the plus sign, matching p_przeliczWpis; m_textImg must
	 * already have at least 11 slots, since it has no initializer here.
	 */
	public static int m_setup(){
		m_textImg[0]=bb_basics.g_LoadImg2("gfx/textures/game.png|c0",-1);
		m_textImg[1]=bb_basics.g_LoadImg2("gfx/textures/game.png|c1",-1);
		m_textImg[2]=bb_basics.g_LoadImg2("gfx/textures/game.png|c2",-1);
		m_textImg[3]=bb_basics.g_LoadImg2("gfx/textures/game.png|c3",-1);
		m_textImg[4]=bb_basics.g_LoadImg2("gfx/textures/game.png|c4",-1);
		m_textImg[5]=bb_basics.g_LoadImg2("gfx/textures/game.png|c5",-1);
		m_textImg[6]=bb_basics.g_LoadImg2("gfx/textures/game.png|c6",-1);
		m_textImg[7]=bb_basics.g_LoadImg2("gfx/textures/game.png|c7",-1);
		m_textImg[8]=bb_basics.g_LoadImg2("gfx/textures/game.png|c8",-1);
		m_textImg[9]=bb_basics.g_LoadImg2("gfx/textures/game.png|c9",-1);
		m_textImg[10]=bb_basics.g_LoadImg2("gfx/textures/game.png|cplus",-1);
		for(int t_i=0;t_i<=bb_std_lang.length(m_textImg)-1;t_i=t_i+1){
			if(m_textImg[t_i]!=null){
				bb_basics.g_MidHandleImg(m_textImg[t_i]);
			}
		}
		return 0;
	}
	static c_TImg[] m_textImg;
	static float m_mn=0;
	/**
	 * Sums the same advances draw uses, with a space counted as wide as digit 0; with 40-pixel
	 * images and m_mn 1, "+50" gives 3 × 26 = 78.
	 */
	public final float p_CountWidth(){
		bb_functions.g_SetScale(scale*m_mn,scale*m_mn);
		float t_ww=0.0f;
		for(int t_i=0;t_i<=bb_std_lang.length(m_tab)-1;t_i=t_i+1){
			if(m_tab[t_i]==-1){
				if(m_textImg[0]!=null){
					t_ww=t_ww+bb_basics.g_ImgWidth(m_textImg[0])*m_wspX*m_mn;
				}
			}else{
				if(m_textImg[m_tab[t_i]]!=null){
					t_ww=t_ww+bb_basics.g_ImgWidth(m_textImg[m_tab[t_i]])*m_wspX*m_mn;
				}
			}
		}
		return t_ww;
	}
	public int draw(){
		bb_functions.g_SetScale(scale*m_mn,scale*m_mn);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(alpha);
		bb_graphics.g_SetBlend(blend);
		bb_functions.g_SetRotation(rotation);
		// Starting half the total width left of x centres the string: 78 wide puts the first glyph
		// at x-39.
		float t_xx=x-p_CountWidth()/2.0f;
		float t_yy=y;
		for(int t_i=0;t_i<=bb_std_lang.length(m_tab)-1;t_i=t_i+1){
			if(m_tab[t_i]==-1){
				if(m_textImg[0]!=null){
					t_xx=t_xx+bb_basics.g_ImgWidth(m_textImg[0])*m_wspX*m_mn;
				}
			}else{
				if(m_textImg[m_tab[t_i]]!=null){
					bb_basics.g_DrawImg(m_textImg[m_tab[t_i]],t_xx,t_yy);
				}
				if(m_textImg[m_tab[t_i]]!=null){
					t_xx=t_xx+bb_basics.g_ImgWidth(m_textImg[m_tab[t_i]])*m_wspX*m_mn;
				}
			}
		}
		return 0;
	}
	public int destroy(){
		TParticles.scoreParticleStack.p_Push25(this);
		list.p_Remove4(this);
		return 0;
	}
}
