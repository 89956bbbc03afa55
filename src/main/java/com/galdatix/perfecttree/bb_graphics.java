/*
 * Static drawing layer that keeps the current render state (matrix, colour, alpha, blend, scissor,
 * font) in the shared g_context and forwards draw calls to the active gxtkGraphics.
 * g_SetGraphicsDevice must run before images are loaded. g_BeginRender copies that device into
 * g_renderDevice and resets all state, draw calls then go through g_renderDevice, and g_EndRender
 * clears it again. Matrix calls compose into a 2x3 affine matrix and set matDirty. Each image,
 * rect and line draw calls g_context.p_Validate() before the device call, and texture switches can
 * optionally be counted through g_lastSurface.
 */
package com.galdatix.perfecttree;

class bb_graphics {
    static GraphicsContext g_context;
    static gxtkGraphics g_device;

    public static int g_SetGraphicsDevice(gxtkGraphics t_dev) {

        g_device = t_dev;
        return 0;
    }

    public static c_Image g_LoadImage(String t_path, int t_frameCount, int t_flags) {

        gxtkSurface t_surf = g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
        // Returns null when the surface cannot be loaded; otherwise the whole surface is split
        // into t_frameCount frames by p_Init.
        return t_surf != null ? new c_Image().m_Image_new().p_Init(t_surf, t_frameCount, t_flags) : null;
    }


    public static c_Image g_LoadImage2(String t_path, int t_frameWidth, int t_frameHeight, int t_frameCount, int t_flags) {

        gxtkSurface t_surf = g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
        // The source rectangle passed to p_Init2 covers the entire surface (0, 0, width, height),
        // and the frames use the explicit frame size.
        return t_surf != null ? new c_Image().m_Image_new().p_Init2(t_surf, 0, 0, t_frameWidth, t_frameHeight, t_frameCount, t_flags, null, 0, 0, t_surf.Width(), t_surf.Height()) : null;
    }


    public static int g_SetFont(c_Image t_font, int t_firstChar) {

        // A null font selects the default font, which is loaded once from "mojo_font.png" with 96
        // frames and flag 2, with first char 32, so codes 32 to 127 map to frames 0 to 95.
        if (t_font == null) {
            if (g_context.m_defaultFont == null) {
                g_context.m_defaultFont = g_LoadImage("mojo_font.png", 96, 2);
            }
            t_font = g_context.m_defaultFont;
            t_firstChar = 32;
        }
        g_context.m_font = t_font;
        g_context.m_firstChar = t_firstChar;
        return 0;
    }


    public static int g_SetMatrix(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx, float t_ty) {

        g_context.m_ix = t_ix;
        g_context.m_iy = t_iy;
        g_context.m_jx = t_jx;
        g_context.m_jy = t_jy;
        g_context.m_tx = t_tx;
        g_context.m_ty = t_ty;
        // tformed is 1 whenever any component differs from the identity; for example, a pure
        // translation of (5, 0) gives 1.
        g_context.tformed = (((t_ix != 1.00f || t_iy != (float) 0 || t_jx != (float) 0 || t_jy != 1.00f || t_tx != (float) 0 || t_ty != (float) 0) ? 1 : 0) != 0) ? 1 : 0;
        g_context.matDirty = 1;
        return 0;
    }


