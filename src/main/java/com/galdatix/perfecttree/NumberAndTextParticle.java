/*
 * Draws a number as a row of digit images, centred on the particle's x and followed by one text
 * image, and shows nothing until its start time is reached. p_przeliczWpis fills m_tab with the
 * digits, draw lays them out using the static images and scale factors of c_TScoreParticle, and
 * destroy takes the particle off its list.
 */
package com.galdatix.perfecttree;

class NumberAndTextParticle extends c_TScoreParticle{
	public final NumberAndTextParticle newNumberAndTextParticle(){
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
	public final int draw(){
		if(bb_functions.g_MilliSecs()>=this.startTime){
			bb_functions.g_SetScale(this.scale*c_TScoreParticle.m_mn,this.scale*c_TScoreParticle.m_mn);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(this.alpha);
			bb_graphics.g_SetBlend(this.blend);
			bb_functions.g_SetRotation(this.rotation);
			// Starting half the row width left of x centres the digits on x.
			float t_xx=this.x-p_CountWidth()/2.0f;
			float t_yy=this.y;
			for(int t_i=0;t_i<=bb_std_lang.length(this.m_tab)-1;t_i=t_i+1){
				if(this.m_tab[t_i]==-1){
					if(c_TScoreParticle.m_textImg[0]!=null){
						t_xx+=bb_basics.g_ImgWidth(c_TScoreParticle.m_textImg[0])*this.m_wspX*c_TScoreParticle.m_mn*this.scale;
					}
				}else{
					if(c_TScoreParticle.m_textImg[this.m_tab[t_i]]!=null){
						bb_basics.g_DrawImg(c_TScoreParticle.m_textImg[this.m_tab[t_i]],t_xx,t_yy);
					}
					if(c_TScoreParticle.m_textImg[this.m_tab[t_i]]!=null){
						t_xx+=bb_basics.g_ImgWidth(c_TScoreParticle.m_textImg[this.m_tab[t_i]])*this.m_wspX*c_TScoreParticle.m_mn*this.scale;
					}
				}
			}
			// The word image picked by index follows the last digit after a gap of 50 times scale.
			if(TextParticle.m_txtImg[this.index]!=null){
				bb_basics.g_DrawImg(TextParticle.m_txtImg[this.index],t_xx+50.0f*this.scale,t_yy);
			}
		}
		return 0;
	}
	@Override
	public final int destroy(){
		this.list.p_Remove4(this);
		return 0;
	}
}
