/*
 * Fits a fixed virtual resolution to the device height, centres it horizontally and maps mouse
 * positions back into virtual coordinates.
 */
package com.galdatix.perfecttree;

class c_VirtualDisplay
{
	float m_vwidth;
	float m_vheight;
	float m_tx;
	float m_hr;
	float m_ty;
	float m_vr;
	c_VirtualDisplay()
	{
		m_vwidth=.0f;
		m_vheight=.0f;
		m_tx=.0f;
		m_hr=.0f;
		m_ty=.0f;
		m_vr=.0f;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new(int t_width,int t_height){
		m_vwidth=(float)t_width;
		m_vheight=(float)t_height;
		c_VirtualDisplay.m_Display=this;
		return this;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new2(){
		return this;
	}
	public final int p_VMouseX(){
		// Inverts the last update's transform, so it needs an update first, when m_hr is non-zero.
		// Example: virtual 640x480 on a 1280x720 device gives scale 1.5 and offset 160, so mouse x
		// 400 maps to 160.
		return (int)((bb_input.g_MouseX()-m_tx)/m_hr);
	}
	public final int p_VMouseY(){
		return (int)((bb_input.g_MouseY()-m_ty)/m_vr);
	}
	public final int p_UpdateVirtualDisplay(){
		m_vr=(float)bb_app.g_DeviceHeight()/m_vheight;
		// Uses one scale on both axes; m_ty is never changed from 0.
		m_hr=m_vr;
		m_tx=(bb_app.g_DeviceWidth()-m_vwidth*m_hr)/2.0f;
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_Translate(m_tx,m_ty);
		bb_graphics.g_Scale(m_hr,m_vr);
		return 0;
	}
	static c_VirtualDisplay m_Display;
}
