/*
 * Polls mouse and touch input each p_update into press, hold, position and motion fields; the
 * constructor stores the instance in static m__m. An active cursor from p_setCursor takes over via
 * its own p_update, otherwise raw states are copied to the fields ending in 2.
 */
package com.galdatix.perfecttree;

class c_TMouse {
	public final c_TMouse m_TMouse_new(){
		m__m=this;
		return this;
	}
	int m_x=0;
	int m_y=0;
	public final int p_inRect(int t_xx,int t_yy,int t_ww,int t_hh){
		// Edges are inclusive: with x 10 and width 5, m_x from 10 to 15 counts as inside.
		if(m_x>=t_xx&&m_x<=t_xx+t_ww){
			if(m_y>=t_yy&&m_y<=t_yy+t_hh){
				return 1;
			}else{
				return 0;
			}
		}else{
			return 0;
		}
	}
	int m_leftPressed=0;
	int m_rightPressed=0;
	int m_middleHit=0;
	int m_middleHold=0;
	int m_leftHolded=0;
	int m__leftHolded=0;
	int m__leftHoldedTime=0;
	int m_px=0;
	int m_py=0;
	int m_vx=0;
	int m_vy=0;
	int m_tx=0;
	int m_ty=0;
	public final int p_update(){
		m_leftPressed=bb_input.g_MouseHit(0);
		m_rightPressed=bb_input.g_MouseHit(1);
		if(bb_input.g_TouchHit(0)!=0){
			m_leftPressed=1;
		}
		m_middleHit=bb_input.g_MouseHit(3);
		m_middleHold=bb_input.g_MouseDown(3);
		m_leftHolded=bb_input.g_MouseDown(0);
		if(m_leftHolded!=0){
			if(m__leftHolded==0){
				// The hold start time is stamped only on the first held frame and zeroed on
				// release.
				m__leftHoldedTime=bb_functions.g_MilliSecs();
				m__leftHolded=1;
			}
		}else{
			m__leftHoldedTime=0;
			m__leftHolded=0;
		}
		if(m_leftPressed!=0){
			// A frame that registers a press never also reports a hold.
			m_leftHolded=0;
		}
		m_px=m_x;
		m_py=m_y;
		m_x=bb_autofit.g_VMouseX();
		m_y=bb_autofit.g_VMouseY();
		// Sgn times Abs gives the plain difference, so m_vx is previous minus current x.
		m_vx=bb_math.g_Sgn(m_px-m_x)*bb_math.g_Abs(m_px-m_x);
		m_vy=bb_math.g_Sgn(m_py-m_y)*bb_math.g_Abs(m_py-m_y);
		m_tx=m_x;
		m_ty=m_y;
		if(m_vx==0&&m_vy==0){
			m_tx=-100;
			m_ty=-100;
		}
		if(m_cur!=null){
			return m_cur.p_update();
		}else{
			m_leftpressed2=m_leftPressed;
			m_rightpressed2=m_rightPressed;
			m_leftholded2=m_leftHolded;
			m_rightholded2=m_rightHolded;
		}
		return 0;
	}
	int m_leftpressed2=0;
	int m_rightpressed2=0;
	int m_leftholded2=0;
	int m_rightHolded=0;
	int m_rightholded2=0;
	c_List37 m_listaKursorow=(new c_List37()).m_List_new();
	c_TCursor m_cur=null;
	public final int p_setCursor(String t_id){
		c_Enumerator31 t_=m_listaKursorow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TCursor t__stid=t_.p_NextObject();
			// Ids are compared against the upper-cased argument; the last match wins, and no match
			// leaves m_cur unchanged.
			if(t__stid.m__id.compareTo(bb_functions.g_Upper(t_id))==0){
				m_cur=t__stid;
			}
		}
		return 0;
	}
	public final int p_clear(){
		bb_functions.g_FlushMouse();
		m_leftPressed=0;
		m_leftHolded=0;
		m_rightPressed=0;
		m_rightHolded=0;
		m_x=0;
		m_y=0;
		return 0;
	}
	static c_TMouse m__m;
	public final int clear(){return p_clear();}
}
