/*
 * Animates and drives one board piece through a numeric state machine. p_setState2 records the new
 * state and runs a start step that shifts r/c by one cell and sets the draw offset (m_adx, m_ady)
 * one cell back the other way. p_update copies r/c from the tile and does per-frame housekeeping,
 * then p__update_state runs the handler for m_state, which eases offsets, alpha or scale toward
 * their end values and returns a nonzero code when finished; p_finishMove jumps to those end
 * values at once. Timed steps compare bb_functions.g_MilliSecs with stored deadlines, and
 * per-frame steps scale by bb_guiClass.g_delta. The static m_overPGroup and m_dOverPGroup pulse is
 * shared by every chip.
 */
package com.galdatix.perfecttree;

class c_TChip {
	c_TChipData m_cd = null;
	/**
	 * Row and column; p__update_tile_Position overwrites both from m_tile on every p_update, so
	 * values set by the start steps hold only until the next update.
	 */
	int m_r = 0;
	int m_c = 0;
	/**
	 * Current state number; p__update_state and p_finishMove dispatch on it.
	 */
	int m_state = 0;
	int m_lastState = 0;
	int m_lastAvState = 0;
	/**
	 * Draw offsets added to the tile position; each state handler eases them toward 0.
	 */
	float m_ady = 0.0f;
	float m_adx = 0.0f;
	int m_bylUsuwany = 0;
	/**
	 * Alpha and, further down, m_s scale, both 1 when the chip rests normally.
	 */
	float m_a = 1.0f;
	int m_oznaczony = 0;
	/**
	 * Vertical speed for the rise and fall states, added to m_ady on each update.
	 */
	float m__ay = 0.0f;
	/**
	 * Progress from 0 to 1 of the land and land-back bounce.
	 */
	float m_p = 0.0f;
	/**
	 * Start, middle and end control points of the curve used by a tile flight.
	 */
	c_TDim m_startDim = null;
	c_TDim m_mDim = null;
	c_TDim m_endDim = null;
	float m_dABlask = 0.0f;
	float m_xSpeed = 0.0f;
	float m_ySpeed = 0.0f;
	int m_blaskTime = 0;
	int m_partTime = 0;
	float m_overRot = 0.0f;
	float m_overP = 0.0f;
	float m_s = 1.0f;
	/**
	 * Non-null while a flight is in progress; its tile becomes m_tile when the flight ends.
	 */
	c_TTile m_docelowyTile = null;
	float m_rot = 0.0f;
	/**
	 * Chip data being cross-faded in, with m_changeP as the progress from 0 to 1.
	 */
	c_TChipData m_docelowyChip = null;
	float m_destrChain = 1.0f;
	c_TTile m_tile = null;
	int m_destroyTime = 0;
	float m_sx = 1.0f;
	float m_sy = 1.0f;
	/**
	 * Flight progress from 0 to 1.
	 */
	float m_tileP = 0.0f;
	float m_speCRot = 0.0f;
	c_TOdpad m__odpad = null;
	float m_destrA = 0.0f;
	float m_shakeP = 0.0f;
	float m_screenX = 0.0f;
	float m_screenY = 0.0f;
	float m_dOverP = 0.0f;
	int m_destroyType = 0;
	float m_sasX = 0.0f;
	float m_sasY = 0.0f;
	int m_startTime = 0;
	float m_dShakeP = 1.0f;
	float m_aBlask = 0.0f;
	float m_asy = 0.0f;
	float m_asx = 0.0f;
	float m_changeP = 0.0f;
	float m_blaskRot = 0.0f;
	int m_reversing = 0;
	int m_bylUsuwanyLancuch = 0;
	static float m_dOverPGroup;
	int m_bylOddanyRes = 0;
	
	static float m_overPGroup;
	static c_TImg[] m_poswiata;
	
