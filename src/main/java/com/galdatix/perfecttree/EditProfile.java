/*
 * A screen for entering a profile name. Depending on isNew, it either creates a new profile or
 * renames the clicked profile. p_setup loads the gui, panel, font and two localized headings once,
 * and p_prepare resets the fades and picks the heading each time the screen opens. Each p_update
 * fades the screen, syncs the gui, reads at most one typed character, toggles the caret, and then
 * hands control the exit decision. The next screen id is returned only once alpha and its target
 * have both reached zero.
 */
package com.galdatix.perfecttree;

class EditProfile extends c_TEkran {

    /**
     * Nonzero makes goOk create a profile and p_prepare show the new-profile heading; zero renames
     * Globals.g_profileManager.m_clicked instead.
     */
    int isNew = 1;
    /**
     * The typed name, kept uppercase and at most 15 characters by updateWpis.
     */
    String wpis = "";
    c_TImg panel = null;
    c_TAngelFont font = null;
    String txtTekst = "";
    /**
     * Flipped between 0 and 1 by updateSwitch every 500 ms; nonzero draws the block cursor.
     */
    int caret = 0;
    /**
     * Screen id used on cancel; when empty it falls back to "PROFILE-MANAGER".
     */
    String dokad = "";
    GuiObject okB = null;
    /**
     * Millisecond timestamp at which the caret next flips.
     */
    int time = 0;
    // W JEZYKU
    String txtNewProfile = "";
    String txtEditProfile = "";

    @Override
    public final EditProfile m_TEkran_new() {
        super.m_TEkran_new();
        return this;
    }

    @Override
    public final int p_setup() {

        // setup
        m_id = "EDIT-PROFILE";
        m_gui = bb_guiClass.g_loadGui("gfx/gui/editProfile.txt", 0);
        okB = m_gui.p_getItem("OK");
        panel = bb_basics.g_LoadImg2("gfx/textures/global.png|mainMenu/panel", -1);
        font = bb_T_FontManager.g_myLoadImageFont("gfx/fonts/26", 26, 0, 0);
        c_TTxtFile txtFile = bb_guiClass.g_loadTxtFile("txt/#LANG#/user.txt");
        // Entries 2 and 3 of the localized user text file hold the new-profile and edit-profile
        // headings.
        txtNewProfile = bb_guiClass.g_readTxtData(txtFile, 2);
        txtEditProfile = bb_guiClass.g_readTxtData(txtFile, 3);

        return 0;
    }

    public final int drawBack() {
        Globals.g_profileManager.p_draw();

        // Resets colour, blend, rotation and scale so the panel draws at full size with this
        // screen's alpha, whatever state the profile manager's drawing left behind.
        Graphics.setColor(255f, 255f, 255f);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetAlpha(m_alpha);
        Functions.setRotation(0f);
        Functions.setScale(1f, 1f);

        Basics.drawImg(panel, 512f, 384f);

        return 0;
    }

    public final int drawWpis() {

        Graphics.setColor(0f, 0f, 0f);
        Functions.setImageFont(font);

        // nazwa profilu
        Functions.drawText(txtTekst, 512f - Functions.textWidth(txtTekst) / 2f, 320f);
        // Each line is centred on x 512 by subtracting half its width, with the heading at y 320
        // and the name at y 362.
        Functions.drawText(wpis, 512f - Functions.textWidth(wpis) / 2f, 362f);

        if (caret != 0) {
            // The cursor sits at the right edge of the centred name; for a name 100 px wide, x =
            // 512 + 50 = 562.
            float x = 512f + Functions.textWidth(wpis) / 2f;
            float y = 362f;
            bb_graphics.g_DrawRect(x, y, 15f, 26f);
        }

        return 0;
    }

    @Override
    public final int p_draw() {
        drawBack();

        drawGui();

        drawWpis();

        return 0;
    }

