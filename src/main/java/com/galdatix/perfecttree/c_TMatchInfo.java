/*
 * Holds two tiles, a match count, a selected-tile list and an alpha m_a that p_update2 eases
 * toward m_da.
 */
package com.galdatix.perfecttree;

class c_TMatchInfo {
	public final c_TMatchInfo m_TMatchInfo_new(){
		return this;
	}
	c_TTile m_tile1=null;
	c_TTile m_tile2=null;
	int m_maxMatch=0;
	c_List39 selectedTiles=(new c_List39()).m_List_new();
	float m_a=0.0f;
	float m_da=1.0f;
	public final int p_update2(int t_hintTime){
		// From 500 ms before t_hintTime on, the target drops to 0 for good.
		if(bb_functions.g_MilliSecs()-t_hintTime>-500){
			m_da=0.0f;
		}
		if(m_a<m_da){
			m_a+=bb_guiClass.g_delta*0.05f;
			if(m_a>m_da){
				m_a=m_da;
			}
		}
		if(m_a>m_da){
			m_a-=bb_guiClass.g_delta*0.05f;
			if(m_a<m_da){
				m_a=m_da;
			}
		}
		return 0;
	}
}
