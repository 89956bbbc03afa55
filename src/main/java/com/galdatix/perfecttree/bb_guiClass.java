/*
 * Factory helpers that build GUI objects (buttons, texts, dims and colours) by filling their
 * fields and then calling p_countDims. The file also holds a text-file loader and the per-frame
 * delta update. g_loadTxtFile first resolves the language directory, then returns a cached
 * c_TTxtFile with the same URL from c_TTxtFile.m_loaded. Otherwise it loads the file, expands
 * "<code>" escapes, splits the text into lines and caches the result. Time spent in the loader,
 * cache hits included, is added to g_guiTXTLoadTime. g_deltaTime must be assigned before
 * g_deltaUpdate runs.
 */
package com.galdatix.perfecttree;

class bb_guiClass {

    // == GLOBALS ==
    static float g_delta;
    /**
     * Total milliseconds spent in g_loadTxtFile, never reset here.
     */
    static int g_guiTXTLoadTime;
    /**
     * Class tag given to every button built here.
     */
    static int g_RGM_button;
    /**
     * Class tag given to texts from g_createText.
     */
    static int g_RGM_text;
    static DeltaTime g_deltaTime;

    public static c_TDim g_createSimpleDim(int t_xx,int t_yy) {
        c_TDim t__dim=new c_TDim().m_TDim_new();
        t__dim.m_x=t_xx;
        t__dim.m_y=t_yy;
        return t__dim;
    }

    public static c_TRGB g_createRGB(int t___r, int t___g, int t___b) {

        c_TRGB t__rgb=new c_TRGB().m_TRGB_new();
        t__rgb.m_r=t___r;
        t__rgb.m_g=t___g;
        t__rgb.m_b=t___b;
        return t__rgb;
    }

    // Replaces every "<code>" sequence with the character of that numeric code
    public static String g_convertString(String t_s) {

        // On '<' the code searches ahead for '>' and parses the trimmed text between them as an
        // int; for example, "A<65>B" gives "AAB". Without a later '>', the '<' is dropped and
        // scanning resumes after it. Non-numeric content makes parseInt throw
        // NumberFormatException.
        String t_st = "";
        for (int t_i = 0; t_i <= t_s.length() - 1; t_i = t_i + 1) {
            if (bb_functions.g_Chr((int) t_s.charAt(t_i)).compareTo("<") == 0) {
                int t_sI = t_i + 1;
                for (int t_n = t_i; t_n <= t_s.length() - 1; t_n = t_n + 1) {
                    if (bb_functions.g_Chr((int) t_s.charAt(t_n)).compareTo(">") == 0) {
                        int t_eI = t_n;
                        String t_na = bb_std_lang.slice(t_s, t_sI, t_eI);
                        t_st = t_st + bb_functions.g_Chr(Integer.parseInt(t_na.trim()));
                        t_i = t_n;
                        break;
                    }
                }
            } else {
                t_st = t_st + bb_functions.g_Chr((int) t_s.charAt(t_i));
            }
        }
        return t_st;
    }

    public static c_TTxtFile g_loadTxtFile(String t_url) {

        int t_ms = bb_app.g_Millisecs();
        // The placeholder is replaced before the cache lookup, so cache keys are resolved URLs.
        t_url = bb_std_lang.replace(t_url, "#LANG#", bb_.g_langDir);
        // Linear scan; the first matching entry is returned without reloading its contents.
        c_Enumerator14 t_iterator = c_TTxtFile.m_loaded.p_ObjectEnumerator();
        while (t_iterator.p_HasNext()) {
            c_TTxtFile t_txtFile = t_iterator.p_NextObject();
            if (t_txtFile.m_url.compareTo(t_url) == 0) {
                bb_guiClass.g_guiTXTLoadTime += bb_app.g_Millisecs() - t_ms;
                return t_txtFile;
            }
        }
        String t_str2 = bb_app.g_LoadString(t_url);
        String t_str = bb_guiClass.g_convertString(t_str2);
        c_TTxtFile t_txtFile2 = new c_TTxtFile().m_TTxtFile_new();
        t_txtFile2.m_str = t_str;
        // texts holds the converted content split on "\n".
        t_txtFile2.texts = bb_std_lang.split(t_str, "\n");
        t_txtFile2.m_url = t_url;
        bb_guiClass.g_guiTXTLoadTime += bb_app.g_Millisecs() - t_ms;
        c_TTxtFile.m_loaded.p_AddLast22(t_txtFile2);
        return t_txtFile2;
    }

