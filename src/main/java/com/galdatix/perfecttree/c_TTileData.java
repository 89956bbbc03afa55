/*
 * Holds one tile type's id and image; p_draw4 draws it unless the id is 0 and drawing is not
 * forced.
 */
package com.galdatix.perfecttree;

class c_TTileData {

	public final c_TTileData m_TTileData_new() {
		return this;
	}

	public final int p_draw4(int t_x, int t_y, int t_frame, int t__draw0) {
		if (this.m_id != 0 || t__draw0 != 0) {
			bb_basics.g_DrawImg(this.m_gfx, t_x, t_y);
		}

		return 0;
	}

	int m_id;
	int m_match;
	c_TM3Game m_m3Game;
	int m_frames;
	int m_frameW;
	int m_frameH;
	String m_url = "";
	c_TImg m_gfx;
}