    public static int g_SetMatrix2(float[] t_m) {

        // The array order is ix, iy, jx, jy, tx, ty, so it needs at least six elements.
        g_SetMatrix(t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5]);
        return 0;
    }

    public static int g_SetColor(float t_r, float t_g, float t_b) {

        // When g_setColorEnabled is 0, the call changes neither the context nor the device.
        if (g_setColorEnabled != 0) {
            g_context.colorR = t_r;
            g_context.colorG = t_g;
            g_context.colorB = t_b;
            g_renderDevice.SetColor(t_r, t_g, t_b);
        }
        return 0;
    }

    public static int g_SetAlpha(float t_alpha) {

        g_context.m_alpha = t_alpha;
        g_renderDevice.SetAlpha(t_alpha);
        return 0;
    }

    public static int g_SetBlend(int t_blend) {

        g_context.blend = t_blend;
        g_renderDevice.SetBlend(t_blend);
        return 0;
    }

    public static int g_SetScissor(float t_x, float t_y, float t_width, float t_height) {

        g_context.scissorX = t_x;
        g_context.scissorY = t_y;
        g_context.scissorWidth = t_width;
        g_context.scissorHeight = t_height;
        // The context keeps the float values, but the device receives them truncated to ints.
        g_renderDevice.SetScissor((int) (t_x), (int) (t_y), (int) (t_width), (int) (t_height));
        return 0;
    }

    public static int g_BeginRender() {

        // The device must be assigned before the resets below, because g_SetColor, g_SetAlpha,
        // g_SetBlend and g_SetScissor call into g_renderDevice. Setting the stack pointer to 0
        // drops any entries left unpopped from the previous frame.
        g_renderDevice = g_device;
        g_context.m_matrixSp = 0;
        g_SetMatrix(1.00f, (float) 0, (float) 0, 1.00f, (float) 0, (float) 0);
        g_SetColor(255.00f, 255.00f, 255.00f);
        g_SetAlpha(1.00f);
        g_SetBlend(0);
        g_SetScissor((float) 0, (float) 0, (float) (bb_app.g_DeviceWidth()), (float) (bb_app.g_DeviceHeight()));
        return 0;
    }

    public static int g_EndRender() {

        // After this call, any draw or state call that uses g_renderDevice has no device until the
        // next g_BeginRender.
        g_renderDevice = null;
        return 0;
    }

    public static int g_Cls(float t_r, float t_g, float t_b) {

        g_renderDevice.Cls(t_r, t_g, t_b);
        return 0;
    }

    public static int g_Transform(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx, float t_ty) {

        // The given transform is post-multiplied, so it applies in local space before the current
        // one. For example, with a current translate of (10, 0), Scale(2, 2) gives ix2 = 2, jy2 =
        // 2 and tx2 = 10, and the point (1, 0) then maps to (12, 0).
        float t_ix2 = t_ix * g_context.m_ix + t_iy * g_context.m_jx;
        float t_iy2 = t_ix * g_context.m_iy + t_iy * g_context.m_jy;
        float t_jx2 = t_jx * g_context.m_ix + t_jy * g_context.m_jx;
        float t_jy2 = t_jx * g_context.m_iy + t_jy * g_context.m_jy;
        float t_tx2 = t_tx * g_context.m_ix + t_ty * g_context.m_jx + g_context.m_tx;
        float t_ty2 = t_tx * g_context.m_iy + t_ty * g_context.m_jy + g_context.m_ty;
        g_SetMatrix(t_ix2, t_iy2, t_jx2, t_jy2, t_tx2, t_ty2);
        return 0;
    }

    public static int g_Transform2(float[] t_m) {

        g_Transform(t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5]);
        return 0;
    }

    public static int g_Translate(float t_x, float t_y) {

        g_Transform(1.00f, (float) 0, (float) 0, 1.00f, t_x, t_y);
        return 0;
    }

    public static int g_Scale(float t_x, float t_y) {

        g_Transform(t_x, (float) 0, (float) 0, t_y, (float) 0, (float) 0);
        return 0;
    }

    /**
     * Holds the last surface seen while swap counting is on, compared by reference.
     */
    static gxtkSurface g_lastSurface;

    public static int g_DrawImage(c_Image t_image, float t_x, float t_y, int t_frame) {

        c_Frame t_f = t_image.m_frames[t_frame];
        g_context.p_Validate();
        // A swap is counted only when the surface differs from the previous counted one; with
        // counting off, g_lastSurface is left untouched.
        if (g_countTexSwaps != 0 && g_lastSurface != t_image.m_surface) {
            g_lastSurface = t_image.m_surface;
            g_swapsCount += 1;
        }
        // Flag 0x10000 draws the whole surface instead of the frame rectangle, but the frame is
        // still read above, so the frame index must be valid either way.
        if ((t_image.m_flags & 0x10000) != 0) {
            g_renderDevice.DrawSurface(t_image.m_surface, t_x - t_image.m_tx, t_y - t_image.m_ty);
        } else {
            g_renderDevice.DrawSurface2(t_image.m_surface, t_x - t_image.m_tx, t_y - t_image.m_ty, t_f.m_x, t_f.m_y, t_image.m_width, t_image.m_height);
        }
        return 0;
    }

    public static int g_PushMatrix() {

        int t_sp = g_context.m_matrixSp;
        // Each push stores six floats; when the pointer reaches the array length, the stack is
        // resized to twice the pointer.
        if (t_sp == bb_std_lang.length(g_context.m_matrixStack)) {
            g_context.m_matrixStack = (float[]) bb_std_lang.resize(g_context.m_matrixStack, t_sp * 2,float.class);
        }
        g_context.m_matrixStack[t_sp + 0] = g_context.m_ix;
        g_context.m_matrixStack[t_sp + 1] = g_context.m_iy;
        g_context.m_matrixStack[t_sp + 2] = g_context.m_jx;
        g_context.m_matrixStack[t_sp + 3] = g_context.m_jy;
        g_context.m_matrixStack[t_sp + 4] = g_context.m_tx;
        g_context.m_matrixStack[t_sp + 5] = g_context.m_ty;
        g_context.m_matrixSp = t_sp + 6;
        return 0;
    }

    public static int g_Rotate(float t_angle) {

        // The rotation matrix uses ix = cos, iy = -sin, jx = sin and jy = cos of the angle times
        // bb_std_lang.D2R.
        g_Transform((float) (Math.cos((bb_std_lang.D2R * t_angle))), -(float) (Math.sin((bb_std_lang.D2R * t_angle))), (float) (Math.sin((bb_std_lang.D2R * t_angle))), (float) (Math.cos((bb_std_lang.D2R * t_angle))), (float) 0, (float) 0);
        return 0;
    }

    public static int g_PopMatrix() {

        // Restores the six floats pushed most recently and moves the pointer back, so each pop
        // must follow a matching g_PushMatrix.
        int t_sp = g_context.m_matrixSp - 6;
        g_SetMatrix(g_context.m_matrixStack[t_sp + 0], g_context.m_matrixStack[t_sp + 1], g_context.m_matrixStack[t_sp + 2], g_context.m_matrixStack[t_sp + 3], g_context.m_matrixStack[t_sp + 4], g_context.m_matrixStack[t_sp + 5]);
        g_context.m_matrixSp = t_sp;
        return 0;
    }

    public static int g_DrawImage2(c_Image t_image, float t_x, float t_y, float t_rotation, float t_scaleX, float t_scaleY, int t_frame) {

        c_Frame t_f = t_image.m_frames[t_frame];
        // The order matters: translate to (x, y), rotate, scale, then offset by the image handle,
        // so the handle lands on (x, y) and rotation and scale pivot around it. Drawing then
        // happens at the origin, and the pop restores the caller's matrix.
        g_PushMatrix();
        g_Translate(t_x, t_y);
        g_Rotate(t_rotation);
        g_Scale(t_scaleX, t_scaleY);
        g_Translate(-t_image.m_tx, -t_image.m_ty);
        g_context.p_Validate();
        if (g_countTexSwaps != 0 && g_lastSurface != t_image.m_surface) {
            g_lastSurface = t_image.m_surface;
            g_swapsCount += 1;
        }
        if ((t_image.m_flags & 0x10000) != 0) {
            g_renderDevice.DrawSurface(t_image.m_surface, (float) 0, (float) 0);
        } else {
            g_renderDevice.DrawSurface2(t_image.m_surface, (float) 0, (float) 0, t_f.m_x, t_f.m_y, t_image.m_width, t_image.m_height);
        }
        g_PopMatrix();
        return 0;
    }

    public static float g_GetAlpha() {

        return g_context.m_alpha;
    }

    public static int g_DrawImageRect(c_Image t_image, float t_x, float t_y, int t_srcX, int t_srcY, int t_srcWidth, int t_srcHeight, int t_frame) {

        // The source offsets are relative to the frame's origin inside the surface, and the
        // current matrix is left as it is.
        c_Frame t_f = t_image.m_frames[t_frame];
        g_context.p_Validate();
        if (g_countTexSwaps != 0 && g_lastSurface != t_image.m_surface) {
            g_lastSurface = t_image.m_surface;
            g_swapsCount += 1;
        }
        g_renderDevice.DrawSurface2(t_image.m_surface, -t_image.m_tx + t_x, -t_image.m_ty + t_y, t_f.m_x + t_srcX, t_f.m_y + t_srcY, t_srcWidth, t_srcHeight);
        return 0;
    }

    public static int g_DrawImageRect2(c_Image t_image, float t_x, float t_y, int t_srcX, int t_srcY, int t_srcWidth, int t_srcHeight, float t_rotation, float t_scaleX, float t_scaleY, int t_frame) {

        c_Frame t_f = t_image.m_frames[t_frame];
        g_PushMatrix();
        g_Translate(t_x, t_y);
        g_Rotate(t_rotation);
        g_Scale(t_scaleX, t_scaleY);
        g_Translate(-t_image.m_tx, -t_image.m_ty);
        g_context.p_Validate();
        if (g_countTexSwaps != 0 && g_lastSurface != t_image.m_surface) {
            g_lastSurface = t_image.m_surface;
            g_swapsCount += 1;
        }
        g_renderDevice.DrawSurface2(t_image.m_surface, (float) 0, (float) 0, t_f.m_x + t_srcX, t_f.m_y + t_srcY, t_srcWidth, t_srcHeight);
        g_PopMatrix();
        return 0;
    }

    public static int g_DrawRect(float t_x, float t_y, float t_w, float t_h) {

        g_context.p_Validate();
        g_renderDevice.DrawRect(t_x, t_y, t_w, t_h);
        return 0;
    }

    public static int g_DrawText(String t_text, float t_x, float t_y, float t_xalign, float t_yalign) {

        // With no font set, nothing is drawn.
        if (g_context.m_font != null) {
            int t_w = g_context.m_font.p_Width();
            int t_h = g_context.m_font.p_Height();
            // Alignment shifts the start by a fraction of the total size. For example, 5 chars
            // with width 8 and xalign 0.5 move the start left by floor(20) = 20.
            float startX = t_x - (float) (Math.floor(((t_text.length() * t_w) * t_xalign)));
            float startY = t_y - (float) (Math.floor((t_h * t_yalign)));
            for (int t_i = 0; t_i < t_text.length(); t_i = t_i + 1) {
                // The frame is the char code minus firstChar. Codes outside the frame range are
                // skipped but still take their slot, since each x uses t_i.
                int t_ch = (int) t_text.charAt(t_i) - g_context.m_firstChar;
                if (!(t_ch < 0) && !(t_ch >= g_context.m_font.p_Frames())) {
                    g_DrawImage(g_context.m_font, (t_i * t_w) + startX, startY, t_ch);
                }
            }
        }
        return 0;
    }

    public static int g_DrawLine(float t_x1, float t_y1, float t_x2, float t_y2) {

        g_context.p_Validate();
        g_renderDevice.DrawLine(t_x1, t_y1, t_x2, t_y2);
        return 0;
    }

    /**
     * Set only between g_BeginRender and g_EndRender.
     */
    static gxtkGraphics g_renderDevice;
    /**
     * A value of 0 turns g_SetColor into a no-op.
     */
    static int g_setColorEnabled;
    /**
     * A non-zero value enables counting of texture switches in the image draw calls.
     */
    static int g_countTexSwaps;
    /**
     * Accumulates switches across frames and is never reset here.
     */
    static int g_swapsCount;
}
