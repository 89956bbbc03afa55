/*
 * Base element for GUI items, holding flags for visible, active, hover and click, a bounding box,
 * a colour, scale and alpha with target values, and a hotkey. Each frame p_update4 hit-tests the
 * mouse against m_dim, lets the hotkey force a click, calls the overridable p_updateMe hook, and
 * eases scale and alpha towards their targets. Subclasses override p_draw2, p_updateMe and
 * p_countDims, which do nothing here. c_TGui reads m__clicked and m__over after each update and
 * later clears m__clicked and m__holded.
 */
package com.galdatix.perfecttree;

class GuiObject{
	int m__v = 0;
	int m__a = 0;
	/**
	 * Makes the item visible and active and clears both hover and click, so a fresh item is
	 * clickable.
	 */
	public final int p_clear(){
		this.m__v = 1;
		this.m__a = 1;
		this.m__over = 0;
		this.m__clicked = 0;
		return 0;
	}
	public final GuiObject m_TGuiObject_new(){
		this.p_clear();
		return this;
	}
	public int p_countDims(){
		return 0;
	}
	int m__over = 0;
	int m__clicked = 0;
	c_TDim m_dim = null;
	c_TRGB m_rgb = (new c_TRGB()).m_TRGB_new();
	public final int p_setRGB(int t__r,int t__g,int t__b){
		this.m_rgb.m_r = t__r;
		this.m_rgb.m_g = t__g;
		this.m_rgb.m_b = t__b;
		return 0;
	}
	float m__scale = 1.0f;
	float m__dScale = 1.0f;
	float m__dAlpha = 1.0f;
	float m__alpha = 1.0f;
	public int p_draw2(float t__adX,float t__adY){
		return 0;
	}
	String id = "";
	int m__class = 0;
	String m__txt = "";
	int m_dodatkowyX = 0;
	int m_dodatkowyY = 0;
	int m_dodatkowyX2 = 0;
	int m_dodatkowyY2 = 0;
	public int p_updateMe(float t__adx,float t__ady){
		return 0;
	}
	public final int p_updateClass(int t__adX,int t__adY){
		this.p_updateMe((float)(t__adX),(float)(t__adY));
		return 0;
	}
	// Moves scale and alpha towards their targets by m_wzr per frame
	public final int p_updateParams(){
		// With m_wzr 0.03 and a frame delta of 1, a scale of 1.0 aiming at 0.5 drops by 0.03 each
		// call. The clamp stops it at 0.5 instead of passing the target.
		if(this.m__scale>this.m__dScale){
			this.m__scale -= this.m_wzr*bb_guiClass.g_delta;
			if(this.m__scale<this.m__dScale){
				this.m__scale = this.m__dScale;
			}
		}
		if(this.m__scale<this.m__dScale){
			this.m__scale += this.m_wzr*bb_guiClass.g_delta;
			if(this.m__scale>this.m__dScale){
				this.m__scale = this.m__dScale;
			}
		}
		if(this.m__alpha>this.m__dAlpha){
			this.m__alpha -= this.m_wzr*bb_guiClass.g_delta;
			if(this.m__alpha<this.m__dAlpha){
				this.m__alpha = this.m__dAlpha;
			}
		}
		if(this.m__alpha<this.m__dAlpha){
			this.m__alpha += this.m_wzr*bb_guiClass.g_delta;
			if(this.m__alpha>this.m__dAlpha){
				this.m__alpha = this.m__dAlpha;
			}
		}
		return 0;
	}
	/**
	 * When the item is visible and active and the left button is pressed, m_dim must be set. The
	 * rectangle test includes its edges.
	 */
	public final int p_update4(float t__adX,float t__adY){
		if(this.m__v!=0 && this.m__a!=0){
			if(Globals.g_mouse.m_leftPressed!=0){
				if(Globals.g_mouse.m_x>=this.m_dim.m_x1 && Globals.g_mouse.m_y>=this.m_dim.m_y1 && Globals.g_mouse.m_x<=this.m_dim.m_x2 && Globals.g_mouse.m_y<=this.m_dim.m_y2){
					this.m__over = 1;
					this.m__clicked = 1;
					this.m__holded = 1;
				}else{
					this.m__over = 0;
					this.m__clicked = 0;
				}
			}else{
				this.m__over = 0;
				this.m__clicked = 0;
			}
		}else{
			this.m__over = 0;
			this.m__clicked = 0;
		}
		// The hotkey only needs the item to be active, so it can click an item that is hidden.
		if(this.m__a!=0 && bb_input.g_KeyHit(this.m__key)!=0){
			this.m__clicked = 1;
			this.m__over = 1;
		}
		if(this.id.compareTo("SEQUEL")==0){
		}
		// The offsets are truncated to int before the subclass hook gets them back as floats.
		this.p_updateClass((int)(t__adX),(int)(t__adY));
		this.p_updateParams();
		return 0;
	}
	int m__holded = 0;
	int m__key = 0;
	public final int p_setState3(int t_vv,int t_aa){
		this.m__v = t_vv;
		this.m__a = t_aa;
		return 0;
	}
	float m_wzr = 0.03f;
	c_TDim dDim = null;
	c_TDim startDim = null;
	float m__loadDimX = 0.0f;
	float loadDimY = 0.0f;
}
