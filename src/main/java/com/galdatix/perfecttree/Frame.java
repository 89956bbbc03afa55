/*
 * loadM3Frame reads frame n from keys under "frames::frame<n>::" and returns a new frame record.
 * The handle pair is read first. When both values are 0 the image is mid-handled, and otherwise
 * the handle is set to those values. With an id above 100, only the gfx name is read and the
 * handle is applied without checking that the image loaded. For other ids it also reads the frame
 * count, type, frame size and direction, and applies the handle only when the image is not null.
 */
package com.galdatix.perfecttree;

class Frame
{
	// Ids above 100 are single images, the rest are animations
	public static M3FrameData loadM3Frame (c_TRCMFile file,int n)
	{M3FrameData td = (new M3FrameData()).m_TM3FrameData_new();int hx = 0;int hy = 0;hx = (int)file.p_getFloat("frames::frame" + String.valueOf(n) + "::handle",0,0);hy = (int)file.p_getFloat("frames::frame" + String.valueOf(n) + "::handle",1,0);td.id = (int)file.p_getFloat("frames::frame" + String.valueOf(n) + "::id",0,0);if(td.id>100)
{td.url = file.getString("frames::frame" + String.valueOf(n) + "::gfx",0);td.gfx = bb_basics.g_LoadImg2("gfx/textures/game.png|" + Globals.g_StripAll(td.url),-1);if((hx==0)&&(hy==0))
{bb_basics.g_MidHandleImg(td.gfx);}else
{bb_basics.g_SetImgHandle(td.gfx,(float)hx,(float)hy);}}else
{td.frames = (int)file.getFloat("frames::frame" + String.valueOf(n) + "::frames",0,0);td.typ = file.getString("frames::frame" + String.valueOf(n) + "::typ",0);td.frameW = (int)file.getFloat("frames::frame" + String.valueOf(n) + "::framesDim",0,0);td.frameH = (int)file.getFloat("frames::frame" + String.valueOf(n) + "::framesDim",1,0);td.dx = (int)file.getFloat("frames::frame" + String.valueOf(n) + "::dir",0,0);td.dy = (int)file.getFloat("frames::frame" + String.valueOf(n) + "::dir",1,0);td.url = file.getString("frames::frame" + String.valueOf(n) + "::gfx",0);td.gfx = bb_basics.g_LoadImg2("gfx/textures/game.png|" + Globals.g_StripAll(td.url),-1);if(td.gfx!=null)
{if((hx==0)&&(hy==0))
{bb_basics.g_MidHandleImg(td.gfx);}else
{bb_basics.g_SetImgHandle(td.gfx,(float)hx,(float)hy);}}}return td;
	}
}
