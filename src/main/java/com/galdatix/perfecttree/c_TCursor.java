/*
 * Holds an id string; its p_update does nothing and returns 0.
 */
package com.galdatix.perfecttree;

class c_TCursor
{
	String m__id;
	public c_TCursor()
	{
		this.m__id = "";
	}
	public final int p_update()
	{
		return 0;
	}
}
