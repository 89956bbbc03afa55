/*
 * Describes an image as a surface plus a row of frames. Each frame holds the pixel offset of one
 * cell in the surface, and m_width and m_height give the size of every cell. Both init methods
 * first lay out the frame offsets and then call p_ApplyFlags, which adjusts the offsets, the size
 * and the handle.
 */
package com.galdatix.perfecttree;

/**
 * mojo's Image: a surface cut into frames, with a handle. Flags: 1 MidHandle, 2 XPadding,
 * 4 YPadding; 0x10000 (FullFrame) is set when one frame covers the whole surface.
 */
class c_Image
{
	static int m_DefaultFlags;
	gxtkSurface m_surface;
	int m_width;
	int m_height;
	c_Frame[] m_frames;
	int m_flags;
	float m_tx;
	float m_ty;
	public c_Image()
	{
		this.m_surface = null;
		this.m_width = 0;
		this.m_height = 0;
		this.m_frames = new c_Frame[0];
		this.m_flags = 0;
		this.m_tx = 0.0f;
		this.m_ty = 0.0f;
	}
	public final c_Image m_Image_new()
	{
		return this;
	}
	public final int p_Width()
	{
		return this.m_width;
	}
	public final int p_Height()
	{
		return this.m_height;
	}
	public final int p_Frames()
	{
		return bb_std_lang.length(this.m_frames);
	}
	public final int p_SetHandle(float t_tx, float t_ty)
	{
		this.m_tx = t_tx;
		this.m_ty = t_ty;
		// The & -2 clears only the MidHandle bit (value 1), because the handle has now been set
		// explicitly.
		this.m_flags = this.m_flags & -2;
		return 0;
	}
	/**
	 * Nulls the surface after discarding it, so a second call does nothing.
	 */
	public final int discard()
	{
		if (this.m_surface != null)
		{
			this.m_surface.Discard();
			this.m_surface = null;
		}
		return 0;
	}
	public final int p_ApplyFlags(int t_iflags)
	{
		// The flags replace the old value rather than being merged into it.
		this.m_flags = t_iflags;
		// Padding skips a one-pixel border on each side. For example, 4 frames of width 64 at x 0,
		// 64, 128 and 192 become x 1, 65, 129 and 193 with width 62.
		if ((this.m_flags & 2) != 0)
		{
			for (int t_i = 0; t_i < bb_std_lang.length(this.m_frames); t_i = t_i + 1)
			{
				this.m_frames[t_i].m_x += 1;
			}
			this.m_width -= 2;
		}
		if ((this.m_flags & 4) != 0)
		{
			for (int t_i = 0; t_i < bb_std_lang.length(this.m_frames); t_i = t_i + 1)
			{
				this.m_frames[t_i].m_y += 1;
			}
			this.m_height -= 2;
		}
		// This runs after padding, so the handle centres the shrunk cell. With width 62, the
		// handle x is 31.
		if ((this.m_flags & 1) != 0)
		{
			this.p_SetHandle((float)(this.m_width) / 2.0f, (float)(this.m_height) / 2.0f);
		}
		// FullFrame requires a single frame at the origin that exactly covers the surface. Any
		// padding rules it out.
		if (bb_std_lang.length(this.m_frames) == 1 && this.m_frames[0].m_x == 0 && this.m_frames[0].m_y == 0 && this.m_width == this.m_surface.Width() && this.m_height == this.m_surface.Height())
		{
			this.m_flags |= 0x10000;
		}
		return 0;
	}
	public final c_Image p_Init(gxtkSurface t_surf, int t_nframes, int t_iflags)
	{
		this.m_surface = t_surf;
		// This uses integer division. A surface 100 wide split into 3 frames gives width 33 and
		// leaves the last column unused. An nframes of 0 throws ArithmeticException.
		this.m_width = this.m_surface.Width() / t_nframes;
		this.m_height = this.m_surface.Height();
		this.m_frames = new c_Frame[t_nframes];
		for (int t_i = 0; t_i < t_nframes; t_i = t_i + 1)
		{
			this.m_frames[t_i] = (new c_Frame()).init(t_i * this.m_width, 0);
		}
		this.p_ApplyFlags(t_iflags);
		return this;
	}
	public final c_Image p_Init2(gxtkSurface t_surf, int t_x, int t_y, int t_iwidth, int t_iheight, int t_nframes, int t_iflags, c_Image t_src, int t_srcx, int t_srcy, int t_srcw, int t_srch)
	{
		this.m_surface = t_surf;
		this.m_width = t_iwidth;
		this.m_height = t_iheight;
		this.m_frames = new c_Frame[t_nframes];
		int t_ix = t_x;
		int t_iy = t_y;
		for (int t_i = 0; t_i < t_nframes; t_i = t_i + 1)
		{
			// Frames fill a row within the source width and then wrap. For example, with srcw 100
			// and width 40 starting at x 0, frames land at x 0 and 40; the third would reach 120,
			// so it wraps to x 0 on the next row down.
			if (t_ix + this.m_width > t_srcw)
			{
				t_ix = 0;
				t_iy += this.m_height;
			}
			// Adding srcx and srcy turns positions within the region into surface coordinates.
			this.m_frames[t_i] = (new c_Frame()).init(t_ix + t_srcx, t_iy + t_srcy);
			t_ix += this.m_width;
		}
		this.p_ApplyFlags(t_iflags);
		return this;
	}
}
