/*
 * Represents one cell of a game board. It holds a tile-data record, an optional chip, a chain
 * count, a screen position and look values for scale, rotation and alpha. Each frame, update runs
 * any pending delayed match, refills creator cells, animates a flash value and emits destroy
 * particles. The tile, chip and chain draw passes share the scale, rotation and alpha fields.
 * updateChip takes the code returned by the chip's own update and passes it on to the game's
 * match, swap and landing checks. m_level, m_td and m_dim must be set before the tile is updated
 * or drawn.
 */
package com.galdatix.perfecttree;

class c_TTile {

	/**
	 * Gives full opacity, unit scale and no rotation. Every other field keeps its Java default
	 * until the level assigns it.
	 */
	public final c_TTile m_TTile_new() {
		this.m_ta = 1.0f;
		this.m_tda = 1.0f;
		this.m_ts = 1.0f;
		this.m_tds = 1.0f;
		this.m_tr = 0.0f;
		return this;
	}

	public final int p_setTileData(c_TTileData t__td) {
		this.m_td = t__td;
		return 0;
	}

	/**
	 * Links both ways by pointing the chip's m_tile back here. Passing null only clears this cell
	 * and leaves the old chip's back-reference as it was.
	 */
	public final int p_setChip(c_TChip t__chip) {
		this.m_chip = t__chip;
		if (this.m_chip != null) {
			this.m_chip.m_tile = this;
		}
		return 0;
	}

	/**
	 * Steps the tile data down one level. Id 2 becomes data 1 and id 3 becomes data 2, and each
	 * adds one to the level's tiles count and raises the main game's match flags. Any other id
	 * does nothing.
	 */
	public final int p_matchHere() {
		if (this.m_td.m_id == 2) {
			TParticles.createPlateParticles(1, this.m_dim.m_x, this.m_dim.m_y, this.m_level.m3Game.m_settings.m_sizeX, this.m_level.m3Game.m_settings.m_sizeY);// 'plaetes
			this.m_td = this.m_level.m3Game.p_getTileData(1);
			this.m_level.m_tilesCount += 1;

			bb_.g_globalSnd.p_playTileBreak();
			Globals.g_mainGame.tileMatched = 1;
			Globals.g_mainGame.tile1Matched = 1;
			bb_.g_globalSnd.p_playMySound("plates");
			
		} else if (this.m_td.m_id == 3) {
			 
			Globals.g_mainGame.tile2Matched = 1;
			TParticles.createPlateParticles(2, this.m_dim.m_x, this.m_dim.m_y, this.m_level.m3Game.m_settings.m_sizeX, this.m_level.m3Game.m_settings.m_sizeY);// 'plaetes
			this.m_td = this.m_level.m3Game.p_getTileData(2);
			this.m_level.m_tilesCount += 1;
			
			bb_.g_globalSnd.p_playTileBreak();
			Globals.g_mainGame.tileMatched = 1;
		 	bb_.g_globalSnd.p_playMySound("plates");
		}
 
		return 0;
	}

	/**
	 * Zeroing the deadline before matching stops update from calling this again on later frames.
	 */
	public final int p_updateMatchWaitTime() {
		if (bb_app.g_Millisecs() > this.m_matchWaitTime) {
			this.m_matchWaitTime = 0;
			this.p_matchHere();
		}

		return 0;
	}

	/**
	 * When the game supplies no chip, the cell stays empty and updateCreator tries again next
	 * frame.
	 */
	public final int p_randomMyChip() {
		c_TChip t_cc = this.m_level.m3Game.p_getRandomChip();
		if (t_cc != null) {
			this.p_setChip(t_cc);
			this.m_chip.p_setState2(7);
		}

		return 0;
	}

	public final int p_updateCreator() {
		if (this.m_creator != 0 && this.m_chip == null) {

			this.p_randomMyChip();
		}

		return 0;
	}

