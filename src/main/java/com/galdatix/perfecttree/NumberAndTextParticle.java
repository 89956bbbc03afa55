package com.galdatix.perfecttree;

class c_TNumberAndTextParticle extends c_TScoreParticle{
	public final c_TNumberAndTextParticle m_TNumberAndTextParticle_new(){
		super.m_TScoreParticle_new();
		return this;
	}
	@Override
	public final int p_przeliczWpis(int t_wpis2){
		// split the number into its decimal digits
		String t_t2=String.valueOf(t_wpis2);
		int[] t_XX=new int[t_t2.length()];
		for(int t_i=0;t_i<=t_t2.length()-1;t_i=t_i+1){
			t_XX[t_i]=Integer.parseInt(bb_functions.g_Chr(t_t2.charAt(t_i)).trim());
		}
		this.m_tab=t_XX;
		return 0;
	}
	@Override
	public final int p_draw(){
		// Stays invisible until its start time.
		if(bb_functions.g_MilliSecs()>=this.m_startTime){
			bb_functions.g_SetScale(this.m_s*c_TScoreParticle.m_mn,this.m_s*c_TScoreParticle.m_mn);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(this.m_a);
			bb_graphics.g_SetBlend(this.m_blend);
			bb_functions.g_SetRotation(this.m_r);
			float t_xx=this.m_x-p_CountWidth()/2.0f;
			float t_yy=this.m_y;
			for(int t_i=0;t_i<=bb_std_lang.length(this.m_tab)-1;t_i=t_i+1){
				// A -1 entry leaves a gap as wide as image 0.
				if(this.m_tab[t_i]==-1){
					if(c_TScoreParticle.m_textImg[0]!=null){
						// The advance is width × wspX × mn × s, e.g. 40 × 0.65 × 1 × 1 = 26.
						t_xx+=bb_basics.g_ImgWidth(c_TScoreParticle.m_textImg[0])*this.m_wspX*c_TScoreParticle.m_mn*this.m_s;
					}
				}else{
					if(c_TScoreParticle.m_textImg[this.m_tab[t_i]]!=null){
						bb_basics.g_DrawImg(c_TScoreParticle.m_textImg[this.m_tab[t_i]],t_xx,t_yy);
					}
					if(c_TScoreParticle.m_textImg[this.m_tab[t_i]]!=null){
						t_xx+=bb_basics.g_ImgWidth(c_TScoreParticle.m_textImg[this.m_tab[t_i]])*this.m_wspX*c_TScoreParticle.m_mn*this.m_s;
					}
				}
			}
			// The text image sits 50 × s to the right of the last digit.
			if(c_TScoreParticle.m_textImg[this.m_n]!=null){
				bb_basics.g_DrawImg(c_TTextParticle.m_txtImg[this.m_n],t_xx+50.0f*this.m_s,t_yy);
			}
		}
		return 0;
	}
	@Override
	public final int p_destroy2(){
		// Removes itself from its owning list.
		this.m_list.p_Remove4(this);
		return 0;
	}
}
