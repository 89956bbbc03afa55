package com.galdatix.perfecttree;

class YesOrNo extends Ekran
{
	public final YesOrNo initYesOrNo()
	{
		super.initEkran();
		
		id = "YES-OR-NO";
		return this;
	}
	
	/**
	 * Requires setup() to have loaded gui, with "T1" being a Text item. Closing returns to
	 * setScreen.
	 */
	public final int setData( Ekran setScreen, String str )
	{
		bb_std_lang.as(Text.class, gui.getItem( "T1" )).txt = str;
		this.wynik = setScreen.id;
		this.ekran = setScreen;
		return 0;
	}
	
	@Override
	public final int	setup()
	{
		gui = GuiClass.loadGui( "gfx/gui/yesOrNo.txt", 0 );
		return 0;
	}

	public final int drawBack()
	{
		if (ekran!=null)
		{
			// The calling screen fades out as the dialog fades in.
			ekran.alpha = 1-alpha;
			ekran.draw();
		}
		return 0;
	}
	
	public final int drawPanel()
	{
		bb_graphics.g_SetColor( 255.0f,255.0f,255.0f );
		bb_graphics.g_SetBlend( Basics.ALPHABLEND );
		bb_graphics.g_SetAlpha( alpha );
		
		float scale = 1.1f;
		// The panel is drawn rotated by -90 and scaled 1.1, so its height sets the x offset and
		// its width sets the y offset.
		Functions.setScale( scale,scale );
		Functions.setRotation(-90);
		Basics.drawImg( Globals.mainMenu.panel,520.0f+Basics.imgHeight(Globals.mainMenu.panel)/2.0f*scale,384.0f-Basics.imgWidth(Globals.mainMenu.panel)/2.0f*scale );
		
		Functions.setRotation(0);
		Functions.setScale( 1,1 );
		return 0;
	}
	
	@Override
	public final int	draw()
	{
		drawBack();
		drawPanel();
		
		drawGui();
		return 0;
	}
	
	public final int goYes()
	{
		dAlpha = 0;
		odpowiedz = 1;
		// ekran must have been set by setData.
		ekran.useOdpowiedz(1);
		return 0;
	}
	
	public final int goNo()
	{
		dAlpha = 0;
		odpowiedz = 0;
		ekran.useOdpowiedz(0);
		return 0;
	}
	
	@Override
	public final String	update()
	{
		updateAlpha();
		updateGui();
	
		if (gui.clickedItem("YES")!=0) goYes();
		if (gui.clickedItem("NO")!=0) goNo();

		// Without a target screen, update() never leaves. A nonzero exit skips waiting for the
		// fade.
		if (wynik.length()==0) return "";
		if (exit!=0||(alpha==0&&dAlpha==0)) return wynik; else return "";
	}
	
	@Override
	public final int	prepare()
	{
		exit = 0;
		alpha = 0;
		dAlpha = 1;
		return 0;
	}
	
	Ekran ekran = null;
	int odpowiedz = 0;
}
