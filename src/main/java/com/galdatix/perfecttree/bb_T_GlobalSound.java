/*
 * Reports that external music is not playing by always returning false.
 */
package com.galdatix.perfecttree;

class bb_T_GlobalSound {
	public static boolean g_ExternMusicPlay() {
		return false;
	}
}
