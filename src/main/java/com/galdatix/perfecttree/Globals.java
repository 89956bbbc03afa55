/*
 * Holds the program's shared static state as package-wide globals: the control object, every
 * screen and window instance, the named resource loaders, the mouse and the language directory. It
 * also has small helpers: a per-frame step toward a target value and string helpers for trimming
 * file paths and taking string ends. bbInit assigns starting values to these globals and to static
 * fields of many other classes. bbMain then sets the language directory and builds the Control
 * instance. Because bbInit sets g_control to null and g_langDir to the empty string, it has to run
 * before bbMain or it would wipe both.
 */
package com.galdatix.perfecttree;

class Globals {
    /**
     * Set to a new Control only by bbMain, and cleared to null by bbInit.
     */
    static Control g_control;
    /**
     * Reset to 0 by bbInit; nothing in this class reads it.
     */
    static int g_cheatsMode;
    // Moves t_per toward t_dPer at rate t_sPer without overshooting; a negative t__delta uses the global frame delta.
    public static float g_UpdatePer(float t_per, float t_dPer, float t_sPer, float t__delta) {
        // A zero delta takes the else branch, so the value does not move; only a strictly negative
        // delta switches to bb_guiClass.g_delta.
        if (t__delta < 0.0f) {
            if (t_per < t_dPer) {
                t_per = t_per + bb_guiClass.g_delta * t_sPer;
                if (t_per > t_dPer) {
                    t_per = t_dPer;
                }
            }
            // Runs after the upward step, but once that step clamps to t_dPer this test is false,
            // so a value never moves both ways in one call.
            if (t_per > t_dPer) {
                t_per -= bb_guiClass.g_delta * t_sPer;
                if (t_per < t_dPer) {
                    t_per = t_dPer;
                }
            }
        } else {
            // Example: t_per 0.2, t_dPer 1.0, t_sPer 2.0, t__delta 0.5 gives 0.2 + 1.0 = 1.2,
            // which is clamped back to 1.0.
            if (t_per < t_dPer) {
                t_per += t_sPer * t__delta;
                if (t_per > t_dPer) {
                    t_per = t_dPer;
                }
            }
            if (t_per > t_dPer) {
                t_per -= t_sPer * t__delta;
                if (t_per < t_dPer) {
                    t_per = t_dPer;
                }
            }
        }
        return t_per;
    }
    /**
     * Returns the part of the path before its last dot, or the path unchanged when it has no dot,
     * e.g. "img/tree.png" becomes "img/tree".
     */
    public static String g_StripExt(String t_path) {
        int t_i = t_path.lastIndexOf(".");
        // A dot followed by a later slash belongs to a directory name, so "a.b/c" is returned as
        // is instead of being cut to "a".
        if (t_i != -1 && t_path.indexOf("/", t_i + 1) == -1) {
            return bb_std_lang.slice(t_path, 0, t_i);
        }
        return t_path;
    }
    /**
     * Keeps only the text after the last slash, e.g. "img/tree.png" becomes "tree.png"; a path
     * with no slash comes back whole.
     */
    public static String g_StripDir(String t_path) {
        int t_i = t_path.lastIndexOf("/");
        if (t_i != -1) {
            return bb_std_lang.slice(t_path, t_i + 1);
        }
        return t_path;
    }
    /**
     * The extension is removed first and the directory second, so "img/tree.png" becomes
     * "img/tree" and then "tree".
     */
    public static String g_StripAll(String t_path) {
        return g_StripDir(g_StripExt(t_path));
    }
    /**
     * Takes the first t_n characters; a t_n longer than the string is clamped, so the whole string
     * is returned rather than an error.
     */
    public static String left(String t_str, int t_n) {
        if (t_n > t_str.length()) {
            t_n = t_str.length();
        }
        return bb_std_lang.slice(t_str, 0, t_n);
    }
    /**
     * Slices from length minus t_n to the end, e.g. "abcde" with 2 starts at index 3 and gives
     * "de"; a t_n over the length is clamped to return the whole string.
     */
    public static String right(String t_str, int t_n) {
        if (t_n > t_str.length()) {
            t_n = t_str.length();
        }
        return bb_std_lang.slice(t_str, t_str.length() - t_n);
    }
    /**
     * Screen and window singletons, each built once by bbInit and reached from elsewhere through
     * these fields.
     */
    static c_TLoadingScreen g_loadingScreen;
    static c_TGlobalSnd g_globalSnd;
    static c_TMainMenu g_mainMenu;
    static c_TProfileManager g_profileManager;
    static c_TNewProfile g_newProfile;
    static YesOrNo g_yesOrNo;
    static c_TOptions g_options;
    static TreeScreen g_treeScreen;
    static LevelManager g_levelManager;
    static MainGame g_mainGame;
    static c_TLevelSummary g_levelSummary;
    static c_TLoseScreen g_loseScreen;
    static c_TContinueGame g_continueGame;
    static c_TModeSelection g_modeSelection;
    static Credits g_credits;
    /**
     * Each loader is created in bbInit by bb_loaders.g_createLoader under its own fixed name.
     */
    static c_TLoader g_captionsLoader;
    static c_TLoader g_powerUpsLoader;
    static c_TLoader g_particlesLoader;
    static c_TLoader g_napisyLoader;
    static c_TLoader g_sniegLoader;
    static c_TLoader g_awardsLoader;
    static Tutorial g_tutorial;
    static c_TBuyScreen g_buyScreen;
    static RateNow g_rateNow;
    static EditProfile g_editProfile;
    static c_TGiveAward g_giveAward;
    static WaitWindow g_waitWindow;
    static InfoWindow g_infoWindow;
    static c_TRefreshWindow g_refreshWindow;
    static c_TNewsletter g_newsletter;
    /**
     * Empty after bbInit and set to "en" by bbMain.
     */
    static String g_langDir;
    static c_TMouse g_mouse;
    /**
     * Expects bbInit to have run first, since that call would otherwise overwrite both fields set
     * here.
     */
    public static int bbMain() {
        BBMonkeyGame.ChartboostInit("YOUR_CHARTBOOST_APP_ID","YOUR_CHARTBOOST_APP_SIGNATURE");

        g_langDir = "en";
        g_control = (new Control()).m_Control_new();
        return 0;
    }
    // Resets all module globals to their initial values.
    public static int bbInit() {
        // Clears the language directory first; bbMain gives it its real value later.
        g_langDir = "";
        bb_app.g__app = null;
        bb_app.g__delegate = null;
        bb_app.g__game = BBGame.Game();
        g_control = null;
        bb_graphics.g_device = null;
        // Builds a fresh graphics context while the device stays null, so anything drawing before
        // a device is set works on an empty context.
        bb_graphics.g_context = (new GraphicsContext()).init();
        c_Image.m_DefaultFlags = 0;
        bb_audio.g_device = null;
        bb_input.g_device = null;
        bb_app.g__devWidth = 0;
        bb_app.g__devHeight = 0;
        bb_app.g__displayModes = new c_DisplayMode[0];
        bb_app.g__desktopMode = null;
        bb_graphics.g_renderDevice = null;
        bb_graphics.g_setColorEnabled = 1;
        c_VirtualDisplay.m_Display = null;
        bb_app.g__updateRate = 0;
        DeltaTime.m_DeltaList = null;
        // Clears the static delta list before making the new DeltaTime, so the new instance does
        // not inherit an old list.
        bb_guiClass.g_deltaTime = (new DeltaTime()).m_DeltaTime_new();
        FpsCounter.deltaList = null;
        // A fixed seed means every run after bbInit produces the same random sequence.
        bb_random.seed = 1234;
        Promo.iapProductId = bb_std_lang.emptyStringArray;
        Promo.store = null;
        c_TNewsletterHelper.m_instance = null;
        // The screens are built in this order, so a constructor that reads another screen's global
        // sees only the ones assigned above it.
        g_loadingScreen = (new c_TLoadingScreen()).m_TLoadingScreen_new();
        bb_T_Control.g_screens = (new c_List3()).m_List_new();
        g_globalSnd = (new c_TGlobalSnd()).m_TGlobalSnd_new();
        g_mainMenu = (new c_TMainMenu()).m_TMainMenu_new();
        g_profileManager = (new c_TProfileManager()).m_TProfileManager_new();
        g_newProfile = (new c_TNewProfile()).m_TNewProfile_new();
        g_yesOrNo = (new YesOrNo()).initYesOrNo();
        g_options = (new c_TOptions()).m_TOptions_new();
        g_treeScreen = (new TreeScreen()).m_TTreeScreen_new();
        g_levelManager = (new LevelManager()).m_LevelManager_new();
        g_mainGame = (new MainGame()).init();
        g_levelSummary = (new c_TLevelSummary()).m_TLevelSummary_new();
        g_loseScreen = (new c_TLoseScreen()).m_TLoseScreen_new();
        g_continueGame = (new c_TContinueGame()).m_TContinueGame_new();
        g_modeSelection = (new c_TModeSelection()).m_TModeSelection_new();
        g_credits = (new Credits()).m_Credits_new();
        // Loaders are created after the screens, so screen constructors here cannot get a loader
        // through these fields.
        g_captionsLoader = bb_loaders.g_createLoader("CAPTIONS");
        g_powerUpsLoader = bb_loaders.g_createLoader("POWERUPS");
        g_particlesLoader = bb_loaders.g_createLoader("PARTICLE");
        g_napisyLoader = bb_loaders.g_createLoader("NAPISY");
        g_sniegLoader = bb_loaders.g_createLoader("SNIEG");
        g_awardsLoader = bb_loaders.g_createLoader("AWARDS");
        g_tutorial = (new Tutorial()).initTutorial();
        g_buyScreen = (new c_TBuyScreen()).m_TBuyScreen_new();
        g_rateNow = (new RateNow()).m_TEkran_new();
        g_editProfile = (new EditProfile()).m_TEkran_new();
        g_giveAward = (new c_TGiveAward()).m_TGiveAward_new();
        g_waitWindow = (new WaitWindow()).initWaitWindow();
        // waitWindow, infoWindow and mouse are second names that point to the same objects as
        // their g_ counterparts, so changing one object shows through both names.
        waitWindow = g_waitWindow;
        g_infoWindow = (new InfoWindow()).m_InfoWindow_new();
        infoWindow = g_infoWindow;
        g_refreshWindow = (new c_TRefreshWindow()).m_TRefreshWindow_new();
        g_newsletter = (new c_TNewsletter()).m_TNewsletter_new();
        BackgroundManager.url = "";
        BackgroundManager.midhandle = 0;
        BackgroundManager.background = null;
        c_Stack3.m_NIL = "";
        bb_basics.g_imgTextures = (new c_List5()).m_List_new();
        bb_guiClass.g_delta = 0.0f;
        bb_basics.g__RCM_number = 1;
        bb_basics.g__RCM_string = 0;
        bb_T_Background.g_backGroundsList = (new c_List11()).m_List_new();
        // Sized 6 to match PowerUp.maxData, which is also given 6 slots further down.
        PowerUp.resources = new c_TChipData[6];
        c_TArrow.m_img = new c_TImg[2];
        c_TMyFont.m_listaFontow = (new c_StringMap()).m_StringMap_new();
        c_TAngelFont.m_current = null;
        c_TAngelFont.m__list = (new c_StringMap3()).m_StringMap_new();
        bb_functions.g__dirPath = "";
        c_TTxtFile.m_loaded = (new c_List22()).m_List_new();
        bb_guiClass.g_guiTXTLoadTime = 0;
        GmFont.fontsList = (new c_List23()).m_List_new();
        bb_guiClass.g_RGM_button = 0;
        bb_functions.g__actFont = null;
        bb_functions.g__pamSX = 1.0f;
        bb_functions.g__pamSY = 1.0f;
        bb_functions.g__standardFont = null;
        bb_guiClass.g_RGM_text = 3;
        TutorialTip.m_gui = null;
        Tutorial.tipsList = (new c_List17()).m_List_new();
        bb_functions.g__pamROT = 0.0f;
        Promo.crypto = (new Crypto()).m_Crypto_new();
        c_Stack4.m_NIL = null;
        TParticles.plateParticleStack = (new c_Stack5()).m_Stack_new();
        c_Stack5.m_NIL = null;
        // Blend mode constants: ALPHABLEND is 0 and LIGHTBLEND is 1.
        bb_basics.g_ALPHABLEND = 0;
        bb_basics.g_LIGHTBLEND = 1;
        TParticles.alphaBlendParticlesList = (new c_List25()).m_List_new();
        TParticles.particlesList = (new c_List25()).m_List_new();
        TParticles.simpleParticleStack = (new c_Stack6()).m_Stack_new();
        c_Stack6.m_NIL = null;
        g_cheatsMode = 0;
        c_TMouse.m__m = null;
        g_mouse = (new c_TMouse()).m_TMouse_new();
        mouse = g_mouse;
        FlyingTiles.flyingTiles = (new c_List27()).m_List_new();
        bb_T_odpad.g_odpady = (new c_List28()).m_List_new();
        FlyingResource.flyingResList = (new c_List33()).m_List_new();
        bb_asyncevent.g__current = null;
        bb_asyncevent.g__sources = (new c_Stack7()).m_Stack_new();
        c_Stack7.m_NIL = null;
        bb_functions.g_texSwaps = 0;
        bb_graphics.g_countTexSwaps = 0;
        bb_graphics.g_lastSurface = null;
        bb_graphics.g_swapsCount = 0;
        c_Stack2.m_NIL = null;
        bb_functions.g_lastTex = null;
        // Tree object type codes are assigned out of numeric order: LIGHT is 3 and BULB is 4, so
        // code comparing by number must use these values, not this line order.
        bb_T_TreeScreen.g_TYP_CHAIN = 1;
        bb_T_TreeScreen.g_TYP_ORNAMENT = 2;
        bb_T_TreeScreen.g_TYP_BULB = 4;
        bb_T_TreeScreen.g_TYP_LIGHT = 3;
        bb_T_TreeScreen.g_TYP_DEKOR = 5;
        bb_T_Awards.g_awardsList = (new c_List31()).m_List_new();
        TreeObj.m_tree = new c_TImg[5];
        TreeObj.m_treeDay = new c_TImg[5];
        Snow.snowList = (new c_List36()).m_List_new();
        c_TSnow.m_imgGame = new c_TImg[3];
        c_TSnow.m_imgTree = new c_TImg[3];
        c_TSnow.m_imgMenu = new c_TImg[3];
        Promo.addsTime = -6000000;
        Promo.addsMinTime = 180000;
        c_TGui.m_blokuj = 0;
        Snow.snowStack = (new c_Stack8()).m_Stack_new();
        c_Stack8.m_NIL = null;
        TreeObj.m_minY = 625.0f;
        c_matchFinder.m_level = null;
        c_matchFinder.m_chipId = 0;
        // Each finder starts with an empty node grid and null level, and stays so until something
        // assigns them.
        c_matchFinder.m_nodes = new c_TM3Node[0][];
        c_matchFinder.m_matchList = (new c_List39()).m_List_new();
        c_matchFinder.m_nodesList = (new c_List40()).m_List_new();
        c_matchFinderC.m_level = null;
        c_matchFinderC.m_chipId = 0;
        c_matchFinderC.m_nodes = new c_TM3Node[0][];
        c_matchFinderC.m_maxN = null;
        c_matchFinderC.m_minN = null;
        c_matchFinderC.m_matchList = (new c_List39()).m_List_new();
        c_matchFinderC.m_nodesList = (new c_List40()).m_List_new();
        c_astarFinder.m_nodes = new c_TM3Node[0][];
        c_astarFinder.m_startN = null;
        c_astarFinder.m_endN = null;
        c_astarFinder.m_rows = 0;
        c_astarFinder.m_cols = 0;
        c_astarFinder.m_route = null;
        c_astarFinder.m_routeFound = 0;
        c_astarFinder.m_aktNode = null;
        c_astarFinder.m_level = null;
        Sopel.m_img = null;
        c_TChip.m_poswiata = new c_TImg[2];
        bb_T_tile.g_mainTile = null;
        c_TTile.m_chainImg = new c_TImg[2];
        ChipFantoms.chipFantoms = (new c_List42()).m_List_new();
        c_TChip.m_overPGroup = 0.0f;
        c_TChip.m_dOverPGroup = 1.0f;
        // Holds one int per power-up slot, matching the six resources slots allocated above.
        PowerUp.maxData = new int[6];
        FlyingTexts.flyingNapisy = (new c_List44()).m_List_new();
        Particle.images = new c_TImg[0];
        c_matchFinderS.m_level = null;
        c_matchFinderS.m_chipId = 0;
        c_matchFinderS.m_nodes = new c_TM3Node[0][];
        c_matchFinderS.m_matchList = (new c_List39()).m_List_new();
        c_matchFinderS.m_nodesList = (new c_List40()).m_List_new();
        TParticles.scoreParticleStack = (new c_Stack9()).m_Stack_new();
        c_Stack9.m_NIL = null;
        Emitters.emittersList = (new c_List46()).m_List_new();
        FlyingNapis.font = new c_TAngelFont[2];
        bb_T_LevelSummary.g_flyingSumTexts = (new c_List48()).m_List_new();
        // The first newsletter interval is 20, longer than the second at 10.
        Promo.NEWSLETTER_FIRST_SHOW_TIME = 20;
        Promo.NEWSLETTER_SECOND_SHOW_TIME = 10;
        TextParticle.m_txtImg = new c_TImg[10];
        c_TScoreParticle.m_textImg = new c_TImg[12];
        c_TNumberParticle.m_textImg = new c_TImg[12];
        PlateParticle.plateImages = new c_TImg[3];
        Promo.NEWSLETTER_FREE_STARS = 200;
        // Score and number particles share the same 0.65 value for m_mn.
        c_TScoreParticle.m_mn = 0.65f;
        c_TNumberParticle.m_mn = 0.65f;
        return 0;
    }
    /**
     * Aliases assigned together with g_infoWindow, g_mouse and g_waitWindow in bbInit; they stay
     * null until that call.
     */
    static InfoWindow infoWindow;
    static c_TMouse mouse;
    static WaitWindow waitWindow;
}
