/*
 * Holds one loaded sample, set by the chaining constructor m_Sound_new.
 */
package com.galdatix.perfecttree;

class c_Sound
{
	gxtkSample m_sample;
	public c_Sound()
	{
		this.m_sample = null;
	}
	public final c_Sound m_Sound_new(gxtkSample t_sample)
	{
		this.m_sample = t_sample;
		return this;
	}
}
