/*
 * Thin float wrappers that pass absolute value and sign to bb_math.
 */
package com.galdatix.perfecttree;

class MathUtils
{
	static float absFloat(float t_x)
	{
		return bb_math.g_Abs2(t_x);
	}
	static float signFloat(float t_x)
	{
		return bb_math.g_Sgn2(t_x);
	}
}
