package com.galdatix.perfecttree;

/**
 * Per-entry data; m_id is the value c_TM3Frame.p_getString2 writes out.
 */
class c_TM3FrameData
{
	int m_id;
	int m_dx;
	int m_dy;
	String m_typ = "";
	String m_url = "";
	c_TImg m_gfx;
	int m_frames;
	int m_frameW;
	int m_frameH;
	c_TM3Game m_m3Game;
	public final c_TM3FrameData m_TM3FrameData_new()
	{
		return this;
	}
}