    //=============================================================================
    //== GET DATA FROM TXT FILE                                                   ==
    //=============================================================================
    public static String g_readTxtData(c_TTxtFile t_file, int t_n) {

        return t_file.p_getLine(t_n);
    }

    public static c_TButton g_textSpecButton2(String t__id, String t__img, String t__txt,c_TAngelFont t__font, int t_x, int t_y, c_TRGB t__rgb,c_TRGB t__outRgb, int t__v, int t__a, int t_dodX, int t_dodY,int t_dodX2,int t_dodY2, int t__ax, int t__ay) {

        c_TButton t__but = new c_TButton().m_TButton_new();
        // A null colour defaults to white.
        c_TRGB trgb = t__rgb == null ? bb_guiClass.g_createRGB(255, 255, 255) : t__rgb;
        t__but.m__alpha = 1.00f;
        t__but.m_rgb = trgb;
        t__but.m_outLine = t__outRgb;
        t__but.id = bb_functions.g_Upper(t__id);
        t__but.m_dim = g_createSimpleDim(t_x, t_y);
        t__but.m__image = bb_basics.g_LoadImg2(t__img, -1);
        bb_basics.g_MidHandleImg(t__but.m__image);
        t__but.m__v = t__v;
        t__but.m_dimAdX=t__ax;
        t__but.m_dimAdY=t__ay;
        t__but.m__a = t__a;
        // Type 8 marks this builder; the other button builders use 0, 3 and 4.
        t__but.m__typ = 8;
        t__but.m__class = bb_guiClass.g_RGM_button;
        t__but.m__font = t__font;
        t__but.m__txt = t__txt;
        t__but.m_dodatkowyX = t_dodX;
        t__but.m_dodatkowyY = t_dodY;
        t__but.m_dodatkowyX2=t_dodX2;
        t__but.m_dodatkowyY2=t_dodY2;
        // The hover offsets start equal to the extra offsets dodX and dodY.
        t__but.m__adOverX=t_dodX;
        t__but.m__adOverY=t_dodY;
        t__but.m__scale=1.0f;

        // Runs after the image, font, text and offsets are set; the stored load position is set
        // afterwards.
        t__but.p_countDims();
        t__but.m__loadDimX=t_x;
        t__but.loadDimY=t_y;
        return t__but;
    }

    //=============================================================================
    //== NEW BUTTON                                                               ==
    //=============================================================================
    public static c_TButton g_button(String t__id, String t__img, int t_x, int t_y, int t__v, int t__a) {
        c_TButton t__but = new c_TButton().m_TButton_new();

        t__but.id = bb_functions.g_Upper(t__id);
        t__but.m_dim = g_createSimpleDim(t_x, t_y);
        t__but.m__v = t__v;
        t__but.m__a = t__a;
        t__but.m__typ = 0;
        t__but.m__class = bb_guiClass.g_RGM_button;

        t__but.m__image = bb_basics.g_LoadImg2(t__img, -1);
        bb_basics.g_MidHandleImg(t__but.m__image);

        t__but.p_countDims();
        // Set after p_countDims, so the final width and height are the image's own size.
        t__but.m_dim.m_h = bb_basics.g_ImgHeight(t__but.m__image);
        t__but.m_dim.m_w = bb_basics.g_ImgWidth(t__but.m__image);
        t__but.m__loadDimX = t_x;
        t__but.loadDimY = t_y;

        return t__but;
    }

    //=============================================================================
    //== NEW STEP BUTTON                                                          ==
    //=============================================================================
    public static c_TButton g_fStepButton(String t__id, String t__img, String t__imgClick, String t__imgUn, int t_x, int t_y, int t_dir, int t__v, int t__a) {
        c_TButton t__but = new c_TButton().m_TButton_new();
        t__but.id = bb_functions.g_Upper(t__id);
        t__but.m__v = t__v;
        t__but.m__a = t__a;
        t__but.m_dim = g_createSimpleDim(t_x, t_y);
        t__but.m__image = bb_basics.g_LoadImg2(t__img, -1);
        t__but.m__imageClick = bb_basics.g_LoadImg2(t__imgClick, -1);
        t__but.m__imageUn = bb_basics.g_LoadImg2(t__imgUn, -1);
        bb_basics.g_MidHandleImg(t__but.m__image);
        bb_basics.g_MidHandleImg(t__but.m__imageClick);
        bb_basics.g_MidHandleImg(t__but.m__imageUn);
        t__but.p_countDims();
        t__but.m__class = bb_guiClass.g_RGM_button;
        t__but.m__typ = 3;
        // A step button starts with button alpha 0.
        t__but.m__buttonAlpha = 0.00f;
        t__but.m__loadDimX = t_x;
        t__but.loadDimY = t_y;
        return t__but;
    }

