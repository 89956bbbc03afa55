/*
 * Plain data node holding a tile reference and integer fields, with m_a starting at 1;
 * m_TM3Node_new only returns this.
 */
package com.galdatix.perfecttree;

class c_TM3Node
{
	int m_r;
	int m_c;
	c_TTile m_tile;
	int m_chip;
	int m_a = 1;
	int m_n;
	public final c_TM3Node m_TM3Node_new()
	{
		return this;
	}
}