	/**
	 * m_blyskA climbs toward m_dBlyskA by 0.05 per delta unit. On overshoot it is clamped and the
	 * target drops to 0, so the second branch ramps it back down and then clears m_startBlysk.
	 * With delta 1, each direction takes 20 frames.
	 */
	public final int p_updateBlysk() {
		if (this.m_startBlysk != 0) {
			// Once the timer passes, the target goes back to 1 and the next trigger is pushed
			// 500000 ms ahead.
			if (bb_functions.g_MilliSecs() > this.m_blyskTime) {
				this.m_startBlysk = 1;
				this.m_dBlyskA = 1.0f;
				this.m_blyskTime = bb_functions.g_MilliSecs() + 500000;
			}
			if (this.m_blyskA < this.m_dBlyskA) {
				this.m_blyskA += bb_guiClass.g_delta * 0.05f;
				if (this.m_blyskA > this.m_dBlyskA) {
					this.m_blyskA = this.m_dBlyskA;
					this.m_dBlyskA = 0.0f;
				}
			}
			if (this.m_blyskA > this.m_dBlyskA) {
				this.m_blyskA -= bb_guiClass.g_delta * 0.05f;
				if (this.m_blyskA < this.m_dBlyskA) {
					this.m_blyskA = this.m_dBlyskA;
					this.m_startBlysk = 0;
				}
			}
		}

		return 0;
	}

	/**
	 * Emits one yellow-toned and one red particle within 3 pixels of the tile position, each with
	 * a brightness drawn between 200 and 255.
	 */
	public final int p_generateDestroyParticlesBomb() {
		for (int t_i = 0; t_i <= 0; t_i++) {

			int t_k = bb_functions.g_Rand(200.0f, 255.0f);
			c_TRGB t_rgb = bb_guiClass.g_createRGB(t_k, t_k, 0);
			TParticles.createChipDestroyParticle3((int) (this.m_dim.m_x + bb_functions.g_Rand(-3.0f, 3.0f)), (int) (this.m_dim.m_y + bb_functions.g_Rand(-3.0f, 3.0f)), t_rgb, -1000);

		}
		for (int t_i2 = 0; t_i2 <= 0; t_i2++) {

			int t_k2 = bb_functions.g_Rand(200.0f, 255.0f);
			c_TRGB t_rgb2 = bb_guiClass.g_createRGB(t_k2, 0, 0);
			TParticles.createChipDestroyParticle4((int) (this.m_dim.m_x + bb_functions.g_Rand(-3.0f, 3.0f)), (int) (this.m_dim.m_y + bb_functions.g_Rand(-3.0f, 3.0f)), t_rgb2, -1000);

		}

		return 0;
	}

	/**
	 * Nothing happens before m_destroyTime. After that, bursts are limited to one every 15 ms, and
	 * once m_destroyUseTime passes the special state is cleared, which stops update from routing
	 * here.
	 */
	public final int p__updateDestroy() {
		if (bb_functions.g_MilliSecs() >= this.m_destroyTime) {
			if (bb_functions.g_MilliSecs() > this.m_partTime) {
				this.m_partTime = bb_functions.g_MilliSecs() + 15;

				switch (this.m_destrType) {
				case 1:
					this.p_generateDestroyParticlesBomb();
					break;
				case 2:
					this.p_generateDestroyParticlesBomb();
					break;
				default:
					this.p_generateDestroyParticlesBomb();
					break;
				}
			}

			if (bb_functions.g_MilliSecs() > this.m_destroyUseTime) {
				this.m_specState = 0;
			}
		}

		return 0;
	}

	public final int p_updateSpecState() {
		if (this.m_specState == 19) {// special DESTROY
			this.p__updateDestroy();

		}

		return 0;
	}

	/**
	 * The pending match is checked first, so a tile changed by it is already current when the
	 * creator, flash and special-state steps run.
	 */
	public final int p_update() {

		if (this.m_matchWaitTime != 0) {
			this.p_updateMatchWaitTime();
		}

		this.p_updateCreator();
		this.p_updateBlysk();
		this.p_updateSpecState();

		return 0;
	}

