/*
 * The constructor-style method ignores width and height and returns this.
 */
package com.galdatix.perfecttree;

class c_DisplayMode
{
	public final c_DisplayMode m_DisplayMode_new(int t_width, int t_height)
	{
		return this;
	}
}
