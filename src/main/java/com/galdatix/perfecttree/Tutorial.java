package com.galdatix.perfecttree;

class Tutorial
{
	public static int drawTutorial (Screen scr)
	{if(Globals.profileManager.profile!=null)
{Globals.tutorial.ekr = scr;Globals.tutorial.p_draw();}return 0;
	}
	public static int updateTutorial (Screen scr)
	{if(Globals.profileManager.profile!=null)
{Globals.tutorial.ekr = scr;Globals.tutorial.p_update();}return 0;
	}
}
