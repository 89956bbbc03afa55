/*
 * Image and RCM-file helpers over the graphics layer. g_LoadImg2 splits an "atlas|name" url.
 * g_LoadImg then either loads one whole image, or looks up the atlas texture in the shared
 * g_imgTextures list and asks it for the named image. An atlas is loaded and cached on its first
 * use. The other helpers set handles, read sizes, draw images and create c_TRCMFile objects.
 */
package com.galdatix.perfecttree;

class bb_basics {
    static c_List5 g_imgTextures;
    static int g__RCM_number;
    static int g__RCM_string;
    static int g_ALPHABLEND;
    static int g_LIGHTBLEND;

    public static c_TImgTexture g_getImgTexture(String t_url) {
        c_Enumerator2 t_enumerator = g_imgTextures.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_TImgTexture texture = t_enumerator.p_NextObject();
            // The scan is linear, and a match needs texture.m_url to equal the uppercased url
            // exactly.
            if (bb_functions.g_Upper(t_url).compareTo(texture.m_url) == 0) {
                return texture;
            }
        }
        return null;
    }

    public static c_TImg g_LoadImg(String t_url, String t_name, int t_flags) {
        // With no name, the url is a whole image, and its width and height are read from the
        // loaded image.
        if (t_name.length() == 0) {
            c_TImg t_img = (new c_TImg()).m_TImg_new();
            t_img.m_image = bb_graphics.g_LoadImage(t_url, 1, c_Image.m_DefaultFlags);
            t_img.m_w = (float)bb_functions.g_ImageWidth(t_img.m_image);
            t_img.m_h = (float)bb_functions.g_ImageHeight(t_img.m_image);
            return t_img;
        } else {
            c_TImgTexture t_tex = g_getImgTexture(t_url);
            // The first request for an atlas loads it once and appends it to g_imgTextures, so
            // later names reuse it.
            if (t_tex == null) {
                t_tex = (new c_TImgTexture()).m_TImgTexture_new();
                t_tex.p_LoadTex(t_url, -1);
                g_imgTextures.p_AddLast5(t_tex);
            }
            return t_tex.p_getImg(t_name);
        }
    }

    public static c_TImg g_LoadImg2(String t_url, int t_flags) {
        String[] t_tab = bb_functions.g_rozbijTekst(t_url, "|", "", "");
        // Only the first two pieces are used, e.g. "a.png|tree" asks atlas a.png for tree, while
        // "a.png" loads a whole image.
        if (bb_std_lang.length(t_tab) > 1) {
            return g_LoadImg(t_tab[0], t_tab[1], t_flags);
        } else {
            return g_LoadImg(t_url, "", t_flags);
        }
    }

    public static c_TRCMFile g_loadRCMFile(String t__p) {
        c_TRCMFile t_file = (new c_TRCMFile()).m_TRCMFile_new();
        t_file.p_Load(t__p);
        return t_file;
    }

    public static int g_MidHandleImg(c_TImg t_img) {
        // The centre goes into m_hx and m_hy even without a backing image, e.g. 64x32 gives 32,16.
        t_img.m_hx = t_img.m_w / 2.0f;
        t_img.m_hy = t_img.m_h / 2.0f;
        if (t_img.m_image != null) {
            bb_functions.g_MidHandleImage(t_img.m_image);
        }
        return 0;
    }

    public static float g_ImgWidth(c_TImg t_img) {
        return t_img.m_w;
    }

    public static float g_ImgHeight(c_TImg t_img) {
        return t_img.m_h;
    }

    public static c_TRCMFile g_CreateRCMFile() {
        return (new c_TRCMFile()).m_TRCMFile_new();
    }

    public static c_TRCMFile g_createRCMFile2() {
        return (new c_TRCMFile()).m_TRCMFile_new();
    }

    public static int g_DrawImg(c_TImg t_img, float t_x, float t_y) {
        t_img.p_draw2(t_x, t_y);
        return 0;
    }

    public static int g_SetImgHandle(c_TImg t_img, float t_hx, float t_hy) {
        t_img.m_hx = t_hx;
        t_img.m_hy = t_hy;
        if (t_img.m_image != null) {
            bb_functions.g_SetImageHandle(t_img.m_image, t_hx, t_hy);
        }
        return 0;
    }

    public static int g_DrawSubImgRect(c_TImg t_image, float t_x, float t_y, float t_w, float t_h, float t_sx, float t_sy, float t_sw, float t_sh, float t_hx, float t_hy, int t_frame) {
        // The source rectangle and handle are truncated to int before drawing.
        t_image.p_drawSub(t_x, t_y, t_w, t_h, (int)t_sx, (int)t_sy, (int)t_sw, (int)t_sh, (int)t_hx, (int)t_hy, t_frame);
        return 0;
    }
}
