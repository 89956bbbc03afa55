/*
 * Plain data record for one frame entry's id, offsets, image and frame sizing; m_TM3FrameData_new
 * only returns this.
 */
package com.galdatix.perfecttree;

class M3FrameData
{
	int id;
	int dx;
	int dy;
	String typ = "";
	String url = "";
	c_TImg gfx;
	int frames;
	int frameW;
	int frameH;
	c_TM3Game m_m3Game;
	public final M3FrameData m_TM3FrameData_new()
	{
		return this;
	}
}
