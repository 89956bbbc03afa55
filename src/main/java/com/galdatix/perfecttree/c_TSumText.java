/*
 * Text that flies in letter by letter and then shows as one string. Callers set position, text,
 * delay, direction and font, then call p_createLetters once. After that p_update runs every letter
 * and sets m_done when all report finished. Until then p_draw draws the flying letters; afterwards
 * it draws the whole text in m_font. An empty text counts as finished at the first update.
 */
package com.galdatix.perfecttree;

class c_TSumText{
	public final int p_draw(){
		if(m_done!=0){
			bb_functions.g_SetImageFont(m_font);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_graphics.g_SetAlpha(1.0f);
			bb_functions.g_SetRotation(0.0f);
			bb_functions.g__DrawText(m_txt,m_x,m_y);
		}else{
			c_Enumerator49 t_=m_letters.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				FlyingL t_fl=t_.p_NextObject();
				t_fl.draw();
			}
		}
		return 0;
	}
	public final int p_update(){
		boolean t_all=true;
		c_Enumerator49 t_=m_letters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			FlyingL t_fl=t_.p_NextObject();
			t_fl.update();
			if(!((t_fl.done)!=0)){
				t_all=false;
			}
		}
		if(t_all){
			m_done=1;
		}else{
			m_done=0;
		}
		return 0;
	}
	public final c_TSumText m_TSumText_new(){
		return this;
	}
	int m_done=0;
	c_TAngelFont m_font=null;
	public final int p_createLetters(){
		float t_xx=m_x;
		for(int t_i=0;t_i<=m_txt.length()-1;t_i=t_i+1){
			float t_x1=0.0f;
			float t_y1=0.0f;
			float t_x2=0.0f;
			float t_y2=0.0f;
			// Each letter starts 100 ms after the previous one, following the base delay m_time.
			int t_timeAd=bb_app.g_Millisecs()+m_time+t_i*100;
			int kier=m_kier;
			// Direction 0 starts letters from the x given by negating Rand(-100,-200), 1 from x
			// 1100 to 1200; other values leave start and target at 0. Each target x moves on by
			// the character's text width so the letters land side by side.
			if(kier==0){
				t_x1=-bb_functions.g_Rand(-100.0f,-200.0f);
				t_y1=bb_functions.g_Rand(-100.0f,868.0f);
				t_x2=t_xx;
				t_y2=m_y;
				t_xx=t_xx+bb_functions.g__TextWidth(bb_functions.g_Chr(m_txt.charAt(t_i)));
			}else if(kier==1){
				t_x1=bb_functions.g_Rand(1100.0f,1200.0f);
				t_y1=bb_functions.g_Rand(-100.0f,868.0f);
				t_x2=t_xx;
				t_y2=m_y;
				t_xx=t_xx+bb_functions.g__TextWidth(bb_functions.g_Chr(m_txt.charAt(t_i)));
			}
			float t_mx;
			float t_my;
			// The control point doubles one start coordinate and one target one: start (1150,300)
			// and target (400,500) give (2300,1000) in this branch or (800,600) in the other.
			if(bb_functions.g_Rand(0.0f,1.0f)!=0){
				t_mx=t_x1*2.0f;
				t_my=t_y2*2.0f;
			}else{
				t_mx=t_x2*2.0f;
				t_my=t_y1*2.0f;
			}
			m_letters.p_AddLast49(bb_T_LevelSummary.g_createFlyingLetter(bb_functions.g_Chr(m_txt.charAt(t_i)),t_x1,t_y1,t_x2,t_y2,t_mx,t_my,t_timeAd,m_font));
		}
		return 0;
	}
	c_List49 m_letters=new c_List49().m_List_new();
	float m_x=0.0f;
	float m_y=0.0f;
	String m_txt="";
	int m_time=0;
	int m_kier=0;
}
