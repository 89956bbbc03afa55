/*
 * Holds a list of frame data entries and draws each one at a single shared position, alpha and
 * scale. getString2 turns their ids into a quoted, space-separated string.
 */
package com.galdatix.perfecttree;

class M3Frame
{
	c_TTileData td;
	c_M3FrameDataList list = new c_M3FrameDataList().m_List_new();
	c_TLevel lvl;
	float x;
	float y;
	float a;
	float m_s = 1.0f;
	public final M3Frame init()
	{
		return this;
	}
	/**
	 * Appends each non-null entry's id followed by a space, passes the result through g_Trim, then
	 * wraps it in double quotes. For example, ids 3 and 7 are built as "3 7 " before trimming.
	 */
	public final String getString2()
	{
		String t_s = "";
		c_M3FrameDataEnumerator t_ = list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			M3FrameData t_fd = t_.p_NextObject();
			if(t_fd!=null){
				t_s=t_s+String.valueOf(t_fd.id)+" ";
			}
		}
		return "\""+bb_functions.g_Trim(t_s)+"\"";
	}
	public final int p_draw()
	{
		if(list!=null){
			c_M3FrameDataEnumerator t_ = list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				M3FrameData t_fd = t_.p_NextObject();
				// Render state is set again for every entry, so all entries draw at the same x and
				// y with alpha a and uniform scale m_s. The entries' dx and dy are not used here.
				if(t_fd!=null){
					bb_graphics.g_SetAlpha(a);
					bb_functions.g_SetScale(m_s,m_s);
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
					bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
					bb_basics.g_DrawImg(t_fd.gfx,x,y);
				}
			}
		}
		return 0;
	}
}
