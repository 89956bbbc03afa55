/*
 * Static helpers for a 2D game: string splitting and cleanup, path handling, font metrics, scaled
 * image drawing and word-wrapped text layout. Shared static state ties them together. SetScale and
 * SetRotation store a transform that the image drawing wrappers apply. SetImageFont, or a font
 * argument, picks the font that all text measuring and drawing use, and the standard font is the
 * fallback when none is set. Each drawn image feeds a texture-swap counter. countSpecText and
 * drawSpecText break lines with the same width test.
 */
package com.galdatix.perfecttree;

class bb_functions {
    /**
     * Horizontal scale used by the image drawing wrappers. While it or the vertical scale is 0,
     * which is the default for a static float, those wrappers draw nothing, so SetScale must run
     * first.
     */
    static float g__pamSX;
    static float g__pamSY;
    /**
     * Rotation passed to the transformed draw calls; any non-zero value forces the transformed
     * path.
     */
    static float g__pamROT;
    /**
     * Fallback that GetAngelFont installs when no font has been selected.
     */
    static c_TAngelFont g__standardFont;
    /**
     * Currently selected font. SetImageFont changes it, and so does a non-null font argument to
     * the SpecText methods; the change persists after they return.
     */
    static c_TAngelFont g__actFont;
    /**
     * Last image passed to countTexSwaps, compared by reference to detect a texture change.
     */
    static c_Image g_lastTex;
    /**
     * Number of times a drawn image differed from the previous one; nothing in this class resets
     * it.
     */
    static int g_texSwaps;
    static String g__dirPath;

