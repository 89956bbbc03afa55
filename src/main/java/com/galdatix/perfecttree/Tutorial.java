/*
 * Loads tutorial tips from data/tutorial.txt and runs at most one of them at a time on top of
 * whichever screen calls it. The static drawTutorial and updateTutorial hand the calling screen to
 * the shared Globals.g_tutorial before drawing or updating it, and do nothing without a profile.
 * p_setup builds each tip from numbered keys through the setupTip helpers. p_update either
 * advances the active tip, or scans the profile's pending m_lekcjeTutoriala for a tip tied to this
 * screen whose check passes, removes it from that list and makes it active.
 */
package com.galdatix.perfecttree;

class Tutorial extends c_TEkran
{
	public static int drawTutorial (c_TEkran scr)
	{if(Globals.g_profileManager.m_profile!=null)
{Globals.g_tutorial.ekr = scr;Globals.g_tutorial.p_draw();}return 0;
	}
	public static int updateTutorial (c_TEkran scr)
	{if(Globals.g_profileManager.m_profile!=null)
{Globals.g_tutorial.ekr = scr;Globals.g_tutorial.p_update();}return 0;
	}

	public final Tutorial	initTutorial()
	{
		super.m_TEkran_new();
		return this;
	}

	public final int setupTipStandards( TutorialTip tip, c_TRCMFile rcm, int i )
	{
		// Keys follow tutorial::tut<i>::<field>. title and txt are numbers into the text file
		// named by tutorial::txtFile, which is loaded again for every tip, and id and screen are
		// upper-cased so they compare with upper-case screen ids.
		c_TTxtFile txt = bb_guiClass.g_loadTxtFile( rcm.getString("tutorial::txtFile",0) );
		tip.m_id = bb_functions.g_Upper( rcm.getString("tutorial::tut"+(""+i)+"::id",0) );
		tip.m_title = bb_guiClass.g_readTxtData( txt, (int)rcm.getFloat("tutorial::tut"+(""+i)+"::title",0,0) );
		tip.m_txt = bb_guiClass.g_readTxtData( txt, (int)rcm.getFloat("tutorial::tut"+(""+i)+"::txt",0,0) );
		tip.m_screen = bb_functions.g_Upper( rcm.getString("tutorial::tut"+(""+i)+"::screen",0));
		tip.m_heightAdd = rcm.getFloat("tutorial::tut"+(""+i)+"::heightAdd",0,0);
		return 0;
	}
	
	public final int setupTipImg( TutorialTip tip, c_TRCMFile rcm, int i )
	{
		// An empty img key leaves m_img untouched; a loaded image gets a centred handle.
		String str = rcm.getString("tutorial::tut"+(""+i)+"::img",0);
		if (str.length()!=0)
		{
			tip.m_img = bb_basics.g_LoadImg2( str, -1 );
			if (tip.m_img!=null) bb_basics.g_MidHandleImg( tip.m_img );
		}
		return 0;
	}
	
	public final int setupTipBack( TutorialTip tip, c_TRCMFile rcm, int i)
	{
		// Names match in any case. Unknown or empty names fall back to back[0], and only NONE
		// gives no background.
		String str = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::back",0) );
		if (str.compareTo("SMALL")==0) tip.m_back = back[0]; else
		if (str.compareTo("NORMAL")==0) tip.m_back = back[1]; else
		if (str.compareTo("CHAIN")==0) tip.m_back = back[2]; else
		if (str.compareTo("GROUP")==0) tip.m_back = back[3]; else
		if (str.compareTo("SWAP")==0) tip.m_back = back[4]; else
		if (str.compareTo("NONE")==0) tip.m_back = null; else
		tip.m_back = back[0];
		
		return 0;
	}
	
	public final int setupTipFont( TutorialTip tip, c_TRCMFile rcm, int i)
	{
		// Anything unrecognised falls back to MEDIUM, font[1].
		String str = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::font",0) );
		if (str.compareTo("SMALL")==0) tip.m_font = font[0]; else
		if (str.compareTo("MEDIUM")==0) tip.m_font = font[1]; else
		if (str.compareTo("BIG")==0) tip.m_font = font[2]; else
		tip.m_font = font[1];
		
		return 0;
	}
	