    public final int goCancel() {

        // With no current profile, Escape and CANCEL do nothing and the screen stays open.
        if (Globals.g_profileManager.m_profile != null) {
            bb_input.g_DisableKeyboard();

            if (dokad.length() == 0) {
                dokad = "PROFILE-MANAGER";
            }

            m_wynik = dokad;

            // A target alpha of 0 starts the fade-out; control returns m_wynik only once alpha
            // actually reaches 0.
            m_dAlpha = 0f;
        }

        return 0;
    }

    public final int goOk() {
        int jest = 0;

        // An empty name, or one equal to an existing profile name (ignoring case), leaves the
        // screen open and changes nothing.
        if (wpis.length() != 0) {

            ProfileEnumerator enumerator = Globals.g_profileManager.m_profilesList.objectEnumerator();
            while (enumerator.hasNext()) {
                c_TProfile profile = enumerator.nextObject();
                // wpis is already uppercase, so only the stored name needs converting; the scan
                // stops at the first match.
                if (bb_functions.g_Upper(profile.m_name).compareTo(wpis) == 0) {
                    jest = 1;
                    break;
                }
            }

            if (jest == 0) {
                // wychodzimy
                m_dAlpha = 0f;

                if (isNew != 0) {
                    Globals.g_profileManager.p_createNewProfile(wpis);
                } else {
                    Globals.g_profileManager.m_clicked.m_name = wpis;
                }

                m_wynik = "PROFILE-MANAGER";

                // Disabling the keyboard stops further characters from reaching wpis during the
                // fade-out.
                bb_input.g_DisableKeyboard();
            }
        }

        return 0;
    }

    public final int updateWpis() {

        // Only one character is consumed per update.
        int key = bb_input.g_GetChar();

        if (key != 0) {

            // Character codes 27, 13 and 8 are Escape, Enter and Backspace in ASCII.
            if (key == 27) {
                goCancel();
            } else if (key == 13) {
                goOk();
            } else if (key == 8) {
                wpis = bb_std_lang.slice(wpis, 0, wpis.length() - 1);
            } else {
                // Characters beyond 15 are ignored, and the whole name is re-uppercased after each
                // append.
                if (wpis.length() < 15) {
                    wpis = wpis + String.valueOf((char) key);
                    wpis = Functions.upper(wpis);
                }
            }
        }

        if (Globals.g_profileManager.m_profile == null) {
        }

        // The OK button is set to the 0,0 state while the name is empty and to 1,1 otherwise.
        if (wpis.length() == 0) {
            okB.p_setState3(0, 0);
        } else {
            okB.p_setState3(1, 1);
        }

        return 0;
    }

    public final int updateSwitch() {
        // Because time starts at 0, the first call flips the caret immediately.
        if (App.millisecs() > time) {
            time = App.millisecs() + 500;
            if (caret != 0) {
                caret = 0;
            } else {
                caret = 1;
            }
        }

        return 0;
    }

    public final String control() {

        if (m_gui.p_clickedItem("OK") != 0) {
            goOk();
        }

        if (m_gui.p_clickedItem("CANCEL") != 0) {
            goCancel();
        }

        // Returns "" while fading; an exit set by goOk or goCancel surfaces only after alpha and
        // target are both 0.
        if (m_alpha == 0f && m_dAlpha == 0f) {
            return m_wynik;
        }

        return "";
    }

    @Override
    public final String p_update() {

        // Alpha is updated before updateGui so that the gui objects take this frame's value.
        p__updateFade();
        updateAlpha();

        updateGui();

        updateWpis();

        updateSwitch();

        return control();
    }

    @Override
    public final int p_prepare() {
        bb_input.g_EnableKeyboard();

        // Reads and discards any character already queued when the screen opens.
        bb_input.g_GetChar();

        // The screen fades in from alpha 0 toward 1, with no black overlay.
        m_dAlpha = 1f;
        m_alpha = 0f;
        m_dFade = 0f;
        m_fade = 0f;

        // Clearing mouse state keeps a click from the previous screen from registering on OK or
        // CANCEL.
        Globals.mouse.clear();
        Functions.flushMouse();

        if (isNew != 0) {
            txtTekst = txtNewProfile;
        } else {
            txtTekst = txtEditProfile;
        }

        return 0;
    }
}
