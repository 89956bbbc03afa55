/*
 * A short-lived sprite that flies from its position to a target chip along a quadratic curve, then
 * may turn that chip into a bonus before it removes itself from ChipFantoms.chipFantoms. p_moveTo
 * must be called first: it stores the start, end and control points and sets state 29, and
 * p_update only moves the sprite in that state. p_draw applies the sprite's own alpha, blend,
 * scale and rotation before drawing.
 */
package com.galdatix.perfecttree;

class c_TChipFantom
{
	float m_a;
	int m_blend;
	float m_s;
	float m_r;
	c_TImg m_img;
	float m_x;
	float m_y;
	float m_aSpeed;
	float m_sSpeed;
	float m_rSpeed;
	float m_da;
	float m_ds;
	float m_x1;
	float m_y1;
	float m_x2;
	float m_y2;
	float m_mx;
	float m_my;
	c_TChip m_dChip;
	/**
	 * Progress along the path, from 0 to 1.
	 */
	float m_per;
	/**
	 * 29 means moving; in any other state p_update does nothing.
	 */
	int m_state;
	/**
	 * Size of the match that created the sprite; 0 means no bonus is given on arrival.
	 */
	int m_iloscMatchy;
	
	c_TChipFantom(){
		m_a=0.0f;
		m_blend=bb_basics.g_ALPHABLEND;
		m_s=0.0f;
		m_r=0.0f;
		m_img=null;
		m_x=0.0f;
		m_y=0.0f;
		m_aSpeed=0.0f;
		m_sSpeed=0.0f;
		m_rSpeed=0.0f;
		m_da=0.0f;
		m_ds=0.0f;
		m_x1=0.0f;
		m_y1=0.0f;
		m_x2=0.0f;
		m_y2=0.0f;
		m_mx=0.0f;
		m_my=0.0f;
		m_dChip=null;
		m_per=0.0f;
		m_state=0;
		m_iloscMatchy=0;
	}
	
	public final int p_draw(){
		bb_graphics.g_SetAlpha(m_a);
		bb_graphics.g_SetBlend(m_blend);
		bb_functions.g_SetScale(m_s,m_s);
		bb_functions.g_SetRotation(m_r);
		bb_basics.g_DrawImg(m_img,m_x,m_y);
		return 0;
	}
	
	public final int p_destroy2(){
		ChipFantoms.chipFantoms.p_Remove13(this);
		return 0;
	}
	
	public final c_TChipFantom m_TChipFantom_new(){
		m_aSpeed=0.05f;
		m_sSpeed=0.05f;
		m_rSpeed=0.0f;
		return this;
	}
	
	public final int p_moveTo(c_TDim t_dest,c_TChip t_dChip){
		m_x1=m_x;
		m_y1=m_y;
		m_x2=t_dest.m_x;
		m_y2=t_dest.m_y;
		m_mx=m_x1+bb_math.g_Abs2(m_x2-m_x1)*bb_math.g_Sgn2(m_x2-m_x1);
		m_my=m_y1+bb_math.g_Abs2(m_y2-m_y1)*bb_math.g_Sgn2(m_y2-m_y1);
		m_dChip=t_dChip;
		m_per=0.0f;
		m_state=29;
		return 0;
	}
	
	public final int p_giveBonus(int t_match){
		c_TChipData maxBon=null;
		int ilosc=0;
		c_TChipData bon=null;
		String bonTyp="";
		int zb=0,dif=0;
		c_List12 tab=null;
		// A bonus is created only when the target chip has no docelowyChip.
		if(m_dChip.m_docelowyChip==null){
			bon=null;
			bonTyp=Globals.g_mainGame.m_m3Game.p_getRandomBonusType();
			tab=new c_List12().m_List_new();
			ilosc=0;
			maxBon=null;
			c_Enumerator8 t_=Globals.g_mainGame.m_m3Game.m_bonusList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TChipData b=t_.p_NextObject();
				if((b.m_ilosc>=0) && (b.m_typStr.compareTo(bonTyp)==0)){
					tab.p_AddLast12(b);
				}
			}
			// The bonus threshold depends on the match type (0 swap, 1 chain, 2 group); any other
			// type leaves it at 0.
			if(Globals.g_mainGame.m_m3Game.m_matchType==0){
				zb=Globals.g_mainGame.m_m3Game.m_settings.m_swap_bonusMatch;
			}else{
				if(Globals.g_mainGame.m_m3Game.m_matchType==1){
					zb=Globals.g_mainGame.m_m3Game.m_settings.m_chain_bonusMatch;
				}else{
					if(Globals.g_mainGame.m_m3Game.m_matchType==2){
						zb=Globals.g_mainGame.m_m3Game.m_settings.m_group_bonusMatch;
					}
				}
			}
			// How far the match exceeds the threshold; for example, a match of 6 against a
			// threshold of 4 gives 2.
			dif=t_match-zb;
			// On SWAP levels, a BOMB type picks 105 below a dif of 1 and 106 from 1 up, and other
			// types pick 102 or 103 by the same split.
			if(Globals.g_mainGame.m_m3Game.m_level.matchType.compareTo("SWAP")==0){
				if(bonTyp.compareTo("BOMB")==0){
					if(dif<1){
						bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(105);
					}
					if(dif>=1){
						bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(106);
					}
				}else{
					if(dif<1){
						bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(102);
					}
					if(dif>=1){
						bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(103);
					}
				}
			}else{
				// On other levels, a dif of 0 or 1 gives 102, 2 gives 103, 3 or 4 give 105, and 5
				// or more give 106. For example, a match of 7 against a threshold of 4 gives 105,
				// while a negative dif leaves bon null.
				if((dif==0) || (dif==1)){
					bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(102);
				}
				if(dif==2){
					bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(103);
				}
				if((dif==3) || (dif==4)){
					bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(105);
				}
				if(dif>=5){
					bon=Globals.g_mainGame.m_m3Game.p_getBonusChipData(106);
				}
			}
			if((bon==null) && (ilosc!=0)){
				bon=maxBon;
			}
			Globals.g_mainGame.m_m3Game.p_createBonusOnChip(m_dChip,bon);
		}
		return 0;
	}
	
	public final int p__update_move(){
		// At a delta of 1, 20 updates reach the end; the clamp makes m_per exactly 1 so the
		// equality check below fires.
		m_per+=0.05f*bb_guiClass.g_delta;
		if(m_per>1.0f){
			m_per=1.0f;
		}
		// quadratic Bezier from (x1,y1) through control point (mx,my) to (x2,y2)
		m_x=m_x1+m_per*2.0f*(m_mx-m_x1)+m_per*m_per*(m_x2-m_mx*2.0f+m_x1);
		m_y=m_y1+m_per*2.0f*(m_my-m_y1)+m_per*m_per*(m_y2-m_my*2.0f+m_y1);
		if(m_per==1.0f){
			// The bonus is given before the sprite removes itself, while m_dChip is still held.
			if(m_iloscMatchy>0){
				p_giveBonus(m_iloscMatchy);
			}
			p_destroy2();
		}
		return 0;
	}
	
	public final int p_update(){
		if(m_state==29){
			p__update_move();
		}
		return 0;
	}
}
