/*
 * Forwards key-hit queries to bb_input and returns its result.
 */
package com.galdatix.perfecttree;

class Input
{
	static int keyHit(int t_key)
	{
		return bb_input.g_KeyHit(t_key);
	}
}
