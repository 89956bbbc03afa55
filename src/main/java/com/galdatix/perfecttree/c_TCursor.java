package com.galdatix.perfecttree;

class Cursor
{
	String m__id;
	public Cursor()
	{
		this.m__id = "";
	}
	/**
	 * Does nothing and always returns 0.
	 */
	public final int p_update()
	{
		return 0;
	}
}