    /**
     * Half the size is truncated to int, so a 33x20 image gets its handle at (16, 10).
     */
    public static int g_MidHandleImage(c_Image t_im) {
        t_im.p_SetHandle((int) (t_im.p_Width() * 0.5f), (int) (t_im.p_Height() * 0.5f));
        return 0;
    }
    public static String g_Chr(int t_n) {
        return String.valueOf((char) t_n);
    }
    /**
     * Splits t__ciag on the separator t__znak. When t__open and t__close are both non-empty,
     * separators between an opening and a closing character are kept as text, and those two
     * characters are dropped from the output. Adjacent separators yield an empty element, and a
     * trailing separator adds none, so "a,,b," split on "," gives "a", "", "b".
     */
    public static String[] g_rozbijTekst(String t__ciag, String t__znak, String t__open, String t__close) {
        int t__tag = 0, t__takNie = 0;
        int t__len = t__znak.length() - 1;
        c_StringList t__lista = new c_StringList().m_StringList_new2();
        c_StringStack t__txts = new c_StringStack().m_StringStack_new2();
        for (int t_i = 0; t_i <= t__ciag.length() - 1; t_i++) {
            // Near the end, where the separator no longer fits, characters are copied without
            // matching.
            if (t_i + t__len < t__ciag.length()) {
                t__takNie = 1;
                // Inside a tag a separator is never matched.
                if (t__tag != 0 && t__open.compareTo("") != 0 && t__close.compareTo("") != 0) {
                    t__takNie = 0;
                } else {
                    for (int t_j = 0; t_j <= t__len; t_j++) {
                        if (t__ciag.charAt(t_j + t_i) != t__znak.charAt(t_j)) {
                            t__takNie = 0;
                            break;
                        }
                    }
                }
                if (t__takNie != 0) {
                    t__lista.p_AddLast4(t__txts.p_Join(""));
                    t__txts.p_Clear();
                    // Skip the remaining separator characters; the loop increment then moves past
                    // the last one.
                    t_i += t__len;
                } else {
                    if (t__open.compareTo("") != 0) {
                        // An opening character starts a tag only when none is open; otherwise it
                        // goes on to the close test. This lets one character, such as a quote, act
                        // as both opener and closer.
                        if (bb_functions.g_Chr(t__ciag.charAt(t_i)).compareTo(t__open) == 0 && t__tag == 0) {
                            t__tag = 1;
                        } else if (bb_functions.g_Chr(t__ciag.charAt(t_i)).compareTo(t__close) == 0) {
                            t__tag = 0;
                        } else {
                            t__txts.p_Push7(bb_functions.g_Chr(t__ciag.charAt(t_i)));
                        }
                    } else {
                        t__txts.p_Push7(bb_functions.g_Chr(t__ciag.charAt(t_i)));
                    }
                }
            } else {
                t__txts.p_Push7(bb_functions.g_Chr(t__ciag.charAt(t_i)));
            }
        }
        // Flush the text that follows the last separator.
        if (!t__txts.p_IsEmpty()) {
            t__lista.p_AddLast4(t__txts.p_Join(""));
        }
        int t__n = 0;
        // Copy the list into an array in list order.
        String[] t__tablica = bb_std_lang.stringArray(t__lista.p_Count());
        c_Enumerator t_iter = t__lista.p_ObjectEnumerator();
        while (t_iter.p_HasNext()) {
            String t__st2 = t_iter.p_NextObject();
            t__tablica[t__n] = t__st2;
            t__n++;
        }
        return t__tablica;
    }
    public static float g_ImageWidth(c_Image t_im) {
        return t_im.p_Width();
    }
    public static float g_ImageHeight(c_Image t_im) {
        return t_im.p_Height();
    }
    public static String g_Upper(String t_st) {
        return t_st.toUpperCase();
    }
    public static String g_Trim(String t_s) {
        return t_s.trim();
    }
    /**
     * Returns the string with every double-quote character removed.
     */
    public static String g_usunCytat(String t__ciag) {
        String t__znak = "\"";
        c_StringStack t__st = new c_StringStack().m_StringStack_new2();
        for (int t__i = 0; t__i <= t__ciag.length() - 1; t__i++) {
            if (bb_functions.g_Chr(t__ciag.charAt(t__i)).compareTo(t__znak) != 0) {
                t__st.p_Push7(bb_functions.g_Chr(t__ciag.charAt(t__i)));
            }
        }
        return t__st.p_Join("");
    }
    /**
     * The int cast truncates toward zero, so a result of 2.9 becomes 2 and -0.5 becomes 0.
     */
    public static int g_Rand(float t_va, float t_vb) {
        return (int) bb_random.g_Rnd2(t_va, t_vb);
    }
    /**
     * Returns the part before the last '/' or '\', without that separator, so "gfx/ui/a.png" gives
     * "gfx/ui". A path with no separator gives an empty string.
     */
    public static String g_ExtractDir(String t_p) {
        for (int t_i = t_p.length() - 1; t_i >= 0; t_i--) {
            if (bb_functions.g_Chr(t_p.charAt(t_i)).compareTo("/") == 0 || bb_functions.g_Chr(t_p.charAt(t_i)).compareTo("\\") == 0) {
                return bb_std_lang.slice(t_p, 0, t_i);
            }
        }
        return "";
    }
    /**
     * Inserts Globals.g_langDir as a directory before the file name at the last '/', so
     * "gfx/a.png" becomes "gfx/<langDir>/a.png". Only forward slashes count, and a path with none
     * gives an empty string.
     */
    public static String g_giveLangDir(String t_p) {
        for (int t_i = t_p.length() - 1; t_i >= 0; t_i--) {
            if (bb_functions.g_Chr(t_p.charAt(t_i)).compareTo("/") == 0) {
                String t_st = bb_std_lang.slice(t_p, 0, t_i);
                return t_st + "/" + Globals.g_langDir + "/" + bb_std_lang.slice(t_p, t_i + 1, t_p.length());
            }
        }
        return "";
    }
    /**
     * A null font is ignored, and the current selection stays.
     */
    public static int g_SetImageFont(c_TAngelFont t_f) {
        if (t_f != null) {
            bb_functions.g__actFont = t_f;
        }
        return 0;
    }
    public static int g_SetScale(float t_sx, float t_sy) {
        bb_functions.g__pamSX = t_sx;
        bb_functions.g__pamSY = t_sy;
        return 0;
    }
    /**
     * The standard font is selected lazily, the first time a font is needed and none is set.
     */
    public static c_TAngelFont g_GetAngelFont() {
        if (bb_functions.g__actFont == null) {
            bb_functions.g__actFont = bb_functions.g__standardFont;
        }
        return bb_functions.g__actFont;
    }
    public static float g_TextWidth(String t_txt) {
        c_TAngelFont t_af = bb_functions.g_GetAngelFont();
        return t_af.p_TextWidth(t_txt);
    }
    public static float g__TextWidth(String t_txt) {
        return bb_functions.g_TextWidth(t_txt);
    }
    public static float g_TextHeight(String t_txt) {
        return bb_functions.g_GetAngelFont().p_TextHeight(t_txt);
    }
    public static float g__TextHeight(String t_txt) {
        return bb_functions.g_TextHeight(t_txt);
    }
    public static int g_SetRotation(float t_r) {
        bb_functions.g__pamROT = t_r;
        return 0;
    }
    /**
     * Measures the height in pixels that word-wrapped text takes in width t__w, without drawing
     * it. A word starts a new line when the current line plus a space and that word is wider than
     * t__w. The result is lines times line height, so three lines at a line height of 20 give 60.
     * A non-null t__font becomes the active font and stays so.
     */
    public static int g_countSpecText(String t__txt, int t__px, int t__py, float t__w, String t__settings, float t__h, c_TAngelFont t__font, int t__vy) {
        String s = t__txt + " ";
        float t__skala = 1.0f;
        // t__ju: 0 right, 1 left, 2 center, 3 justify
        int t__ju = 1;
        String t__linia = "";
        int t__ll = 0;
        String[] t__lista = bb_functions.g_rozbijTekst(s, " ", "", "");
        float t__end = 0.0f, t__start = 0.0f, t__adx = 0.0f;
        int t__wyrazow = 0;
        String t__czysty = "";
        if (bb_functions.g_Trim(t__settings).compareTo("") != 0) {
            String t_mode = bb_functions.g_Upper(bb_functions.g_Trim(t__settings));
            if (t_mode.compareTo("LEFT") == 0) {
                t__ju = 1;
            } else if (t_mode.compareTo("RIGHT") == 0) {
                t__ju = 0;
            } else if (t_mode.compareTo("CENTER") == 0) {
                t__ju = 2;
            } else if (t_mode.compareTo("JUSTIFY") == 0) {
                t__ju = 3;
            }
        }
        if (t__font != null) {
            bb_functions.g_SetImageFont(t__font);
        }
        // Line height is the active font's height for a fixed sample string plus the extra spacing
        // t__vy, truncated to int.
        int t__sh = (int) (bb_functions.g__TextHeight("ACHUJ") + t__vy);
        for (int t__i = 0; t__i <= bb_std_lang.length(t__lista) - 1; t__i++) {
            // The width test includes the joining space, even for the first word of a line.
            if (bb_functions.g_TextWidth(t__linia + " " + t__lista[t__i]) > t__w * t__skala) {
                bb_functions.g_Trim(t__linia);
                t__end = t__i - 1;
                if (t__ju == 3) {
                    if (t__end != t__start) {
                        t__adx = (t__w - bb_functions.g_TextWidth(t__czysty)) / (t__end - t__start);
                    }
                    String t__slowo = "";
                    for (int t__j = (int) (t__start - t__i); t__j <= t__end - t__i; t__j++) {
                        t__slowo = t__slowo + t__lista[t__j + t__i];
                    }
                }
                t__linia = t__lista[t__i];
                // The overflowing word opens the next line.
                t__ll++;
                t__start = t__i + 1;
                t__wyrazow = 0;
                t__czysty = "";
            } else {
                if (t__linia.compareTo("") == 0) {
                    t__linia = t__linia + t__lista[t__i];
                    t__czysty = t__czysty + t__lista[t__i];
                } else {
                    t__linia = t__linia + " " + t__lista[t__i];
                    t__czysty = t__czysty + t__lista[t__i];
                }
                t__wyrazow++;
            }
        }
        // Count the final line, which is still open.
        t__ll++;
        return t__ll * t__sh;
    }
    public static int g_MilliSecs() {
        return bb_app.g_Millisecs();
    }
    /**
     * Counts a swap whenever consecutive drawn images differ by reference. The first draw counts
     * one, since g_lastTex starts null.
     */
    public static int g_countTexSwaps(c_Image t_img) {
        if (bb_functions.g_lastTex != t_img) {
            bb_functions.g_texSwaps++;
        }
        bb_functions.g_lastTex = t_img;
        return 0;
    }
    /**
     * Draws nothing when either scale or the current alpha is 0, and such calls are left out of
     * the swap count. With scale 1 and no rotation it uses the plain draw call, otherwise the
     * rotated and scaled one. Frame 0 is drawn.
     */
    public static int g__DrawImage(c_Image t_im, float t_x, float t_y) {
        if (bb_functions.g__pamSX != 0.0f && bb_functions.g__pamSY != 0.0f && bb_graphics.g_GetAlpha() != 0.0f) {
            if (bb_functions.g__pamSX == 1.0f && bb_functions.g__pamSY == 1.0f && bb_functions.g__pamROT == 0.0f) {
                bb_graphics.g_DrawImage(t_im, t_x, t_y, 0);
            } else {
                bb_graphics.g_DrawImage2(t_im, t_x, t_y, bb_functions.g__pamROT, bb_functions.g__pamSX, bb_functions.g__pamSY, 0);
            }
            bb_functions.g_countTexSwaps(t_im);
        }
        return 0;
    }
    /**
     * Same visibility check as _DrawImage, but it always uses the transformed call so that it can
     * pass t_frame.
     */
    public static int g__DrawImage2(c_Image t_im, float t_x, float t_y, int t_frame) {
        if (bb_functions.g__pamSX != 0.0f && bb_functions.g__pamSY != 0.0f && bb_graphics.g_GetAlpha() != 0.0f) {
            bb_graphics.g_DrawImage2(t_im, t_x, t_y, bb_functions.g__pamROT, bb_functions.g__pamSX, bb_functions.g__pamSY, t_frame);
            bb_functions.g_countTexSwaps(t_im);
        }
        return 0;
    }
    /**
     * Handle coordinates are truncated to int.
     */
    public static int g_SetImageHandle(c_Image t_img, float t_hx, float t_hy) {
        t_img.p_SetHandle((int) t_hx, (int) t_hy);
        return 0;
    }
    /**
     * Draws the source rectangle, with the same visibility check and plain or transformed choice
     * as _DrawImage.
     */
    public static int g__DrawImageRect(c_Image t_im, float t_x, float t_y, int t_srcX, int t_srcY, int t_srcWidth, int t_srcHeight) {
        if (bb_functions.g__pamSX != 0.0f && bb_functions.g__pamSY != 0.0f && bb_graphics.g_GetAlpha() != 0.0f) {
            if (bb_functions.g__pamSX == 1.0f && bb_functions.g__pamSY == 1.0f && bb_functions.g__pamROT == 0.0f) {
                bb_graphics.g_DrawImageRect(t_im, t_x, t_y, t_srcX, t_srcY, t_srcWidth, t_srcHeight, 0);
            } else {
                bb_graphics.g_DrawImageRect2(t_im, t_x, t_y, t_srcX, t_srcY, t_srcWidth, t_srcHeight, bb_functions.g__pamROT, bb_functions.g__pamSX, bb_functions.g__pamSY, 0);
            }
            bb_functions.g_countTexSwaps(t_im);
        }
        return 0;
    }
    /**
     * Shrinks an image to fit inside t_ww by t_hh, keeping its aspect ratio. It sets the global
     * scale to the smaller of the two ratios and returns that scale. Images that already fit get
     * scale 1 and are never enlarged. For example, 400x200 into 200x200 gives ratios 0.5 and 1, so
     * the scale is 0.5.
     */
    public static float g_setProperScale(c_TImg t_img1, float t_ww, float t_hh) {
        float t__ws = 1.0f, t__hs = 1.0f, t__imgW = 0.0f, t__imgH = 0.0f;
        if (bb_basics.g_ImgWidth(t_img1) > t_ww || bb_basics.g_ImgHeight(t_img1) > t_hh) {
            t__imgW = bb_basics.g_ImgWidth(t_img1);
            t__imgH = bb_basics.g_ImgHeight(t_img1);
            t__ws = t_ww / t__imgW;
            t__hs = t_hh / t__imgH;
            // The smaller ratio makes both sides fit, and t__hs carries the chosen one to the
            // return.
            if (t__ws > t__hs) {
                bb_functions.g_SetScale(t__hs, t__hs);
            } else {
                bb_functions.g_SetScale(t__ws, t__ws);
                t__hs = t__ws;
            }
        } else {
            bb_functions.g_SetScale(1.0f, 1.0f);
        }
        return t__hs;
    }
    public static int g__DrawText(String t_txt, float t_x, float t_y) {
        c_TAngelFont t_f = bb_functions.g_GetAngelFont();
        t_f.p_DrawText(t_txt, t_x, t_y);
        return 0;
    }
    /**
     * Returns the text before the first apostrophe, or the whole string when there is none, so
     * "abc'd" gives "abc".
     */
    public static String g_cutApostrof(String t_n) {
        String t_t = "'";
        String t_st = "";
        for (int t_i = 0; t_i <= t_n.length() - 1; t_i++) {
            if (bb_functions.g_Chr(t_n.charAt(t_i)).compareTo(t_t) == 0) {
                break;
            }
            t_st += bb_functions.g_Chr(t_n.charAt(t_i));
        }
        return t_st;
    }
    /**
     * Draws word-wrapped text at (t__px, t__py) within width t__w and returns the total height as
     * line count times line height. Alignment follows t__settings: LEFT, RIGHT, CENTER or JUSTIFY,
     * in any case; anything else leaves left alignment. Line n is drawn at y = t__py + n * line
     * height. A non-null t__font becomes the active font and stays so.
     */
    public static int g_drawSpecText(String t__txt, int t__px, int t__py, float t__w, String t__settings, float t__h, c_TAngelFont t__font, int t__vy) {
        String s = t__txt + " ";
        float t__skala = 1.0f;
        // t__ju: 0 right, 1 left, 2 center, 3 justify
        int t__ju = 1;
        String t__linia = "";
        int t__ll = 0;
        String[] t__lista = bb_std_lang.split(s, " ");
        float t__end = 0.0f, t__start = 0.0f, t__adx = 0.0f, t__divide = 0.0f;
        int t__wyrazow = 0;
        String t__czysty = "";
        String t_mode = bb_functions.g_Upper(bb_functions.g_Trim(t__settings));
        if (bb_functions.g_Trim(t_mode).compareTo("") != 0) {
            if (t_mode.compareTo("LEFT") == 0) {
                t__ju = 1;
            } else if (t_mode.compareTo("RIGHT") == 0) {
                t__ju = 0;
            } else if (t_mode.compareTo("CENTER") == 0) {
                t__ju = 2;
            } else if (t_mode.compareTo("JUSTIFY") == 0) {
                t__ju = 3;
            }
        }
        if (t__font != null) {
            bb_functions.g_SetImageFont(t__font);
        }
        int t__sh = (int) (bb_functions.g__TextHeight("ACHUJ") + t__vy);
        for (int t__i = 0; t__i <= bb_std_lang.length(t__lista) - 1; t__i++) {
            if (bb_functions.g_TextWidth(t__linia + " " + t__lista[t__i]) > t__w * t__skala) {
                t__linia = bb_functions.g_Trim(t__linia);
                t__end = t__i - 1;
                if (t__ju == 1) {
                    bb_functions.g__DrawText(t__linia, t__px, t__sh * t__ll + t__py);
                }
                if (t__ju == 0) {
                    bb_functions.g__DrawText(t__linia, t__px + (t__w - bb_functions.g_TextWidth(t__linia)), t__sh * t__ll + t__py);
                }
                if (t__ju == 2) {
                    bb_functions.g__DrawText(t__linia, (int) (t__px + t__w / 2.0f - bb_functions.g_TextWidth(t__linia) / 2.0f), t__sh * t__ll + t__py);
                }
                if (t__ju == 3) {
                    // Justify spreads the spare width evenly over the gaps between the words from
                    // start to end, and t__czysty holds those words without spaces. With t__w 100
                    // and three words 10 wide, the gap is (100-30)/2 = 35, placing the words at 0,
                    // 45 and 90. A single word keeps the default gap of 8.
                    t__divide = t__end - t__start;
                    t__adx = 8.0f;
                    if (t__end != t__start) {
                        t__adx = (t__w - bb_functions.g_TextWidth(t__czysty)) / t__divide;
                    }
                    String t__slowo = "";
                    // t__j + t__i runs from t__start to t__end. Each word's x adds the gaps so far
                    // to the width of the words before it.
                    for (int t__j = (int) (t__start - t__i); t__j <= t__end - t__i; t__j++) {
                        bb_functions.g__DrawText(t__lista[t__j + t__i], t__px + (t__j + t__i - t__start) * t__adx + bb_functions.g_TextWidth(t__slowo), t__sh * t__ll + t__py);
                        t__slowo = t__slowo + t__lista[t__j + t__i];
                    }
                }
                t__linia = t__lista[t__i];
                t__ll++;
                // The overflowing word begins the next justify range and seeds t__czysty.
                t__start = t__i;
                t__wyrazow = 0;
                t__czysty = t__lista[t__i];
            } else {
                if (t__linia.compareTo("") == 0) {
                    t__linia = t__linia + t__lista[t__i];
                    t__czysty = t__czysty + t__lista[t__i];
                } else {
                    t__linia = t__linia + " " + t__lista[t__i];
                    t__czysty = t__czysty + t__lista[t__i];
                }
                t__wyrazow++;
            }
        }
        // The last line is never justified; in JUSTIFY mode it is drawn left-aligned.
        if (t__ju == 1) {
            bb_functions.g__DrawText(t__linia, t__px, t__sh * t__ll + t__py);
        }
        if (t__ju == 0) {
            bb_functions.g__DrawText(t__linia, t__px + (t__w - bb_functions.g_TextWidth(t__linia)), t__sh * t__ll + t__py);
        }
        if (t__ju == 2) {
            bb_functions.g__DrawText(t__linia, (int) (t__px + t__w / 2.0f - bb_functions.g_TextWidth(t__linia) / 2.0f), t__sh * t__ll + t__py);
        }
        if (t__ju == 3) {
            bb_functions.g__DrawText(t__linia, t__px, t__sh * t__ll + t__py);
        }
        // Add one for the last line, which t__ll does not count yet.
        return (t__ll + 1) * t__sh;
    }
    public static int g_FlushMouse() {
        return 0;
    }
    public static int g__DrawChar(int t_asc, float t_x, float t_y) {
        c_TAngelFont t_f = bb_functions.g_GetAngelFont();
        t_f.p_DrawChar(t_asc, t_x, t_y);
        return 0;
    }
    public static int g_CharWidth(int t_asc) {
        return bb_functions.g_GetAngelFont().p_CharWidth(t_asc);
    }
}
