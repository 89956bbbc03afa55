/*
 * Shows a dimmed overlay with a centred hourglass on top of another screen while a store,
 * purchase, restore or newsletter request is pending. p_prepare starts a fade-in, and each
 * completion callback picks the next screen name in m_wynik and sets m_dAlpha to 0. p_update hands
 * that name back only once both m_alpha and m_dAlpha are 0. Most outcomes go to the info window
 * with a message from txtIAP, and screen is the screen it returns to.
 */
package com.galdatix.perfecttree;

class WaitWindow extends c_TEkran implements IOnOpenStoreComplete,IOnBuyProductComplete,IOnGetOwnedProductsComplete,c_IOnSingUpRequestComplete
{
	public final WaitWindow	initWaitWindow()
	{
		super.m_TEkran_new();
		return this;
	}
	
	@Override
	public final int	p_setup()
	{
		m_id = "EKRAN_WAITWINDOW";
		aSpeed = 0.03f;
		
		// Message lines are read by their line number in the language-specific file and stored in
		// fixed txtIAP slots that the callbacks index.
		c_TTxtFile ft = bb_guiClass.g_loadTxtFile( "txt/#LANG#/promo2.txt" );
		txtIAP[0] = GuiClass.readTxtData( ft,12 );
		txtIAP[1] = GuiClass.readTxtData( ft,13 );
		txtIAP[2] = GuiClass.readTxtData( ft,14 );
		txtIAP[3] = GuiClass.readTxtData( ft,16 );
		txtIAP[4] = GuiClass.readTxtData( ft,17 );
		txtIAP[5] = GuiClass.readTxtData( ft,18 );
		txtIAP[6] = GuiClass.readTxtData( ft,20 );
		txtIAP[7] = GuiClass.readTxtData( ft,21 );
		txtIAP[8] = GuiClass.readTxtData( ft,22 );
		txtIAP[9] = GuiClass.readTxtData( ft,9 );
		txtIAP[11] = GuiClass.readTxtData( ft,38 );
		
		hourGlass = Basics.loadImg( "gfx/textures/global.png|buyScreen/klepsydra",-1 );
		// With a mid handle, drawing at 512,384 centres the hourglass.
		Basics.midHandleImg( hourGlass );
		
		return 0;
	}
	
	@Override
	public final int	p_draw()
	{
		// The underlying screen is drawn first, and a wide black rectangle at half the fade alpha
		// dims it.
		if (screen!=null) screen.p_draw();
		bb_graphics.g_SetAlpha( m_alpha*0.5f );
		bb_graphics.g_SetColor( 0.0f,0.0f,0.0f );
		bb_graphics.g_DrawRect( -1000.0f,0.0f,3024.0f,768.0f );
		
		bb_graphics.g_SetAlpha( m_alpha );
		bb_graphics.g_SetColor( 255.0f,255.0f,255.0f );
		bb_graphics.g_SetBlend( bb_basics.g_ALPHABLEND );
		Basics.drawImg( hourGlass,512.0f,384.0f );
		return 0;
	}
	
	@Override
	public final String	p_update()
	{
		m_alpha = Globals.g_UpdatePer( m_alpha, m_dAlpha, 0.05f, -1.0f );
		// Until a callback has set m_dAlpha to 0 and the fade has reached 0, an empty string is
		// returned.
		if (m_alpha==0&&m_dAlpha==0)
			return m_wynik;
		else if (m_alpha<1) return ""; else return "";
	}
	
	@Override
	public final int	p_prepare()
	{
		m_alpha = 0;
		m_dAlpha = 1;
		return 0;
	}

	@Override
	public final void OnOpenStoreComplete( int resultCode, Product[] productList )
	{
		// On a failed store open, the refresh window gets the same return screen.
		if (resultCode!=0)
		{
			m_wynik = "EKRAN_REFRESHWINDOW";
			Globals.g_refreshWindow.m_screen = screen;
		} else
		{
			m_wynik = screen.m_id;
			// The screen is reopened with m_noPrepare set, and screen must be non-null here.
			screen.m_noPrepare = 1;
		}
		m_dAlpha = 0;
	}
	
	@Override
	public final void OnBuyProductComplete( int resultCode, Product product )
	{
		// A result of -1, 0 or 1 picks a message; any other code keeps the info window's previous
		// text.
		if (resultCode==-1)
			Globals.infoWindow.text = txtIAP[6]+" "+txtIAP[7];
		else if (resultCode==0)
		{
			// A type 2 product is recorded with savePurchase, a type 1 product goes to
			// resolveConsumable, and other types only keep the text already set.
			if (product.Type()==2)
			{
				Globals.infoWindow.text = txtIAP[0]+" "+txtIAP[1];
				Promo.savePurchase();
			} else
			if (product.Type()==1)
			{
				Globals.infoWindow.text = txtIAP[0];
				Promo.resolveConsumable( product.Identifier() );
			}
		} else if (resultCode==1)
			Globals.infoWindow.text = txtIAP[11];
			
		Globals.infoWindow.screen = screen;
		m_wynik = "EKRAN_INFOWINDOW";
		m_dAlpha = 0;
	}

	@Override
	public final void OnGetOwnedProductsComplete( int resultCode, Product[] productList )
	{
		if (resultCode==-1)
			Globals.infoWindow.text = txtIAP[6]+" "+txtIAP[7];
		else if (resultCode==0)
		{
			boolean ok = false;
			// Owned products are restored only if one identifier matches iapProductId[0].
			for (int n=0; n<bb_std_lang.length(productList); n++)
				if (productList[n].Identifier().compareTo(Promo.iapProductId[0])==0) { ok = true; break; }
			if (ok)
			{
				Globals.infoWindow.text = txtIAP[3]+" "+txtIAP[4];
				Promo.savePurchase();
			} else
				Globals.infoWindow.text = txtIAP[9];
		} else if (resultCode==1)
			Globals.infoWindow.text = txtIAP[11];
			
		Globals.infoWindow.screen = screen;
		m_wynik = "EKRAN_INFOWINDOW";
		m_dAlpha = 0;
	}

	@Override
	public final void p_OnSingUpRequestComplete( int resultCode )
	{
		// Codes 3 and 2 show newsletter messages. Codes 1 and 4 grant the free stars once, save
		// state and return to screen; other codes change nothing, so the fade-out never starts.
		if (resultCode==3)
		{
			Globals.g_infoWindow.text = Globals.g_newsletter.m_text[9];
			Globals.infoWindow.screen = screen;
			m_wynik = "EKRAN_INFOWINDOW";
			m_dAlpha = 0;
		}  else if (resultCode==1||resultCode==4)
		{
			Globals.g_profileManager.m_profile.m_allStars+=Promo.NEWSLETTER_FREE_STARS;
			bb_specFiles.g_saveStateFiles();
			
			Globals.g_newsletter.m_sended = 1;
			bb_input.g_DisableKeyboard();
			
			m_wynik = screen.m_id;
			screen.m_noPrepare = 1;
			Globals.g_profileManager.m_profile.m_newsletterSigned = 1;
			m_dAlpha = 0;
		} else if (resultCode==2)
		{
			Globals.g_infoWindow.text = Globals.g_newsletter.m_text[8];
			Globals.infoWindow.screen = screen;
			m_wynik = "EKRAN_INFOWINDOW";
			m_dAlpha = 0;
		}
	}

	int mode = 0;
	c_TEkran screen = null;
	
	String txtIAP[] = bb_std_lang.stringArray(12);
	c_TImg hourGlass = null;
}