	/**
	 * Returns this so construction and setup can be chained.
	 */
	public final c_TChip m_TChip_new(){
		m_dShakeP=bb_functions.g_Rand(0.0f,1.0f);
		m_sasX=bb_functions.g_Rand(0.0f,1.0f);
		m_sasY=bb_functions.g_Rand(0.0f,1.0f);
		// a zero result would stall the shaking, so use -1 instead
		if(m_sasX==0.0f){
			m_sasX=-1.0f;
		}
		if(m_sasY==0.0f){
			m_sasY=-1.0f;
		}
		if(m_dShakeP==0.0f){
			m_dShakeP=-1.0f;
		}
		return this;
	}	
	/**
	 * Sets the chip data that holds graphics, score, id and type for drawing, scoring and bonuses.
	 */
	public final int p_setChipData(c_TChipData t__cd){
		m_cd = t__cd;
		return 0;
	}	
	/**
	 * Each start step gives the offset the opposite sign of the r/c step, so the handler can ease
	 * it back to 0. With sizeY 64, row 3 becomes 4 and m_ady becomes -64.
	 */
	public final int p_state_moveDown(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_ady = -m_cd.m_m3Game.m_settings.m_sizeY;
		m_r += 1;
		return 0;
	}	
	public final int p_state_moveLeftDown(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_ady = -m_cd.m_m3Game.m_settings.m_sizeY;
		m_adx = m_cd.m_m3Game.m_settings.m_sizeX;
		m_r += 1;
		m_c -= 1;
		return 0;
	}	
	public final int p_state_moveRightDown(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_ady = -m_cd.m_m3Game.m_settings.m_sizeY;
		m_adx = -m_cd.m_m3Game.m_settings.m_sizeX;
		m_r += 1;
		m_c += 1;
		return 0;
	}	
	public final int p_state_moveUp(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_ady = m_cd.m_m3Game.m_settings.m_sizeY;
		m_r -= 1;
		return 0;
	}	
	public final int p_state_moveLeftUp(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_ady = m_cd.m_m3Game.m_settings.m_sizeY;
		m_adx = m_cd.m_m3Game.m_settings.m_sizeX;
		m_r -= 1;
		m_c -= 1;
		return 0;
	}	
	public final int p_state_moveRightUp(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_ady = m_cd.m_m3Game.m_settings.m_sizeY;
		m_adx = -m_cd.m_m3Game.m_settings.m_sizeX;
		m_r -= 1;
		m_c += 1;
		return 0;
	}	
	public final int p_state_moveLeft(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_adx = m_cd.m_m3Game.m_settings.m_sizeX;
		m_c -= 1;
		return 0;
	}	
	public final int p_state_moveRight(){
		bb_.g_globalSnd.p_playMySound("fly5");
		m_adx = -m_cd.m_m3Game.m_settings.m_sizeX;
		m_c += 1;
		return 0;
	}	
	/**
	 * The three fall starters differ from the matching move starters only in the sound name, which
	 * they build from a random value.
	 */
	public final int p_state_fallRightDown(){
		bb_.g_globalSnd.p_playMySound(String.valueOf("fly")+String.valueOf(bb_functions.g_Rand(1.0f,4.0f)));
		m_ady = -m_cd.m_m3Game.m_settings.m_sizeY;
		m_adx = -m_cd.m_m3Game.m_settings.m_sizeX;
		m_r += 1;
		m_c += 1;
		return 0;
	}	
	public final int p_state_fallDown(){
		bb_.g_globalSnd.p_playMySound(String.valueOf("fly")+String.valueOf(bb_functions.g_Rand(1.0f,4.0f)));
		m_ady = -m_cd.m_m3Game.m_settings.m_sizeY;
		m_r += 1;
		return 0;
	}	
	public final int p_state_fallLeftDown(){
		bb_.g_globalSnd.p_playMySound(String.valueOf("fly")+String.valueOf(bb_functions.g_Rand(1.0f,4.0f)));
		m_ady = -m_cd.m_m3Game.m_settings.m_sizeY;
		m_adx = m_cd.m_m3Game.m_settings.m_sizeX;
		m_r += 1;
		m_c -= 1;
		return 0;
	}	
	/**
	 * Show begins invisible and at zero scale; p__update_show then sets the values it needs.
	 */
	public final int p_state_show(){
		m_a = 0.0f;
		m_s = 0.0f;
		return 0;
	}	
	public final int p_state_land(){
		m_p = 0.0f;
		return 0;
	}	
	/**
	 * The offset is a quarter cell: with sizeY 64, m_ady becomes -(64/2)/2 = -16.
	 */
	public final int p_state_land_back(){
		m_ady = -(m_tile.m_td.m_m3Game.m_settings.m_sizeY/2.0f)/2.0f*1.0f;
		m_p = 0.0f;
		return 0;
	}	
	/**
	 * A state without a branch below, such as 0, 17, 18, 20, 23 or 28, only updates m_state and
	 * m_lastState. Any call made while the chip is in state 19 is ignored, including
	 * p_setState2(0).
	 */
	public final int p_setState2(int t_st){
		// state 19 (destroying) is final and never replaced
		if(m_state!=19){
			m_lastAvState = t_st;
			m_lastState = m_state;
			m_state = t_st;
			if(m_state==19){
				// Zeroed offsets keep the shrinking chip centred on its tile.
				m_adx = 0.0f;
				m_ady = 0.0f;
			}else{
				// The picked tile is released whenever this chip starts any state other than 19.
				if(m_tile==bb_.g_mainGame.m_m3Game.m_pickedTile){
					bb_.g_mainGame.m_m3Game.m_pickedTile=null;
				}
				// 21: land, 22: land back
				if((m_state==21 || m_state==22) && (m_lastState!=21 && m_lastState!=22)){
					bb_.g_globalSnd.p_playChipMove();
				}
				int st = t_st;
				if(st==14){
					p_state_moveDown();
				}else if(st==15){
					p_state_moveLeftDown();
				}else if(st==16){
					p_state_moveRightDown();
				}else if(st==16){
					p_state_moveRightDown();
				}else if(st==11){
					p_state_moveUp();
				}else if(st==12){
					p_state_moveLeftUp();
				}else if(st==13){
					p_state_moveRightUp();
				}else if(st==9){
					p_state_moveLeft();
				}else if(st==10){
					p_state_moveRight();
				}else if(st==26){
					p_state_fallRightDown();
				}else if(st==24){
					p_state_fallDown();
				}else if(st==25){
					p_state_fallLeftDown();
				}else if(st==7){
					p_state_show();
				}else if(st==8){
					p_state_show();
				}else if(st==21){
					p_state_land();
				}else if(st==22){
					p_state_land_back();
				}else if(st==19){
					m_bylUsuwany = 1;
				}
			}
		}
		return 0;
	}	
	/**
	 * Returns 1 in the show, move and fall states, in 21 and 22 unless the match type is 2, during
	 * a flight, and while destroying; otherwise returns 0.
	 */
	public final int p_isMoving(){
		// 7..18: show and move states, 24..27: fall states
		if((m_state>=7 && m_state<=18) || (m_state>=24 && m_state<=27)){
			return 1;
		}
		if(m_tile.m_level.m3Game.m_matchType!=2){
			if(m_state==21){
				return 1;
			}
		}
		if(m_tile.m_level.m3Game.m_matchType!=2){
			if(m_state==22){
				return 1;
			}
		}
		if(m_docelowyTile!=null){
			return 1;
		}
		if(m_state==19){
			return 1;
		}
		return 0;
	}	
	/**
	 * Returns 1 only for a chip that is idle and not being destroyed.
	 */
	public final int p_doingNothing(){
		if(p_isMoving()==0){
			if(m_state!=19){
				return 1;
			}
		}
		return 0;
	}	
	/**
	 * Skipped while m__odpad is set. Rotation and scale come from whatever the caller set; images
	 * below alpha 0.05 are not drawn.
	 */
	public final int p_drawNormal(float t_x,float t_y,int t_over){
		if(m__odpad!=null){
			return 0;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(m_a);
		if(m_a>0.05f){
			bb_basics.g_DrawImg(m_cd.m_gfx,m_adx+t_x,m_ady+t_y);
		}
		return 0;
	}	
	/**
	 * Rotates by the picked-chip wobble angle and scales by m_s times the per-axis factors.
	 */
	public final int p_draw5(float t_x,float t_y,int t_over){
		if(m__odpad!=null){
			return 0;
		}
		bb_functions.g_SetRotation(m_overRot);
		bb_functions.g_SetScale(m_s*m_sx,m_s*m_sy);
		bb_graphics.g_SetAlpha(m_a);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		if(m_docelowyChip!=null){
			// cross-fade from the current chip to the target chip
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			// With m_a 1 and m_changeP 0.3, the old image draws at alpha 0.7 and the new image at
			// 0.3.
			bb_graphics.g_SetAlpha(m_a*(1.0f-m_changeP));
			if(m_a*(1.0f-m_changeP)>0.05f){
				bb_basics.g_DrawImg(m_cd.m_gfx,m_adx+t_x,m_ady+t_y);
			}
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			if(m_a*m_changeP>0.05f){
				bb_graphics.g_SetAlpha(m_a*m_changeP);
				if(m_a*m_changeP>0.0f){
					if(m_docelowyChip.m_gfx!=null){
						bb_basics.g_DrawImg(m_docelowyChip.m_gfx,m_adx+t_x,m_ady+t_y);
					}
				}
			}
		}else{
			// p_flyToTile sets m_tileP to 0, and a finished flight leaves it at 1, so this normal
			// draw happens only while m_tileP is still 0.
			if(m_tileP==0.0f){
				p_drawNormal(t_x,t_y,t_over);
			}
		}
		// Records where the chip was last drawn on screen.
		m_screenX=m_adx+t_x;
		m_screenY=m_ady+t_y;
		if(m_r==2 && m_c==9){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		return 0;
	}	
	/**
	 * Draws at the tile position with m_rot instead of the wobble angle.
	 */
	public final int p_drawNormalSpec(){
		if(m__odpad!=null){
			return 0;
		}
		bb_functions.g_SetRotation(m_rot);
		bb_functions.g_SetScale(m_s*m_sx,m_s*m_sy);
		bb_graphics.g_SetAlpha(m_a);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		p_drawNormal(m_tile.m_dim.m_x,m_tile.m_dim.m_y,0);
		return 0;
	}	
	/**
	 * Uses the colour, alpha, blend and transform left by the caller, and does not check m__odpad.
	 */
	public final int p_drawChain(){
		bb_basics.g_DrawImg(m_cd.m_gfx,m_tile.m_dim.m_x+m_adx,m_tile.m_dim.m_y+m_ady);
		return 0;
	}	
	/**
	 * Moves the shared group pulse toward its target at 0.05*delta, and flips the target between 0
	 * and 1 each time it is reached. At delta 1, one sweep takes 20 calls.
	 */
	public static int m__update_over_Group(){
		if(c_TChip.m_overPGroup==c_TChip.m_dOverPGroup){
			if(c_TChip.m_dOverPGroup!=0.0f){
				c_TChip.m_dOverPGroup=0.0f;
			}else{
				c_TChip.m_dOverPGroup=1.0f;
			}
		}
		if(c_TChip.m_overPGroup<c_TChip.m_dOverPGroup){
			c_TChip.m_overPGroup+=0.05f*bb_guiClass.g_delta;
			if(c_TChip.m_overPGroup>c_TChip.m_dOverPGroup){
				c_TChip.m_overPGroup=c_TChip.m_dOverPGroup;
			}
		}
		if(c_TChip.m_overPGroup>c_TChip.m_dOverPGroup){
			c_TChip.m_overPGroup-=0.05f*bb_guiClass.g_delta;
			if(c_TChip.m_overPGroup<c_TChip.m_dOverPGroup){
				c_TChip.m_overPGroup=c_TChip.m_dOverPGroup;
			}
		}
		return 0;
	}	
	/**
	 * m_shakeP chases m_dShakeP at 0.2*t_moc*delta. On reaching it the target flips sign and new
	 * random axis factors are drawn, and each call then multiplies m_shakeP by t_ff.
	 */
	public final int updateShaking(float t_moc,float t_ff){
		if(m_shakeP==m_dShakeP){
			m_dShakeP=-m_dShakeP;
			m_sasX=bb_functions.g_Rand(0.0f,1.0f);
			if(m_sasX==0.0f){
				m_sasX=-1.0f;
			}
			m_sasY=bb_functions.g_Rand(0.0f,1.0f);
			if(m_sasY==0.0f){
				m_sasY=-1.0f;
			}
		}
		if(m_shakeP<m_dShakeP){
			m_shakeP+=0.2f*t_moc*bb_guiClass.g_delta;
			if(m_shakeP>m_dShakeP){
				m_shakeP=m_dShakeP;
			}
		}
		if(m_shakeP>m_dShakeP){
			m_shakeP-=0.2f*t_moc*bb_guiClass.g_delta;
			if(m_shakeP<m_dShakeP){
				m_shakeP=m_dShakeP;
			}
		}
		m_shakeP*=t_ff;
		return 0;
	}	
	public final int p_drawLIghtnedGroup1(float t_x,float t_y,float t_aaa){
		if(m__odpad!=null){
			return 0;
		}
		// A shake of 1 gives 6*sin(90 degrees) = 6 degrees of tilt, and -1 gives -6.
		bb_functions.g_SetRotation(6.0f*(float)Math.sin(90.0f*m_shakeP*bb_std_lang.D2R));
		bb_functions.g_SetScale(m_s*m_sx,m_s*m_sy);
		bb_graphics.g_SetAlpha(m_a);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(m_a);
		bb_basics.g_DrawImg(m_cd.m_gfx,m_adx+t_x+m_asx,m_ady+t_y+m_asy);
		// The second, additive pass over the same image adds a highlight at half alpha, scaled by
		// t_aaa.
		bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
		bb_graphics.g_SetAlpha(m_a*0.5f*t_aaa);
		bb_basics.g_DrawImg(m_cd.m_gfx,m_adx+t_x+m_asx,m_ady+t_y+m_asy);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		// Blend and rotation are reset for later draws, but alpha is left at the highlight value.
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetRotation(0.0f);
		return 0;
	}	
	/**
	 * The break starts t_time ms from now. State 20 has no start step, so offsets stay as they
	 * were.
	 */
	public final int p_destroyChain2(int t_time){
		m_startTime=bb_functions.g_MilliSecs()+t_time;
		m_destrChain=1.0f;
		m_bylUsuwanyLancuch=0;
		p_setState2(20);
		Globals.g_mainGame.chainBroken=1;
		return 0;
	}	
	/**
	 * Puzzle chips never enter state 19: the tile records the match and a chain on it is broken.
	 */
	public final int p_destroy(int t_time){
		if(m_cd.m_puzzleChip!=0){
			m_tile.p_matchHere();
			if(m_tile.m_chain!=0){
				p_destroyChain2(t_time);
			}
		}else{
			if(m_state==19){
			}else{
				// A pending cross-fade completes at once, so scoring and bonuses use the new data.
				if(m_docelowyChip!=null){
					m_cd=m_docelowyChip;
					m_changeP=0.0f;
					m_docelowyChip=null;
				}
				if(m_tile.m_chain!=0){
					p_destroyChain2(t_time);
				}else{
					// m_bylUsuwany is cleared after the state change so p__update_destroy runs its
					// one-time scoring. A zero m_destroyTime makes its first timed step run at
					// once.
					p_setState2(19);
					m_bylUsuwany=0;
					m_startTime=bb_functions.g_MilliSecs()+t_time;
					m_destroyTime=0;
					// Entering state 19 skips the picked-tile release in p_setState2, so it is
					// done here.
					if(m_tile==bb_.g_mainGame.m_m3Game.m_pickedTile){
						bb_.g_mainGame.m_m3Game.m_pickedTile=null;
					}
					if(m_cd.m_res>=0){
					}
				}
			}
		}
		return 0;
	}	
	public final int p_setMyAlpha(float t__a){
		m_a=t__a;
		return 0;
	}	
	/**
	 * Sets state 0 directly, bypassing p_setState2 and so its sound and picked-tile handling.
	 */
	public final int p__finish_show(){
		m_a=1.0f;
		m_s=1.0f;
		m_ady=0.0f;
		m_state=0;
		return 0;
	}	
	/**
	 * Restores scale and alpha but leaves the chip in state 19.
	 */
	public final int p__finish_destroy(){
		m_s=1.0f;
		m_a=1.0f;
		return 0;
	}	
	public final int p__finish_destroy_chain(){
		return 0;
	}	
	/**
	 * p_setState2(22) runs p_state_land_back, which resets m_p to 0, so the land-back phase still
	 * plays after this jump.
	 */
	public final int p__finish_land(){
		m__ay=0.0f;
		m_p=1.0f;
		if(m_p>1.0f){
			m_p=1.0f;
		}
		m_ady=-(m_tile.m_td.m_m3Game.m_settings.m_sizeY/2.0f)/2.0f;
		p_setState2(22);
		return 3;
	}	
	/**
	 * With m_p at 1, sin(90 degrees) is 1 and the offset becomes 0, so this returns 2.
	 */
	public final int p__finish_land_back(){
		m__ay=0.0f;
		m_p=1.0f;
		if(m_p>1.0f){
			m_p=1.0f;
		}
		m_ady=-(m_tile.m_td.m_m3Game.m_settings.m_sizeY/2.0f)/2.0f*(1.0f-(float)Math.sin(90.0f*m_p*bb_std_lang.D2R));
		if(m_p==1.0f){
			return 2;
		}
		return 0;
	}	
	public final int p__finish_LIE(){
		p_setState2(0);
		return 2;
	}	
	/**
	 * The tile is the source of truth for the chip's grid position.
	 */
	public final int p__update_tile_Position(){
		m_r=m_tile.m_r;
		m_c=m_tile.m_c;
		return 0;
	}	
	/**
	 * The remaining finishers snap the offset to 0 and return the same code as their per-frame
	 * handler does on completion.
	 */
	public final int p__finish_move_left(){
		m_adx=0.0f;
		p__update_tile_Position();
		return 4;
	}	
	public final int p__finish_move_right(){
		m_adx=0.0f;
		p__update_tile_Position();
		return 4;
	}	
	public final int p__finish_move_up(){
		m_ady=0.0f;
		p__update_tile_Position();
		return 4;
	}	
	public final int p__finish_move_left_up(){
		return 0;
	}	
	public final int p__finish_move_right_up(){
		return 0;
	}	
	public final int p__finish_move_down(){
		m_ady=0.0f;
		p__update_tile_Position();
		return 4;
	}	
	public final int p__finish_move_left_down(){
		return 0;
	}	
	public final int p__finish_move_right_down(){
		return 0;
	}	
	/**
	 * State 18 has no start step, so the caller's m__ay and offset carry into the fall.
	 */
	public final int p_moveDownToFall(){
		p_setState2(18);
		return 0;
	}	
	/**
	 * Returns 0 because the chip goes on into state 18 and has not finished.
	 */
	public final int p__finish_move_up_to_fall(){
		m__ay=0.0f;
		p_moveDownToFall();
		return 0;
	}	
	public final int p__finish_move_down_to_fall(){
		m_ady=0.0f;
		m_a=1.0f;
		p__update_tile_Position();
		return 27;
	}	
	public final int p__finish_fall_down(){
		m_ady=0.0f;
		m_a=1.0f;
		p__update_tile_Position();
		return 27;
	}	
	public final int p__finish_fall_left_down(){
		m_ady=0.0f;
		m_adx=0.0f;
		p__update_tile_Position();
		return 27;
	}	
	public final int p__finish_fall_right_down(){
		m_ady=0.0f;
		m_adx=0.0f;
		p__update_tile_Position();
		return 27;
	}	
	/**
	 * Finishes only once m__odpad is null; otherwise returns 0 and stays in state 28.
	 */
	public final int p__finish_replace(){
		if(m__odpad==null){
			p_setState2(0);
			return 3;
		}
		return 0;
	}	
	/**
	 * Jumps the current state to its end values and returns that finisher's code; any state not
	 * listed returns 0.
	 */
	public final int p_finishMove(){
		if(m_state==7){
			return p__finish_show();
		}
		if(m_state==19){
			return p__finish_destroy();
		}
		if(m_state==20){
			return p__finish_destroy_chain();
		}
		if(m_state==21){
			return p__finish_land();
		}
		if(m_state==22){
			return p__finish_land_back();
		}
		if(m_state==23){
			return p__finish_LIE();
		}
		if(m_state==9){
			return p__finish_move_left();
		}
		if(m_state==10){
			return p__finish_move_right();
		}
		if(m_state==11){
			return p__finish_move_up();
		}
		if(m_state==12){
			return p__finish_move_left_up();
		}
		if(m_state==13){
			return p__finish_move_right_up();
		}
		if(m_state==14){
			return p__finish_move_down();
		}
		if(m_state==15){
			return p__finish_move_left_down();
		}
		if(m_state==16){
			return p__finish_move_right_down();
		}
		if(m_state==17){
			return p__finish_move_up_to_fall();
		}
		if(m_state==18){
			return p__finish_move_down_to_fall();
		}
		if(m_state==24){
			return p__finish_fall_down();
		}
		if(m_state==25){
			return p__finish_fall_left_down();
		}
		if(m_state==26){
			return p__finish_fall_right_down();
		}
		if(m_state==28){
			return p__finish_replace();
		}
		return 0;
	}	
	public final int p_isSwaping(){
		if(m_tile.m_swap!=null){
			return 1;
		}
		return 0;
	}	
	/**
	 * Returns 1 in states 7 to 18 unless the tile has a swap, in the fall states 24 to 27, in 21
	 * or 22, or during a flight. Unlike p_isMoving, it ignores the match type and state 19.
	 */
	public final int p_isMovingCheckSwap(){
		if(!(m_state>=7 && m_state<=18) || p_isSwaping()!=0){
			if(!(m_state>=24 && m_state<=27)){
				if(m_state!=21){
					if(m_state!=22){
						if(m_docelowyTile==null){
							return 0;
						}
					}
				}
			}
		}
		return 1;
	}	
	/**
	 * Gives a resource at most once per chip, since m_bylOddanyRes latches even when nothing is
	 * spawned.
	 */
	public final int p_giveResource(int t_t){
		if(m_cd.m_puzzleChip!=0){
			return 0;
		}
		if(m_bylOddanyRes!=0){
			return 0;
		}
		// Checks the six resource slots. Each slot matching this chip's id, and whose power-up is
		// revealed but inactive, spawns a flying resource numbered t_i+1.
		for(int t_i=0;t_i<=5;t_i=t_i+1){
			if(PowerUp.resources[t_i]!=null && PowerUp.resources[t_i].m_id==m_cd.m_id){
				if(Globals.g_profileManager.m_profile.m_powerUp[t_i].revealed!=0 && Globals.g_profileManager.m_profile.m_powerUp[t_i].active==0){
					FlyingResource.createFlyingRes((int)(m_tile.m_dim.m_x),(int)(m_tile.m_dim.m_y),m_cd,t_i+1,t_t);
				}
			}
		}
		m_bylOddanyRes=1;
		return 0;
	}	
	public final int p_giveScore(){
		int t_dsc = (int)((float)(m_cd.m_score));
		Globals.g_mainGame.addScore(t_dsc);
		TParticles.createScoreParticle(t_dsc,m_tile.m_dim.m_x,m_tile.m_dim.m_y,null,-1);
		return 0;
	}	
	/**
	 * p__update_change advances the fade, and p_draw5 draws both images meanwhile.
	 */
	public final int p_changeTo(c_TChipData t_cc){
		m_docelowyChip=t_cc;
		m_changeP=0.0f;
		return 0;
	}	
	public final int p_isBonus2(){
		// The same id threshold decides in p__update_destroy whether p_POWERUP runs.
		if(m_cd.m_id>100){
			return 1;
		}
		return 0;
	}	
	public final int p__update_change(){
		if(m_docelowyChip!=null){
			// At delta 1 the swap happens after about 20 updates.
			m_changeP+=0.05f*bb_guiClass.g_delta;
			if(m_changeP>1.0f){
				m_cd=m_docelowyChip;
				m_a=1.0f;
				m_changeP=0.0f;
				m_docelowyChip=null;
			}
		}
		return 0;
	}	
	public final int p__update_tileFly(){
		// At 0.03*delta per update, a flight at delta 1 lasts about 34 updates.
		if(m_docelowyTile!=null){
			m_tileP+=0.03f*bb_guiClass.g_delta;
			if(m_tileP>1.0f){
				m_tileP=1.0f;
				m_tile=m_docelowyTile;
				m_docelowyTile=null;
				m_adx=0.0f;
				m_ady=0.0f;
			}else{
				// quadratic Bezier curve through start, middle and end points
				float t_xy = m_startDim.m_x+m_tileP*2.0f*(m_mDim.m_x-m_startDim.m_x)+m_tileP*m_tileP*(m_endDim.m_x-m_mDim.m_x*2.0f+m_startDim.m_x);
				m_adx=-bb_math.g_Abs2(m_startDim.m_x-t_xy)*bb_math.g_Sgn2(m_startDim.m_x-t_xy);
				t_xy=m_startDim.m_y+m_tileP*2.0f*(m_mDim.m_y-m_startDim.m_y)+m_tileP*m_tileP*(m_endDim.m_y-m_mDim.m_y*2.0f+m_startDim.m_y);
				m_ady=-bb_math.g_Abs2(m_startDim.m_y-t_xy)*bb_math.g_Sgn2(m_startDim.m_y-t_xy);
			}
		}
		return 0;
	}	
	/**
	 * Speeds are reread on each update, so settings changes apply to moves already running.
	 */
	public final int p__update_settings(){
		m_xSpeed=m_tile.m_level.m3Game.m_settings.m_xSpeed;
		m_ySpeed=m_tile.m_level.m3Game.m_settings.m_ySpeed;
		return 0;
	}	
	/**
	 * Returns 1 only when the game's picked tile holds this very chip.
	 */
	public final int p_isPicked(){
		if(bb_.g_mainGame.m_m3Game.m_pickedTile!=null){
			if(bb_.g_mainGame.m_m3Game.m_pickedTile.m_chip!=null){
				if(bb_.g_mainGame.m_m3Game.m_pickedTile.m_chip==this){
					return 1;
				}
			}
		}
		return 0;
	}	
	/**
	 * The target is reset to 0, so a later pick starts again from target 1.
	 */
	public final int p__update_not_picked(){
		m_dOverP=0.0f;
		if(m_overP<m_dOverP){
			m_overP+=0.05f*bb_guiClass.g_delta;
			if(m_overP>m_dOverP){
				m_overP=m_dOverP;
			}
		}
		if(m_overP>m_dOverP){
			m_overP-=0.05f*bb_guiClass.g_delta;
			if(m_overP<m_dOverP){
				m_overP=m_dOverP;
			}
		}
		m_overRot=30.0f*(float)Math.sin(90.0f*m_overP*bb_std_lang.D2R);
		return 0;
	}	
	public final int p__update_picked(){
		if(p_isPicked()==0){
			p__update_not_picked();
		}else{
			// While the chip is picked, the target flips between 1 and -1, so the angle swings
			// between -30 and 30 degrees. At m_overP 0.5 it is 30*sin(45 degrees), about 21.2.
			if(m_dOverP==0.0f){
				m_dOverP=1.0f;
			}
			if(m_overP==m_dOverP){
				m_dOverP=-m_dOverP;
			}
			if(m_overP<m_dOverP){
				m_overP+=0.05f*bb_guiClass.g_delta;
				if(m_overP>m_dOverP){
					m_overP=m_dOverP;
				}
			}
			if(m_overP>m_dOverP){
				m_overP-=0.05f*bb_guiClass.g_delta;
				if(m_overP<m_dOverP){
					m_overP=m_dOverP;
				}
			}
			m_overRot=30.0f*(float)Math.sin(90.0f*m_overP*bb_std_lang.D2R);
		}
		return 0;
	}	
	/**
	 * The glow eases at 0.01*delta per update, and its rotation wraps at 360 degrees. A new glow
	 * target is chosen only after m_blaskTime passes, and each switch, on or off, holds 2500 ms.
	 */
	public final int p__update_PuzzleChip(){
		if(m_cd.m_puzzleChip!=0){
			if(m_aBlask<m_dABlask){
				m_aBlask+=0.01f*bb_guiClass.g_delta;
				if(m_aBlask>m_dABlask){
					m_aBlask=m_dABlask;
				}
			}
			if(m_aBlask>m_dABlask){
				m_aBlask-=0.01f*bb_guiClass.g_delta;
				if(m_aBlask<m_dABlask){
					m_aBlask=m_dABlask;
				}
			}
			m_blaskRot+=3.0f*bb_guiClass.g_delta;
			if(m_blaskRot>360.0f){
				m_blaskRot-=360.0f;
			}
			// m_blaskTime starts at 0, so the first update picks a target at once.
			if(bb_functions.g_MilliSecs()>m_blaskTime){
				if(m_aBlask!=0.0f){
					m_dABlask=0.0f;
					m_blaskTime=bb_functions.g_MilliSecs()+2500;
				}else{
					m_dABlask=1.0f;
					m_blaskTime=bb_functions.g_MilliSecs()+2500;
				}
			}
		}
		return 0;
	}	
	public final int p__update_bonusRot(){
		return 0;
	}	
	/**
	 * Show turns straight into state 24: invisible, full scale, one cell back. This skips
	 * p_setState2, so there is no fall sound, and the fall handler fades the chip in.
	 */
	public final int p__update_show(){
		m_a=0.0f;
		m_s=1.0f;
		m_ady=-m_tile.m_td.m_m3Game.m_settings.m_sizeY;
		m_state=24;
		return 0;
	}	
	/**
	 * Same as p__update_show but keeps the current offset.
	 */
	public final int p__update_show_2(){
		m_a=0.0f;
		m_s=1.0f;
		m_state=24;
		return 0;
	}	
	/**
	 * Emits at most one particle per 25 ms, within 10 px of the tile centre, in the chip's colour.
	 */
	public final int p_generateDestroyParticlesNormal(int t_time){
		if(bb_functions.g_MilliSecs()>m_partTime){
			m_partTime=bb_functions.g_MilliSecs()+25;
			c_TRGB t_rgb = m_cd.p_getRGB();
			TParticles.createChipDestroyParticle((int)(m_tile.m_dim.m_x+bb_functions.g_Rand(-10.0f,10.0f)),(int)(m_tile.m_dim.m_y+bb_functions.g_Rand(-10.0f,10.0f)),t_rgb,-2000);
		}
		return 0;
	}	
	/**
	 * 0 is the normal destruction with its one-time score; 1 to 4 choose the particle routine of
	 * the timed step.
	 */
	public final int p_setDestroyType(int t_n){
		m_destroyType=t_n;
		return 0;
	}	
	/**
	 * Plays the sound for bomb ids 104 to 106, then asks the game to bomb around this tile with
	 * m_moc.
	 */
	public final int p_BONUS_BOMB(){
		if(m_cd.m_id==104){
			bb_.g_globalSnd.p_playMySound("bomb1");
		}
		if(m_cd.m_id==105){
			bb_.g_globalSnd.p_playMySound("bomb2");
		}
		if(m_cd.m_id==106){
			bb_.g_globalSnd.p_playMySound("bomb3");
		}
		m_tile.m_level.m3Game.p_BOMB(m_tile.m_r,m_tile.m_c,m_cd.m_moc);
		TParticles.createBigBlastParticle(m_tile.m_dim.m_x,m_tile.m_dim.m_y,0,null,null);
		return 0;
	}	
	/**
	 * Sets up the curve from this tile to t_t. The middle point's x comes from both tile x
	 * positions, and its y is 0 or 600 depending on g_Rand. Positions are truncated to int, and
	 * setting m_docelowyTile makes p_isMoving report 1.
	 */
	public final int p_flyToTile(c_TTile t_t){
		float t_xm = m_tile.m_dim.m_x+bb_math.g_Abs2(t_t.m_dim.m_x-m_tile.m_dim.m_x)*bb_math.g_Sgn2(t_t.m_dim.m_x-m_tile.m_dim.m_x)/2.0f;
		float t_ym=0.0f;
		if(bb_functions.g_Rand(1.0f,0.0f)!=0){
			t_ym=600.0f;
		}
		m_startDim=bb_guiClass.g_createSimpleDim((int)(m_tile.m_dim.m_x),(int)(m_tile.m_dim.m_y));
		m_endDim=bb_guiClass.g_createSimpleDim((int)(t_t.m_dim.m_x),(int)(t_t.m_dim.m_y));
		m_mDim=bb_guiClass.g_createSimpleDim((int)(t_xm),(int)(t_ym));
		m_docelowyTile=t_t;
		m_tileP=0.0f;
		return 0;
	}	
	public final int p_BONUS_SHUFFLE(){
		m_tile.m_level.m3Game.p_SHUFFLE(m_cd.m_moc);
		return 0;
	}	
	/**
	 * Clears both the row and the column through this tile.
	 */
	public final int p_BONUS_CROSSFIRE(){
		if(m_cd.m_id==101){
			bb_.g_globalSnd.p_playMySound("cross1");
		}
		if(m_cd.m_id==102){
			bb_.g_globalSnd.p_playMySound("cross2");
		}
		if(m_cd.m_id==103){
			bb_.g_globalSnd.p_playMySound("cross3");
		}
		m_tile.m_level.m3Game.p_CROSS_HORIZONTAL(m_tile.m_r,m_tile.m_c,m_cd.m_moc);
		m_tile.m_level.m3Game.p_CROSS_VERTICAL(m_tile.m_r,m_tile.m_c,m_cd.m_moc);
		TParticles.createBigBlastParticle(m_tile.m_dim.m_x,m_tile.m_dim.m_y,0,null,null);
		return 0;
	}	
	public final int p_BONUS_HORIZONTAL(){
		m_tile.m_level.m3Game.p_CROSS_HORIZONTAL(m_tile.m_r,m_tile.m_c,m_cd.m_moc);
		return 0;
	}	
	public final int p_BONUS_VERTICAL(){
		m_tile.m_level.m3Game.p_CROSS_VERTICAL(m_tile.m_r,m_tile.m_c,m_cd.m_moc);
		return 0;
	}	
	/**
	 * Counts the use on the chip data, then dispatches on m_typID 1 to 5; other values only count.
	 */
	public final int p_POWERUP(){
		m_cd.m_ileRazy+=1;
		int typId = m_cd.m_typID;
		if(typId==1){
			p_BONUS_BOMB();
		}else if(typId==2){
			p_BONUS_SHUFFLE();
		}else if(typId==3){
			p_BONUS_CROSSFIRE();
		}else if(typId==4){
			p_BONUS_HORIZONTAL();
		}else if(typId==5){
			p_BONUS_VERTICAL();
		}
		return 0;
	}	
	public final int p_generateDestroyParticlesCross(){
		return 0;
	}	
	public final int p_generateDestroyParticlesFireHORIZONTAL(){
		return 0;
	}	
	public final int p_generateDestroyParticlesFireVERTICAL(){
		return 0;
	}	
	public final int p_generateDestroyParticlesBomb(){
		return 0;
	}	
	public final int p__update_destroy(){
		// Nothing happens until the delay from p_destroy has passed.
		if(bb_functions.g_MilliSecs()<m_startTime){
			return 0;
		}
		if(m_cd.m_typID==2){
			m_s-=0.05f*bb_guiClass.g_delta;
			m_a-=0.05f*bb_guiClass.g_delta;
		}else{
			m_s-=0.05f*bb_guiClass.g_delta;
			m_a-=0.05f*bb_guiClass.g_delta;
			m_destrA+=0.05f*bb_guiClass.g_delta;
			if(m_destrA>1.0f){
				m_destrA=1.0f;
			}
		}
		// Runs once for normal destruction: particles, sound, score and a bonus for ids above 100.
		// Tiles whose data id is above 1 also record the match.
		if(m_bylUsuwany==0 && m_destroyType==0){
			p_generateDestroyParticlesNormal(-1);
			m_bylUsuwany=1;
			bb_.g_globalSnd.p_playDestroyChip();
			p_giveScore();
			if(m_cd.m_id>100){
				p_POWERUP();
			}
			if(m_tile.m_td.m_id>1){
				m_tile.p_matchHere();
				m_bylUsuwany=1;
			}else{
			}
		}
		// Every 40 ms. Non-normal destruction gets its one-time match and bonus here, without
		// score or sound.
		if(bb_functions.g_MilliSecs()>m_destroyTime){
			if(m_bylUsuwany==0){
				if(m_tile.m_td.m_id>1){
					m_tile.p_matchHere();
				}
				m_bylUsuwany=1;
				if(m_cd.m_id>100){
					p_POWERUP();
				}
			}
			m_destroyTime=bb_functions.g_MilliSecs()+40;
			int destroyKind = m_destroyType;
			if(destroyKind==0){
			}else if(destroyKind==4){
				p_generateDestroyParticlesCross();
			}else if(destroyKind==1){
				p_generateDestroyParticlesFireHORIZONTAL();
			}else if(destroyKind==2){
				p_generateDestroyParticlesFireVERTICAL();
			}else if(destroyKind==3){
				p_generateDestroyParticlesBomb();
			}
		}
		// Scale falls 0.05*delta per update, so at delta 1 the chip is gone after 20 updates and
		// this returns 1.
		if(m_s<=0){
			m_s=0.0f;
			return 1;
		}
		return 0;
	}	
	public final int p__update_destroy_chain(){
		if(bb_functions.g_MilliSecs()<m_startTime){
			return 0;
		}
		// The tile's chain is broken once, on the first update after the delay.
		if(m_bylUsuwanyLancuch==0){
			m_tile.p_destroyChain();
			m_bylUsuwanyLancuch=1;
			bb_.g_globalSnd.p_playChainBreak();
		}else{
		}
		m_destrChain-=0.05f*bb_guiClass.g_delta;
		if(m_destrChain<0.0f){
			m_destrChain=0.0f;
		}
		// Returns 5 when the chain fade reaches 0, after about 20 updates at delta 1.
		if(m_destrChain==0.0f){
			m_destrChain=0.0f;
			return 5;
		}else if(bb_functions.g_MilliSecs()>m_destroyTime){
			m_destroyTime=bb_functions.g_MilliSecs()+40;
			int destroyKind = m_destroyType;
			if(destroyKind==0){
			}else if(destroyKind==4){
				p_generateDestroyParticlesCross();
			}else if(destroyKind==1){
				p_generateDestroyParticlesFireHORIZONTAL();
			}else if(destroyKind==2){
				p_generateDestroyParticlesFireVERTICAL();
			}else if(destroyKind==3){
				p_generateDestroyParticlesBomb();
			}
		}
		return 0;
	}	
	/**
	 * The bounce is -(sizeY/4)*sin(90p degrees): with sizeY 64 and p 0.5, m_ady is about -11.3. On
	 * overshoot it switches to 22 and returns 0, not a done code.
	 */
	public final int p__update_land(){
		m__ay=0.0f;
		m_p+=0.1f*bb_guiClass.g_delta;
		if(m_p>1.0f){
			m_p=1.0f;
			p_setState2(22);
			m_ady=-(m_tile.m_td.m_m3Game.m_settings.m_sizeY/2.0f)/2.0f;
		}else{
			m_ady=-(m_tile.m_td.m_m3Game.m_settings.m_sizeY/2.0f)/2.0f*(float)Math.sin(90.0f*m_p*bb_std_lang.D2R);
		}
		return 0;
	}	
	/**
	 * Mirrors the land bounce, from a quarter cell back down to 0, and returns 2 at the end.
	 */
	public final int p__update_land_back(){
		m__ay=0.0f;
		m_p+=0.1f*bb_guiClass.g_delta;
		if(m_p>1.0f){
			m_p=1.0f;
			m_ady=-(m_tile.m_td.m_m3Game.m_settings.m_sizeY/2.0f)/2.0f*(1.0f-(float)Math.sin(m_p*90.0f*bb_std_lang.D2R));
			return 2;
		}else{
			m_ady=-(m_tile.m_td.m_m3Game.m_settings.m_sizeY/2.0f)/2.0f*(1.0f-(float)Math.sin(m_p*90.0f*bb_std_lang.D2R));
		}
		return 0;
	}	
	public final int p__update_LIE(){
		p_setState2(0);
		return 2;
	}	
	/**
	 * Each update moves xSpeed/3*1.3*delta. With xSpeed 30 and delta 1 that is 13 px, so a 64 px
	 * cell takes 5 updates. Crossing 0 snaps the offset and returns 4.
	 */
	public final int p__update_move_left(){
		m_adx-=m_xSpeed/3.0f*bb_guiClass.g_delta*1.3f;
		if(m_adx<0.0f){
			m_adx=0.0f;
			p__update_tile_Position();
			return 4;
		}
		return 0;
	}	
	public final int p__update_move_right(){
		m_adx+=m_xSpeed/3.0f*bb_guiClass.g_delta*1.3f;
		if(m_adx>0.0f){
			m_adx=0.0f;
			p__update_tile_Position();
			return 4;
		}
		return 0;
	}	
	public final int p__update_move_up(){
		m_ady-=m_ySpeed/3.0f*bb_guiClass.g_delta*1.3f;
		if(m_ady<0.0f){
			m_ady=0.0f;
			p__update_tile_Position();
			return 4;
		}
		return 0;
	}	
	public final int p__update_move_left_up(){
		return 0;
	}	
	public final int p__update_move_right_up(){
		return 0;
	}	
	public final int p__update_move_down(){
		m_ady+=m_ySpeed/3.0f*bb_guiClass.g_delta*1.3f;
		if(m_ady>0.0f){
			m_ady=0.0f;
			p__update_tile_Position();
			return 4;
		}
		return 0;
	}	
	public final int p__update_move_left_down(){
		return 0;
	}	
	public final int p__update_move_right_down(){
		return 0;
	}	
	/**
	 * From p_moveUpToFall's -7, with ySpeed 18 at delta 1, m__ay goes -6, -5 and so on to 0. The
	 * chip rises 21 px before state 18 takes over.
	 */
	public final int p__update_move_up_to_fall(){
		m__ay+=m_ySpeed/18.0f*bb_guiClass.g_delta;
		if(bb_math.g_Abs2(m__ay)<1.0f){
			m__ay=0.0f;
			p_moveDownToFall();
		}
		m_ady+=m__ay;
		return 0;
	}	
	/**
	 * m__ay is at least 5 and at most one cell, and grows by ySpeed/10*delta. With sizeY 64,
	 * ySpeed 20 and delta 1, m_ady goes -57, -48, -37, -24, -9, then past 0 on the sixth update,
	 * which snaps and returns 27.
	 */
	public final int p__update_move_down_to_fall(){
		if(m_a<1.0f){
			// Alpha follows speed as a fraction of a cell until it reaches 1.
			m_a=bb_math.g_Abs2(m__ay/m_tile.m_td.m_m3Game.m_settings.m_sizeY);
		}
		if(m__ay<5.0f){
			m__ay=5.0f;
		}
		m__ay+=m_ySpeed/10.0f*bb_guiClass.g_delta;
		if(m__ay>m_tile.m_td.m_m3Game.m_settings.m_sizeY){
			m__ay=m_tile.m_td.m_m3Game.m_settings.m_sizeY;
		}
		m_ady+=m__ay*bb_guiClass.g_delta;
		if(m_ady>0.0f){
			m_ady=0.0f;
			m_a=1.0f;
			p__update_tile_Position();
			return 27;
		}
		return 0;
	}	
	public final int p__update_fall_down(){
		if(m_a<1.0f){
			m_a=bb_math.g_Abs2(m__ay/m_tile.m_td.m_m3Game.m_settings.m_sizeY);
		}
		if(m__ay<5.0f){
			m__ay=5.0f;
		}
		m__ay+=m_ySpeed/10.0f*bb_guiClass.g_delta;
		if(m__ay>m_tile.m_td.m_m3Game.m_settings.m_sizeY){
			m__ay=m_tile.m_td.m_m3Game.m_settings.m_sizeY;
		}
		m_ady+=m__ay*bb_guiClass.g_delta;
		if(m_ady>0.0f){
			m_ady=0.0f;
			m_a=1.0f;
			p__update_tile_Position();
			return 27;
		}
		return 0;
	}	
	/**
	 * The same fall, with m_adx changing by the same step as m_ady so the path is diagonal;
	 * landing snaps both offsets.
	 */
	public final int p__update_fall_left_down(){
		if(m_ady<0.0f){
			if(m_a<1.0f){
				m_a=bb_math.g_Abs2(m_ady/m_tile.m_td.m_m3Game.m_settings.m_sizeY);
			}
		}
		if(m__ay<5.0f){
			m__ay=5.0f;
		}
		m__ay+=m_ySpeed/10.0f*bb_guiClass.g_delta;
		if(m__ay>m_tile.m_td.m_m3Game.m_settings.m_sizeY){
			m__ay=m_tile.m_td.m_m3Game.m_settings.m_sizeY;
		}
		m_ady+=m__ay*bb_guiClass.g_delta;
		m_adx-=m__ay*bb_guiClass.g_delta;
		if(m_ady>0.0f){
			m_ady=0.0f;
			m_adx=0.0f;
			p__update_tile_Position();
			return 27;
		}
		return 0;
	}	
	public final int p__update_fall_right_down(){
		if(m_ady<0.0f){
			if(m_a<1.0f){
				m_a=bb_math.g_Abs2(m_ady/m_tile.m_td.m_m3Game.m_settings.m_sizeY);
			}
		}
		if(m__ay<5.0f){
			m__ay=5.0f;
		}
		m__ay+=m_ySpeed/10.0f*bb_guiClass.g_delta;
		if(m__ay>m_tile.m_td.m_m3Game.m_settings.m_sizeY){
			m__ay=m_tile.m_td.m_m3Game.m_settings.m_sizeY;
		}
		m_ady+=m__ay*bb_guiClass.g_delta;
		m_adx+=m__ay*bb_guiClass.g_delta;
		if(m_ady>0.0f){
			m_ady=0.0f;
			m_adx=0.0f;
			p__update_tile_Position();
			return 27;
		}
		return 0;
	}	
	/**
	 * Waits for m__odpad to be null before returning to state 0 with code 3.
	 */
	public final int p__update_replace(){
		if(m__odpad==null){
			p_setState2(0);
			return 3;
		}
		return 0;
	}	
	/**
	 * The code returned here becomes p_update's result; unlisted states return 0.
	 */
	public final int p__update_state(){
		int st = m_state;
		if(st==7){
			return p__update_show();
		}else if(st==8){
			return p__update_show_2();
		}else if(st==19){
			return p__update_destroy();
		}else if(st==20){
			return p__update_destroy_chain();
		}else if(st==21){
			return p__update_land();
		}else if(st==22){
			return p__update_land_back();
		}else if(st==23){
			return p__update_LIE();
		}else if(st==9){
			return p__update_move_left();
		}else if(st==10){
			return p__update_move_right();
		}else if(st==11){
			return p__update_move_up();
		}else if(st==12){
			return p__update_move_left_up();
		}else if(st==13){
			return p__update_move_right_up();
		}else if(st==14){
			return p__update_move_down();
		}else if(st==15){
			return p__update_move_left_down();
		}else if(st==16){
			return p__update_move_right_down();
		}else if(st==17){
			return p__update_move_up_to_fall();
		}else if(st==18){
			return p__update_move_down_to_fall();
		}else if(st==24){
			return p__update_fall_down();
		}else if(st==25){
			return p__update_fall_left_down();
		}else if(st==26){
			return p__update_fall_right_down();
		}else if(st==28){
			return p__update_replace();
		}
		return 0;
	}	
	public final int p_update(){
		if(m_cd==null){
			p_destroy(0);
		}
		// Position comes first so this update uses the tile's current r/c. Speeds load before the
		// state handler that uses them, and the handler runs last so its code is the result.
		p__update_tile_Position();
		p__update_change();
		p__update_tileFly();
		p__update_settings();
		p__update_picked();
		p__update_PuzzleChip();
		p__update_bonusRot();
		return p__update_state();
	}	
	/**
	 * Flags the puzzle as collected, spawns the special leftover for the tile and detaches this
	 * chip from it.
	 */
	public final int p_sendMeDown(){
		Globals.g_mainGame.puzzleCollected=1;
		bb_T_odpad.g_createSpecOdpad(m_tile,0);
		m_tile.m_chip=null;
		bb_.g_globalSnd.p_playPuzzleMatched();
		return 0;
	}	
	/**
	 * An upward start speed of -7; p__update_move_up_to_fall slows it to 0, then the fall begins.
	 */
	public final int p_moveUpToFall(){
		m__ay=-7.0f;
		p_setState2(17);
		return 0;
	}	
	public final int p_vanish(){
		bb_T_odpad.g_createOdpad2(m_tile,0);
		return 0;
	}	
	/**
	 * State 28 holds the chip until m__odpad is null.
	 */
	public final int p_replaceChipData(c_TChipData t_cd){
		bb_T_odpad.g_createOdpadReplace(m_tile,t_cd);
		p_setState2(28);
		return 0;
	}	
}
