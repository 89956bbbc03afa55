package com.galdatix.perfecttree;

class Tutorial extends Ekran
{
	public final Tutorial	initTutorial()
	{
		super.initEkran();
		return this;
	}

	public final int setupTipStandards( TutorialTip tip, RcmFile rcm, int i )
	{
		// Per-tip keys are "tutorial::tut<i>::<name>". Title and txt hold line numbers into the
		// text file, read as floats and truncated to int.
		TxtFile txt = GuiClass.loadTxtFile( rcm.getString("tutorial::txtFile",0) );
		tip.id = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::id",0) );
		tip.title = GuiClass.readTxtData( txt, (int)rcm.getFloat("tutorial::tut"+(""+i)+"::title",0,0) );
		tip.txt = GuiClass.readTxtData( txt, (int)rcm.getFloat("tutorial::tut"+(""+i)+"::txt",0,0) );
		tip.screen = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::screen",0));
		tip.heightAdd = rcm.getFloat("tutorial::tut"+(""+i)+"::heightAdd",0,0);
		return 0;
	}
	
	public final int setupTipImg( TutorialTip tip, RcmFile rcm, int i )
	{
		// An empty value means the tip has no image. Midhandle only runs when the load returned an
		// image.
		String str = rcm.getString("tutorial::tut"+(""+i)+"::img",0);
		if (str.length()!=0)
		{
			tip.img = Basics.loadImg( str, -1 );
			if (tip.img!=null) Basics.midHandleImg( tip.img );
		}
		return 0;
	}
	
	public final int setupTipBack( TutorialTip tip, RcmFile rcm, int i)
	{
		String str = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::back",0) );
		// The indices must match the order back[] is filled in setup(). An unknown value falls
		// back to back[0], and only "NONE" leaves the tip without a background.
		if (str.compareTo("SMALL")==0) tip.back = back[0]; else
		if (str.compareTo("NORMAL")==0) tip.back = back[1]; else
		if (str.compareTo("CHAIN")==0) tip.back = back[2]; else
		if (str.compareTo("GROUP")==0) tip.back = back[3]; else
		if (str.compareTo("SWAP")==0) tip.back = back[4]; else
		if (str.compareTo("NONE")==0) tip.back = null; else
		tip.back = back[0];
		
		return 0;
	}
	
	public final int setupTipFont( TutorialTip tip, RcmFile rcm, int i)
	{
		String str = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::font",0) );
		// An unknown or empty value falls back to the MEDIUM font.
		if (str.compareTo("SMALL")==0) tip.font = font[0]; else
		if (str.compareTo("MEDIUM")==0) tip.font = font[1]; else
		if (str.compareTo("BIG")==0) tip.font = font[2]; else
		tip.font = font[1];
		
		return 0;
	}
	
	public final int setupTipPosition( TutorialTip tip, RcmFile rcm, int i)
	{
		String str = Functions.upper( rcm.getString("tutorial::tut"+(""+i)+"::pos",0) );
		String[] p = Functions.rozbijTekst( str, " ", "", "");
		
		// An empty value gives a 400x300 dim and then returns at the next check.
		if (str.compareTo("")==0) tip.dim = GuiClass.createSimpleDim( 400,300 );
		if (p.length==0||bb_std_lang.length(p)==0) return 0;
		str = Functions.upper( p[0] );
		
		// POSITION needs two integer fields after the keyword. AUTOBONUS, AUTOCHAIN and
		// AUTOBONUS-TYPE need one more field. An unrecognised keyword leaves tip.dim untouched.
		if (str.compareTo("POSITION")==0)
		{
			tip.dim = GuiClass.createSimpleDim( Integer.parseInt( p[1].trim() ), Integer.parseInt( p[2].trim() ) );	
		} else
		if (str.compareTo("AUTOBONUS")==0)
		{
			// Every AUTO mode uses the same -2500,-2500 dim, and autoID[0] tells them apart.
			tip.dim = GuiClass.createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "BONUS";
			tip.autoID[1] = p[1];
		} else
		if (str.compareTo("AUTOMATCH")==0)
		{
			tip.dim = GuiClass.createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "MATCH";
		} else
		if (str.compareTo("AUTOCHAIN")==0)
		{
			tip.dim = GuiClass.createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "CHAIN";
			tip.autoID[1] = p[1];
		} else
		if (str.compareTo("AUTOBONUS-TYPE")==0)
		{
			tip.dim = GuiClass.createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "BONUS-TYPE";
			tip.autoID[1] = p[1];
		} else
		if (str.compareTo("AUTOPUZZLE")==0)
		{
			tip.dim = GuiClass.createSimpleDim( -2500,-2500 );
			tip.autoID[0] = "PUZZLE";
		}
		
		return 0;
	}
	
