/*
 * Describes one drawable image. It either owns a full image or names a rectangle inside a shared
 * atlas texture, with an origin, a size and a handle offset.
 */
package com.galdatix.perfecttree;

class c_TImg{
	c_Image m_image = null;
	float m_w = 0.0f;
	float m_h = 0.0f;
	String m_name = "";
	float m_x = 0.0f;
	float m_y = 0.0f;
	c_TImgTexture m_tex = null;
	float m_hx = 0.0f;
	float m_hy = 0.0f;
	public final c_TImg m_TImg_new(){
		return this;
	}
	public final int p_draw2(float t_xx,float t_yy){
		if(this.m_image!=null){
			bb_functions.g__DrawImage(this.m_image,t_xx,t_yy);
		}else{
			// The handle is set on the shared atlas only for this draw and then reset to 0,0, so
			// other sub-images drawn from the same atlas are not shifted.
			bb_functions.g_SetImageHandle(this.m_tex.m_img,this.m_hx,this.m_hy);
			bb_functions.g__DrawImageRect(this.m_tex.m_img,t_xx,t_yy,(int)(this.m_x),(int)(this.m_y),(int)(this.m_w),(int)(this.m_h));
			bb_functions.g_SetImageHandle(this.m_tex.m_img,0.0f,0.0f);
		}
		return 0;
	}
	public final int p_drawSub(float t_xx,float t_yy,float t_ww,float t_hh,int t_sx,int t_sy,int t_sw,int t_sh,int t_hax,int t_hay,int t_frame){
		if(this.m_image!=null){
			bb_functions.g__DrawImageRect(this.m_image,t_xx,t_yy,t_sx,t_sy,(int)(t_ww),(int)(t_hh));
		}else{
			// Source coordinates are offset by this sub-image's origin in the atlas, and the
			// handle is subtracted from the target position by hand.
			bb_functions.g__DrawImageRect(this.m_tex.m_img,t_xx-this.m_hx,t_yy-this.m_hy,(int)(((float)t_sx+this.m_x)),(int)(((float)t_sy+this.m_y)),(int)(t_ww),(int)(t_hh));
		}
		return 0;
	}
}