	/**
	 * Draws only tiles that are not flying and have positive alpha. The 0.4 alpha set first is
	 * overwritten before the tile is drawn.
	 */
	public final int p_draw3(int t__draw0) {
		if (this.m__flyingTile == null) {
			bb_functions.g_SetScale(this.m_ts, this.m_ts);
			bb_functions.g_SetRotation(this.m_tr);
			bb_graphics.g_SetAlpha(this.m_ta * 0.4f);
			if (this.m_ta > 0.0f) {
				bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
				bb_graphics.g_SetAlpha(this.m_ta);
				this.m_td.p_draw4((int) (this.m_dim.m_x), (int) (this.m_dim.m_y), 0, t__draw0);

			}
		}

		return 0;
	}

	/**
	 * Compares by reference and returns 1 on the first hit, or 0 for an empty or non-matching
	 * list.
	 */
	public static int m_ListContains3(c_List39 t_l, c_TChip t_c) {
		c_Enumerator34 t_ = t_l.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TChip t_ch = t_.p_NextObject();
			if (t_ch == t_c) {
				return 1;
			}
		}

		return 0;
	}

	/**
	 * A chip listed in the hint's selectedTiles is skipped here.
	 */
	public final int p_drawChip() {

		if (this.m__flyingTile == null && this.m__odpad == null) {// not fly

			if (this.m_chip != null) {

				if (Globals.g_mainGame.hintInfo != null) {
					if (m_ListContains3(Globals.g_mainGame.hintInfo.selectedTiles, this.m_chip) == 0) {
						this.m_chip.p_draw5(this.m_dim.m_x, this.m_dim.m_y, this.m_over);
					}

				} else {
					this.m_chip.p_draw5(this.m_dim.m_x, this.m_dim.m_y, this.m_over);
				}

			}
		}

		return 0;

	}

	public final int p_drawChain() {

		if (this.m__flyingTile == null && this.m_chain != 0) {

			// A chain of 2 uses the second image, and every other non-zero count uses the first.
			c_TImg t_img = m_chainImg[0];
			if (this.m_chain == 2) {
				t_img = m_chainImg[1];
			}
			bb_graphics.g_SetAlpha(this.m_ta);
			bb_functions.g_SetRotation(this.m_tr);
			bb_functions.g_SetScale(this.m_ts, this.m_ts);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_basics.g_DrawImg(t_img, this.m_dim.m_x, this.m_dim.m_y);
		}

		return 0;
	}

	public final int p_destroyChip() {
		if (this.m_chip != null) {
			this.m_chip.p_destroy(0);
		}

		return 0;
	}

	/**
	 * When requested, draws a black shadow offset by 3 pixels at 40% of the tile alpha, then draws
	 * the tile in white at full tile alpha.
	 */
	public final int p_drawOnlyTile(int t__draw0, int t__drawMyShadow) {
		bb_functions.g_SetScale(this.m_ts, this.m_ts);
		bb_functions.g_SetRotation(this.m_tr);
		bb_graphics.g_SetAlpha(this.m_ta * 0.4f);
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		if (t__drawMyShadow != 0) {
			this.m_td.p_draw4((int) (this.m_dim.m_x + 3.0f), (int) (this.m_dim.m_y + 3.0f), 0, t__draw0);
		}
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);

		bb_graphics.g_SetAlpha(this.m_ta);
		this.m_td.p_draw4((int) (this.m_dim.m_x), (int) (this.m_dim.m_y), 0, t__draw0);
		return 0;
	}

	/**
	 * Sets the current and stored alpha together and passes the value on to the chip.
	 */
	public final int p_setMyAlpha(float t__a) {
		this.m_ta = t__a;
		this.m_tda = t__a;
		if (this.m_chip != null) {
			this.m_chip.p_setMyAlpha(t__a);
		}
		return 0;
	}

	public final int p_resetMyLook() {
		this.m_ta = 1.0f;
		this.m_ts = 1.0f;
		this.m_tr = 0.0f;
		if (this.m_chip != null) {
			this.m_chip.m_s = 1.0f;
			this.m_chip.m_a = 1.0f;
			this.m_chip.p_finishMove();
		}
		return 0;
	}

	public final int p_generateDestroyParticles(int t_time, int t_typ) {
		// Example: now=1000, t_time=200 gives particles from 1200 and state 19 until 1500.
		this.m_destrType = t_typ;
		// State 19 makes updateSpecState route each frame through p__updateDestroy.
		this.m_specState = 19;

		this.m_destroyUseTime = bb_functions.g_MilliSecs() + t_time + 300;
		this.m_destroyTime = bb_functions.g_MilliSecs() + t_time;
		return 0;
	}

	/**
	 * A non-zero deadline tells update that a match is pending.
	 */
	public final int p_matchAfterTime(int t_t) {
		this.m_matchWaitTime = bb_app.g_Millisecs() + t_t;

		return 0;
	}

	public final int p_destroyChain() {
		// Removes one chain level, never going below zero, and plays a sound whose name ends in a
		// random number from g_Rand(1, 2).
		this.m_chain -= 1;
		if (this.m_chain < 0) {
			this.m_chain = 0;
		}
		TParticles.createChainParticles(this.m_dim.m_x, this.m_dim.m_y);

		bb_.g_globalSnd.p_playMySound("lancuch" + String.valueOf(bb_functions.g_Rand(1.0f, 2.0f))); // 'lancuch1-2

		return 0;
	}

	public final int p_checkIfPuzzle() { // czy chip ma spasc od razu
		if (this.m_chip != null && this.m_chip.m_cd != null) {
			if (this.m_chip.m_cd.m_puzzleChip != 0 && this.m__odpad == null) {
				// Sends the chip down only if it is a puzzle chip, the cell has no m__odpad and
				// the cell below is empty.
				if (this.m_level.tileBelowIsEmpty(this.m_r, this.m_c) != 0) {
					this.m_chip.p_sendMeDown();
				}
			}
		}

		return 0;
	}

	/**
	 * Returns 100 only for chip code 27 and 0 otherwise, so the caller can react to that code.
	 * Code 1 releases the chip reference.
	 */
	public final int p_updateChip() {
		if (this.m_chip != null) {

			int t_cu = this.m_chip.p_update();

			switch (t_cu) {
			case 5:
				this.m_chip.p_setState2(0);// iddle
				break;
			case 27:
				this.m_chip.p_setState2(0);// iddle
				return 100;
			case 4:

				if (bb_.g_cheatsMode != 0) {

				}

				// Outside a swap, a match is checked first. A chip with a non-zero typID is then
				// destroyed, and any other chip may drop at once as a puzzle chip.
				if (this.m_level.m3Game.p__isSwap(this.m_chip) == 0) {// jezeli nie swap to zwykly move

					this.m_level.m3Game.p__isMatch(this);
					if (this.m_chip.m_cd.m_typID != 0) {
						this.m_chip.p_setState2(0);// iddle
						this.m_chip.p_destroy(0);
					} else {
						this.m_chip.p_setState2(0);// iddle
						this.p_checkIfPuzzle();

						if (bb_.g_cheatsMode != 0) {

						}
					}
				} else {
					if (this.m_chip.m_cd.m_typID != 0) {
						this.m_chip.p_setState2(0);// iddle
						this.m_chip.p_destroy(0);
					} else {

						// Within a swap, only a successful match removes the pair.
						if (this.m_level.m3Game.p__isMatch(this) != 0) {

							this.m_level.m3Game.p__RemovePair(this.m_chip);
							this.m_chip.p_setState2(0);// iddle
						}

						if (bb_.g_cheatsMode != 0) {

						}
					}

				}

				break;
			case 2:
				this.m_chip.p_setState2(0);// iddle
				this.p_checkIfPuzzle();
				this.m_level.m3Game.p__isLandedMatch(this);
				break;
			case 3:
				this.m_chip.p_setState2(0);// iddle
				this.m_level.m3Game.p__isLandedMatch(this);
				break;
			case 1:

				this.m_chip = null;

				break;
			}
		}

		return 0;
	}

	/**
	 * Requires a chip. The chip gets its falling state and the cell lets go of it.
	 */
	public final int p_chipFallDown() {

		this.m_chip.p_setState2(24);
		this.m_chip = null;
		return 0;
	}

	/**
	 * Direction -1 or 1 picks the falling state. Any other direction still releases the chip but
	 * leaves its state unchanged.
	 */
	public final int p_chipSideFallDown(int t_dir) {

		if (this.m_chip != null) {
			switch (t_dir) {
			case -1:
				this.m_chip.p_setState2(25);
				break;
			case 1:
				this.m_chip.p_setState2(26);
				break;
			}
			this.m_chip = null;
		}

		return 0;
	}

	public final int p_updateOver() {
		this.m_over = 0;
		if (this.m__flyingTile == null) {

			// m_dim is the cell centre, so the hover rectangle starts half a cell up and to the
			// left.
			float t_xx = this.m_dim.m_x - this.m_td.m_m3Game.m_settings.m_sizeX / 2.0f;
			float t_yy = this.m_dim.m_y - this.m_td.m_m3Game.m_settings.m_sizeY / 2.0f;
			float t_ww = this.m_td.m_m3Game.m_settings.m_sizeX;
			float t_hh = this.m_td.m_m3Game.m_settings.m_sizeY;
			// Uses a rectangle inset by 5 pixels per side only when both level and game match
			// types avoid 0 and 2. For example, a 64-pixel cell gives a 54-pixel target, and
			// otherwise the whole cell counts.
			if (this.m_level.matchType.compareTo("0") != 0 && Globals.g_mainGame.m_m3Game.m_matchType != 0
					&& this.m_level.matchType.compareTo("2") != 0 && Globals.g_mainGame.m_m3Game.m_matchType != 2) {
				if (bb_.g_mouse.p_inRect((int) (t_xx + 5.0f), (int) (t_yy + 5.0f), (int) (t_ww - 10.0f), (int) (t_hh - 10.0f)) != 0) {
					this.m_over = 1;
				}

			} else {
				if (bb_.g_mouse.p_inRect((int) (t_xx + 0), (int) (t_yy + 0), (int) (t_ww - 0.0f), (int) (t_hh - 0.0f)) != 0) {
					this.m_over = 1;
				}

			}

		}

		return this.m_over;

	}

	/**
	 * Needs a chip that is not moving, and also either a non-zero game match type or no chain on
	 * the cell.
	 */
	public final int p_canBeOver() {
		if (this.m_chip != null && this.m_chip.p_isMoving() == 0) {
			if (bb_.g_mainGame.m_m3Game.m_matchType != 0 || this.m_chain == 0) {// swap mode,lub chest bez lancucha
				return 1;
			}
		}

		return 0;
	}

	public final int p_haveBonus() {
		if (this.m_chip != null && this.m_chip.p_isBonus2() != 0) {
			return 1;
		}

		return 0;
	}

	/**
	 * Current alpha, as used by every draw pass.
	 */
	float m_ta;
	float m_tda;
	float m_ts;
	float m_tds;
	float m_tr;
	c_TLevel m_level;
	/**
	 * Row and column, passed to the level's empty-below check.
	 */
	int m_r;
	int m_c;
	c_TTileData m_td;
	int m_chain; // typ lancucha ldugosc
	c_TChip m_chip;
	int m_creator;
	c_TDim m_dim;
	int m_matchWaitTime; //0 when match_here
	int m_startBlysk;
	int m_blyskTime;
	float m_dBlyskA; // blysk_dA
	float m_blyskA; // blysk_a
	/**
	 * A value of 19 runs the destroy particle sequence.
	 */
	int m_specState;
	int m_destroyTime;
	int m_partTime;
	int m_destrType;
	int m_destroyUseTime;
	c_TFlyingTile m__flyingTile;
	int marked;
	int m_ozn;
	int m_oznacz;
	c_TOdpad m__odpad;
	int m_over;
	c_TTile m_swap;
	static c_TImg[] m_chainImg;
	int m_pomChipByl;
}