	public final int setupTipPosition( TutorialTip tip, c_TRCMFile rcm, int i)
	{
		String str = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::pos",0) );
		// pos is upper-cased and split on spaces. An empty pos gets a 400x300 dim. POSITION needs
		// two integers, as Integer.parseInt throws on anything else.
		String[] p = bb_functions.g_rozbijTekst( str, " ", "", "");
		
		if (str.compareTo("")==0) tip.m_dim = bb_guiClass.g_createSimpleDim( 400,300 );
		if (p.length==0||bb_std_lang.length(p)==0) return 0;
		str = Functions.upper( p[0] );
		
		if (str.compareTo("POSITION")==0)
		{
			tip.m_dim = bb_guiClass.g_createSimpleDim( Integer.parseInt( p[1].trim() ), Integer.parseInt( p[2].trim() ) );	
		} else
		if (str.compareTo("AUTOBONUS")==0)
		{
			// The AUTO kinds park the dim at -2500,-2500 and fill autoID with a kind and, for
			// BONUS, CHAIN and BONUS-TYPE, the upper-cased second word; e.g. AUTOCHAIN 3 gives
			// {CHAIN, 3}.
			tip.m_dim = bb_guiClass.g_createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "BONUS";
			tip.autoID[1] = p[1];
		} else
		if (str.compareTo("AUTOMATCH")==0)
		{
			tip.m_dim = bb_guiClass.g_createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "MATCH";
		} else
		if (str.compareTo("AUTOCHAIN")==0)
		{
			tip.m_dim = bb_guiClass.g_createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "CHAIN";
			tip.autoID[1] = p[1];
		} else
		if (str.compareTo("AUTOBONUS-TYPE")==0)
		{
			tip.m_dim = bb_guiClass.g_createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "BONUS-TYPE";
			tip.autoID[1] = p[1];
		} else
		if (str.compareTo("AUTOPUZZLE")==0)
		{
			tip.m_dim = bb_guiClass.g_createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "PUZZLE";
		}
		
		return 0;
	}
	
	public final int setupTipConditions( TutorialTip tip, c_TRCMFile rcm, int i)
	{
		StringList list = new StringList().init();
		// condition1..conditionN, with N from conds, are compiled by the tip; a count of 0
		// compiles an empty list.
		for(int j=1; j<=rcm.getFloat("tutorial::tut"+(""+i)+"::conds",0,0); j++)
		list.addLast( rcm.getString("tutorial::tut"+(""+i)+"::condition"+(""+j),0) );
		tip.p_compileConditions(list);
		return 0;
	}
	public final int setupTipActions( TutorialTip tip, c_TRCMFile rcm, int i)
	{
		StringList list = new StringList().init();
		// Same scheme for action1..actionN, with N from actions.
		for(int j=1; j<=rcm.getFloat("tutorial::tut"+(""+i)+"::actions",0,0); j++)
		list.addLast( rcm.getString("tutorial::tut"+(""+i)+"::action"+(""+j),0) );
		tip.p_compileActions(list);
		return 0;
	}
	
	public final int setupTipEraseConditions( TutorialTip tip, c_TRCMFile rcm, int i)
	{
		StringList list = new StringList().init();
		// Same scheme for eraseCondition1..N, with N from eraseConds.
		for(int j=1; j<=rcm.getFloat("tutorial::tut"+(""+i)+"::eraseConds",0,0); j++)
		list.addLast( rcm.getString("tutorial::tut"+(""+i)+"::eraseCondition"+(""+j),0) );
		tip.p_compileEraseConditions(list);
		return 0;
	}
	
