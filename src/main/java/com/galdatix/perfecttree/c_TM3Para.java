/*
 * Plain record of two c_TDim and two c_TChip references; m_TM3Para_new returns this without
 * setting them.
 */
package com.galdatix.perfecttree;

class c_TM3Para
{
	c_TDim m_d1;
	c_TDim m_d2;
	c_TChip m_c1;
	c_TChip m_c2;
	public final c_TM3Para m_TM3Para_new()
	{
		return this;
	}
}