	public final int setupTipConditions( TutorialTip tip, RcmFile rcm, int i)
	{
		StringList list = new StringList().init();
		// Condition keys run from 1 up to and including the "conds" count. A count of 0 compiles
		// an empty list.
		for(int j=1; j<=rcm.getFloat("tutorial::tut"+(""+i)+"::conds",0,0); j++)
		list.addLast( rcm.getString("tutorial::tut"+(""+i)+"::condition"+(""+j),0) );
		tip.compileConditions(list);
		return 0;
	}
	public final int setupTipActions( TutorialTip tip, RcmFile rcm, int i)
	{
		StringList list = new StringList().init();
		for(int j=1; j<=rcm.getFloat("tutorial::tut"+(""+i)+"::actions",0,0); j++)
		list.addLast( rcm.getString("tutorial::tut"+(""+i)+"::action"+(""+j),0) );
		tip.compileActions(list);
		return 0;
	}
	
	public final int setupTipEraseConditions( TutorialTip tip, RcmFile rcm, int i)
	{
		StringList list = new StringList().init();
		for(int j=1; j<=rcm.getFloat("tutorial::tut"+(""+i)+"::eraseConds",0,0); j++)
		list.addLast( rcm.getString("tutorial::tut"+(""+i)+"::eraseCondition"+(""+j),0) );
		tip.compileEraseConditions(list);
		return 0;
	}
	
	AngelFont	font[] = new AngelFont[3];
	Img back[] = new Img[5];
	@Override
	public final int setup()
	{
		// Backgrounds and fonts must be loaded before the tip loop, because setupTipBack and
		// setupTipFont copy references out of these arrays.
		back[0] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back",-1 );
		back[1] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-normal",-1 );
		back[2] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-chain",-1 );
		back[3] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-group",-1 );
		back[4] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/back-swap",-1 );
		
		Arrow.img[0] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/arrow",-1 );
		Arrow.img[1] = Basics.loadImg( "gfx/textures/tutorial.png|tutorial/arrow2",-1 );
		
		Basics.midHandleImg( Arrow.img[0] );
		Basics.midHandleImg( Arrow.img[1] );
		
		Basics.midHandleImg( back[0] );
		Basics.midHandleImg( back[1] );
		Basics.midHandleImg( back[2] );
		Basics.midHandleImg( back[3] );
		Basics.midHandleImg( back[4] );
		
		font[0] = FontManager.myLoadImageFont( "gfx/fonts/26", 16,0,0  );
		font[1] = FontManager.myLoadImageFont( "gfx/fonts/26", 20,0,0  );
		font[2] = FontManager.myLoadImageFont( "gfx/fonts/32", 24,0,0  );
		
		TutorialTip.gui = GuiClass.loadGui( "gfx/gui/tutorial.txt", 0 );
		
		RcmFile rcm = Basics.loadRcmFile( "data/tutorial.txt"  );
		// Every call to setup() replaces the static list.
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
			
			// This runs after position, font, background and texts are set, since all of them are
			// already on the tip.
			tip.countDims();
			tipsList.addLast(tip);
		}
		
		return 0;
	}
	
	/**
	 * The match is exact and case-sensitive. Stored ids are upper-cased, so callers must pass
	 * upper case. Returns null when no tip matches.
	 */
	public final TutorialTip getTipById( String id )
	{
		TipEnumerator it = tipsList.objectEnumerator();
		while (it.hasNext())
		{
			TutorialTip tip = it.nextObject();
			if (tip.id.compareTo(id)==0) return tip;
		}
		return null;
	}
	
	@Override
	public final int draw()
	{
		if (actTip!=null)
			actTip.draw( ekr );
		return 0;
	}
	
	// 0 when a lesson with this id is still pending, 1 otherwise
	public final int bylTutorial( String id )
	{
		TipEnumerator it = Globals.profileManager.profile.lekcjeTutoriala.objectEnumerator();
		while (it.hasNext())
		{
			TutorialTip tip = it.nextObject();
			if (tip.id.compareTo(id)==0) return 0;
		}
		return 1;
	}

	/**
	 * A null tip is ignored. Removing the tip from the profile's pending list stops it from
	 * triggering again.
	 */
	public final int startTutorial( TutorialTip tip )
	{
		if (tip!=null)
		{
			Functions.flushMouse();
			Globals.profileManager.profile.lekcjeTutoriala.remove(tip);
			actTip = tip;
			tip.reset();
		}
		return 0;
	}
	
	@Override
	public final String update()
	{
		if (ekr!=null)
		{
			// Only one tip runs at a time. While actTip is set, no pending tip is checked.
			if (actTip!=null)
			{
				int time = bb_app.g_Millisecs();
				actTip.update(ekr);
				// Records the milliseconds spent in the active tip's update.
				Globals.mainGame.updateTime[12] = bb_app.g_Millisecs()-time;
			} else
			if (Globals.mainGame.byloBadanie==0)
			{
				TipEnumerator it = Globals.profileManager.profile.lekcjeTutoriala.objectEnumerator();
				while (it.hasNext())
				{
					TutorialTip tip = it.nextObject();
					// A pending tip is only checked on the screen it names, and only while
					// byloBadanie is 0.
					if (tip.screen.compareTo(ekr.id)==0)
					{
						bb_app.g_Millisecs();
						if (tip.check(ekr)!=0)
							{ startTutorial( tip ); return ""; }
					}
				}
			}
		}
		return "";
	}

	static TipList tipsList;
	TutorialTip actTip = null;
	Ekran ekr = null;
}