    //=============================================================================
    //== TEXT BUTTON (no image)                                                   ==
    //=============================================================================
    public static c_TButton g_textButton(String t__id,String t__txt,c_TAngelFont t__font, int t_x, int t_y, c_TRGB t__rgb,c_TRGB t__outRgb, int t__v, int t__a, int t_dodX, int t_dodY,int t_dodX2,int t_dodY2) {
        c_TButton t__but = new c_TButton().m_TButton_new();
        c_TRGB trgb = t__rgb == null ? bb_guiClass.g_createRGB(255, 255, 255) : t__rgb;
        t__but.m__alpha = 1.00f;
        t__but.m_rgb = trgb;
        t__but.m_outLine = t__outRgb;
        t__but.id = bb_functions.g_Upper(t__id);
        t__but.m_dim = g_createSimpleDim(t_x, t_y);
        t__but.m__v = t__v;
        t__but.m__a = t__a;
        t__but.m__typ = 4;
        t__but.m__class = bb_guiClass.g_RGM_button;
        t__but.m__font = t__font;
        t__but.m__txt = t__txt;
        t__but.m_dodatkowyX = t_dodX;
        t__but.m_dodatkowyY = t_dodY;
        t__but.m_dodatkowyX2=t_dodX2;
        t__but.m_dodatkowyY2=t_dodY2;

        t__but.m__loadDimX=t_x;
        t__but.loadDimY=t_y;

        t__but.m__adOverX=t_dodX;
        t__but.m__adOverY=t_dodY;

        // Called last, once every field, the offsets included, has been set.
        t__but.p_countDims();
        return t__but;
    }

    //=============================================================================
    //== NEW TEXT                                                                 ==
    //=============================================================================
    public static c_TText g_createText(String t__id,String t__t,float t__px,float t__py,float t__w,c_TAngelFont t__font,String t__set,int t__v,int t__a) {

        c_TText t__text=new c_TText().m_TText_new();
        // The position is truncated to int, while the width stays a float.
        t__text.m_dim=g_createSimpleDim((int)t__px,(int)t__py);
        t__text.m_dim.m_w=t__w;
        t__text.m__a =t__a;
        t__text.m__v =t__v;
        t__text.id=bb_functions.g_Upper(t__id);
        t__text.m__adh=0.00f;
        t__text.m__adW=(float)0;
        t__text.m__txt=t__t;
        // The alignment is trimmed and upper-cased: LEFT gives 1, RIGHT 0, CENTER 2 and JUSTIFY 3,
        // and anything else falls back to 1. For example, " center " gives 2.
        t__set=bb_functions.g_Upper(bb_functions.g_Trim(t__set));
        //Alignment
        if(t__set.compareTo("LEFT")==0) {t__text.m__align=1;
        } else{
            if(t__set.compareTo("RIGHT")==0) {t__text.m__align=0;
            } else{
                if(t__set.compareTo("CENTER")==0) {t__text.m__align=2;
                } else{
                    if(t__set.compareTo("JUSTIFY")==0) {t__text.m__align=3;
                    } else{
                        t__text.m__align=1;
                    }
                }
            }
        }
        t__text.m__font=t__font;
        t__text.m__class=g_RGM_text;
        // New texts start white.
        t__text.p_setRGB(255,255,255);
        return t__text;
    }



    //=============================================================================
    //== NEW GUI                                                                  ==
    //=============================================================================
    public static c_TGui g_loadGui(String t__url, int t_print_) {

        c_TGui t__gui=new c_TGui().m_TGui_new();
        // The print flag is passed through to p_Load2 unchanged.
        t__gui.p_Load2(t__url,t_print_);
        return t__gui;
    }

    public static int g_deltaUpdate() {

        // Update must run before the delta is read, so g_delta holds this frame's value.
        g_deltaTime.p_Update();
        bb_guiClass.g_delta = g_deltaTime.p_CurrDelta();

        return 0;
    }

}
