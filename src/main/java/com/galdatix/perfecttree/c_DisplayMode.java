package com.galdatix.perfecttree;

class c_DisplayMode
{
	int m__width;
	int m__height;
	public c_DisplayMode()
	{
		this.m__width = 0;
		this.m__height = 0;
	}
	public final c_DisplayMode m_DisplayMode_new(int t_width, int t_height)
	{
		this.m__width = t_width;
		this.m__height = t_height;
		return this;
	}
}
