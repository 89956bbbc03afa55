/*
 * Runs the decorating screen, where the player spends stars on items from a sliding side panel,
 * drags them, and drops them onto a tree whose outline comes from a character mask. p_setup loads
 * images, fonts, the five item catalogues and the mask. p_prepare resets panel, fade and music on
 * each entry unless m_noPrepare is set. Each p_update, skipped until a p_draw has run, advances
 * the fade, tutorial, panel slide, list choice and GUI, then the held object, the order of
 * free-standing objects and the snow. Placed items live in the profile's m_treeObjects and
 * m_onTreeObjects lists, which this screen edits and partly draws through a z-buffer.
 */
package com.galdatix.perfecttree;

class TreeScreen extends c_TEkran {

    public final TreeScreen m_TTreeScreen_new() {
        super.m_TEkran_new();
        this.m_id = "TREE-SCREEN";
        return this;
    }

    /**
     * Screen that opened this one; goExit returns to its id, or to MAIN-GAME when it is null.
     */
    c_TEkran origin = null;
    /**
     * Item catalogues, one per type, each rebuilt by its setup method; actList 0..4 selects
     * baubles, ornaments, decorations, lights and chains in that order.
     */
    ObjDataList chains = new ObjDataList().m_List_new();

    ObjDataList ornaments = new ObjDataList().m_List_new();

    ObjDataList baubles = new ObjDataList().m_List_new();

    ObjDataList lights = new ObjDataList().m_List_new();

    ObjDataList decorations = new ObjDataList().m_List_new();
    /**
     * Cleared and refilled in every drawObjects call, so it keeps nothing between frames.
     */
    c_TZBuffer zBuffer = new c_TZBuffer().m_TZBuffer_new();
    /**
     * When nonzero, the tree itself is added to the z-buffer alongside the free-standing objects.
     */
    int treeView = 1;
    TreeObj tree = null;
    c_TImg m_noSign = null;
    c_TImg panel = null;
    c_TImg podPlay = null;
    c_TImg smallPanel = null;
    c_TImg bin = null;
    c_TAngelFont priceFont = null;
    c_TAngelFont priceFont2 = null;
    c_TAngelFont starFont = null;
    /**
     * Tab images indexed like actList; the decorations tab (index 2) uses the gift images.
     */
    c_TImg typeImg[] = new c_TImg[5];
    c_TImg typeImgClick[] = new c_TImg[5];
    /**
     * Tree mask as treeTab[row][col] with 1 for tree cells; filled by setupTree and read by
     * updateTreeOver.
     */
    int[][] treeTab = new int[][]{};
    /**
     * Set by p_draw and cleared by p_prepare; p_update does nothing until a frame has been drawn
     * after entry.
     */
    int wasRender = 0;

    /**
     * Object the player is holding, or null; most update paths branch on it.
     */
    TreeObj actObj = null;
    /**
     * Stage of a chain placement: 0 first end dragged, 1 waiting for a new press, 2 second end
     * dragged; 3 and 4 drag m_x/m_y or m_x2/m_y2 until release.
     */
    int chainStep = 0;
    /**
     * Offset subtracted from the mouse while a tree item is held, used both for its position and
     * for the mask test.
     */
    float actObjAdX = 54.0F;
    float actObjAdY = 64.0F;
    /**
     * panelPer eases toward dPanelPer (0 hidden, 1 shown) by 0.02 per delta unit; the slide itself
     * uses sin(panelPer*90 degrees).
     */
    float panelPer = 0.0F;
    int actList = 0;
    /**
     * Index of the first catalogue entry shown; up to seven entries from here are drawn and
     * clickable.
     */
    int startDraw = 0;
    /**
     * Makes checkAds act once per entry; p_prepare clears it.
     */
    int addsChecked = 0;
    /**
     * Millisecond time 100 ms after an item was taken; a release before then near the panel puts
     * the item back.
     */
    int waitTime = 0;
    float dPanelPer = 0.0F;
    /**
     * 0 after HIDE, 1 after SHOW; while 0 the panel is not reopened on its own and catalogue
     * clicks are ignored.
     */
    int panelView = 1;
    /**
     * Set by dropObject to decide whether a put sound plays.
     */
    int play = 0;
    float adX = 0.0F;
    float adY = 0.0F;
    /**
     * updateScene re-sorts the free-standing objects only while this is 0.
     */
    int wasHeld = 0;

