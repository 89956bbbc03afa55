/*
 * Offers a caption setup call that does nothing and returns 0.
 */
package com.galdatix.perfecttree;

class bb_T_Captions {
	public static int g_setupCaptions(){
		return 0;
	}
}
