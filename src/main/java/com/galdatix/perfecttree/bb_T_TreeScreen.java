package com.galdatix.perfecttree;

class TreeScreen
{
	static int TYP_BULB;
	static int TYP_ORNAMENT;
	static int TYP_LIGHT;
	static int TYP_CHAIN;
	static int TYP_DEKOR;
}
