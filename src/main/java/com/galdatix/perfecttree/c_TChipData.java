/*
 * Describes one chip type: its id, colour, image, count, bonus fields and score, with a default
 * score of 50 and m_res starting at -1. p_proper returns 1 only for ids below 100 that are not
 * puzzle chips, and 0 otherwise.
 */
package com.galdatix.perfecttree;

class c_TChipData
{
	int m_id=0;
	int m_puzzleChip=0;
	int m_ileRazy;
	c_TM3Game m_m3Game;
	int m_typID;
	int m_frames;
	String m_url;
	int m_ilosc;
	c_TRGB m_rgb;
	int m_bonusId;
	int m_moc;
	String m_typStr;
	int m_res;
	c_TImg m_gfx;
	int m_score;
	
	c_TChipData(){
		m_ileRazy=0;
		m_m3Game=null;
		m_typID=0;
		m_frames=0;
		m_url="";
		m_ilosc=0;
		m_rgb=null;
		m_bonusId=0;
		m_moc=0;
		m_typStr="";
		m_res=-1;
		m_gfx=null;
		m_score=50;
	}
	
	public final c_TChipData m_TChipData_new(){
		return this;
	}
	
	// base colour with a random offset of up to 15 per channel, clamped to 0..255
	public final c_TRGB p_getRGB(){
		c_TRGB i=null;
		// For example, a red channel of 250 plus an offset of 12 gives 262, which the checks below
		// clamp to 255.
		i=bb_guiClass.g_createRGB(m_rgb.m_r+bb_functions.g_Rand(-15.0f,15.0f),m_rgb.m_g+bb_functions.g_Rand(-15.0f,15.0f),m_rgb.m_b+bb_functions.g_Rand(-15.0f,15.0f));
		if(i.m_r<0){
			i.m_r=0;
		}
		if(i.m_g<0){
			i.m_g=0;
		}
		if(i.m_b<0){
			i.m_b=0;
		}
		if(i.m_r>255){
			i.m_r=255;
		}
		if(i.m_g>255){
			i.m_g=255;
		}
		if(i.m_b>255){
			i.m_b=255;
		}
		return i;
	}
	
	public final int p_proper(){
		int i=0;
		// Both conditions must hold, so an id of 100 or more or any nonzero m_puzzleChip gives 0.
		if((m_id<100) && (m_puzzleChip==0)){
			i=1;
		}
		return i;
	}
}
