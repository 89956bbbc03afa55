/*
 * Shows a modal yes/no prompt over the screen that asked for it. p_setData must follow p_setup,
 * because it writes the question into the GUI's T1 text; it also makes that screen both backdrop
 * and return target. YES or NO passes 1 or 0 to the caller's useOdpowiedz and starts the fade-out.
 * p_update returns the caller's id once alpha reaches 0 or m__exit is set.
 */
package com.galdatix.perfecttree;

class YesOrNo
	extends c_TEkran
{
	public final YesOrNo initYesOrNo()
	{
		super.m_TEkran_new();
		
		m_id = "YES-OR-NO";
		return this;
	}
	
	public final int p_setData( c_TEkran setScreen, String str )
	{
		bb_std_lang.as(c_TText.class, m_gui.p_getItem( "T1" )).m__txt = str;
		this.m_wynik = setScreen.m_id;
		this.ekran = setScreen;
		return 0;
	}
	
	@Override
	public final int	p_setup()
	{
		m_gui = bb_guiClass.g_loadGui( "gfx/gui/yesOrNo.txt", 0 );
		return 0;
	}

	public final int drawBack()
	{
		if (ekran!=null)
		{
			// The caller fades out as this prompt fades in, its alpha being 1 minus this one's.
			ekran.m_alpha = 1-m_alpha;
			ekran.p_draw();
		}
		return 0;
	}
	
	public final int drawPanel()
	{
		bb_graphics.g_SetColor( 255.0f,255.0f,255.0f );
		bb_graphics.g_SetBlend( bb_basics.g_ALPHABLEND );
		bb_graphics.g_SetAlpha( m_alpha );
		
		float scale = 1.1f;
		Functions.setScale( scale,scale );
		Functions.setRotation(-90);
		bb_basics.g_DrawImg( Globals.g_mainMenu.m_panel,520.0f+bb_basics.g_ImgHeight(Globals.g_mainMenu.m_panel)/2.0f*scale,384.0f-bb_basics.g_ImgWidth(Globals.g_mainMenu.m_panel)/2.0f*scale );
		
		Functions.setRotation(0);
		Functions.setScale( 1,1 );
		return 0;
	}
	
	@Override
	public final int	p_draw()
	{
		drawBack();
		drawPanel();
		
		drawGui();
		return 0;
	}
	
	public final int goYes()
	{
		m_dAlpha = 0;
		odpowiedz = 1;
		ekran.useOdpowiedz(1);
		return 0;
	}
	
	public final int goNo()
	{
		m_dAlpha = 0;
		odpowiedz = 0;
		ekran.useOdpowiedz(0);
		return 0;
	}
	
	@Override
	public final String	p_update()
	{
		updateAlpha();
		updateGui();
	
		if (m_gui.p_clickedItem("YES")!=0) goYes();
		if (m_gui.p_clickedItem("NO")!=0) goNo();

		if (m_wynik.length()==0) return "";
		if (m__exit!=0||(m_alpha==0&&m_dAlpha==0)) return m_wynik; else return "";
	}
	
	@Override
	public final int	p_prepare()
	{
		m__exit = 0;
		m_alpha = 0;
		m_dAlpha = 1;
		return 0;
	}
	
	c_TEkran ekran = null;
	int odpowiedz = 0;
}
