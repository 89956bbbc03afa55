/*
 * Exposes Promo.isProductPurchased as a static global that returns int.
 */
package com.galdatix.perfecttree;

class bb_T_Promo {
	public static int g_IsProductPurchased(){ return Promo.isProductPurchased(); }
}
