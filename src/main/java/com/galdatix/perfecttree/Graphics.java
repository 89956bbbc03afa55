/*
 * Static forwarders for alpha, blend mode and colour to the matching bb_graphics calls.
 */
package com.galdatix.perfecttree;

class Graphics
{
	static int setAlpha(float t_alpha)
	{
		return bb_graphics.g_SetAlpha(t_alpha);
	}
	static int setBlend(int t_blend)
	{
		return bb_graphics.g_SetBlend(t_blend);
	}
	static int setColor(float t_r, float t_g, float t_b)
	{
		return bb_graphics.g_SetColor(t_r, t_g, t_b);
	}
}
