/*
 * Declares five static int type codes, none of which is assigned here.
 */
package com.galdatix.perfecttree;

class bb_T_TreeScreen
{
	static int g_TYP_BULB;
	static int g_TYP_ORNAMENT;
	static int g_TYP_LIGHT;
	static int g_TYP_CHAIN;
	static int g_TYP_DEKOR;
}
