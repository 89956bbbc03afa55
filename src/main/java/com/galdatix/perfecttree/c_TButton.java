/*
 * Builds and runs one GUI button whose look and behaviour are chosen by the integer m__typ.
 * m_CreateFromList turns parsed key/value entries into factory arguments and lets a bb_guiClass
 * builder make the button, while p_countDims derives its hit box from its text or image. Each
 * frame p_updateMe adjusts hover and press targets for the current type and ends by calling
 * p_updateScaleAndAlpha, which eases m__buttonScale and m__buttonAlpha toward them. p_draw2
 * multiplies those into the scale and alpha it draws with, and drawAsPowerUp is a separate path
 * that reveals only part of the image through a scissor.
 */
package com.galdatix.perfecttree;

class c_TButton extends GuiObject
{
    /**
     * Per-button scale eased toward m__dButtonScale by p_updateScaleAndAlpha; p_draw2 multiplies
     * it into m__scale.
     */
    float m__buttonScale;
    float m__dButtonScale;
    /**
     * Per-button alpha eased toward m__dButtonAlpha and multiplied into m__alpha as p_draw2's
     * default alpha.
     */
    float m__buttonAlpha;
    float m__dButtonAlpha;
    c_TRGB m_outLine;
    c_TImg m__image;
    /**
     * Extra text offset, read only when p_draw2 draws type 8.
     */
    float m_dimAdX;
    float m_dimAdY;
    /**
     * Selects layout and behaviour: p_countDims treats 4 and 14 specially, p_updateMe handles 0,
     * 2, 4, 6 and 8 to 14, and p_draw2 draws 0, 3, 4 and 8.
     */
    int m__typ;
    c_TAngelFont m__font;
    /**
     * Padding added around the image or text when p_countDims builds the hit box.
     */
    float m__adOverX;
    float m__adOverY;
    /**
     * Type 3 draws this image while pressed or held, and m__imageUn while m__a is 0.
     */
    c_TImg m__imageClick;
    c_TImg m__imageUn;
    /**
     * Set from the SHADOW entry, and only for TEXT_BUTTON.
     */
    int m_shadowed;
    /**
     * Type 6 state codes: 0 when not hovered with m__a set, 1 hovered, 2 hovered and pressed or
     * held, 3 not hovered with m__a 0; m__old4StepB keeps the previous code and m__newAlpha ramps
     * toward 1 after a change.
     */
    float m__new4StepB;
    float m__old4StepB;
    float m__newAlpha;
    /**
     * Second initialisation step, the same pattern used here for c_TDim and c_TRGB: calls the base
     * initialiser, gives the button its own dimension box and a white colour, and sets each scale
     * and alpha together with its target to 1 so nothing eases on the first frame.
     */
    public final c_TButton m_TButton_new()
    {
        super.m_TGuiObject_new();
        this.m_dim = new c_TDim().m_TDim_new();
        this.m_rgb = new c_TRGB().m_TRGB_new();
        this.m_rgb.m_r = 255;
        this.m_rgb.m_g = 255;
        this.m_rgb.m_b = 255;
        this.m__scale = 1.0f;
        this.m__dScale = 1.0f;
        this.m__buttonScale = 1.0f;
        this.m__dButtonScale = 1.0f;
        this.m__buttonAlpha = 1.0f;
        this.m__dButtonAlpha = 1.0f;
        this.m__dAlpha = 1.0f;
        this.m__alpha = 1.0f;
        return this;
    }
    public c_TButton()
    {
        m__buttonScale = 1.0f;
        m__dButtonScale = 1.0f;
        m__buttonAlpha = 1.0f;
        m__dButtonAlpha = 1.0f;
        m_outLine = null;
        m__image = null;
        m_dimAdX = 0.0f;
        m_dimAdY = 0.0f;
        m__typ = 0;
        m__font = null;
        m__adOverX = 0.0f;
        m__adOverY = 0.0f;
        m__imageClick = null;
        m__imageUn = null;
        m_shadowed = 0;
        m__new4StepB = 0.0f;
        m__old4StepB = 0.0f;
        m__newAlpha = 0.0f;
    }
    /**
     * Recomputes the hit box m_x1..m_y2 around the anchor m_dim.m_x/m_y; with no m_dim it does
     * nothing, and types other than 4 need m__image set.
     */
    @Override
    public final int p_countDims()
    {
        if (this.m_dim != null) {
            int t__buttonType = this.m__typ;
            if (t__buttonType == 4) {
                // The text below is measured with this font at scale 1.
                bb_functions.g_SetImageFont(this.m__font);
                bb_functions.g_SetScale(1.0f, 1.0f);
                // Text box padded by m__adOver on each side plus 10, centred on the anchor; e.g.
                // text 60 wide with m__adOverX 5 gives w = 80, x1 = x - 40, x2 = x + 40.
                this.m_dim.m_w = bb_functions.g__TextWidth(this.m__txt) + this.m__adOverX * 2.0f + 10.0f;
                this.m_dim.m_h = bb_functions.g__TextHeight(this.m__txt) + this.m__adOverY * 2.0f + 10.0f;
                this.m_dim.m_x1 = this.m_dim.m_x - this.m_dim.m_w / 2.0f;
                this.m_dim.m_y1 = this.m_dim.m_y - this.m_dim.m_h / 2.0f;
                this.m_dim.m_x2 = this.m_dim.m_x + this.m_dim.m_w / 2.0f;
                this.m_dim.m_y2 = this.m_dim.m_y + this.m_dim.m_h / 2.0f;
            } else if (t__buttonType == 14) {
                // Image centred on the anchor; horizontal padding goes on both sides, but vertical
                // padding only extends the bottom, since y1 does not use m__adOverY.
                this.m_dim.m_x1 = this.m_dim.m_x - bb_basics.g_ImgWidth(this.m__image) / 2.0f - this.m__adOverX;
                this.m_dim.m_y1 = this.m_dim.m_y - bb_basics.g_ImgHeight(this.m__image) / 2.0f;
                this.m_dim.m_x2 = this.m_dim.m_x1 + bb_basics.g_ImgWidth(this.m__image) + this.m__adOverX * 2.0f;
                this.m_dim.m_y2 = this.m_dim.m_y1 + bb_basics.g_ImgHeight(this.m__image) + this.m__adOverY * 2.0f;
            } else {
                // Other types place the box from the image handle m_hx/m_hy rather than the
                // centre, again padding x on both sides and y only below.
                this.m_dim.m_x1 = this.m_dim.m_x - this.m__image.m_hx - this.m__adOverX;
                this.m_dim.m_y1 = this.m_dim.m_y - this.m__image.m_hy;
                this.m_dim.m_x2 = this.m_dim.m_x1 + (bb_basics.g_ImgWidth(this.m__image) + this.m__adOverX * 2.0f);
                this.m_dim.m_y2 = this.m_dim.m_y1 + (bb_basics.g_ImgHeight(this.m__image) + this.m__adOverY * 2.0f);
            }
        }
        return 0;
    }
    /**
     * Reads one button's settings from parsed entries, then calls the bb_guiClass factory for its
     * TYP. Keys are compared after g_Upper, so their case does not matter, and a repeated key
     * overwrites the earlier value. Unset values keep the defaults below: SIMPLE_BUTTON, position
     * 0,0, visible, active, white, no text. Numeric fields go through Integer.parseInt, so a
     * non-numeric value throws NumberFormatException.
     */
    public static c_TButton m_CreateFromList(String t__name, c_List20 t__data, c_TGui t__g)
    {
        int t__posx = 0;
        int t__posy = 0;
        int t__v = 1;
        int t__a = 1;
        String t__typ = "SIMPLE_BUTTON";
        // The id is stored upper-cased, whatever case the name arrives in.
        String t__id = bb_functions.g_Upper(t__name);
        String t__img = "";
        c_TRGB t__rgb = bb_guiClass.g_createRGB(255, 255, 255);
        // Outline starts as a fresh colour object; OUTLINE NONE replaces it with null.
        c_TRGB t__outline = new c_TRGB().m_TRGB_new();
        String t__text = "";
        c_TAngelFont t__fontex = null;
        float t__addOx = 0.0f;
        float t__addOy = 0.0f;
        float t__adDimX = 0.0f;
        float t__adDimY = 0.0f;
        int t_shadowed = 0;
        int t_dodX2 = 0;
        int t_dodY2 = 0;
        String t__imgClick = "";
        String t__imgUn = "";
        c_Enumerator13 t__entries=t__data.p_ObjectEnumerator();
        while(t__entries.p_HasNext()){
            c_TSimpleEntry t__en=t__entries.p_NextObject();
            String t__name2 = bb_functions.g_Upper(t__en.m__typ);
            // Four space-separated integers; the third and fourth are kept, as the extra offsets
            // passed to the text button factories.
            if (t__name2.compareTo("DODATKOWE") == 0) {
                String[] t__pos = bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value), " ", "", "");
                Integer.parseInt(t__pos[0].trim());
                Integer.parseInt(t__pos[1].trim());
                t_dodX2 = Integer.parseInt(t__pos[2].trim());
                t_dodY2 = Integer.parseInt(t__pos[3].trim());
            } else {
                if (t__name2.compareTo("SHADOW") == 0) {
                    t_shadowed = Integer.parseInt(t__en.m__value.trim());
                } else {
                    if (t__name2.compareTo("POSITION") == 0) {
                        // POSITION holds x and y; e.g. 120 340 puts the button anchor at 120, 340.
                        String[] t__pos2 = bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value), " ", "", "");
                        t__posx = Integer.parseInt(t__pos2[0].trim());
                        t__posy = Integer.parseInt(t__pos2[1].trim());
                    } else {
                        if (t__name2.compareTo("ADDDIM") == 0) {
                            String[] t__pos3 = bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value), " ", "", "");
                            // ADDDIM and OVERAD are read as integers and kept as floats, then cut
                            // back to int when passed to the factories.
                            t__adDimX = (float)Integer.parseInt(t__pos3[0].trim());
                            t__adDimY = (float)Integer.parseInt(t__pos3[1].trim());
                        } else {
                            if (t__name2.compareTo("OVERAD") == 0) {
                                String[] t__pos4 = bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value), " ", "", "");
                                t__addOx = (float)Integer.parseInt(t__pos4[0].trim());
                                t__addOy = (float)Integer.parseInt(t__pos4[1].trim());
                            } else {
                                if (t__name2.compareTo("RGB") == 0) {
                                    // RGB, like OUTLINE below, expects red, green and blue
                                    // integers in that order.
                                    String[] t__r = bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value), " ", "", "");
                                    t__rgb.m_r = Integer.parseInt(t__r[0].trim());
                                    t__rgb.m_g = Integer.parseInt(t__r[1].trim());
                                    t__rgb.m_b = Integer.parseInt(t__r[2].trim());
                                    // A red value of -1 turns the colour back to plain white, whatever
                                    // green and blue hold.
                                    if (t__rgb.m_r == -1) {
                                        t__rgb = bb_guiClass.g_createRGB(255, 255, 255);
                                    }
                                } else {
                                    if (t__name2.compareTo("OUTLINE") == 0) {
                                        String[] t__r2 = bb_functions.g_rozbijTekst(bb_functions.g_usunCytat(t__en.m__value), " ", "", "");
                                        // NONE is compared exactly, unlike the key, which was
                                        // upper-cased.
                                        if (t__r2[0].compareTo("NONE") == 0) {
                                            t__outline = null;
                                        } else {
                                            t__outline.m_r = Integer.parseInt(t__r2[0].trim());
                                            t__outline.m_g = Integer.parseInt(t__r2[1].trim());
                                            t__outline.m_b = Integer.parseInt(t__r2[2].trim());
                                        }
                                    } else {
                                        if (t__name2.compareTo("TXT") == 0) {
                                            t__text = bb_functions.g_usunCytat(t__en.m__value);
                                            // A value longer than one character that starts with [
                                            // and ends with ] is passed to c_TText.m_odczytajTekst
                                            // and replaced by its result; a lone [ is kept as it
                                            // is.
                                            if (t__text.length() > 1 && bb_functions.g_Chr((int)t__text.charAt(0)).compareTo("[") == 0 && bb_functions.g_Chr((int)t__text.charAt(t__text.length() - 1)).compareTo("]") == 0) {
                                                t__text = c_TText.m_odczytajTekst(t__text);
                                            }
                                        } else {
                                            if (t__name2.compareTo("FONT") == 0) {
                                                // An id with no matching font leaves the font as it
                                                // was, null unless an earlier FONT entry matched.
                                                GmFont t__f = GmFont.getById(t__en.m__value, t__g);
                                                if (t__f != null) {
                                                    t__fontex = t__f.m__font;
                                                }
                                            } else {
                                                if (t__name2.compareTo("SCHEMAT") == 0) {
                                                    bb_functions.g_usunCytat(t__en.m__value);
                                                } else {
                                                    if (t__name2.compareTo("VISIBLE") == 0) {
                                                        // Only TRUE, in any case, gives 1; any other value
                                                        // gives 0. ACTIVE below works the same way.
                                                        if (bb_functions.g_Upper(t__en.m__value).compareTo("TRUE") == 0) {
                                                            t__v = 1;
                                                        } else {
                                                            t__v = 0;
                                                        }
                                                    } else {
                                                        if (t__name2.compareTo("ACTIVE") == 0) {
                                                            if (bb_functions.g_Upper(t__en.m__value).compareTo("TRUE") == 0) {
                                                                t__a = 1;
                                                            } else {
                                                                t__a = 0;
                                                            }
                                                        } else {
                                                            // GFX, GFXCLICK and GFXUN are image names passed
                                                            // through g_usunCytat; the last two reach only
                                                            // FSTEP_BUTTON.
                                                            if (t__name2.compareTo("GFX") == 0) {
                                                                t__img = bb_functions.g_usunCytat(t__en.m__value);
                                                            } else {
                                                                if (t__name2.compareTo("GFXCLICK") == 0) {
                                                                    t__imgClick = bb_functions.g_usunCytat(t__en.m__value);
                                                                } else {
                                                                    if (t__name2.compareTo("GFXUN") == 0) {
                                                                        t__imgUn = bb_functions.g_usunCytat(t__en.m__value);
                                                                    } else {
                                                                        if (t__name2.compareTo("ADDGFX") == 0) {
                                                                            bb_functions.g_usunCytat(t__en.m__value);
                                                                        } else {
                                                                            if (t__name2.compareTo("TEX1") == 0) {
                                                                                bb_functions.g_usunCytat(t__en.m__value);
                                                                            } else {
                                                                                if (t__name2.compareTo("TEX2") == 0) {
                                                                                    bb_functions.g_usunCytat(t__en.m__value);
                                                                                } else {
                                                                                    if (t__name2.compareTo("PATTERN") == 0) {
                                                                                        bb_functions.g_usunCytat(t__en.m__value);
                                                                                    } else {
                                                                                        if (t__name2.compareTo("DIR") == 0) {
                                                                                            if (t__en.m__value.compareTo("H") == 0) {
                                                                                            }
                                                                                        } else {
                                                                                            if (t__name2.compareTo("TYP") == 0) {
                                                                                                // TYP is kept verbatim, not upper-cased, so it must
                                                                                                // match the type names below exactly.
                                                                                                t__typ = t__en.m__value;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Dispatches on the type string; an unknown type returns null. SIMPLE_BUTTON gets only id,
        // image, position and flags, FSTEP_BUTTON its three images and a fixed 0, and only
        // TEXT_SPEC_BUTTON2 receives both an image and the ADDDIM sizes.
        c_TButton tb = null;
        if (t__typ.compareTo("TEXT_SPEC_BUTTON2") == 0) {
            tb = bb_guiClass.g_textSpecButton2(t__id, t__img, t__text, t__fontex, t__posx, t__posy, t__rgb, t__outline, t__v, t__a, (int)t__addOx, (int)t__addOy, t_dodX2, t_dodY2, (int)t__adDimX, (int)t__adDimY);
        } else {
            if (t__typ.compareTo("SIMPLE_BUTTON") == 0) {
                tb = bb_guiClass.g_button(t__id, t__img, t__posx, t__posy, t__v, t__a);
            } else {
                if (t__typ.compareTo("FSTEP_BUTTON") == 0) {
                    tb = bb_guiClass.g_fStepButton(t__id, t__img, t__imgClick, t__imgUn, t__posx, t__posy, 0, t__v, t__a);
                } else {
                    if (t__typ.compareTo("TEXT_BUTTON") == 0) {
                        tb = bb_guiClass.g_textButton(t__id, t__text, t__fontex, t__posx, t__posy, t__rgb, t__outline, t__v, t__a, (int)t__addOx, (int)t__addOy, t_dodX2, t_dodY2);
                        // The SHADOW value is applied only to TEXT_BUTTON results.
                        tb.m_shadowed = t_shadowed;
                    } else {
                        tb = null;
                    }
                }
            }
        }
        return tb;
    }
    /**
     * Draws the image only from a cut line downward, revealing its lower t_per share; t_per 0
     * draws nothing. Vertical positions are in a 768-high layout scaled to the device height.
     */
    public final int drawAsPowerUp(float t_pp, c_TRGB t_rgb_p, float t_alp, float t_per)
    {
        if (t_per != 0.0f) {
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(t_alp);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            // Clip top = y + (1 - t_per) * h - h / 2; for a centred image with y 400, h 100 and
            // t_per 0.25 that is 425, so only the lower 25 of its rows 350..450 show. The clip
            // spans the full width and is 300 device pixels tall.
            bb_graphics.g_SetScissor(0.0f, bb_app.g_DeviceHeight() / 768.0f * (this.m_dim.m_y + (1.0f - t_per) * bb_basics.g_ImgHeight(this.m__image) - bb_basics.g_ImgHeight(this.m__image) / 2.0f), (float)bb_app.g_DeviceWidth(), 300.0f);
            bb_basics.g_DrawImg(this.m__image, this.m_dim.m_x, this.m_dim.m_y);
            // Restores a full-screen scissor so later drawing is not clipped.
            bb_graphics.g_SetScissor(0.0f, 0.0f, (float)bb_app.g_DeviceWidth(), (float)bb_app.g_DeviceHeight());
        }
        return 0;
    }
    /**
     * Moves scale and alpha toward their targets by 0.05 * delta per call, clamping so neither
     * overshoots; e.g. at delta 1 a scale of 1.1 with target 1 becomes 1.05, then 1.0.
     */
    public final int p_updateScaleAndAlpha()
    {
        if (this.m__buttonScale > this.m__dButtonScale) {
            this.m__buttonScale -= bb_guiClass.g_delta * 0.05f;
            if (this.m__buttonScale < this.m__dButtonScale) {
                this.m__buttonScale = this.m__dButtonScale;
            }
        }
        if (this.m__buttonScale < this.m__dButtonScale) {
            this.m__buttonScale += bb_guiClass.g_delta * 0.05f;
            if (this.m__buttonScale > this.m__dButtonScale) {
                this.m__buttonScale = this.m__dButtonScale;
            }
        }
        if (this.m__buttonAlpha > this.m__dButtonAlpha) {
            this.m__buttonAlpha -= bb_guiClass.g_delta * 0.05f;
            if (this.m__buttonAlpha < this.m__dButtonAlpha) {
                this.m__buttonAlpha = this.m__dButtonAlpha;
            }
        }
        if (this.m__buttonAlpha < this.m__dButtonAlpha) {
            this.m__buttonAlpha += bb_guiClass.g_delta * 0.05f;
            if (this.m__buttonAlpha > this.m__dButtonAlpha) {
                this.m__buttonAlpha = this.m__dButtonAlpha;
            }
        }
        return 0;
    }
    /**
     * Per-frame update for the type: when not hovered the scale target returns to 1, and a click
     * (also a hold, for types 10 to 13) snaps the current scale to the value shown. Every path
     * ends in p_updateScaleAndAlpha, which eases toward the targets set here.
     */
    @Override
    public final int p_updateMe(float t__adX, float t__adY)
    {
        int t__buttonType = this.m__typ;
        if (t__buttonType == 0) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else if (t__buttonType == 8) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
        } else if (t__buttonType == 9) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else if (t__buttonType == 14) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else if (t__buttonType == 2) {
            // Type 2 fades out when not hovered at m_wzr * delta; p_updateScaleAndAlpha then steps
            // alpha again by 0.05 * delta in the same call, so the two rates add, still clamped at
            // the target.
            if (this.m__over == 0) {
                this.m__dButtonAlpha = 0.0f;
            }
            if (this.m__buttonAlpha > this.m__dButtonAlpha) {
                this.m__buttonAlpha -= this.m_wzr * bb_guiClass.g_delta;
                if (this.m__buttonAlpha < this.m__dButtonAlpha) {
                    this.m__buttonAlpha = this.m__dButtonAlpha;
                }
            }
            if (this.m__buttonAlpha < this.m__dButtonAlpha) {
                this.m__buttonAlpha += this.m_wzr * bb_guiClass.g_delta;
                if (this.m__buttonAlpha > this.m__dButtonAlpha) {
                    this.m__buttonAlpha = this.m__dButtonAlpha;
                }
            }
        } else if (t__buttonType == 10) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0 || this.m__holded != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else if (t__buttonType == 13) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0 || this.m__holded != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else if (t__buttonType == 11) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0 || this.m__holded != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else if (t__buttonType == 12) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0 || this.m__holded != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else if (t__buttonType == 4) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0 || this.m__holded != 0) {
                // Type 4 snaps to 1.1 on press or hold, so the text pops larger and then eases
                // toward m__dButtonScale.
                this.m__buttonScale = 1.1f;
            }
        } else if (t__buttonType == 6) {
            // On a change of state code the old code is kept and m__newAlpha restarts at 0, except
            // when switching to 0, where it is set to 1.
            if (this.m__over != 0) {
                if (this.m__clicked == 0 && this.m__holded == 0) {
                    if (this.m__new4StepB != 1.0f) {
                        this.m__old4StepB = this.m__new4StepB;
                        this.m__newAlpha = 0.0f;
                    }
                    this.m__new4StepB = 1.0f;
                } else {
                    if (this.m__new4StepB != 2.0f) {
                        this.m__old4StepB = this.m__new4StepB;
                        this.m__newAlpha = 0.0f;
                    }
                    this.m__new4StepB = 2.0f;
                }
            } else {
                if (this.m__a != 0) {
                    if (this.m__new4StepB != 0.0f) {
                        this.m__old4StepB = this.m__new4StepB;
                        this.m__newAlpha = 1.0f;
                    }
                    this.m__new4StepB = 0.0f;
                } else {
                    if (this.m__new4StepB != 3.0f) {
                        this.m__old4StepB = this.m__new4StepB;
                        this.m__newAlpha = 0.0f;
                    }
                    this.m__new4StepB = 3.0f;
                }
            }
            // m__newAlpha climbs by 0.05 * delta and stops at 1, i.e. 20 calls at delta 1.
            if (this.m__newAlpha < 1.0f) {
                this.m__newAlpha += 0.05f * bb_guiClass.g_delta;
                if (this.m__newAlpha > 1.0f) {
                    this.m__newAlpha = 1.0f;
                }
            }
        }
        this.p_updateScaleAndAlpha();
        return 0;
    }
    /**
     * Draws the button at its anchor plus the given offset. Alpha, scale and colour are first set
     * from the eased values as defaults; types 0, 3, 4 and 8 then reset some of them, and other
     * types draw nothing here.
     */
    @Override
    public final int p_draw2(float t__adX, float t__adY)
    {
        if (this.m_dim != null) {
            bb_graphics.g_SetAlpha(this.m__alpha * this.m__buttonAlpha);
            bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
            bb_graphics.g_SetColor((float)this.m_rgb.m_r, (float)this.m_rgb.m_g, (float)this.m_rgb.m_b);
            int t__buttonType = this.m__typ;
            if (t__buttonType == 0) {
                // Type 0 uses plain m__alpha, leaving out m__buttonAlpha, but keeps the eased
                // scale.
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                bb_basics.g_DrawImg(this.m__image, this.m_dim.m_x + t__adX, this.m_dim.m_y + t__adY);
            } else if (t__buttonType == 3) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                // Type 3 scale ignores m__buttonScale.
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                if (this.m__clicked != 0 || this.m__holded != 0) {
                    bb_basics.g_DrawImg(this.m__imageClick, this.m_dim.m_x + t__adX, this.m_dim.m_y + t__adY);
                } else {
                    if (this.m__a == 0) {
                        bb_basics.g_DrawImg(this.m__imageUn, this.m_dim.m_x + t__adX, this.m_dim.m_y + t__adY);
                    } else {
                        bb_basics.g_DrawImg(this.m__image, this.m_dim.m_x + t__adX, this.m_dim.m_y + t__adY);
                    }
                }
            } else if (t__buttonType == 4) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                bb_functions.g_SetImageFont(this.m__font);
                // Text is centred horizontally and sits one full text height above the anchor,
                // both at the drawn scale; e.g. width 80, scale 1.1, x 200 gives 200 - 44 = 156.
                int t__xT = (int)(this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + t__adX);
                int t__yT = (int)(this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__buttonScale * this.m__scale + t__adY);
                bb_functions.g_SetImageFont(this.m__font);
                // Type 4 text is drawn white, overriding m_rgb.
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                bb_functions.g__DrawText(this.m__txt, t__xT, t__yT);
            } else if (t__buttonType == 8) {
                // Type 8 draws the image without the t__adX/t__adY offset, 10% larger while
                // pressed or held.
                if (this.m__image != null) {
                    bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                    bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                    bb_graphics.g_SetAlpha(this.m__alpha);
                    if (this.m__clicked != 0 || this.m__holded != 0) {
                        bb_functions.g_SetScale(this.m__scale * this.m__buttonScale * 1.1f, this.m__scale * this.m__buttonScale * 1.1f);
                    }
                    bb_basics.g_DrawImg(this.m__image, this.m_dim.m_x, this.m_dim.m_y);
                    bb_functions.g_SetRotation(0.0f);
                }
                bb_graphics.g_SetAlpha(this.m__alpha);
                // Text is drawn at scale 1, though its position is still computed with the eased
                // scale and shifted by m_dimAdX/m_dimAdY.
                bb_functions.g_SetScale(1.0f, 1.0f);
                bb_functions.g_SetImageFont(this.m__font);
                int t__xT2 = (int)(this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + this.m_dimAdX);
                int t__yT2 = (int)(this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__buttonScale * this.m__scale + this.m_dimAdY);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float)this.m_rgb.m_r, (float)this.m_rgb.m_g, (float)this.m_rgb.m_b);
                }
                bb_functions.g_SetImageFont(this.m__font);
                bb_functions.g__DrawText(this.m__txt, t__xT2, t__yT2);
            }
        }
        return 0;
    }
}
