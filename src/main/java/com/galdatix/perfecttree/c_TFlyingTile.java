/*
 * Animates one tile along a quadratic curve from a start point to an end point, fading it and
 * optionally spinning it as it goes. A setter fixes the start, control and end points and resets
 * m_per. Each frame, p_update advances m_per and recomputes m_x and m_y through p_CountPosition,
 * and p_draw renders the tile at that position. Until g_MilliSecs() reaches startTime the tile
 * stays still, and it is drawn only if m_drawWhenBeforeTime is nonzero.
 */
package com.galdatix.perfecttree;

class c_TFlyingTile extends Object
{
	int startTime=0;
	int m_drawWhenBeforeTime=0;
	/**
	 * Progress from 0 to 1, eased by sin(m_per*90°) before use, so the motion slows towards the
	 * end.
	 */
	float m_per=0.0f;
	c_TTile m_tile=null;
	float m_x=0.0f;
	float m_y=0.0f;
	/**
	 * Set to 0 by the fly-in setters and to 1 by p_setFlyingOut; p_draw uses it to choose between
	 * fading in and fading out.
	 */
	float m_reverse=0.0f;
	int m_rotate=1;
	float m_rot=0.0f;
	float m_x1=0.0f;
	float m_y1=0.0f;
	float m_x2=0.0f;
	float m_y2=0.0f;
	float m_mx=0.0f;
	float m_my=0.0f;
	float speed=0.01f;
	int m_byloBegin=0;
	public final int p_drawWhen(){
		if(m_drawWhenBeforeTime==0){
			return 0;
		}
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(1.0f);
		bb_basics.g_DrawImg(m_tile.m_td.m_gfx,m_x,m_y);
		if(m_tile.m_chip!=null && m_tile.m_chip.m_cd!=null){
			bb_graphics.g_SetAlpha(0.4f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(1.0f);
			bb_basics.g_DrawImg(m_tile.m_chip.m_cd.m_gfx,m_x,m_y);
		}
		if(m_tile.m_chain!=0){
			c_TImg t_img=c_TTile.m_chainImg[0];
			if(m_tile.m_chain==2){
				t_img=c_TTile.m_chainImg[1];
			}
			bb_basics.g_DrawImg(t_img,m_x,m_y);
		}
		return 0;
	}
	public final int p_draw(){
		if(bb_functions.g_MilliSecs()<startTime){
			p_drawWhen();
			return 0;
		}
		// Example: m_per 0.5 gives sin 45° = 0.707, so alpha is 0.707 when flying in and 0.293
		// when flying out; when flying out, t_pr is then flipped to 0.293 for the rotation.
		float t_pr=(float)Math.sin((m_per*90.0f)*bb_std_lang.D2R);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(bb_math.g_Abs2(m_reverse-t_pr));
		bb_functions.g_SetScale(1.0f,1.0f);
		if(m_reverse!=0.0f){
			t_pr=1.0f-t_pr;
		}
		if(m_rotate!=0){
			bb_functions.g_SetRotation((1.0f-t_pr)*m_rot+t_pr*360.0f);
		}
		bb_basics.g_DrawImg(m_tile.m_td.m_gfx,m_x,m_y);
		if(m_rotate!=0){
			bb_functions.g_SetRotation((1.0f-t_pr)*m_rot+(1.0f-t_pr)*360.0f);
		}
		if(m_tile.m_chip!=null && m_tile.m_chip.m_cd!=null){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(t_pr);
			bb_basics.g_DrawImg(m_tile.m_chip.m_cd.m_gfx,m_x,m_y);
		}
		if(m_tile.m_chain!=0){
			c_TImg t_img=c_TTile.m_chainImg[0];
			if(m_tile.m_chain==2){
				t_img=c_TTile.m_chainImg[1];
			}
			bb_basics.g_DrawImg(t_img,m_x,m_y);
		}
		return 0;
	}
	public final c_TFlyingTile m_TFlyingTile_new(){
		return this;
	}
	public final int p_setFlyingRoute(float t_xx1,float t_yy1,float t_xx2,float t_yy2){
		m_x1=t_xx1;
		m_y1=t_yy1;
		m_x2=t_xx2;
		m_y2=t_yy2;
		// With control point (x2, y1), the curve leaves the start heading along x and arrives at
		// the end heading along y.
		m_mx=m_x2;
		m_my=m_y1;
		return 0;
	}
	public final int p_setFlyingIn(float t_xx,float t_yy){
		p_setFlyingRoute(t_xx,t_yy,m_tile.m_dim.m_x,m_tile.m_dim.m_y);
		m_per=0.0f;
		m_reverse=0.0f;
		return 0;
	}
	public final int p_setFlyInSimple(float t_dx,float t_dy){
		m_x1=m_tile.m_dim.m_x+t_dx;
		m_y1=m_tile.m_dim.m_y+t_dy;
		m_x2=m_tile.m_dim.m_x;
		m_y2=m_tile.m_dim.m_y;
		// With dx=-100, m_x1 is home-100 and m_mx is home-50, the midpoint, so the path is
		// straight. Because of the absolute value, the control point always lies on the positive
		// side of the start.
		m_mx=m_x1+bb_math.g_Abs2(m_x2-m_x1)/2.0f;
		m_my=m_y1+bb_math.g_Abs2(m_y2-m_y1)/2.0f;
		m_per=0.0f;
		m_reverse=0.0f;
		return 0;
	}
	public final int p_setFlyInSimple1(float t_dx,float t_dy){
		m_x1=t_dx;
		m_y1=t_dy;
		m_x2=m_tile.m_dim.m_x;
		m_y2=m_tile.m_dim.m_y;
		m_mx=m_x1+bb_math.g_Abs2(m_x2-m_x1)/2.0f;
		m_my=m_y1+bb_math.g_Abs2(m_y2-m_y1)/2.0f;
		m_per=0.0f;
		m_reverse=0.0f;
		return 0;
	}
	public final int p_setFlyInSimple2(float t_dx,float t_dy){
		m_x1=t_dx;
		m_y1=t_dy;
		m_x2=m_tile.m_dim.m_x;
		m_y2=m_tile.m_dim.m_y;
		// Control point (x1, y2) reverses the bend of p_setFlyingRoute: the tile leaves along y
		// and arrives along x.
		m_mx=m_x1;
		m_my=m_y2;
		m_per=0.0f;
		m_reverse=0.0f;
		return 0;
	}
	public final int p_endFly(){
		m_tile.m__flyingTile=null;
		FlyingTiles.flyingTiles.p_Remove5(this);
		return 0;
	}
	public final int p_CountPosition(){
		float t_per=(float)Math.sin((m_per*90.0f)*bb_std_lang.D2R);
		// Quadratic Bezier in expanded form: at t=0 it gives m_x1, and at t=1 it gives
		// m_x1+2(m_mx-m_x1)+(m_x2-2m_mx+m_x1) = m_x2.
		m_x=m_x1+2.0f*t_per*(m_mx-m_x1)+t_per*t_per*(m_x2-2.0f*m_mx+m_x1);
		m_y=m_y1+2.0f*t_per*(m_my-m_y1)+t_per*t_per*(m_y2-2.0f*m_my+m_y1);
		return 0;
	}
	public final int p_update(){
		if(bb_functions.g_MilliSecs()<startTime){
			return 0;
		}
		if(m_byloBegin==0){
			m_byloBegin=1;
		}
		float t_old=m_per;
		// A speed of 0.01 per delta unit means the whole flight takes 100 delta units.
		m_per+=speed*bb_guiClass.g_delta;
		// Progress clamps at 1 and the flight ends only when the previous update was already at 1,
		// so the final position is drawn for one frame before p_endFly unlinks the tile and
		// removes this object from FlyingTiles.flyingTiles.
		if(m_per>1.0f){
			m_per=1.0f;
			if(t_old==1.0f){
				p_endFly();
			}
		}
		p_CountPosition();
		return 0;
	}
	public final int p_setFlyingOut(float t_xx,float t_yy){
		p_setFlyingRoute(m_tile.m_dim.m_x,m_tile.m_dim.m_y,t_xx,t_yy);
		m_per=0.0f;
		m_reverse=1.0f;
		return 0;
	}
}
