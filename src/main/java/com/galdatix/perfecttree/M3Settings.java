/*
 * Groups size and speed values with three match thresholds that default to 3, 6 and 4;
 * newM3Settings only returns this.
 */
package com.galdatix.perfecttree;

class M3Settings
{
	float m_sizeX;
	float m_sizeY;
	float m_xSpeed;
	float m_ySpeed;
	int m_swap_bonusMatch = 3;
	int m_chain_bonusMatch = 6;
	int m_group_bonusMatch = 4;
	public final M3Settings newM3Settings()
	{
		return this;
	}
}
