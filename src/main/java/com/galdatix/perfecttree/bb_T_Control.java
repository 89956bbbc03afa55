/*
 * Draws every registered texture image, and the first image of every cached font, once at the
 * origin.
 */
package com.galdatix.perfecttree;

class bb_T_Control {
	static c_List3 g_screens;
	public static int g_PreRenderTextures() {
		c_Enumerator2 t_textureEnum;
		c_TImgTexture t_texture;
		c_NodeEnumerator t_fontEnum;
		c_Node19 t_it;
		c_TMyFont t_font;
		
		//PRE-RENDER-TEXTUES
		t_textureEnum=bb_basics.g_imgTextures.p_ObjectEnumerator();
		while(t_textureEnum.p_HasNext()){
			t_texture=t_textureEnum.p_NextObject();
			bb_graphics.g_DrawImage(t_texture.m_img,0.0f,0.0f,0);
		}
		t_fontEnum=c_TMyFont.m_listaFontow.p_ObjectEnumerator();
		while(t_fontEnum.p_HasNext()){
			t_it=t_fontEnum.p_NextObject();
			t_font=t_it.p_Value();
			// Only m_image[0] of each font is drawn here; any further font images are not.
			bb_graphics.g_DrawImage(t_font.m_font.m_image[0],0.0f,0.0f,0);
		}
		return 0;
	}
}
