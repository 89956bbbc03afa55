/*
 * Animates one loose chip or tile piece, keeping it in the shared list bb_T_odpad.g_odpady until
 * it finishes. Once m_time has passed, p_update picks one of three paths: a replace move when
 * m_chipData is set, the special-chip phases selected by m_faza when m_specChip is set, or a plain
 * gravity fall. The curve phases share one parameter m_per (0 to 1), a start x1/y1, a control
 * point mx/my and an end x2/y2. Replace and special-chip moves end in p_destroy2, while
 * m_randomizeAll clears the whole list at once.
 */
package com.galdatix.perfecttree;

class c_TOdpad
{
	c_TTile m_tile;
	int m_drawTilesShadow;
	c_TChip m_chip;
	int m_faza;
	float m_per;
	int m_time;
	float m_x;
	float m_y;
	c_TChipData m_chipData;
	float m_ax;
	float m_ay;
	float m_speedUp;
	int m_specChip;
	float m_speed;
	float m_x1;
	float m_y1;
	float m_mx;
	float m_my;
	int m_finish;
	float m_x2;
	float m_y2;
	int m_partTime;
	int m_doNotReplace;
	float m_dy;
	public c_TOdpad()
	{
		m_tile=null;
		m_drawTilesShadow=1;
		m_chip=null;
		m_faza=0;
		m_per=.0F;
		m_time=0;
		m_x=.0F;
		m_y=.0F;
		m_chipData=null;
		m_ax=.0F;
		m_ay=.0F;
		m_speedUp=.0F;
		m_specChip=0;
		m_speed=1.0F;
		m_x1=.0F;
		m_y1=.0F;
		m_mx=.0F;
		m_my=.0F;
		m_finish=0;
		m_x2=.0F;
		m_y2=.0F;
		m_partTime=0;
		m_doNotReplace=0;
		m_dy=.0F;
	}
	/**
	 * Draws the tile only while it still has a flying tile. Puzzle chips are scaled by phase: 1
	 * grows from 1 to 2, 6 shrinks from 2 to 1, other non-zero phases stay at 2, and phase 0 uses
	 * 1.
	 */
	public final int p_draw()
	{
		if(m_tile!=null && m_tile.m__flyingTile!=null){
			m_tile.p_drawOnlyTile(0,m_drawTilesShadow);
		}
		bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		bb_graphics.g_SetAlpha(1.0F);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0F,1.0F);
		bb_functions.g_SetRotation(0.0F);
		if(m_chip!=null){
			if(m_chip.m_cd.m_puzzleChip!=0){
				if(m_faza==1){
					bb_functions.g_SetScale(1.0F+m_per,1.0F+m_per);
				}else{
					if(m_faza==6){
						bb_functions.g_SetScale(2.0F-m_per,2.0F-m_per);
					}else{
						if(m_faza!=0){
							bb_functions.g_SetScale(2.0F,2.0F);
						}
					}
				}
			}
			if(bb_functions.g_MilliSecs()>m_time){
			}
			bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
			bb_graphics.g_SetAlpha(1.0F);
			bb_basics.g_DrawImg(m_chip.m_cd.m_gfx,m_x,m_y);
		}
		if(m_chipData!=null){
			bb_basics.g_DrawImg(m_chipData.m_gfx,m_x,m_y);
		}
		return 0;
	}
	public final c_TOdpad m_TOdpad_new()
	{
		return this;
	}
	/**
	 * Five rounds of three particles each, giving 15 in total, scattered within 25 px of the
	 * current position in yellow (k,k,0), green (0.1k,k,0) and orange (k,0.5k,0.1k) shades, with k
	 * between 200 and 255.
	 */
	public final int p_generate()
	{
		{
			int t_i=1;
			while(t_i<=5){
				float t_k=bb_functions.g_Rand(200.0F,255.0F);
				c_TRGB t_rgb=bb_guiClass.g_createRGB(((int)(t_k)),((int)(t_k)),0);
				TParticles.createChipDestroyParticle1(((int)(m_x+bb_functions.g_Rand(-25.0F,25.0F))),((int)(m_y+bb_functions.g_Rand(-25.0F,25.0F))),t_rgb,0);
				t_k=bb_functions.g_Rand(200.0F,255.0F);
				t_rgb=bb_guiClass.g_createRGB(((int)(0.1F*t_k)),((int)(t_k)),0);
				TParticles.createChipDestroyParticle1(((int)(m_x+bb_functions.g_Rand(-25.0F,25.0F))),((int)(m_y+bb_functions.g_Rand(-25.0F,25.0F))),t_rgb,0);
				t_k=bb_functions.g_Rand(200.0F,255.0F);
				t_rgb=bb_guiClass.g_createRGB(((int)(t_k)),((int)(0.5F*t_k)),((int)(0.1F*t_k)));
				TParticles.createChipDestroyParticle1(((int)(m_x+bb_functions.g_Rand(-25.0F,25.0F))),((int)(m_y+bb_functions.g_Rand(-25.0F,25.0F))),t_rgb,0);
				t_i=t_i+1;
			}
		}
		return 0;
	}
	/**
	 * Removes itself from the shared list first. Special chips also burst particles and count one
	 * solved puzzle on the level, and the tile loses its back-reference to this piece.
	 */
	public final int p_destroy2()
	{
		bb_T_odpad.g_odpady.p_Remove6(this);
		if(m_specChip!=0){
			p_generate();
			Globals.g_mainGame.level.puzzles+=1;
		}
		if(m_tile!=null){
			m_tile.m__odpad=null;
		}
		return 0;
	}
	public final int p_updateReplace()
	{
		// At a delta of 1 the move takes 50 updates.
		m_per=m_per+0.02F*bb_guiClass.g_delta;
		if(m_per>1.0){
			m_per=1.0F;
		}
		// Eases with sin(90°·per), so it starts fast and slows down; per 0.5 gives about 0.707.
		float t_pr=(float)Math.sin(90.0F*m_per*bb_std_lang.D2R);
		// Expanded quadratic Bezier (1-t)²P1 + 2t(1-t)M + t²P2; with x1=0, mx=100, x2=100 and
		// t=0.5, x = 0+100+0.25·(100-200) = 75.
		m_x=m_x1+2.0F*t_pr*(m_mx-m_x1)+t_pr*t_pr*(m_x2-2.0F*m_mx+m_x1);
		m_y=m_y1+2.0F*t_pr*(m_my-m_y1)+t_pr*t_pr*(m_y2-2.0F*m_my+m_y1);
		// The exact comparison works because the clamp above stores exactly 1.0F. The tile is
		// expected to already hold a chip that receives the new chip data.
		if(m_per==1.0){
			if(m_tile!=null){
				m_tile.m_chip.m_cd=m_chipData;
				m_tile.m_chip.m_a=1.0F;
				m_tile.m_chip.m__odpad=null;
			}
			p_destroy2();
		}
		return 0;
	}
	/**
	 * Throttled to one burst per 20 ms; the loop runs once and emits a yellow and a white
	 * particle.
	 */
	public final int p_generate1()
	{
		if(bb_functions.g_MilliSecs()>=m_partTime){
			m_partTime=bb_functions.g_MilliSecs()+20;
			{
				int t_i=1;
				while(t_i<=1){
					float t_k=bb_functions.g_Rand(200.0F,255.0F);
					c_TRGB t_rgb=bb_guiClass.g_createRGB(((int)(t_k)),((int)(t_k)),0);
					TParticles.createChipDestroyParticle2(((int)(m_x+bb_functions.g_Rand(-25.0F,25.0F))),((int)(m_y+bb_functions.g_Rand(-25.0F,25.0F))),t_rgb,0);
					t_rgb=bb_guiClass.g_createRGB(255,255,255);
					TParticles.createChipDestroyParticle2(((int)(m_x+bb_functions.g_Rand(-25.0F,25.0F))),((int)(m_y+bb_functions.g_Rand(-25.0F,25.0F))),t_rgb,0);
					t_i=t_i+1;
				}
			}
		}
		return 0;
	}
	/**
	 * Ballistic fall in which speedUp accelerates ay. When y passes y1 it is clamped, phase 1
	 * starts, and the tile's flying tile and chip are released, which requires m_tile to be set.
	 */
	public final int p_updatePhase0()
	{
		m_x=m_x+m_ax*bb_guiClass.g_delta;
		m_y=m_y+m_ay*bb_guiClass.g_delta;
		m_ay=m_ay+m_speedUp*bb_guiClass.g_delta;
		if(m_y>m_y1){
			m_y=m_y1;
			m_faza=1;
			m_tile.m__flyingTile=null;
			m_tile.m_chip=null;
		}
		return 0;
	}
	/**
	 * Phase 1 ends by destroying the piece, not by moving to phase 2, so the 2-to-6 chain runs
	 * only when m_faza starts at 2.
	 */
	public final int p_updatePhase1()
	{
		m_per=m_per+0.025F*bb_guiClass.g_delta*m_speed;
		if(m_per>1.0){
			m_per=1.0F;
		}
		float t_pr=m_per;
		m_x=m_x1+2.0F*t_pr*(m_mx-m_x1)+t_pr*t_pr*(m_x2-2.0F*m_mx+m_x1);
		m_y=m_y1+2.0F*t_pr*(m_my-m_y1)+t_pr*t_pr*(m_y2-2.0F*m_my+m_y1);
		if(m_per==1.0){
			p_destroy2();
		}
		return 0;
	}
	public final int p_updatePhase2()
	{
		m_per=m_per+0.06F*bb_guiClass.g_delta*m_speed;
		if(m_per>1.0){
			m_per=1.0F;
		}
		float t_pr=m_per;
		m_x=m_x1+2.0F*t_pr*(m_mx-m_x1)+t_pr*t_pr*(m_x2-2.0F*m_mx+m_x1);
		m_y=m_y1+2.0F*t_pr*(m_my-m_y1)+t_pr*t_pr*(m_y2-2.0F*m_my+m_y1);
		if(m_per==1.0){
			// Each of phases 2 to 5 turns its end point into the next start and resets m_per to 0.
			// Here the control point (700, y1) makes the path leave horizontally.
			m_faza=3;
			m_x1=m_x2;
			m_y1=m_y2;
			m_x2=700.0F;
			m_y2=300.0F;
			m_mx=m_x2;
			m_my=m_y1;
			m_per=0.0F;
		}
		return 0;
	}
	public final int p_updatePhase3()
	{
		m_per=m_per+0.06F*bb_guiClass.g_delta*m_speed;
		if(m_per>1.0){
			m_per=1.0F;
		}
		float t_pr=m_per;
		m_x=m_x1+2.0F*t_pr*(m_mx-m_x1)+t_pr*t_pr*(m_x2-2.0F*m_mx+m_x1);
		m_y=m_y1+2.0F*t_pr*(m_my-m_y1)+t_pr*t_pr*(m_y2-2.0F*m_my+m_y1);
		if(m_per==1.0){
			m_faza=4;
			m_x1=m_x2;
			m_y1=m_y2;
			m_x2=512.0F;
			m_y2=500.0F;
			// A control point of (x1, y2) makes the path leave vertically and arrive horizontally.
			m_mx=m_x1;
			m_my=m_y2;
			m_per=0.0F;
		}
		return 0;
	}
	public final int p_updatePhase4()
	{
		m_per=m_per+0.07F*bb_guiClass.g_delta*m_speed;
		if(m_per>1.0){
			m_per=1.0F;
		}
		float t_pr=m_per;
		m_x=m_x1+2.0F*t_pr*(m_mx-m_x1)+t_pr*t_pr*(m_x2-2.0F*m_mx+m_x1);
		m_y=m_y1+2.0F*t_pr*(m_my-m_y1)+t_pr*t_pr*(m_y2-2.0F*m_my+m_y1);
		if(m_per==1.0){
			m_faza=5;
			m_x1=m_x2;
			m_y1=m_y2;
			m_x2=400.0F;
			m_y2=300.0F;
			m_mx=m_x2;
			m_my=m_y1;
			m_per=0.0F;
		}
		return 0;
	}
	public final int p_updatePhase5()
	{
		m_per=m_per+0.07F*bb_guiClass.g_delta*m_speed;
		if(m_per>1.0){
			m_per=1.0F;
		}
		float t_pr=m_per;
		m_x=m_x1+2.0F*t_pr*(m_mx-m_x1)+t_pr*t_pr*(m_x2-2.0F*m_mx+m_x1);
		m_y=m_y1+2.0F*t_pr*(m_my-m_y1)+t_pr*t_pr*(m_y2-2.0F*m_my+m_y1);
		if(m_per==1.0){
			m_faza=6;
			m_x1=m_x2;
			m_y1=m_y2;
			// The last leg heads to (962,72), and phase 6 then destroys the piece.
			m_x2=962.0F;
			m_y2=72.0F;
			m_mx=m_x1;
			m_my=m_y2;
			m_per=0.0F;
		}
		return 0;
	}
	public final int p_updatePhase6()
	{
		m_per=m_per+0.06F*bb_guiClass.g_delta*m_speed;
		if(m_per>1.0){
			m_per=1.0F;
		}
		float t_pr=m_per;
		m_x=m_x1+2.0F*t_pr*(m_mx-m_x1)+t_pr*t_pr*(m_x2-2.0F*m_mx+m_x1);
		m_y=m_y1+2.0F*t_pr*(m_my-m_y1)+t_pr*t_pr*(m_y2-2.0F*m_my+m_y1);
		if(m_per==1.0){
			p_destroy2();
		}
		return 0;
	}
	public final int p_updateSpecChip()
	{
		// Particles are emitted on every update in any phase; a phase outside 0..6 only emits
		// particles.
		p_generate1();
		int t_1=m_faza;
		if(t_1==0){
			p_updatePhase0();
		}else{
			if(t_1==1){
				p_updatePhase1();
			}else{
				if(t_1==2){
					p_updatePhase2();
				}else{
					if(t_1==3){
						p_updatePhase3();
					}else{
						if(t_1==4){
							p_updatePhase4();
						}else{
							if(t_1==5){
								p_updatePhase5();
							}else{
								if(t_1==6){
									p_updatePhase6();
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_update()
	{
		int t_res=0;
		// Nothing moves until m_time is reached, and m_finish stops all further movement. Every
		// path returns 0.
		if(bb_functions.g_MilliSecs()>=m_time && m_finish==0){
			if(m_chipData!=null){
				t_res=p_updateReplace();
			}else{
				if(m_specChip!=0){
					t_res=p_updateSpecChip();
				}else{
					m_x=m_x+m_ax*bb_guiClass.g_delta;
					m_y=m_y+m_ay*bb_guiClass.g_delta;
					m_ay=m_ay+m_speedUp*bb_guiClass.g_delta;
					if(m_y>800.0){
						// Only the plain fall sets m_finish, once y passes 800.
						m_finish=1;
					}
				}
			}
		}
		return t_res;
	}
	/**
	 * Sets waitForCheck 3000 ms ahead. Every entry is removed directly, without p_destroy2, so no
	 * particles appear and tile back-references are left as they are.
	 */
	static public int m_randomizeAll()
	{
		Globals.g_mainGame.waitForCheck=bb_app.g_Millisecs()+3000;
		c_Enumerator41 t_=bb_T_odpad.g_odpady.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TOdpad t_od=t_.p_NextObject();
			// Only non-special, replaceable pieces whose tile has a non-zero type id get a new
			// random chip.
			if(t_od.m_specChip==0 && t_od.m_doNotReplace==0 && t_od.m_tile!=null && t_od.m_tile.m_td.m_id!=0){
				t_od.m_tile.p_randomMyChip();
				t_od.m_tile.m__flyingTile=null;
				if(t_od.m_tile.m_chip!=null){
					// Drops the new chip from above; with r=3 and c=4, ady = -500-24 = -524.
					t_od.m_tile.m_chip.m_ady=-500-t_od.m_tile.m_r*t_od.m_tile.m_c*2;
					t_od.m_tile.m_chip.p_setState2(8);
				}
			}
			bb_T_odpad.g_odpady.p_Remove6(t_od);
		}
		return 0;
	}
}