	/**
	 * Shared by every tip: setupTipFont and setupTipBack store references into these arrays, so
	 * p_setup must fill them before its tip loop.
	 */
	c_TAngelFont	font[] = new c_TAngelFont[3];
	c_TImg back[] = new c_TImg[5];
	@Override
	public final int p_setup()
	{
		back[0] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back",-1 );
		back[1] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-normal",-1 );
		back[2] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-chain",-1 );
		back[3] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-group",-1 );
		back[4] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-swap",-1 );
		
		c_TArrow.m_img[0] = bb_basics.g_LoadImg2( "gfx/textures/tutorial.png|tutorial/arrow",-1 );
		c_TArrow.m_img[1] = bb_basics.g_LoadImg2( "gfx/textures/tutorial.png|tutorial/arrow2",-1 );
		
		bb_basics.g_MidHandleImg( c_TArrow.m_img[0] );
		bb_basics.g_MidHandleImg( c_TArrow.m_img[1] );
		
		Basics.midHandleImg( back[0] );
		Basics.midHandleImg( back[1] );
		Basics.midHandleImg( back[2] );
		Basics.midHandleImg( back[3] );
		Basics.midHandleImg( back[4] );
		
		font[0] = bb_T_FontManager.g_myLoadImageFont( "gfx/fonts/26", 16,0,0  );
		font[1] = bb_T_FontManager.g_myLoadImageFont( "gfx/fonts/26", 20,0,0  );
		font[2] = bb_T_FontManager.g_myLoadImageFont( "gfx/fonts/32", 24,0,0  );
		
		// TutorialTip.m_gui is static, so every tip uses one GUI.
		TutorialTip.m_gui = bb_guiClass.g_loadGui( "gfx/gui/tutorial.txt", 0 );
		
		c_TRCMFile rcm = bb_basics.g_loadRCMFile( "data/tutorial.txt"  );
		tipsList = new TipList().init();
		for(int i=1; i<=rcm.getFloat( "tutorial::i",0,0); i++)
		{
			TutorialTip tip = new TutorialTip().init();
			setupTipStandards( tip, rcm, i);
			setupTipImg( tip, rcm, i);
			setupTipBack( tip, rcm, i);			
			setupTipFont( tip, rcm, i);
			setupTipPosition( tip, rcm, i);
			
			setupTipConditions( tip, rcm, i);
			setupTipActions( tip, rcm, i);
			setupTipEraseConditions( tip, rcm, i);
			
			// Dims are counted only after position, font and background are set.
			tip.p_countDims();
			tipsList.addLast(tip);
		}
		
		return 0;
	}
	
	public final TutorialTip getTipById( String id )
	{
		TipEnumerator it = tipsList.objectEnumerator();
		while (it.hasNext())
		{
			TutorialTip tip = it.nextObject();
			if (tip.m_id.compareTo(id)==0) return tip;
		}
		return null;
	}
	
	@Override
	public final int p_draw()
	{
		if (actTip!=null)
			actTip.p_draw6( ekr );
		return 0;
	}
	
	// 0 when a lesson with this id is still pending, 1 otherwise
	public final int bylTutorial( String id )
	{
		TipEnumerator it = Globals.g_profileManager.m_profile.m_lekcjeTutoriala.objectEnumerator();
		while (it.hasNext())
		{
			TutorialTip tip = it.nextObject();
			if (tip.m_id.compareTo(id)==0) return 0;
		}
		return 1;
	}

	public final int startTutorial( TutorialTip tip )
	{
		// Clears pending mouse input, removes the tip from the pending lessons, makes it active
		// and resets it.
		if (tip!=null)
		{
			Functions.flushMouse();
			Globals.g_profileManager.m_profile.m_lekcjeTutoriala.remove(tip);
			actTip = tip;
			tip.p_reset();
		}
		return 0;
	}
	
	@Override
	public final String p_update()
	{
		if (ekr!=null)
		{
			if (actTip!=null)
			{
				int time = bb_app.g_Millisecs();
				// The active tip's update time goes into slot 12 of the main game's m_updateTime.
				actTip.p_update3(ekr);
				Globals.g_mainGame.m_updateTime[12] = bb_app.g_Millisecs()-time;
			} else
			if (Globals.g_mainGame.wasExamined==0)
			{
				TipEnumerator it = Globals.g_profileManager.m_profile.m_lekcjeTutoriala.objectEnumerator();
				while (it.hasNext())
				{
					TutorialTip tip = it.nextObject();
					// A pending tip is only checked on the screen it names, and only while
					// wasExamined is 0.
					if (tip.m_screen.compareTo(ekr.m_id)==0)
					{
						bb_app.g_Millisecs();
						if (tip.p_check(ekr)!=0)
							{ startTutorial( tip ); return ""; }
					}
				}
			}
		}
		return "";
	}

	/**
	 * Static, so all instances share the tips loaded by the last p_setup.
	 */
	static TipList tipsList;
	TutorialTip actTip = null;
	c_TEkran ekr = null;
}
