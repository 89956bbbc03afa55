/*
 * Runs one tutorial tip: a panel with a title and body text drawn over a background image, with
 * optional arrows pointing at game objects. Script lines for conditions, actions and erase
 * conditions are split into uppercase token arrays by the compile methods. A caller uses p_check
 * to decide whether the tip applies, then calls p_update3 and p_draw6 each frame. Each update
 * moves the alpha one step, runs one step of the action queue, tests the erase conditions and
 * updates the arrows. When the tip has been erased and has faded to zero, it clears the global
 * tutorial's actTip. The GUI holding the OK button is static, so every tip shares it.
 */
package com.galdatix.perfecttree;

class TutorialTip
{
	String m_id;
	String m_title;
	String m_txt;
	String m_screen;
	float m_heightAdd;
	c_TImg m_img;
	c_TImg m_back;
	c_TAngelFont m_font;
	c_TDim m_dim;
	/**
	 * Static, so all tips share one GUI and its "OK" item; drawing and updating a tip also
	 * repositions and fades that shared item.
	 */
	static c_TGui m_gui;
	/**
	 * Two tokens used when m_dim is the -2500 marker: target kind, then an index or a bonus type
	 * name.
	 */
	String[] autoID;
	c_List24 m_conditions;
	c_List24 m_actions;
	c_List24 m_eraseConds;
	float m_titleAdjust;
	float m_textX;
	float m_textY;
	float m_textW;
	float m_titleY;
	float m_titleX;
	/**
	 * Current fade level, moved toward m_targetAlpha by p__updateAlpha; drawing happens only while
	 * it is nonzero.
	 */
	float m_alpha;
	/**
	 * Unshifted chain position saved by p_countAutoDims; a CHAIN arrow reads it.
	 */
	c_TDim m_pomChain;
	c_List38 m_arrows;
	int m_erase;
	float m_targetAlpha;
	/**
	 * Tokens of the running action; an empty array or a first token of "" means no action is
	 * running.
	 */
	String[] m_actAction;
	/**
	 * MilliSecs deadline of a running WAIT.
	 */
	int m_time;
	c_TDim m_dim1;
	c_TDim m_dim2;
	public final TutorialTip init()
	{
		return this;
	}

