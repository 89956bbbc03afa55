/*
 * Exposes the millisecond clock from bb_app as a static call.
 */
package com.galdatix.perfecttree;

class App
{
	static int millisecs()
	{
		return bb_app.g_Millisecs();
	}
}