    /**
     * Linear search by m_id; returns the first match, or null when no entry has that id.
     */
    public final TreeObjData getObjectFromList(int objId, ObjDataList list) {
        ObjDataEnumerator e;
        TreeObjData c;
        e = list.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            c = e.p_NextObject();
            if (c.m_id == objId) {
                return c;
            }
        }
        return null;
    }

    public final TreeObjData getObjectByType(int objId, int typ) {
        // Picks the catalogue for the type constant; an unknown type gives null without searching.
        return (typ == bb_T_TreeScreen.g_TYP_CHAIN) ? getObjectFromList(objId, this.chains) : ((typ == bb_T_TreeScreen.g_TYP_ORNAMENT) ? getObjectFromList(objId, this.ornaments) : ((typ == bb_T_TreeScreen.g_TYP_BULB) ? getObjectFromList(objId, this.baubles) : ((typ == bb_T_TreeScreen.g_TYP_LIGHT) ? getObjectFromList(objId, this.lights) : ((typ == bb_T_TreeScreen.g_TYP_DEKOR) ? getObjectFromList(objId, this.decorations) : null))));
    }

    public final int drawBack() {
        bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetAlpha(1.0F);
        bb_functions.g_SetScale(1.0F, 1.0F);
        bb_functions.g_SetRotation(0.0F);
        bb_graphics.g_DrawImage(BackgroundManager.background, 0.0F, 0.0F, 0);
        return 0;
    }

    /**
     * Used when no profile is loaded, so only the background is drawn.
     */
    public final int drawEmptyTree() {
        this.drawBack();
        return 0;

    }

    public final int drawObjects() {
        TreeObjEnumerator e;
        TreeObj obj;
        // Only m_treeObjects entries whose data has toTree 0 are added here; m_onTreeObjects is
        // not drawn by this method.
        this.zBuffer.p_clear();
        if (this.treeView != 0) {
            this.zBuffer.p_addItem2(this.tree);
        }

        e = Globals.g_profileManager.m_profile.m_treeObjects.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            obj = e.p_NextObject();
            if (obj.m_tod.toTree == 0) {
                this.zBuffer.p_addItem2(obj);
            }
        }
        this.zBuffer.p_draw();
        return 0;
    }

    public final int drawOnlyTree() {
        // Without a profile there are no objects to draw, so only the background appears.
        if (Globals.g_profileManager.m_profile == null) {
            this.drawEmptyTree();
        } else {
            this.drawBack();
            this.drawObjects();
        }
        return 0;
    }

    public final int setupGui() {
        this.panel = bb_basics.g_LoadImg2("gfx/textures/tree1.png|panel", -1);
        this.m_gui = bb_guiClass.g_loadGui("gfx/gui/treeScreen.txt", 0);
        this.podPlay = bb_basics.g_LoadImg2("gfx/textures/tree1.png|podPlay", -1);
        this.smallPanel = bb_basics.g_LoadImg2("gfx/textures/tree1.png|small", -1);
        this.m_noSign = bb_basics.g_LoadImg2("gfx/textures/tree2.png|sign2", -1);
        this.bin = bb_basics.g_LoadImg2("gfx/textures/tree1.png|kosz", -1);
        bb_basics.g_MidHandleImg(this.m_noSign);
        this.priceFont = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26", 27, 0, 0);
        this.priceFont2 = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/27", 28, 0, 0);
        this.starFont = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26", 26, 0, 0);
        this.typeImg[0] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|bulbs0", -1);
        this.typeImgClick[0] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|bulbs1", -1);
        this.typeImg[1] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|ornaments0", -1);
        this.typeImgClick[1] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|ornaments1", -1);
        this.typeImg[2] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|gift0", -1);
        this.typeImgClick[2] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|gift1", -1);
        this.typeImg[3] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|lights0", -1);
        this.typeImgClick[3] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|lights1", -1);
        this.typeImg[4] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|chains0", -1);
        this.typeImgClick[4] = bb_basics.g_LoadImg2("gfx/textures/tree1.png|chains1", -1);

        // Handles sit at the left edge and vertical middle, so the y of i*90+162 used in drawPanel
        // and updateListPick is each tab's centre line.
        for (int i = 0; i <= 4; i = i + 1) {
            bb_basics.g_SetImgHandle(this.typeImg[i], 0.0F, bb_basics.g_ImgHeight(this.typeImg[i]) / 2.0F);
            bb_basics.g_SetImgHandle(this.typeImgClick[i], 0.0F, bb_basics.g_ImgHeight(this.typeImgClick[i]) / 2.0F);
        }

        return 0;

    }

    /**
     * Builds one decoration per index 1..count, with count from dekoracje::i; e.g. a count of 3
     * reads dekor1 to dekor3. Unlike the other catalogues it does not set toTree, so the value
     * comes from the TreeObjData constructor.
     */
    public final int setupDecorations() {
        TreeObjData b;
        this.decorations = new ObjDataList().m_List_new();
        c_TRCMFile file = bb_basics.g_loadRCMFile("data/Choinka/dekoracje.txt");
        for (int i = 1; i <= file.p_getFloat("dekoracje::i", 0, 0); i = i + 1) {
            b = new TreeObjData().m_TTreeObjData_new();
            b.m_id = (int) file.getFloat("dekoracje::dekor" + String.valueOf(i) + "::id", 0, 0);
            // cena is the file value doubled, then truncated toward zero; e.g. 7.5 becomes 15.
            b.cena = (int) (file.p_getFloat("dekoracje::dekor" + String.valueOf(i) + "::cena", 0, 0) * 2.0F);
            b.img = bb_basics.g_LoadImg2("gfx/textures/tree2.png|" + Globals.g_StripAll(file.p_getString("dekoracje::dekor" + String.valueOf(i) + "::gfx", 0)), -1);
            b.m_typ = bb_T_TreeScreen.g_TYP_DEKOR;
            b.hx = (int) file.p_getFloat("dekoracje::dekor" + String.valueOf(i) + "::handle", 0, 0);
            // The handle key holds two numbers: index 0 is read as x and index 1 as y.
            b.hy = (int) file.p_getFloat("dekoracje::dekor" + String.valueOf(i) + "::handle", 1, 0);
            bb_basics.g_SetImgHandle(b.img, (float) b.hx, (float) b.hy);
            this.decorations.p_AddLast34(b);
            b.m_myScale = file.getFloat("dekoracje::dekor" + String.valueOf(i) + "::myScale", 0, 0);
            b.m_w = bb_basics.g_ImgWidth(b.img);
            b.m_h = bb_basics.g_ImgHeight(b.img);
        }

        return 0;

    }

    /**
     * Bauble catalogue, built like the decorations but marked for the tree and for rotation.
     */
    public final int setupBaubles() {
        TreeObjData b;
        c_TRCMFile file = bb_basics.g_loadRCMFile("data/Choinka/bombki.txt");
        this.baubles = new ObjDataList().m_List_new();
        for (int i = 1; i <= file.p_getFloat("bombki::i", 0, 0); i = i + 1) {
            b = new TreeObjData().m_TTreeObjData_new();
            b.m_typ = bb_T_TreeScreen.g_TYP_BULB;
            b.m_id = (int) file.getFloat("bombki::b" + String.valueOf(i) + "::id", 0, 0);
            // Baubles use four times the file value; e.g. 12 gives a cena of 48.
            b.cena = (int) (file.p_getFloat("bombki::b" + String.valueOf(i) + "::cena", 0, 0) * 4.0F);
            b.img = bb_basics.g_LoadImg2("gfx/textures/tree2.png|" + Globals.g_StripAll(file.p_getString("bombki::b" + String.valueOf(i) + "::gfx", 0)), -1);
            b.toTree = 1;
            b.m_rotate = 1;
            b.hx = (int) file.p_getFloat("bombki::b" + String.valueOf(i) + "::handle", 0, 0);
            b.hy = (int) file.p_getFloat("bombki::b" + String.valueOf(i) + "::handle", 1, 0);
            b.m_w = bb_basics.g_ImgWidth(b.img);
            b.m_h = bb_basics.g_ImgHeight(b.img);
            b.m_myScale = file.getFloat("bombki::b" + String.valueOf(i) + "::myScale", 0, 0);
            bb_basics.g_SetImgHandle(b.img, (float) b.hx, (float) b.hy);
            // This resets the handle just set from hx/hy to (0,0); hx and hy stay on the data but
            // the image is drawn from its top-left corner.
            bb_basics.g_SetImgHandle(b.img, 0.0F, 0.0F);
            this.baubles.p_AddLast34(b);
        }

        return 0;

    }

    /**
     * Light catalogue: each light has a second image, m_img2, with its own handle from
     * lighthandle, and m_light is set.
     */
    public final int setupLights() {
        TreeObjData l;
        c_TRCMFile file = bb_basics.g_loadRCMFile("data/Choinka/lights.txt");
        this.lights = new ObjDataList().m_List_new();
        for (int i = 1; i <= file.p_getFloat("lights::i", 0, 0); i = i + 1) {
            l = new TreeObjData().m_TTreeObjData_new();
            l.m_typ = bb_T_TreeScreen.g_TYP_LIGHT;
            l.m_id = (int) file.getFloat("lights::l" + String.valueOf(i) + "::id", 0, 0);
            // Every light costs a flat 100 no matter what the file says.
            l.cena = 100;
            l.img = bb_basics.g_LoadImg2("gfx/textures/tree2.png|" + Globals.g_StripAll(file.p_getString("lights::l" + String.valueOf(i) + "::gfx", 0)), -1);
            l.m_img2 = bb_basics.g_LoadImg2("gfx/textures/tree2.png|" + Globals.g_StripAll(file.getString("lights::l" + String.valueOf(i) + "::lightgfx", 0)), -1);
            l.toTree = 1;
            l.m_light = 1;
            l.hx = (int) file.p_getFloat("lights::l" + String.valueOf(i) + "::handle", 0, 0);
            l.hy = (int) file.p_getFloat("lights::l" + String.valueOf(i) + "::handle", 1, 0);
            l.hx2 = (int) file.p_getFloat("lights::l" + String.valueOf(i) + "::lighthandle", 0, 0);
            l.hy2 = (int) file.p_getFloat("lights::l" + String.valueOf(i) + "::lighthandle", 1, 0);
            l.m_w = bb_basics.g_ImgWidth(l.img);
            l.m_h = bb_basics.g_ImgHeight(l.img);
            l.m_myScale = file.getFloat("lights::l" + String.valueOf(i) + "::myScale", 0, 0);
            bb_basics.g_SetImgHandle(l.img, (float) l.hx, (float) l.hy);
            bb_basics.g_SetImgHandle(l.m_img2, (float) l.hx2, (float) l.hy2);
            this.lights.p_AddLast34(l);
        }

        return 0;

    }

    /**
     * Ornament catalogue; cena is the file value doubled, and toTree and m_rotate are set as for
     * baubles.
     */
    public final int setupOrnaments() {
        TreeObjData b;
        c_TRCMFile file = bb_basics.g_loadRCMFile("data/Choinka/ornaments.txt");
        this.ornaments = new ObjDataList().m_List_new();
        for (int i = 1; i <= file.p_getFloat("ornaments::i", 0, 0); i = i + 1) {
            b = new TreeObjData().m_TTreeObjData_new();
            b.m_id = (int) file.getFloat("ornaments::o" + String.valueOf(i) + "::id", 0, 0);
            b.cena = (int) (file.p_getFloat("ornaments::o" + String.valueOf(i) + "::cena", 0, 0) * 2.0F);

            b.img = bb_basics.g_LoadImg2("gfx/textures/tree2.png|" + Globals.g_StripAll(file.p_getString("ornaments::o" + String.valueOf(i) + "::gfx", 0)), -1);
            b.m_typ = bb_T_TreeScreen.g_TYP_ORNAMENT;
            b.toTree = 1;
            b.m_rotate = 1;
            b.hx = (int) file.p_getFloat("ornaments::o" + String.valueOf(i) + "::handle", 0, 0);
            b.hy = (int) file.p_getFloat("ornaments::o" + String.valueOf(i) + "::handle", 1, 0);
            b.m_myScale = file.getFloat("ornaments::o" + String.valueOf(i) + "::myScale", 0, 0);
            b.m_w = bb_basics.g_ImgWidth(b.img);
            b.m_h = bb_basics.g_ImgHeight(b.img);
            bb_basics.g_SetImgHandle(b.img, (float) b.hx, (float) b.hy);
            this.ornaments.p_AddLast34(b);
        }

        return 0;

    }

    /**
     * Chain catalogue; m_chain 1 sends these items through the two-end placement in
     * updateChainObj.
     */
    public final int setupChains() {
        TreeObjData c;
        c_TRCMFile file = bb_basics.g_loadRCMFile("data/Choinka/chains.txt");
        this.chains = new ObjDataList().m_List_new();
        for (int i = 1; i <= file.p_getFloat("chains::i", 0, 0); i = i + 1) {
            c = new TreeObjData().m_TTreeObjData_new();
            c.m_id = (int) file.getFloat("chains::c" + String.valueOf(i) + "::id", 0, 0);
            c.cena = (int) (file.p_getFloat("chains::c" + String.valueOf(i) + "::cena", 0, 0) * 2.0F);
            c.hx = (int) file.p_getFloat("chains::c" + String.valueOf(i) + "::handle", 0, 0);
            c.hy = (int) file.p_getFloat("chains::c" + String.valueOf(i) + "::handle", 1, 0);

            c.m_typ = bb_T_TreeScreen.g_TYP_CHAIN;
            c.img = bb_basics.g_LoadImg2("gfx/textures/tree2.png|" + Globals.g_StripAll(file.p_getString("chains::c" + String.valueOf(i) + "::gfx", 0)), -1);
            c.m_myScale = file.getFloat("chains::c" + String.valueOf(i) + "::myScale", 0, 0);
            bb_basics.g_SetImgHandle(c.img, (float) c.hx, (float) c.hy);
            c.toTree = 1;
            c.m_chain = 1;
            c.m_w = bb_basics.g_ImgWidth(c.img);
            c.m_h = bb_basics.g_ImgHeight(c.img);
            this.chains.p_AddLast34(c);
        }

        return 0;

    }

    // Creates the tree object and builds the tree mask from tree.txt ('0' = outside the tree, anything else = tree)
    public final int setupTree() {
        TreeObjData tod;
        StringList str;
        String txt;
        String tt;
        String[] tab;
        int i;
        StringEnumerator e;
        String s;
        String st;
        int nTab[];
        int r;
        int c;
        TreeObj.m_setupChoinka();
        tod = new TreeObjData().m_TTreeObjData_new();
        tod.m_id = -100;
        this.tree = new TreeObj().m_TTreeObj_new();
        this.tree.m_tod = tod;
        this.tree.m_x = 581.0F;
        this.tree.m_z = 648.0F;
        this.tree.p_updateZ();
        txt = bb_app.g_LoadString("gfx/backgrounds/tree.txt");
        str = new StringList().m_StringList_new2();
        tt = "";
        // Splits the file on newline characters; text after the last newline is never added, so
        // the final row needs a trailing newline.
        for (int i2 = 0; i2 <= txt.length() - 1; i2 = i2 + 1) {
            if (bb_functions.g_Chr(txt.charAt(i2)).compareTo("\n") == 0) {
                str.p_AddLast4(tt);
                tt = "";
            } else {
                tt = tt + bb_functions.g_Chr(txt.charAt(i2));
            }
        }
        // Copies the list into an array so rows can be indexed; rows may differ in length.
        tab = bb_std_lang.stringArray(str.p_Count());
        i = 0;
        this.treeTab = new int[str.p_Count()][];
        e = str.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            s = e.p_NextObject();
            tab[i] = s;
            i += 1;
        }
        for (r = 0; r <= bb_std_lang.length(tab) - 1; r = r + 1) {

            st = tab[r];
            nTab = new int[st.length()];
            // Only '0' means outside the tree, and any other character, including a carriage
            // return, marks a tree cell; e.g. row 0011 becomes {0,0,1,1}.
            for (c = 0; c <= st.length() - 1; c = c + 1) {
                if (bb_functions.g_Chr(st.charAt(c)).compareTo("0") == 0) {
                    nTab[c] = 0;
                } else {
                    nTab[c] = 1;
                }
            }
            treeTab[r] = nTab;
        }

        return 0;

    }

    public final int setupElements() {
        // The catalogues are built first, then the tree and its mask; each setup replaces its
        // list, so a second call reloads rather than appends.
        this.setupDecorations();
        this.setupBaubles();
        this.setupLights();
        this.setupOrnaments();
        this.setupChains();
        this.setupTree();
        return 0;

    }

    @Override
    public final int p_setup() {
        this.setupGui();
        this.setupElements();
        return 0;

    }

    public final int drawBin() {
        // The bin sits at the top-left corner, the spot where dropObject erases anything dropped
        // inside 100x100.
        bb_basics.g_DrawImg(this.bin, 10.0F, 10.0F);
        return 0;

    }

    // Returns 1 when the mouse, shifted by (ax, ay), lies over a tree cell of the mask (2 pixels per cell)
    public final int updateTreeOver(float ax, float ay) {
        int result;
        int odlx;
        int odly;
        result = 0;
        // Points left of x 356 or above y 107 lie before the mask origin and count as off the
        // tree.
        if (((float) Globals.mouse.m_x - ax < 356.0F) || ((float) Globals.mouse.m_y - ay < 107.0F)) {
            return result;
        } else {
            // Each mask cell covers 2x2 pixels; e.g. mouse (420,211) with a zero offset gives
            // column 32 and row 52.
            odlx = (int) (((float) Globals.mouse.m_x - ax - 356.0F) / 2.0F);
            odly = (int) (((float) Globals.mouse.m_y - ay - 107.0F) / 2.0F);
            // The column limit is taken from the length of row 0.
            if (odlx >= bb_std_lang.length(this.treeTab[0]) || odly >= bb_std_lang.length(this.treeTab)) {
                return result;
            } else {
                if (this.treeTab[odly][odlx] != 0) {
                    result = 1;
                } else {
                    return result;
                }
            }
        }

        return result;

    }

    public final int drawActObject() {
        // Only held items meant for the tree are drawn under the cursor here, with a no-entry sign
        // while they are off the mask; chains are drawn according to chainStep.
        if (this.actObj != null && this.actObj.m_tod.toTree != 0) {
            if (this.actObj.m_tod.m_chain != 0) {
                this.actObj.m_tod.p_drawChain2(this.actObj, this.chainStep, (float) Globals.g_mouse.m_x - this.actObjAdX, (float) Globals.g_mouse.m_y - this.actObjAdY);
                if (this.updateTreeOver(this.actObjAdX, this.actObjAdY) == 0) {
                    this.actObj.p_drawNoSign2();
                }
            } else {
                this.actObj.m_tod.p_draw2((float) Globals.g_mouse.m_x - this.actObjAdX, (float) Globals.g_mouse.m_y - this.actObjAdY);
                if (this.updateTreeOver(this.actObjAdX, this.actObjAdY) == 0) {
                    this.actObj.p_drawNoSign();
                }
            }
        }

        return 0;

    }

    public final int playerCanAfford(TreeObjData b) {
        // Returns 1 when allStars is at least cena, so an equal amount is enough; e.g. 48 stars
        // buy a 48-star item.
        return (Globals.g_profileManager.m_profile.m_allStars < b.cena) ? 0 : 1;
    }

    /**
     * Draws up to seven entries from startDraw, 64 pixels apart from y 164, centred 64 pixels
     * right of x. updateDefault repeats this layout to find clicks, so the two must change
     * together.
     */
    public final int drawDefault(ObjDataList list, float x) {
        float yy;
        float xx;
        int i;
        int drawed;
        ObjDataEnumerator e;
        TreeObjData b;
        boolean doContinue;
        yy = 164.0F;
        xx = x + 64.0F;
        drawed = 0;
        i = 0;
        e = list.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            b = e.p_NextObject();
            doContinue = false;
            if (i < this.startDraw) {
                doContinue = true;
            }
            if (doContinue == false && drawed <= 6) {
                b.p_drawInPanel(xx, yy);
                bb_functions.g_SetImageFont(this.priceFont);
                bb_functions.g_SetScale(1.0F, 1.0F);
                // The price is drawn first in priceFont offset by (2,2), then in priceFont2 on
                // top.
                bb_functions.g__DrawText(String.valueOf(b.cena), xx - bb_functions.g__TextWidth(String.valueOf(b.cena)) / 2.0F + 2.0F, 10.0F + yy + 2.0F);
                bb_functions.g_SetImageFont(this.priceFont2);
                bb_functions.g__DrawText(String.valueOf(b.cena), xx - bb_functions.g__TextWidth(String.valueOf(b.cena)) / 2.0F, 10.0F + yy);
                if (this.playerCanAfford(b) == 0) {
                    // Items the player cannot afford get the no-entry sign at half scale.
                    bb_functions.g_SetScale(0.5F, 0.5F);
                    bb_basics.g_DrawImg(this.m_noSign, xx, yy);
                    bb_functions.g_SetScale(1.0F, 1.0F);
                }
                yy += 64.0F;
                drawed += 1;
            }
            i += 1;
        }

        return 0;

    }

    public final int drawActList(float x) {
        // Maps actList 0..4 to the catalogues; updateObjects and goDown use the same mapping.
        if (this.actList == 0) {
            this.drawDefault(this.baubles, x);
        } else if (this.actList == 1) {
            this.drawDefault(this.ornaments, x);
        } else if (this.actList == 2) {
            this.drawDefault(this.decorations, x);
        } else if (this.actList == 3) {
            this.drawDefault(this.lights, x);
        } else if (this.actList == 4) {
            this.drawDefault(this.chains, x);
        }

        return 0;

    }

    public final int drawPanel() {
        float p;
        float panelX;
        float panelX2;
        GuiObject go;
        String d;
        bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetAlpha(1.0F);
        bb_functions.g_SetScale(1.0F, 1.0F);
        bb_functions.g_SetRotation(0.0F);
        // p eases the slide: panelPer 0.5 gives p of about 0.71. panelX runs from minus the panel
        // width when hidden to 0 when shown, while panelX2 moves the opposite way.
        p = (float) Math.sin(90.0F * this.panelPer * bb_std_lang.D2R);
        panelX = bb_basics.g_ImgWidth(this.panel) * p - bb_basics.g_ImgWidth(this.panel);
        panelX2 = (1.0F - p) * bb_basics.g_ImgWidth(this.panel) - bb_basics.g_ImgWidth(this.panel);
        bb_basics.g_DrawImg(this.smallPanel, panelX2, 768.0F - bb_basics.g_ImgHeight(this.smallPanel));
        go = this.m_gui.p_getItem("SHOW");
        go.p_draw2(0.0F, 0.0F);
        bb_basics.g_DrawImg(this.panel, panelX, 0.0F);
        // podPlay slides in from the right edge of the 1024x768 layout as p grows.
        bb_basics.g_DrawImg(this.podPlay, 1024.0F - bb_basics.g_ImgWidth(this.podPlay) * p, 768.0F - bb_basics.g_ImgHeight(this.podPlay));
        for (int i = 0; i <= 4; i = i + 1) {
            if (this.actList != i) {
                // Unselected tabs are drawn at x 132, and the selected one in its click image 24
                // pixels further left.
                bb_basics.g_DrawImg(this.typeImg[i], 132.0F + panelX, (float) (i * 90 + 162));
            }
        }

        bb_basics.g_DrawImg(this.typeImgClick[this.actList], 108.0F + panelX, (float) (this.actList * 90 + 162));
        this.drawActList(panelX);
        go = this.m_gui.p_getItem("HIDE");
        go.p_draw2(0.0F, 0.0F);
        go = this.m_gui.p_getItem("PLAY");
        go.p_draw2(0.0F, 0.0F);
        bb_functions.g_SetImageFont(this.starFont);
        // The star total fades in with p, and its centre moves from x 0 to 105.
        bb_graphics.g_SetAlpha(p);
        d = String.valueOf(Globals.g_profileManager.m_profile.m_allStars);
        bb_functions.g__DrawText(d, 105.0F * p - bb_functions.g__TextWidth(d) / 2.0F, 10.0F);
        bb_graphics.g_SetAlpha(1.0F);
        return 0;

    }

    @Override
    public final int p_draw() {
        // Sets the flag that lets p_update run. Drawing goes back to front: background, bin,
        // objects, held item, snow, panel, tutorial, fade.
        this.wasRender = 1;
        this.drawBack();
        this.drawBin();
        this.drawObjects();
        this.drawActObject();
        Snow.drawSnowClose(2, null);
        Snow.drawSnowFar(2, null);
        this.drawPanel();
        Tutorial.drawTutorial(this);
        this.drawFade();
        // Colour and alpha are restored for whatever draws after this screen.
        bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
        bb_graphics.g_SetAlpha(1.0F);
        return 0;

    }

    @Override
    public final int p__updateFade() {
        // fade approaches dFade at the same clamped rate of 0.02 per unit of delta.
        if (this.m_fade < this.m_dFade) {
            // e.g. fade 0.95 with a target of 1 and delta 5 becomes 1.05, then is clamped to 1.
            this.m_fade += bb_guiClass.g_delta * 0.02F;
            if (this.m_fade > this.m_dFade) {
                this.m_fade = this.m_dFade;
            }
        }
        if (this.m_fade > this.m_dFade) {
            this.m_fade -= bb_guiClass.g_delta * 0.02F;
            if (this.m_fade < this.m_dFade) {
                this.m_fade = this.m_dFade;
            }
        }
        return 0;
    }

    /**
     * Acts once per entry and only while the product is not purchased. An interstitial is shown
     * only on levels divisible by 5, and only when addsMinTime ms have passed since
     * Promo.addsTime, which is then reset; e.g. level 10 qualifies, while level 12 only prints a
     * message.
     */
    public final int checkAds() {
        if (this.addsChecked == 0) {
            this.addsChecked = 1;
            if (bb_T_Promo.g_IsProductPurchased() == 0) {
                if (Globals.g_profileManager.m_profile.m_nrLevelu % 5 != 0) {
                    bb_std_lang.print("Can't show Adds on this level");
                } else if (bb_app.g_Millisecs() - Promo.addsTime < Promo.addsMinTime) {
                    bb_std_lang.print("Too erly to show Adds");
                } else {
                    BBMonkeyGame.ChartboostShowInterstitial();
                    Promo.addsTime = bb_app.g_Millisecs();
                }
            }
        }

        return 0;

    }

    public final int hidePanel() {
        this.dPanelPer = 0.0F;
        return 0;
    }

    public final int showPanel() {
        this.dPanelPer = 1.0F;
        return 0;

    }

    /**
     * While an item is held, the panel hides once waitTime has passed or the mouse is right of x
     * 120. With nothing held it reopens unless HIDE set panelView to 0.
     */
    public final int updatePanel() {
        float p;
        GuiObject go;
        GuiObject showGo;
        GuiObject hideGo;
        if (this.actObj != null) {
            if (bb_app.g_Millisecs() > this.waitTime || Globals.mouse.m_x > 120) {
                this.hidePanel();
            }
        } else if (this.panelView != 0) {
            this.showPanel();
        }
        // Same clamped easing as the fade, 0.02 per delta unit.
        if (this.panelPer < this.dPanelPer) {
            this.panelPer += bb_guiClass.g_delta * 0.02F;
            if (this.panelPer > this.dPanelPer) {
                this.panelPer = this.dPanelPer;
            }
        }
        if (this.panelPer > this.dPanelPer) {
            this.panelPer -= bb_guiClass.g_delta * 0.02F;
            if (this.panelPer < this.dPanelPer) {
                this.panelPer = this.dPanelPer;
            }
        }
        go = this.m_gui.p_getItem("PLAY");
        showGo = this.m_gui.p_getItem("SHOW");
        hideGo = this.m_gui.p_getItem("HIDE");
        p = (float) Math.sin(90.0F * this.panelPer * bb_std_lang.D2R);
        // The GUI buttons follow the slide: PLAY's x goes from 960 plus the podPlay width at p 0
        // to 960 at p 1, HIDE's from 60 minus the panel width to 60, and SHOW's the reverse. Each
        // change is followed by p_countDims.
        go.m_dim.m_x = 960.0F + (bb_basics.g_ImgWidth(this.podPlay) - bb_basics.g_ImgWidth(this.podPlay) * p);
        go.p_countDims();
        showGo.m_dim.m_x = 60.0F - (bb_basics.g_ImgWidth(this.panel) - bb_basics.g_ImgWidth(this.panel) * (1.0F - p));
        showGo.p_countDims();
        hideGo.m_dim.m_x = 60.0F - (bb_basics.g_ImgWidth(this.panel) - bb_basics.g_ImgWidth(this.panel) * p);
        hideGo.p_countDims();
        bb_functions.g_SetScale(1.0F, 1.0F);
        bb_functions.g_SetImageFont(this.priceFont2);
        return 0;

    }

    public final int updateListPick() {
        // On a press with nothing held, a hit on tab i's box selects list i and scrolls it to the
        // top. The box is at x 131, centred on i*90+162 and sized from tab 0's image.
        if (Globals.mouse.m_leftPressed != 0) {
            if (this.actObj == null) {
                for (int i = 0; i <= 4; i = i + 1) {
                    if (Globals.mouse.p_inRect(131, (int) ((float) (i * 90 + 162) - bb_basics.g_ImgHeight(this.typeImg[0]) / 2.0F), (int) bb_basics.g_ImgWidth(this.typeImg[0]), (int) bb_basics.g_ImgHeight(this.typeImg[0])) != 0) {
                        this.actList = i;
                        this.startDraw = 0;
                    }
                }
            }
        }

        return 0;

    }

    /**
     * Searches m_treeObjects for actObj itself (ob is not read) and removes the first match; when
     * it is absent nothing changes.
     */
    public final int erase(TreeObj ob) {
        TreeObjEnumerator e;
        TreeObj ob2;
        e = Globals.g_profileManager.m_profile.m_treeObjects.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            ob2 = e.p_NextObject();
            if (ob2 == this.actObj) {
                Globals.g_profileManager.m_profile.m_treeObjects.p_Remove2(ob2);
                break;
            }
        }

        return 0;
    }

    public final int checkAwards() {
        // A non-empty result makes this screen exit to that target with m_noPrepare set, so
        // p_prepare skips its reset on return; giveAward is told to come back to TREE-SCREEN.
        String sum = bb_T_Awards.g_checkAwardsTREESCREEN();
        if (sum.length() != 0) {
            this.m_wynik = sum;
            this.m_noPrepare = 1;
            this.m__exit = 1;
            Globals.g_giveAward.m_ekran = this;
            Globals.g_giveAward.m_dokad = "TREE-SCREEN";
        }
        return 0;

    }

    public final int dropObject() {
        // Requires actObj. Dropped within 100x100 of the top-left corner, the object is erased
        // with no refund at this step; with m_cantPut set it is refunded and erased. Otherwise a
        // put sound plays. actObj is then cleared and awards are checked.
        this.play = 1;
        if (this.actObj.m_x < 100.0F && this.actObj.m_y < 100.0F) {
            this.erase(this.actObj);
            this.play = 0;
        }
        if (this.actObj.m_cantPut != 0) {
            this.play = 0;
            Globals.g_profileManager.m_profile.m_allStars += this.actObj.m_tod.cena;
            this.erase(this.actObj);
        }
        if (this.play != 0) {
            Globals.g_globalSnd.p_playMySound("put" + String.valueOf(bb_functions.g_Rand(1.0F, 3.0F)));
        }
        this.actObj = null;
        this.checkAwards();
        return 0;

    }

    /**
     * For a chain, placing the first end only moves chainStep to 1 and keeps it held. Other tree
     * items join m_onTreeObjects, play their effect and are dropped.
     */
    public final int addToTree(TreeObj ob) {
        if (ob.m_tod.m_chain != 0) {
            this.chainStep = 1;
            this.checkAwards();
        } else {
            if (ob.m_tod.toTree != 0) {
                Globals.g_profileManager.m_profile.m_onTreeObjects.p_AddLast16(ob);
                ob.p_effectMe();
            }
            this.dropObject();
        }
        return 0;

    }

    public final int updateActObj() {
        TreeObjEnumerator e;
        TreeObj ob;
        TreeObjEnumerator e2;
        TreeObj ob2;
        // While the button is held, tree items follow the cursor minus the offset and other items
        // follow it exactly. Only m_x and m_z are set, and p_updateZ is then called.
        if (Globals.mouse.m_leftHolded != 0) {
            if (this.actObj.m_tod.toTree != 0) {
                this.actObj.m_x = (float) Globals.g_mouse.m_x - this.actObjAdX;
                this.actObj.m_z = (float) Globals.g_mouse.m_y - this.actObjAdY;
            } else {
                this.actObj.m_x = (float) Globals.g_mouse.m_x;
                this.actObj.m_z = (float) Globals.g_mouse.m_y;
            }
            this.actObj.p_updateZ();
        } else if (bb_app.g_Millisecs() <= this.waitTime && Globals.mouse.m_x <= 120) {
            // A quick release by the panel puts the item back: it is refunded and let go.
            Globals.g_profileManager.m_profile.m_treeObjects.p_Remove2(this.actObj);
            Globals.g_profileManager.m_profile.m_allStars += this.actObj.m_tod.cena;
            this.actObj = null;
        } else {
            if (this.actObj.m_tod.toTree != 0) {
                // A tree item released over the mask goes to addToTree; off the mask it is
                // refunded and then dropped.
                if (this.updateTreeOver(this.actObjAdX, this.actObjAdY) != 0) {
                    this.addToTree(this.actObj);
                } else {
                    e = Globals.g_profileManager.m_profile.m_treeObjects.p_ObjectEnumerator();
                    while (e.p_HasNext()) {
                        ob = e.p_NextObject();
                        if (ob == this.actObj) {
                        }
                    }
                    e2 = Globals.g_profileManager.m_profile.m_onTreeObjects.p_ObjectEnumerator();
                    while (e2.p_HasNext()) {
                        ob2 = e2.p_NextObject();
                        if (ob2 == this.actObj) {
                        }
                    }
                    // Refund for a tree item released off the mask.
                    Globals.g_profileManager.m_profile.m_allStars = Globals.g_profileManager.m_profile.m_allStars + this.actObj.m_tod.cena;
                    this.dropObject();
                }
            } else {
                // Free-standing items are dropped wherever they are released.
                this.dropObject();
            }
        }

        return 0;
    }

    /**
     * Finishes a chain: it joins m_onTreeObjects, plays its effect, and chainStep returns to 0.
     */
    public final int addChainToTree(TreeObj ob) {
        Globals.g_profileManager.m_profile.m_onTreeObjects.p_AddLast16(ob);
        ob.p_effectMe();
        this.chainStep = 0;
        this.checkAwards();
        return 0;
    }

    public final int updateActObj2() {
        // Drags the second end of a chain through m_x2/m_y2. A quick release near the panel
        // refunds it and removes it from m_treeObjects. Otherwise the chain is added when over the
        // mask or refunded when off it, and then dropped.
        if (Globals.mouse.m_leftHolded != 0) {
            this.actObj.m_x2 = (float) Globals.g_mouse.m_x - this.actObjAdX;
            this.actObj.m_y2 = (float) Globals.g_mouse.m_y - this.actObjAdY;
        } else if (bb_app.g_Millisecs() <= this.waitTime && Globals.mouse.m_x <= 120) {
            Globals.g_profileManager.m_profile.m_treeObjects.p_Remove2(this.actObj);
            Globals.g_profileManager.m_profile.m_allStars += this.actObj.m_tod.cena;
        } else {
            if (this.updateTreeOver(this.actObjAdX, this.actObjAdY) != 0) {
                this.addChainToTree(this.actObj);
            } else {
                Globals.g_profileManager.m_profile.m_allStars += this.actObj.m_tod.cena;
            }
            this.dropObject();
        }

        return 0;
    }

    public final int updateChainObj() {
        // Step 0 drags the first end like any held item, and addToTree moves it to step 1.
        if (this.chainStep == 0) {
            this.updateActObj();
        } else if (this.chainStep == 1) {
            if (Globals.mouse.m_leftHolded != 0) {
                this.chainStep = 2;
            }
        } else if (this.chainStep == 2) {
            this.updateActObj2();
        } else if (this.chainStep == 3) {
            // Steps 3 and 4 move one end of a held chain. Released off the mask, the chain leaves
            // m_onTreeObjects with a refund; over the mask it stays. Either way it is let go and
            // chainStep returns to 0.
            this.actObj.m_x = (float) Globals.g_mouse.m_x - this.actObjAdX;
            this.actObj.m_y = (float) Globals.g_mouse.m_y - this.actObjAdY;
            if (Globals.mouse.m_leftHolded == 0) {
                if (this.updateTreeOver(this.actObjAdX, this.actObjAdY) != 0) {

                } else {
                    Globals.g_profileManager.m_profile.m_onTreeObjects.p_Remove2(this.actObj);
                    Globals.g_profileManager.m_profile.m_allStars = Globals.g_profileManager.m_profile.m_allStars + this.actObj.m_tod.cena;
                }
                this.actObj = null;
                this.chainStep = 0;
            }
        } else if (this.chainStep == 4) {
            this.actObj.m_x2 = (float) Globals.g_mouse.m_x - this.actObjAdX;
            this.actObj.m_y2 = (float) Globals.g_mouse.m_y - this.actObjAdY;
            if (Globals.mouse.m_leftHolded == 0) {
                if (this.updateTreeOver(this.actObjAdX, this.actObjAdY) != 0) {

                } else {
                    Globals.g_profileManager.m_profile.m_onTreeObjects.p_Remove2(this.actObj);
                    Globals.g_profileManager.m_profile.m_allStars += this.actObj.m_tod.cena;
                }
                this.actObj = null;
                this.chainStep = 0;
            }
        }
        return 0;
    }

    /**
     * Creates a held instance at the mouse. Free-standing items go straight into m_treeObjects,
     * while tree items are only held until dropped. waitTime opens the 100 ms window in which a
     * release by the panel returns the item.
     */
    public final int addObj(TreeObjData tro) {
        TreeObj ob = new TreeObj().m_TTreeObj_new();
        ob.m_tod = tro;
        ob.m_x = (float) Globals.g_mouse.m_x;
        ob.m_y = (float) Globals.g_mouse.m_y;
        this.actObj = ob;
        if (tro.toTree == 0) {
            Globals.g_profileManager.m_profile.m_treeObjects.p_AddLast16(ob);
            this.actObj.p_updateZ();
        }
        this.waitTime = bb_app.g_Millisecs() + 100;
        return 0;
    }

    public final int updateDefault(ObjDataList list) {
        float p;
        float x;
        float yy;
        float xx;
        int i;
        int drawed;
        ObjDataEnumerator e;
        TreeObjData tro;
        boolean doContinue;
        // Does nothing when the GUI has already taken this click. Otherwise it repeats
        // drawDefault's layout and takes the first affordable entry whose 64x64 box holds the
        // mouse; e.g. with startDraw 2 the third entry is the top slot at y 164.
        if (this.m_gui.m__clicked.length() == 0 && this.m_gui.m__clickedObj == null) {
            p = (float) Math.sin(90.0F * this.panelPer * bb_std_lang.D2R);
            x = bb_basics.g_ImgWidth(this.panel) * p - bb_basics.g_ImgWidth(this.panel);
            yy = 164.0F;
            xx = x + 64.0F;
            drawed = 0;
            i = 0;
            e = list.p_ObjectEnumerator();
            while (e.p_HasNext()) {
                tro = e.p_NextObject();
                doContinue = false;
                if (i < this.startDraw) {
                    doContinue = true;
                }
                if (doContinue == false && drawed <= 6) {
                    // Unaffordable entries still use up a slot, so the layout matches drawDefault.
                    if (this.playerCanAfford(tro) != 0) {
                        if (Globals.mouse.p_inRect((int) (xx - 32.0F), (int) (yy - 32.0F), 64, 64) != 0) {
                            if (tro.m_chain != 0) {
                                this.chainStep = 0;
                            }
                            this.adX = 0.0F;
                            this.adY = 0.0F;
                            // Stars are taken only when nothing is already held; then addObj makes
                            // the new item the held one.
                            if (this.actObj == null) {
                                Globals.g_profileManager.m_profile.m_allStars -= tro.cena;
                            }
                            this.addObj(tro);
                            return 0;
                        }
                    }
                    yy += 64.0F;
                    drawed += 1;
                }
                i += 1;
            }
        }
        return 0;
    }

    public final int updateObjects() {
        TreeObjEnumerator e;
        TreeObj tro;
        TreeObjEnumerator e2;
        TreeObj tro2;
        TreeObj picked;
        TreeObjEnumerator e3;
        TreeObj tro3;
        int result = 0;
        // With an item held, updates go to the chain handler or the normal drag handler, depending
        // on m_chain.
        if (this.actObj != null) {
            if (this.actObj.m_tod.m_chain != 0) {
                result = this.updateChainObj();
            } else {
                result = this.updateActObj();
            }
        } else {
            // With the button up, objects on the tree only get their own update.
            if (Globals.mouse.m_leftHolded == 0) {
                e = Globals.g_profileManager.m_profile.m_onTreeObjects.p_ObjectEnumerator();
                while (e.p_HasNext()) {
                    tro = e.p_NextObject();
                    tro.p_update();
                }
            } else {
                e2 = Globals.g_profileManager.m_profile.m_treeObjects.p_ObjectEnumerator();
                while (e2.p_HasNext()) {
                    tro2 = e2.p_NextObject();
                    // While the button is held, any free-standing object whose p_update returns
                    // nonzero becomes held; the last such object in the list wins.
                    if (tro2.p_update() != 0) {
                        this.actObj = tro2;
                        this.adX = 0.0F;
                        this.adY = 0.0F;
                    }
                }
                picked = null;
                e3 = Globals.g_profileManager.m_profile.m_onTreeObjects.p_ObjectEnumerator();
                while (e3.p_HasNext()) {
                    tro3 = e3.p_NextObject();
                    if (tro3.p_update() != 0) {
                        picked = tro3;
                    }
                }
                if (picked != null) {
                    // A picked chain is moved to the end of m_onTreeObjects and held there. Any
                    // other picked object is taken out of the list and held until dropped again.
                    if (picked.m_tod.m_chain != 0) {
                        this.actObj = picked;
                        Globals.g_profileManager.m_profile.m_onTreeObjects.p_Remove2(picked);
                        Globals.g_profileManager.m_profile.m_onTreeObjects.p_AddLast16(picked);
                    } else {
                        Globals.g_profileManager.m_profile.m_onTreeObjects.p_Remove2(picked);
                        this.actObj = picked;
                        this.adX = 0.0F;
                        this.adY = 0.0F;
                    }
                }
                // If nothing is held yet and the panel is visible, the press may buy from the
                // current catalogue.
                if (this.actObj == null && this.panelView != 0) {
                    if (this.actList == 0) {
                        this.updateDefault(this.baubles);
                    } else if (this.actList == 1) {
                        this.updateDefault(this.ornaments);
                    } else if (this.actList == 2) {
                        this.updateDefault(this.decorations);
                    } else if (this.actList == 3) {
                        this.updateDefault(this.lights);
                    } else if (this.actList == 4) {
                        this.updateDefault(this.chains);
                    }
                }
            }
        }
        return result;

    }

    // Re-sorts the free-standing objects by ascending y
    public final int updateScene() {
        TreeObjList list;
        TreeObj act;
        int y;
        TreeObjEnumerator e;
        TreeObj obj;
        if (Globals.mouse.m_leftHolded != 0) {
            this.wasHeld = 0;
        }
        // Each pass moves the remaining object with the smallest m_y below 768 into a new list,
        // which then replaces the profile's list; e.g. y values 300, 120 and 500 end up as 120,
        // 300, 500.
        if (this.wasHeld == 0) {
            list = new TreeObjList().m_List_new();
            do {
                act = null;
                y = 768;
                e = Globals.g_profileManager.m_profile.m_treeObjects.p_ObjectEnumerator();
                while (e.p_HasNext()) {
                    obj = e.p_NextObject();
                    if (obj.m_y < y) {
                        act = obj;
                        y = (int) obj.m_y;
                    }
                }
                if (act != null) {
                    Globals.g_profileManager.m_profile.m_treeObjects.p_Remove2(act);
                    list.p_AddLast16(act);
                }
            } while (Globals.g_profileManager.m_profile.m_treeObjects.p_Count() != 0);
            Globals.g_profileManager.m_profile.m_treeObjects = list;
        }
        return 0;
    }

    public final int updateEnvironment() {
        // At most one snowflake every 200 ms, created when g_Rand(1,2) yields 1, at a random x
        // across 1024 pixels and y -30.
        Snow.updateSnow(null);
        if (bb_functions.g_MilliSecs() > this.snowTime) {
            this.snowTime = bb_functions.g_MilliSecs() + 200;
            if (bb_functions.g_Rand(1.0F, 2.0F) == 1) {
                Snow.createSnowFlake(bb_functions.g_Rand(0.0F, 1024.0F), -30, bb_functions.g_Rand(25.0F, 50.0F), bb_functions.g_Rand(500.0F, 700.0F));
            }
        }
        return 0;
    }

    /**
     * Time after which the next snowflake may be created.
     */
    int snowTime = 0;

    public final int goUp() {
        // Scrolls one entry up, never below 0.
        this.startDraw -= 1;
        if (this.startDraw < 0) {
            this.startDraw = 0;
        }
        return 0;
    }

    public final int goDown() {
        // Keeps seven entries in view: lists shorter than 7 stay at 0, and longer ones cap
        // startDraw at count-7; e.g. 10 items cap it at 3.
        this.startDraw += 1;
        int count = 0;
        if (this.actList == 0) {
            count = this.baubles.p_Count();
        } else if (this.actList == 1) {
            count = this.ornaments.p_Count();
        } else if (this.actList == 2) {
            count = this.decorations.p_Count();
        } else if (this.actList == 3) {
            count = this.lights.p_Count();
        } else if (this.actList == 4) {
            count = this.chains.p_Count();
        }
        if (count < 7) {
            this.startDraw = 0;
        } else if (count - this.startDraw < 7) {
            this.startDraw = count - 7;
        }
        return 0;

    }

    //exit

    public final int goExit() {
        // Starts the fade-out toward the origin screen, or MAIN-GAME when there is none, and drops
        // the current tutorial tip. Returning to the main game rebuilds its level from the
        // profile; any other origin sends the player to GET-NEXT-LEVEL instead. Both paths clear
        // the main game's m_noPrepare so that it prepares on entry.
        this.m_dFade = 1.0F;
        if (this.origin != null) {
            this.m_wynik = this.origin.m_id;
        } else {
            this.m_wynik = "MAIN-GAME";
        }
        this.hidePanel();
        Globals.g_tutorial.actTip = null;
        if (this.origin == Globals.g_mainGame) {
            Globals.g_mainGame.m_noPrepare = 0;
            Globals.g_profileManager.m_profile.p_getMyLevel();
            Globals.g_mainGame.p_setLevel(Globals.g_profileManager.m_profile.m_level);
        } else {
            Globals.g_mainGame.m_noPrepare = 0;
            this.m_wynik = "GET-NEXT-LEVEL";
        }
        return 0;

    }

    public final int goHide() {
        this.hidePanel();
        // panelView 0 keeps updatePanel from reopening the panel until SHOW is pressed.
        this.panelView = 0;
        return 0;
    }

    public final int goShow() {
        this.showPanel();
        this.panelView = 1;
        return 0;

    }

    @Override
    public final String p_update() {
        String s = "";
        // Nothing runs until p_draw has set wasRender, so no input is read before the first frame
        // after entry.
        if (this.wasRender == 0) {
            s = "";
        } else {
            this.checkAds();
            this.p__updateFade();

            Tutorial.updateTutorial(this);

            this.updatePanel();
            this.updateAlpha();
            this.updateListPick();
            // updateGui runs before updateObjects, so updateDefault sees a GUI click from this
            // frame and does not turn it into a purchase.
            this.updateGui();

            this.updateObjects();
            this.updateScene();
            this.updateEnvironment();

            if (this.m_gui.p_clickedItem("UP") != 0) {
                this.goUp();
            }
            if (this.m_gui.p_clickedItem("DOWN") != 0) {
                this.goDown();
            }
            if (this.m_gui.p_clickedItem("PLAY") != 0) {
                this.goExit();
            }
            if (this.m_gui.p_clickedItem("HIDE") != 0) {
                this.goHide();
            }
            if (this.m_gui.p_clickedItem("SHOW") != 0) {
                this.goShow();
            }
            // The screen change itself comes from p_CheckExit.
            s = this.p_CheckExit();
        }
        return s;
    }

    @Override
    public final int p_prepare() {
        // On return from the award screen (m_noPrepare set by checkAwards), the scene is kept as
        // it was and only the flags are cleared.
        if (this.m_noPrepare != 0) {
            this.m_noPrepare = 0;
            this.m__exit = 0;
        } else {
            if (Globals.g_profileManager.m_profile != null) {
                // Even levels use tree.jpg and odd levels use treeDay.jpg.
                if (Globals.g_profileManager.m_profile.m_nrLevelu % 2 == 0) {
                    BackgroundManager.m_Load("gfx/backgrounds/tree.jpg", 0);
                } else {
                    BackgroundManager.m_Load("gfx/backgrounds/treeDay.jpg", 0);
                }
            } else {
                BackgroundManager.m_Load("gfx/backgrounds/tree.jpg", 0);
            }
            Globals.g_globalSnd.p_playMyMusic("game1");
            this.wasHeld = 0;
            this.m_fade = 1.0F;
            this.m_dFade = 0.0F;
            this.panelPer = 0.0F;
            this.showPanel();
            Globals.mouse.p_clear();
            bb_functions.g_FlushMouse();
            this.m__exit = 0;
            this.m_alpha = 0.0F;
            this.m_dAlpha = 1.0F;
            this.actList = 0;
            // Records this screen in the profile and saves the state files.
            Globals.g_profileManager.m_profile.m_screen = "TREE-SCREEN";
            bb_specFiles.g_saveStateFiles();
            this.p__prepareDelta();
            // wasRender 0 holds back p_update until the next draw.
            this.wasRender = 0;
            this.addsChecked = 0;
        }
        return 0;

    }

}