	public final int p_compileConditions(c_StringList t_lista)
	{
		// Replaces any earlier list. Each line is split on spaces and each token is trimmed and
		// uppercased, so "fade 0" becomes ["FADE","0"].
		m_conditions = new c_List24().m_List_new();
		c_Enumerator t_iter=t_lista.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			String t_wiersz=t_iter.p_NextObject();
			c_TStringTab t_conditionTab=new c_TStringTab().m_TStringTab_new();
			t_conditionTab.m_s=bb_functions.g_rozbijTekst(t_wiersz,String.valueOf((char)(32)),"","");
			for(int t_i=0;t_i<=bb_std_lang.length(t_conditionTab.m_s)-1;t_i++){
				t_conditionTab.m_s[t_i]=bb_functions.g_Upper(bb_functions.g_Trim(t_conditionTab.m_s[t_i]));
			}
			m_conditions.p_AddLast24(t_conditionTab);
		}
		return 0;
	}

	public final int p_compileActions(c_StringList t_lista)
	{
		m_actions = new c_List24().m_List_new();
		c_Enumerator t_iter=t_lista.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			String t_wiersz=t_iter.p_NextObject();
			c_TStringTab t_conditionTab=new c_TStringTab().m_TStringTab_new();
			t_conditionTab.m_s=bb_functions.g_rozbijTekst(t_wiersz,String.valueOf((char)(32)),"","");
			for(int t_i=0;t_i<=bb_std_lang.length(t_conditionTab.m_s)-1;t_i++){
				t_conditionTab.m_s[t_i]=bb_functions.g_Upper(bb_functions.g_Trim(t_conditionTab.m_s[t_i]));
			}
			m_actions.p_AddLast24(t_conditionTab);
		}
		return 0;
	}

	public final int p_compileEraseConditions(c_StringList t_lista)
	{
		m_eraseConds = new c_List24().m_List_new();
		c_Enumerator t_iter=t_lista.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			String t_wiersz=t_iter.p_NextObject();
			c_TStringTab t_conditionTab=new c_TStringTab().m_TStringTab_new();
			t_conditionTab.m_s=bb_functions.g_rozbijTekst(t_wiersz,String.valueOf((char)(32)),"","");
			for(int t_i=0;t_i<=bb_std_lang.length(t_conditionTab.m_s)-1;t_i++){
				// Unlike the other two compile methods, tokens here are only uppercased, not
				// trimmed.
				t_conditionTab.m_s[t_i]=bb_functions.g_Upper(t_conditionTab.m_s[t_i]);
			}
			m_eraseConds.p_AddLast24(t_conditionTab);
		}
		return 0;
	}

	public final int p_countDims()
	{
		// Needs m_back and m_dim to be set; the font must be selected first because the
		// measurements depend on it.
		if(m_back!=null){
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_functions.g_SetImageFont(m_font);
			bb_functions.g_SetRotation(0.0f);
			// Text wraps 45 px inside each side of the background. For example, a 490 px wide
			// image gives a 400 px text width and textX = x - 200.
			float t_maxTextW=bb_basics.g_ImgWidth(m_back)-90.0f;
			float t_textH=bb_functions.g_countSpecText(m_txt,2400,2300,t_maxTextW,"LEFT",-1.0f,null,1);
			float t_txtHeight=t_textH+bb_functions.g__TextHeight("A")*2.0f;
			float t_textX=m_dim.m_x-(bb_basics.g_ImgWidth(m_back)-90.0f)/2.0f;
			// Centres the title plus body block vertically on m_dim, with the top raised a further
			// 20 px.
			float t_textY=m_dim.m_y-(t_txtHeight/2.0f+20.0f);
			t_textH=bb_functions.g_countSpecText(m_title,2000,2000,t_maxTextW,"CENTER",-1.0f,null,1);
			// a title taking more than one line is shifted up by one line
			if(t_textH>bb_functions.g__TextHeight("A")+5.0f){
				m_titleAdjust=bb_functions.g__TextHeight("A");
			}else{
				m_titleAdjust=0.0f;
			}
			m_textX=t_textX;
			// The body starts two line heights below the title line.
			m_textY=t_textY+bb_functions.g__TextHeight("A")*2.0f;
			m_textW=t_maxTextW;
			m_titleY=t_textY;
			m_titleX=m_dim.m_x;
		}
		return 0;
	}

	public final c_TDim p_countProperPosition(c_TDim t_dim)
	{
		// Half of the image size plus a 60 px margin. Integer division drops fractions, so a 441
		// px wide image gives 250.
		int t_szerokosc=(int)((bb_basics.g_ImgWidth(m_back)+60.0f)/2.0f);
		int t_wysokosc=(int)((bb_basics.g_ImgHeight(m_back)+60.0f)/2.0f);
		// Moves the tip's centre up and left of the target. If that leaves less than half a margin
		// before the left or top edge, it moves to the other side instead. For example, with
		// szerokosc 250 and x = 300: x becomes 50, 50 - 125 < 0, so x becomes 550.
		t_dim.m_x-=(float)(t_szerokosc);
		t_dim.m_y-=(float)(t_wysokosc);
		if(t_dim.m_x-(float)((t_szerokosc/2))<0.0f){
			t_dim.m_x+=(float)((t_szerokosc*2));
		}
		if(t_dim.m_y-(float)((t_wysokosc/2))<0.0f){
			t_dim.m_y+=(float)((t_wysokosc*2));
		}
		return t_dim;
	}

	public final c_TDim p_countProperPosition1(c_TDim t_dim)
	{
		// Picks a fixed spot by screen half: a target in the left half puts the tip at (760,300),
		// one in the right half at (300,300). The final fallback is reached only when no
		// comparison holds, for example with a NaN coordinate.
		if(t_dim.m_x<512.0f && t_dim.m_y<384.0f){
			return bb_guiClass.g_createSimpleDim(760,300);
		}else{
			if(t_dim.m_x>=512.0f && t_dim.m_y<384.0f){
				return bb_guiClass.g_createSimpleDim(300,300);
			}else{
				if(t_dim.m_x>=512.0f && t_dim.m_y>=384.0f){
					return bb_guiClass.g_createSimpleDim(300,300);
				}else{
					if(t_dim.m_x<512.0f && t_dim.m_y>=384.0f){
						return bb_guiClass.g_createSimpleDim(760,300);
					}else{
						return p_countProperPosition(t_dim);
					}
				}
			}
		}
	}

	/**
	 * Places the tip beside the puzzle: to its right when x <= 512, to its left otherwise, always
	 * at y = half height + 20. The two vertical cases give the same results.
	 */
	public final c_TDim p_countToPuzzlePos(c_TDim t_dim)
	{
		int t_szerokosc=(int)((bb_basics.g_ImgWidth(m_back)+60.0f)/2.0f);
		int t_wysokosc=(int)((bb_basics.g_ImgHeight(m_back)+60.0f)/2.0f);
		if(t_dim.m_x<=512.0f && t_dim.m_y<=380.0f){
			return bb_guiClass.g_createSimpleDim((int)(t_dim.m_x+(float)(t_szerokosc)+20.0f),t_wysokosc+20);
		}else{
			if(t_dim.m_x>512.0f && t_dim.m_y<=380.0f){
				return bb_guiClass.g_createSimpleDim((int)(t_dim.m_x-(float)(t_szerokosc)-20.0f),t_wysokosc+20);
			}else{
				if(t_dim.m_x<=512.0f && t_dim.m_y>380.0f){
					return bb_guiClass.g_createSimpleDim((int)(t_dim.m_x+(float)(t_szerokosc)+20.0f),t_wysokosc+20);
				}else{
					return bb_guiClass.g_createSimpleDim((int)(t_dim.m_x-(float)(t_szerokosc)-20.0f),t_wysokosc+20);
				}
			}
		}
	}

	public final c_TDim p_countAutoDims()
	{
		c_TDim t_pom=null;
		// autoID[0] picks the target kind; autoID[1] is an index for BONUS and CHAIN and a
		// type name for BONUS-TYPE.
		String t_type=autoID[0];
		int t_kind=0;
		if(t_type.compareTo("BONUS")==0){
			t_kind=1;
		}else{
			if(t_type.compareTo("PUZZLE")==0){
				t_kind=2;
			}else{
				if(t_type.compareTo("CHAIN")==0){
					t_kind=3;
				}else{
					if(t_type.compareTo("BONUS-TYPE")==0){
						t_kind=4;
					}
				}
			}
		}
		switch(t_kind){
			case 1:
				t_pom=Globals.g_mainGame.m_m3Game.p_getBonusDim(Integer.parseInt(autoID[1].trim()));
				// With no target, the erase list is emptied and the tip is parked at -2000,-2000.
				// An empty erase list lets p__updateErase erase the tip on its next pass, unless a
				// WAIT is running.
				if(t_pom==null){
					m_eraseConds=new c_List24().m_List_new();
					t_pom=bb_guiClass.g_createSimpleDim(-2000,-2000);
				}else{
					t_pom=p_countProperPosition1(t_pom);
				}
				break;
			case 2:
				t_pom=bb_.g_mainGame.m_m3Game.p_getPuzzleDim();
				if(t_pom==null){
					m_eraseConds=new c_List24().m_List_new();
					t_pom=bb_guiClass.g_createSimpleDim(-2000,-2000);
				}else{
					t_pom=p_countToPuzzlePos(t_pom);
				}
				break;
			case 3:
				t_pom=Globals.g_mainGame.m_m3Game.p_getChainDim(Integer.parseInt(autoID[1].trim()));
				if(t_pom==null){
					// A chain that is gone is handled like a missing BONUS target, and a CHAIN
					// arrow then points off screen too.
					m_eraseConds=new c_List24().m_List_new();
					t_pom=bb_guiClass.g_createSimpleDim(-2000,-2000);
					m_pomChain=t_pom;
				}else{
					// A copy is kept because p_countProperPosition changes t_pom in place.
					m_pomChain=bb_guiClass.g_createSimpleDim((int)(t_pom.m_x),(int)(t_pom.m_y));
					t_pom=p_countProperPosition(t_pom);
				}
				break;
			case 4:
				t_pom=Globals.g_mainGame.m_m3Game.p_getBonusTypeDim(autoID[1]);
				if(t_pom==null){
					m_eraseConds=new c_List24().m_List_new();
					t_pom=bb_guiClass.g_createSimpleDim(-2000,-2000);
				}else{
					t_pom=p_countProperPosition1(t_pom);
				}
				break;
		}
		return t_pom;
	}

	public final int p__drawBack()
	{
		if(m_back!=null){
			// Eases the alpha through sin(90°·alpha); for example, alpha 0.5 gives sin 45° ≈ 0.71.
			// Both ends stay at 0 and 1.
			float t_me=(float)Math.sin(90.0f*m_alpha*bb_std_lang.D2R);
			bb_graphics.g_SetAlpha(t_me);
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_functions.g_SetRotation(0.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_basics.g_DrawImg(m_back,m_dim.m_x,m_dim.m_y);
			// Keeps the shared OK button centred 35 px above the background's bottom edge each
			// frame, then lets it recompute its bounds.
			m_gui.p_getItem("OK").m_dim.m_x=m_dim.m_x;
			m_gui.p_getItem("OK").m_dim.m_y=m_dim.m_y+bb_basics.g_ImgHeight(m_back)/2.0f-35.0f;
			bb_std_lang.as(c_TButton.class,m_gui.p_getItem("OK")).p_countDims();
		}
		return 0;
	}

	public final int p__drawTxt()
	{
		if(m_back!=null){
			float t_me=(float)Math.sin(90.0f*m_alpha*bb_std_lang.D2R);
			bb_functions.g_SetImageFont(m_font);
			bb_graphics.g_SetAlpha(0.4f*t_me);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(t_me);
			// m_heightAdd shifts the body and title together. Both are centred within m_textW
			// starting at m_textX, so m_titleX is not read here.
			bb_functions.g_drawSpecText(m_txt,(int)(m_textX),(int)(m_textY+m_heightAdd),m_textW,"CENTER",-1.0f,null,1);
			bb_functions.g_drawSpecText(m_title,(int)(m_textX),(int)(m_titleY-m_titleAdjust+m_heightAdd),m_textW,"CENTER",-1.0f,null,1);
		}
		return 0;
	}

	public final int p__drawArrows()
	{
		c_Enumerator33 t_iter=m_arrows.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_TArrow t_a=t_iter.p_NextObject();
			t_a.p_draw();
		}
		return 0;
	}

	public final int p_draw6(c_TEkran t_ekr)
	{
		if(m_alpha!=0.0f){
			// -2500,-2500 marks a tip whose position is computed from autoID
			if(m_dim.m_x==-2500.0f && m_dim.m_y==-2500.0f){
				m_dim=p_countAutoDims();
				p_countDims();
			}
			p__drawBack();
			p__drawTxt();
			p__drawArrows();
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_functions.g_SetRotation(0.0f);
			m_gui.p_draw();
		}
		return 0;
	}

	public final int p__updateAlpha()
	{
		// Once erased, the tip always fades out, whatever SHOW-ME set earlier.
		if(m_erase!=0){
			m_targetAlpha=0.0f;
		}
		if(m_alpha<m_targetAlpha){
			// Moves 0.05 per delta unit and clamps at the target. With delta 1 a full fade takes
			// 20 updates.
			m_alpha+=bb_guiClass.g_delta*0.05f;
			if(m_alpha>m_targetAlpha){
				m_alpha=m_targetAlpha;
			}
		}
		if(m_alpha>m_targetAlpha){
			m_alpha-=bb_guiClass.g_delta*0.05f;
			if(m_alpha<m_targetAlpha){
				m_alpha=m_targetAlpha;
			}
		}
		// Copies the tip's alpha onto every object in the shared GUI so the OK button fades with
		// the panel.
		c_Enumerator19 t_iter=m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			GuiObject t_ob=t_iter.p_NextObject();
			t_ob.m__alpha=m_alpha;
			t_ob.m__dAlpha=m_alpha;
		}
		// Clears the global actTip only when the tip is fully faded and was erased, not merely
		// hidden.
		if(m_alpha==0.0f && m_targetAlpha==0.0f && m_erase!=0){
			Globals.g_tutorial.actTip=null;
		}
		return 0;
	}

	public final int p_actActionDone()
	{
		// Returns 1 when there is no running action: the array is empty or its first token is "".
		if(m_actAction.length==0 || bb_std_lang.length(m_actAction)==0 || m_actAction[0].compareTo("")==0){
			return 1;
		}else{
			return 0;
		}
	}

	public final int p_resetAction(c_TEkran t_ekr)
	{
		// For example, "WAIT 1500" sets the deadline 1500 ms from now; other actions need no
		// setup.
		if(m_actAction[0].compareTo("WAIT")==0){
			m_time=bb_functions.g_MilliSecs()+Integer.parseInt(m_actAction[1].trim());
		}
		return 0;
	}

	public final int p_getNextAction(c_TEkran t_ekr)
	{
		// With an empty queue, m_actAction is left as it is, so the tip stays idle.
		if(m_actions.p_Count()!=0){
			m_actAction=m_actions.p_RemoveFirst().m_s;
			p_resetAction(t_ekr);
		}
		return 0;
	}

	/**
	 * Fades out and drops the running action, but does not set m_erase, so a later SHOW-ME can
	 * bring the tip back.
	 */
	public final int p_hide()
	{
		m_targetAlpha=0.0f;
		m_actAction=new String[]{""};
		return 0;
	}

	public final int p_createArrow2(String[] t_a)
	{
		c_TArrow t_arrow=new c_TArrow().m_TArrow_new();
		// t_a[0] is ARROW or DOUBLE-ARROW; t_a[1] names the target or, for the default case, is
		// the x coordinate.
		String t_target=t_a[1];
		int t_kind=0;
		if(t_target.compareTo("BONUS")==0){
			t_kind=1;
		}else{
			if(t_target.compareTo("BONUS-TYPE")==0){
				t_kind=2;
			}else{
				if(t_target.compareTo("CHAIN")==0){
					t_kind=3;
				}else{
					if(t_target.compareTo("MATCH")==0){
						t_kind=4;
					}else{
						if(t_target.compareTo("PUZZLE")==0){
							t_kind=5;
						}else{
							if(t_target.compareTo("POWER-UP-SIDE")==0){
								t_kind=6;
							}
						}
					}
				}
			}
		}
		switch(t_kind){
			case 1:
				c_TDim t_dim=bb_.g_mainGame.m_m3Game.p_getBonusDim(Integer.parseInt(t_a[2].trim()));
				if(t_dim==null){
					// A missing target leaves the arrow off screen at -200,-240 instead of
					// failing.
					t_dim=bb_guiClass.g_createSimpleDim(-200,-200);
				}
				t_arrow.m_x=t_dim.m_x;
				t_arrow.m_y=t_dim.m_y-40.0f;
				t_arrow.m_rot=180.0f;
				t_arrow.m_myObject=t_dim.m_ch;
				break;
			case 2:
				c_TDim t_dim2=bb_.g_mainGame.m_m3Game.p_getBonusTypeDim(t_a[2]);
				if(t_dim2==null){
					t_dim2=bb_guiClass.g_createSimpleDim(-200,-200);
				}
				t_arrow.m_x=t_dim2.m_x;
				t_arrow.m_y=t_dim2.m_y-40.0f;
				t_arrow.m_rot=180.0f;
				t_arrow.m_myObject=t_dim2.m_ch;
				break;
			case 3:
				// Relies on m_pomChain being set by p_countAutoDims for a CHAIN auto tip before
				// this action runs.
				t_arrow.m_x=m_pomChain.m_x;
				t_arrow.m_y=m_pomChain.m_y-40.0f;
				t_arrow.m_rot=180.0f;
				break;
			case 4:
				// one arrow for each tile of the match pair
				c_TM3Para t_pr=bb_.g_mainGame.m_m3Game.p_getMatchPair();
				m_dim1=bb_guiClass.g_createSimpleDim((int)(t_pr.m_d1.m_x),(int)(t_pr.m_d1.m_y));
				m_dim2=bb_guiClass.g_createSimpleDim((int)(t_pr.m_d2.m_x),(int)(t_pr.m_d2.m_y));
				t_arrow.m_x=m_dim1.m_x-40.0f;
				t_arrow.m_y=m_dim1.m_y-40.0f;
				t_arrow.m_rot=135.0f;
				m_arrows.p_AddLast38(t_arrow);
				t_arrow=new c_TArrow().m_TArrow_new();
				t_arrow.m_x=m_dim2.m_x-40.0f;
				t_arrow.m_y=m_dim2.m_y-40.0f;
				t_arrow.m_rot=135.0f;
				break;
			case 5:
				c_TDim t_dim3=bb_.g_mainGame.m_m3Game.p_getPuzzleDim();
				if(t_dim3==null){
					t_dim3=bb_guiClass.g_createSimpleDim(-200,-200);
				}
				t_arrow.m_x=t_dim3.m_x;
				t_arrow.m_y=t_dim3.m_y-40.0f;
				t_arrow.m_rot=180.0f;
				t_arrow.m_myObject=t_dim3.m_ch;
				break;
			case 6:
				c_TDim t_bonusD=bb_.g_mainGame.p_getPowerUpDim(Integer.parseInt(t_a[2].trim()));
				if(t_bonusD==null){
					t_bonusD=bb_guiClass.g_createSimpleDim(-200,-200);
				}
				t_arrow.m_x=t_bonusD.m_x+80.0f;
				t_arrow.m_y=t_bonusD.m_y;
				t_arrow.m_rot=90.0f;
				break;
			default:
				// explicit x, y and rotation
				t_arrow.m_x=(float)(Integer.parseInt(t_a[1].trim()));
				t_arrow.m_y=(float)(Integer.parseInt(t_a[2].trim()));
				t_arrow.m_rot=(float)(-Integer.parseInt(t_a[3].trim()));
		}
		m_arrows.p_AddLast38(t_arrow);
		return 0;
	}

	public final int p__updateActions(c_TEkran t_ekr)
	{
		// Runs one step per call. When the current action is done, the next one is popped and set
		// up, but it executes on the following call.
		if(p_actActionDone()!=0){
			p_getNextAction(t_ekr);
		}else{
			String t_action=m_actAction[0];
			int t_kind=0;
			if(t_action.compareTo("WAIT")==0){
				t_kind=1;
			}else{
				if(t_action.compareTo("SHOW-ME")==0){
					t_kind=2;
				}else{
					if(t_action.compareTo("HIDE-ME")==0){
						t_kind=3;
					}else{
						if(t_action.compareTo("LOCK-GUI")==0){
							t_kind=4;
						}else{
							if(t_action.compareTo("UNLOCK-GUI")==0){
								t_kind=5;
							}else{
								if(t_action.compareTo("ARROW")==0){
									t_kind=6;
								}else{
									if(t_action.compareTo("DOUBLE-ARROW")==0){
										t_kind=7;
									}else{
										if(t_action.compareTo("START-HINT")==0){
											t_kind=8;
										}else{
											if(t_action.compareTo("LIGHT-UP")==0){
												t_kind=9;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			switch(t_kind){
				case 1:
					// WAIT stays the running action until its deadline passes, which also holds
					// off erasure in p__updateErase.
					if(bb_functions.g_MilliSecs()>m_time){
						m_actAction=new String[]{""};
					}
					break;
				case 2:
					m_targetAlpha=1.0f;
					m_actAction=new String[]{""};
					break;
				case 3:
					p_hide();
					break;
				case 4:
					t_ekr.p_lockGui();
					m_actAction=new String[]{""};
					break;
				case 5:
					t_ekr.p_unlockGui();
					m_actAction=new String[]{""};
					break;
				case 6:
					p_createArrow2(m_actAction);
					m_actAction=new String[]{""};
					break;
				case 7:
					// A DOUBLE-ARROW action goes through the same path as ARROW; the two arrows
					// come from the MATCH target.
					p_createArrow2(m_actAction);
					m_actAction=new String[]{""};
					break;
				case 8:
					Globals.g_mainGame.showHint2();
					m_actAction=new String[]{""};
					break;
				case 9:
					// Starts the board flash at full strength and sets its time 5000 ms ahead.
					bb_.g_mainGame.m_m3Game.m_dBlyskA=1.0f;
					bb_.g_mainGame.m_m3Game.m_blyskTime=bb_functions.g_MilliSecs()+5000;
					m_actAction=new String[]{""};
					break;
			}
		}
		return 0;
	}

	public final int p_checkEraseCond_Mouse(String[] t_tab,c_TEkran t_ekr)
	{
		int t_done2=0;
		// A click on OK is consumed: mouse state is flushed and m_noClick is set, so the same
		// click does not also act on the game board.
		if(m_gui.p_clickedItem("OK")!=0){
			t_done2=1;
			bb_functions.g_FlushMouse();
			bb_.g_mouse.p_clear();
			bb_.g_mouse.m_leftPressed=0;
			bb_.g_mouse.m_leftHolded=0;
			bb_.g_mainGame.m_m3Game.m_noClick=1;
		}
		return t_done2;
	}

	public final int p_checkCond_matched(String[] t_tab,c_TEkran t_ekr)
	{
		int t_res=0;
		// The highest match counts only when the screen passed in is the main game; nonzero means
		// true.
		if(t_ekr==bb_.g_mainGame){
			t_res=bb_.g_mainGame.m_m3Game.m_level.m_highestMatch;
		}
		return t_res;
	}

	public final int p_checkEraseCond(String[] t_e,c_TEkran t_ekr)
	{
		int t_res=0;
		String t_key=t_e[0];
		int t_kind=0;
		if(t_key.compareTo("MOUSE")==0){
			t_kind=1;
		}else{
			if(t_key.compareTo("MATCHED")==0){
				t_kind=2;
			}
		}
		// An unknown key gives 0, so the tip then never erases through this list.
		switch(t_kind){
			case 1:
				t_res=p_checkEraseCond_Mouse(t_e,t_ekr);
				break;
			case 2:
				// MATCHED is met either by clicking OK or by a match having been made.
				if(p_checkEraseCond_Mouse(t_e,t_ekr)!=0){
					t_res=1;
				}else{
					t_res=p_checkCond_matched(t_e,t_ekr);
				}
				break;
		}
		return t_res;
	}

	public final int p__updateErase(c_TEkran t_ekr)
	{
		int t_done2=1;
		c_Enumerator36 t_iter=m_eraseConds.p_ObjectEnumerator();
		// Every condition holds for erasure, and every one is evaluated without an early exit. An
		// empty list therefore erases at once.
		while(t_iter.p_HasNext()){
			c_TStringTab t_econd=t_iter.p_NextObject();
			if(p_checkEraseCond(t_econd.m_s,t_ekr)==0){
				t_done2=0;
			}
		}
		// a running WAIT action keeps the tip alive
		if(t_done2!=0){
			if(m_actAction.length!=0 && bb_std_lang.length(m_actAction)!=0){
				if(m_actAction[0].compareTo("WAIT")==0){
					t_done2=0;
				}
			}
		}
		if(t_done2!=0){
			m_erase=1;
			c_Enumerator33 t_arrowIter=m_arrows.p_ObjectEnumerator();
			while(t_arrowIter.p_HasNext()){
				c_TArrow t_a=t_arrowIter.p_NextObject();
				// Sets each arrow's m_dA to zero in the same step that marks the tip erased.
				t_a.m_dA=0.0f;
			}
		}
		return 0;
	}

	public final int p__updateArrows()
	{
		c_Enumerator33 t_iter=m_arrows.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_TArrow t_a=t_iter.p_NextObject();
			t_a.p_update();
		}
		return 0;
	}

	public final int p_update3(c_TEkran t_ekr)
	{
		// Order matters. The alpha step sees m_erase from the previous update. Actions run before
		// the erase check, so a WAIT popped this frame is already running when erasure is tested.
		m_gui.p_update();
		p__updateAlpha();
		p__updateActions(t_ekr);
		p__updateErase(t_ekr);
		p__updateArrows();
		return 0;
	}

	public final int p_checkCondition(String[] t_content,c_TEkran t_ekr)
	{
		int t_res=1;
		// An empty token list counts as met; keys with an argument read t_content[1].
		if(bb_std_lang.length(t_content)>=1){
			String t_key=t_content[0];
			if(t_key.compareTo("FADE")==0){
				if(t_ekr.m_fade!=Integer.parseInt(t_content[1].trim())){
					t_res=0;
				}
			}else{
				if(t_key.compareTo("TIP-EXECUTED")==0){
					if(Globals.g_tutorial.bylTutorial(t_content[1])==0){
						t_res=0;
					}
				}else{
					if(t_key.compareTo("MATCHED")==0){
						if(p_checkCond_matched(t_content,t_ekr)==0){
							t_res=0;
						}
					}else{
						if(t_key.compareTo("ANY-BONUS")==0){
							if(bb_.g_mainGame.m_m3Game.p_isAnyBonus()==0){
								t_res=0;
							}
						}else{
							if(t_key.compareTo("BONUS")==0){
								if(bb_.g_mainGame.m_m3Game.p_isBonus(Integer.parseInt(t_content[1].trim()))==0){
									t_res=0;
								}
							}else{
								if(t_key.compareTo("BONUS-TYPE")==0){
									if(bb_.g_mainGame.m_m3Game.p_isBonusType2(t_content[1])==0){
										t_res=0;
									}
								}else{
									if(t_key.compareTo("CHAIN")==0){
										if(bb_.g_mainGame.m_m3Game.p_getChainDim(Integer.parseInt(t_content[1].trim()))==null){
											t_res=0;
										}
									}else{
										if(t_key.compareTo("MATCH")==0){
											if(Globals.g_mainGame.isMatch()==0){
												t_res=0;
											}
										}else{
											if(t_key.compareTo("TILE-MATCHED")==0){
												if(Globals.g_mainGame.isTileMatched()==0){
													t_res=0;
												}
											}else{
												if(t_key.compareTo("TILE-2-MATCHED")==0){
													if(Globals.g_mainGame.isTile2Matched()==0){
														t_res=0;
													}
												}else{
													if(t_key.compareTo("ALL-MODES")==0){
														// Met only when the ratio is exactly 1.0.
														if(Globals.g_mainGame.getMatchTimePer()!=1.0f){
															t_res=0;
														}
													}else{
														if(t_key.compareTo("CHAIN-BROKE")==0){
															if(Globals.g_mainGame.isChainBroken()==0){
																t_res=0;
															}
														}else{
															if(t_key.compareTo("LEVEL")==0){
																if(bb_.g_profileManager.m_profile.m_nrLevelu!=Integer.parseInt(t_content[1].trim())){
																	t_res=0;
																}
															}else{
																if(t_key.compareTo("GAME-TYPE")==0){
																	if(bb_.g_mainGame.m_m3Game.m_matchType!=Integer.parseInt(t_content[1].trim())){
																		t_res=0;
																	}
																}else{
																	if(t_key.compareTo("IS-CHIP")==0){
																		if(Globals.g_mainGame.m_m3Game.m_level.isChip(Integer.parseInt(t_content[1].trim()))==0){
																			t_res=0;
																		}
																	}else{
																		if(t_key.compareTo("TIMED")==0){
																			if(bb_.g_profileManager.m_profile.m_gameType.compareTo("TIMED")!=0){
																				t_res=0;
																			}
																		}else{
																			if(t_key.compareTo("ACTIVEPOWER-UP")==0){
																				// The index is 1-based: "ACTIVEPOWER-UP 1" reads
																				// m_powerUp[0].
																				if(Globals.g_profileManager.m_profile.m_powerUp[Integer.parseInt(t_content[1].trim())-1].active==0){
																					t_res=0;
																				}
																			}else{
																				// an unknown condition never holds
																				t_res=0;
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_res;
	}

	public final int p_check(c_TEkran t_ekr)
	{
		bb_app.g_Millisecs();
		// All conditions must hold; the first failing one returns 0, and an empty list returns 1.
		c_Enumerator36 t_iter=m_conditions.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_TStringTab t_cond=t_iter.p_NextObject();
			if(p_checkCondition(t_cond.m_s,t_ekr)==0){
				return 0;
			}
		}
		return 1;
	}

	public final int p_reset()
	{
		// Makes the tip showable again by clearing the fade and erase flag. The action queue and
		// arrows are left as they are.
		m_alpha=0.0f;
		m_targetAlpha=0.0f;
		m_erase=0;
		return 0;
	}

	public TutorialTip()
	{
		m_id="";
		m_title="";
		m_txt="";
		m_screen="";
		m_heightAdd=0.0f;
		m_img=null;
		m_back=null;
		m_font=null;
		m_dim=null;
		// autoID has two slots for the kind and argument tokens.
		autoID=bb_std_lang.stringArray(2);
		m_conditions=new c_List24().m_List_new();
		m_actions=new c_List24().m_List_new();
		m_eraseConds=new c_List24().m_List_new();
		m_titleAdjust=0.0f;
		m_textX=0.0f;
		m_textY=0.0f;
		m_textW=0.0f;
		m_titleY=0.0f;
		m_titleX=0.0f;
		m_alpha=0.0f;
		m_pomChain=null;
		m_arrows=new c_List38().m_List_new();
		m_erase=0;
		m_targetAlpha=0.0f;
		// Starts with no running action, so the first update pops the first queued action.
		m_actAction=bb_std_lang.emptyStringArray;
		m_time=0;
		m_dim1=null;
		m_dim2=null;
	}
}
