/*
 * Handles the unlock purchase, the newsletter prompt and ad timing. initStore registers the
 * product. openStore, buyProduct and restoreProduct start async store calls with the shared wait
 * window as listener and return that window's screen name, or "" to stay put. The purchase record
 * is a file holding the encrypted device id wrapped in "bumper" markers. isProductPurchased
 * searches for a substring, so the markers do not stop the match.
 */
package com.galdatix.perfecttree;

class Promo
{
	/**
	 * Number of free stars linked to the newsletter.
	 */
	static int NEWSLETTER_FREE_STARS;
	/**
	 * Minimum play-time difference divided by 60 before the first newsletter prompt.
	 */
	static int NEWSLETTER_FIRST_SHOW_TIME;
	/**
	 * Same gap, required before each later prompt.
	 */
	static int NEWSLETTER_SECOND_SHOW_TIME;
	/**
	 * Milliseconds when the last ad was shown. The tree screen sets it and compares against
	 * addsMinTime.
	 */
	static int addsTime;
	static int addsMinTime;
	static MonkeyStore store;
	static String[] iapProductId;
	/**
	 * Must be assigned before isProductPurchased or savePurchase runs.
	 */
	static Crypto crypto;
	/**
	 * Registers the single unlock product id with the store, passing type flag 2.
	 */
	public static int initStore ()
	{iapProductId = bb_std_lang.stringArray(1);iapProductId[0] = "com.galdatix.perfecttree.unlock";store = (new MonkeyStore()).m_MonkeyStore_new();store.p_AddProducts(iapProductId,2);return 0;
	}
	// The purchase counts as made when the hidden file holds the encrypted device id
	public static int isProductPurchased ()
	{String temp_str = crypto.encrypt(BBMonkeyGame.GetAndroidId(),"f2h4587vchew7ehcdkir8vfn");FileStream buffer = FileStream.m_Open("monkey://internal/.libvdtm_00219","r");int flag = 0;if(buffer!=null)
{String tekst = buffer.p_ReadString2("utf8");buffer.p_Close();if(tekst.indexOf(temp_str,0)!=-1)
{flag = 1;}}return flag;
	}
	/**
	 * Returns 1 only when the prompt should show, and then counts the display and stamps the play
	 * time. Checks run in order: opted out, signed, status 0, status 3 (which starts a recheck),
	 * and status 1 (which marks the profile signed). Then comes the time gate. Example: play time
	 * 900 and timestamp 0 give 900 / 60 = 15, so with no earlier display and a first show time of
	 * 20 it returns 0.
	 */
	public static int checkNewsletter ()
	{if(Globals.g_profileManager.m_profile.m_newsletterDontShow!=0)
{bb_std_lang.print("1");return 0;}if(Globals.g_profileManager.m_profile.m_newsletterSigned!=0)
{bb_std_lang.print("2");return 0;}int statusSubscription = bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus();if(statusSubscription==0)
{bb_std_lang.print("3");return 0;}if(statusSubscription==3)
{bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();bb_std_lang.print("4");return 0;}if(statusSubscription==1)
{Globals.g_profileManager.m_profile.m_newsletterSigned = 1;bb_std_lang.print("5");return 0;}int timeDif = (int)(((double)(Globals.g_control.m_globalPlayTime - Globals.g_profileManager.m_profile.m_newsletterTimestamp))/60.0);if(Globals.g_profileManager.m_profile.m_newsletterDisplayCount==0 && timeDif<NEWSLETTER_FIRST_SHOW_TIME)
{bb_std_lang.print("6");return 0;}if(Globals.g_profileManager.m_profile.m_newsletterDisplayCount>0 && timeDif<NEWSLETTER_SECOND_SHOW_TIME)
{bb_std_lang.print("7");return 0;}Globals.g_profileManager.m_profile.m_newsletterDisplayCount += 1;Globals.g_profileManager.m_profile.m_newsletterTimestamp = Globals.g_control.m_globalPlayTime;return 1;
	}
	/**
	 * Converts the store's open flag to 1 or 0.
	 */
	public static int storeIsOpen ()
	{if(store.p_IsOpen())
{return 1;}return 0;
	}
	/**
	 * Wait window mode 1 marks an open request. Mode 2 is a purchase and mode 3 a restore. The
	 * window's screen is where control returns afterwards.
	 */
	public static String openStore (c_TEkran ekranPowrotu)
	{if(store.p_IsOpen())
{return "";}if(store.p_IsBusy())
{return "";}Globals.waitWindow.mode = 1;Globals.waitWindow.screen = ekranPowrotu;store.p_OpenStoreAsync(Globals.waitWindow);return "EKRAN_WAITWINDOW";
	}
	public static int resolveConsumable (String productId)
	{return 0;
	}
	/**
	 * Needs an open, idle store. When the product id is not found, the info window shows txtIAP
	 * entries 6 and 7 joined by a space.
	 */
	public static String buyProduct (c_TEkran ekranPowrotu,String productId)
	{if(!store.p_IsOpen())
{return "";}if(store.p_IsBusy())
{return "";}Product data = store.p_GetProduct(productId);if(data!=null)
{Globals.waitWindow.mode = 2;Globals.waitWindow.screen = ekranPowrotu;store.p_BuyProductAsync(data,Globals.waitWindow);return "EKRAN_WAITWINDOW";}else
{Globals.infoWindow.text = Globals.waitWindow.txtIAP[6] + " " + Globals.waitWindow.txtIAP[7];Globals.infoWindow.screen = ekranPowrotu;return "EKRAN_INFOWINDOW";}
	}
	/**
	 * Asks the store for owned products, in wait window mode 3.
	 */
	public static String restoreProduct (c_TEkran ekranPowrotu)
	{if(!store.p_IsOpen())
{return "";}if(store.p_IsBusy())
{return "";}Globals.waitWindow.mode = 3;Globals.waitWindow.screen = ekranPowrotu;store.p_GetOwnedProductsAsync(Globals.waitWindow);return "EKRAN_WAITWINDOW";
	}
	// Records the purchase by writing the encrypted device id to the hidden file
	public static int savePurchase ()
	{String temp_str = crypto.encrypt(BBMonkeyGame.GetAndroidId(),"f2h4587vchew7ehcdkir8vfn");FileStream buffer = FileStream.m_Open("monkey://internal/.libvdtm_00219","w");if(buffer==null)
{bb_std_lang.error("Error 88002");}buffer.p_WriteString("bumper" + temp_str + "bumper","utf8");buffer.p_Close();return 0;
	}
}
