/*
 * Holds a pair of chips, both null until assigned.
 */
package com.galdatix.perfecttree;

class c_TPara
{
	c_TChip m_c1;
	c_TChip m_c2;
	public c_TPara()
	{
		m_c1=null;
		m_c2=null;
	}
	public final c_TPara m_TPara_new()
	{
		return this;
	}
}
