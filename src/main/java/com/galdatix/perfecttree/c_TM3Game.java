/*
 * Runs one match-three board: it looks up chip, bonus, tile and frame definitions loaded from
 * resource files, binds a level through p_setLevel, and on each frame p_update advances tiles,
 * pending swaps, falling and side-falling chips, hover tracking and fantom effects before p_draw
 * paints the layers in a fixed order. Player input arrives through p_controlGame, which dispatches
 * on m_matchType to drag-to-swap, drag-a-chain or click-a-group handling. All three modes destroy
 * the matched chips, update the level's match statistics and, for large enough matches, send
 * fantoms flying to one anchor tile. Scan helpers report whether any move remains and which swap
 * or group scores best. The fields m_row, m_col and m_i act as shared loop cursors, so several
 * fall helpers read the position set by their caller's loops, and p_setLevel must run before
 * anything that reads m_level.
 */
package com.galdatix.perfecttree;

class c_TM3Game {
    M3Settings m_settings = null;
    /**
     * Chip definitions filled by p_loadChips; a load replaces the whole list, and p_getChipData
     * searches it by id.
     */
    c_List12 m_chipsList = new c_List12().m_List_new();
    /**
     * Bonus chip definitions filled by p_loadBonusChips; their m_ileRazy counters are zeroed on
     * each p_setLevel because this list outlives a level.
     */
    c_List12 m_bonusList = new c_List12().m_List_new();
    c_List13 m_tilesList = new c_List13().m_List_new();
    c_List15 m_frameList = new c_List15().m_List_new();
    c_TLevel m_level = null;
    /**
     * Match mode set by p_setLevel: 0 for SWAP, 1 for CHAIN, 2 for GROUP; p_controlGame,
     * p__noMatchLeft and p__MatchLeft_short all branch on it.
     */
    int m_matchType = 0;
    /**
     * Counts swaps started by dragging in p__control_SWAP; p_setLevel sets it back to zero.
     */
    int m_swapsCount = 0;
    /**
     * The four m_log_matches fields count resolved matches of exactly 4, 5 and 6 chips and of more
     * than 6; matches of 3 are not counted here.
     */
    int m_log_matches4 = 0;
    int m_log_matches5 = 0;
    int m_log_matches6 = 0;
    int m_log_matchesMore = 0;
    /**
     * One-way latch per level: set the first time p__updateTiles finds no collectable tile under a
     * chip, and cleared only by p_setLevel.
     */
    int m_bylOstatniTiles = 0;
    /**
     * Tile chosen by the first click of a click-click swap; p_swapChips and a second click on the
     * same tile clear it.
     */
    c_TTile m_pickedTile = null;
    /**
     * Tile under the mouse, found only in cheats mode, for the info box drawn by p_drawDebug.
     */
    c_TTile m__overTile = null;
    /**
     * m_puzzles and m_tilesToCollect are rebuilt from zero on every p__updateTiles pass.
     */
    int m_puzzles = 0;
    int m_tilesToCollect = 0;
    /**
     * Scratch flag reused by p__updateTiles (any chip busy) and by p__updateTileChip, so its value
     * only holds within the method that last set it.
     */
    int m_bylo = 0;
    /**
     * Shared board cursor: loops store their position here so p__chipMayFallDownMore, p_fallChip,
     * p__chipMayFallDown and p__chipMaySideFallDown can act on the cell being visited.
     */
    int m_row = 0;
    int m_col = 0;
    /**
     * Shared counter for the 1-based index walks in the random pickers, the loaders and
     * p__canAddToChain2.
     */
    int m_i = 0;
    /**
     * 1 when the last p__updateTiles found every chip idle; p__nothingIsHappening also requires
     * the odpad list to be empty.
     */
    int m_nothingIsHappeningVar = 0;
    float m_dBlyskA = 0.0F;
    int m_blyskTime = 0;
    /**
     * When nonzero, the next p_clickTile drops the picked tile and clears this flag before
     * handling the click.
     */
    int m_noClick = 0;
    /**
     * The four bonus flags are cleared at the start of p_update and set again by
     * p__updateTileChip, so they describe the board as of the current frame.
     */
    int m_isCrossFire = 0;
    int m_isBomb = 0;
    int m_isCrossFire2 = 0;
    int m_isBomb2 = 0;
    /**
     * Distinct upper-cased bonus type names, in first-seen order, built by p_loadBonusChips and
     * drawn from by p_getRandomBonusType.
     */
    c_StringList m_bonusyByType = new c_StringList().m_StringList_new2();
    c_TImg m_linia = null;
    /**
     * Current frame alpha; p__updateFrameAlpha eases it toward m_dRAlpha and pushes it to the
     * level.
     */
    float m_rAlpha = 0.0F;
    /**
     * Chip pairs swapping places after a shuffle; p__drawPaires draws them and p__updatePary
     * removes each pair once both chips arrive.
     */
    c_List41 m_listaPar = new c_List41().m_List_new();
    /**
     * Ordered chain selected in CHAIN mode; the first element starts the drawn line and the last
     * one is the anchor when the chain resolves.
     */
    c_List39 m_zaznaczone = new c_List39().m_List_new();
    c_TImg m_imagePoint = null;
    c_TImg m_overImg = null;
    float m_dRAlpha = 0.0F;
    int m_poblyskTime = 0;
    int m__isAnyBonus = 0;
    int m_match1 = 0;
    int m_match2 = 0;
    /**
     * Swaps waiting for their slide to end; p__updateTileSwaps checks matches and either keeps or
     * reverses them.
     */
    c_List45 m_swapsList = new c_List45().m_List_new();
    /**
     * Matches since the last drag swap: p__control_SWAP resets it and p__isMatch raises it,
     * creating a random bonus and restarting the count when it passes 7, so the eighth match after
     * a swap spawns one.
     */
    int m_matcheSamoistne = 0;
    int m__isM1 = 0;
    int m_checkIfCanFall = 0;
    /**
     * Code returned by the tile's p_updateChip in the current cell of p__updateTileChip; 100
     * triggers the fall checks.
     */
    int m_cu = 0;
    /**
     * Tile under a pressed or held mouse whose chip is present and not moving, set each frame by
     * p__updateTileOver2.
     */
    c_TTile m_overTile = null;
    float m_overImgAnimSpeed = 0.0F;
    float m_overImgF = 0.0F;
    float m_maxOverImgF = 0.0F;
    c_TTile m_lastOverTile = null;
    /**
     * Group shown for the hovered tile in GROUP mode; groups below 3 chips are replaced with an
     * empty list.
     */
    c_List39 m_matchedTiles = null;
    /**
     * Tile that received the last press, kept while the button is held so a drag can start after
     * the pointer leaves it.
     */
    c_TTile m__lastOver = null;
    int m_mx = 0;
    int m_my = 0;
    /**
     * Mouse position at the start of a drag; null while no drag is in progress.
     */
    c_TDim m_swapDim = null;
    /**
     * Tile whose chip is being dragged; paired with m_swapDim.
     */
    c_TTile m_swapTile = null;
    c_TTile m_overTilePom = null;
    /**
     * Chip most recently entered while dragging a chain, so staying over one chip does not re-add
     * or remove it each frame.
     */
    c_TChip m__lastChip = null;
    c_TChip m__lastAdded = null;
    float m_blyskA = 0.0F;

    /**
     * Returns the first chip definition with this id by a linear walk, or null when none matches.
     */
    public final c_TChipData p_getChipData(int t_id) {
        c_Enumerator8 t_ = m_chipsList.p_ObjectEnumerator();
        c_TChipData data;
        while (t_.p_HasNext()) {
            data = t_.p_NextObject();
            if (data.m_id == t_id) {
                return data;
            }
        }
        return null;
    }

    /**
     * Same linear search as p_getChipData, but over bonus definitions.
     */
    public final c_TChipData p_getBonusChipData(int t_id) {
        c_Enumerator8 t_ = m_bonusList.p_ObjectEnumerator();
        c_TChipData data;
        while (t_.p_HasNext()) {
            data = t_.p_NextObject();
            if (data.m_id == t_id) {
                return data;
            }
        }
        return null;
    }

    /**
     * Linear search of tile definitions by id; null when no definition matches.
     */
    public final c_TTileData p_getTileData(int t_id) {
        c_Enumerator9 t_ = m_tilesList.p_ObjectEnumerator();
        c_TTileData data;
        while (t_.p_HasNext()) {
            data = t_.p_NextObject();
            if (data.m_id == t_id) {
                return data;
            }
        }
        return null;
    }

    /**
     * Linear search of frame definitions by id; null when absent.
     */
    public final M3FrameData p_getFrameData(int t_id) {
        c_Enumerator10 t_ = m_frameList.p_ObjectEnumerator();
        M3FrameData data;
        while (t_.p_HasNext()) {
            data = t_.p_NextObject();
            if (data.id == t_id) {
                return data;
            }
        }
        return null;
    }

    /**
     * Finds the first frame whose offsets equal (t_ax, t_ay) and whose type string equals t_t
     * exactly, case included; null when nothing matches.
     */
    public final M3FrameData getFrameDataByDir(int t_ax, int t_ay, String t_t) {
        c_Enumerator10 t_ = m_frameList.p_ObjectEnumerator();
        M3FrameData data;
        while (t_.p_HasNext()) {
            data = t_.p_NextObject();
            if (data.dx == t_ax && data.dy == t_ay && data.typ.compareTo(t_t) == 0) {
                return data;
            }
        }
        return null;
    }

    /**
     * Binds a new level: graphics of the previous level are discarded first, then the match mode
     * is read from the level and every per-level counter and latch is reset.
     */
    public final int p_setLevel(c_TLevel t_l) {
        if (m_level != null) {
            m_level.discardGFX();
        }
        m_level = t_l;
        // Upper-casing makes "swap" and "Swap" map alike; a value other than the three names
        // leaves m_matchType as it was for the previous level.
        String t_1 = bb_functions.g_Upper(m_level.matchType);
        if (t_1.compareTo("SWAP") == 0) {
            m_matchType = 0;
        } else if (t_1.compareTo("CHAIN") == 0) {
            m_matchType = 1;
        } else if (t_1.compareTo("GROUP") == 0) {
            m_matchType = 2;
        }
        m_swapsCount = 0;
        m_level.m_highestMatch = 0;
        m_log_matches4 = 0;
        m_log_matches5 = 0;
        m_log_matches6 = 0;
        m_log_matchesMore = 0;
        m_level.m_log_iloscMatchy = 0;
        m_level.m_log_zmatchowaneChipsy = 0;
        m_level.m_log_lastTileBrakeTime = 0;
        m_bylOstatniTiles = 0;
        // Bonus definitions are shared across levels, so their use counters are zeroed here.
        c_Enumerator8 t_ = m_bonusList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TChipData t_cd = t_.p_NextObject();
            t_cd.m_ileRazy = 0;
        }
        return 0;
    }

    public final int p_setLevelPosition(float t_x, float t_y) {
        m_level.setPosition(t_x, t_y);
        return 0;
    }

    /**
     * Picks a random playable chip by walking availableChips to a 1-based drawn index; a draw
     * above the count is clamped to the last chip, and an empty list yields null.
     */
    public final c_TChip p_getRandomChip() {
        m_i = 1;
        int t_rr = bb_functions.g_Rand(1.0F, m_level.availableChips.p_Count() + 1);
        if (t_rr > m_level.availableChips.p_Count()) {
            t_rr = m_level.availableChips.p_Count();
        }
        c_Enumerator8 t_ = m_level.availableChips.p_ObjectEnumerator();
        c_TChip chip;
        while (t_.p_HasNext()) {
            c_TChipData t_c = t_.p_NextObject();
            if (m_i == t_rr) {
                chip = new c_TChip().m_TChip_new();
                chip.p_setChipData(t_c);
                return chip;
            }
            m_i++;
        }
        return null;
    }

    /**
     * One full pass over the board per frame: every tile is relinked to the level and updated, and
     * the clear flag, busy flag, cheat hover, puzzle count and collect count are recomputed. The
     * return value is always null.
     */
    public final c_TTile p__updateTiles() {
        m__overTile = null;
        m_puzzles = 0;
        m_tilesToCollect = 0;
        m_bylo = 0;
        m_level.allTilesAreClear = 1;
        m_row = 0;
        while (m_row <= m_level.rows - 1) {
            m_col = 0;
            while (m_col <= m_level.cols - 1) {
                m_level.m_tile[m_row][m_col].m_level = m_level;
                m_level.m_tile[m_row][m_col].p_update();
                // Any tile whose definition id is above 1 means the board still has special tiles
                // left.
                if (m_level.m_tile[m_row][m_col].m_td.m_id > 1) {
                    m_level.allTilesAreClear = 0;
                }
                if (m_level.m_tile[m_row][m_col].m_chip != null
                        && m_level.m_tile[m_row][m_col].m_chip.p_doingNothing() == 0) {
                    m_bylo = 1;
                }
                // The hover box is 44 px square, centred on the tile position (x - 22, y - 22).
                if (bb_.g_cheatsMode != 0 && bb_.g_mouse.p_inRect((int) (m_level.m_tile[m_row][m_col].m_dim.m_x - 22.0F),
                        (int) (m_level.m_tile[m_row][m_col].m_dim.m_y - 22.0F), 44, 44) != 0) {
                    m__overTile = m_level.m_tile[m_row][m_col];
                }
                // Puzzle chips and collectable tiles are counted only where a chip sits; a tile
                // with id 2 adds 1 and one with id 3 adds 2, so a board holding two id-3 tiles
                // with chips gives 4.
                if (m_level.m_tile[m_row][m_col].m_chip != null) {
                    if (m_level.m_tile[m_row][m_col].m_chip.m_cd.m_puzzleChip != 0) {
                        m_puzzles++;
                    }
                    if (m_level.m_tile[m_row][m_col].m_td.m_id == 2) {
                        m_tilesToCollect++;
                    }
                    if (m_level.m_tile[m_row][m_col].m_td.m_id == 3) {
                        m_tilesToCollect += 2;
                    }
                }
                m_col++;
            }
            m_row++;
        }
        if (m_bylo != 0) {
            m_nothingIsHappeningVar = 0;
        } else {
            m_nothingIsHappeningVar = 1;
        }
        // Runs once per level: when the count first reaches zero the current level time is stored,
        // and the latch keeps later frames from overwriting it; a level with no collectable tiles
        // latches on its first update.
        if (m_tilesToCollect == 0 && m_bylOstatniTiles == 0) {
            m_bylOstatniTiles = 1;
            m_level.m_log_lastTileBrakeTime = Globals.g_mainGame.levelTime;
        }
        return null;
    }

    /**
     * Finds the first chip with this bonus id in row-major order; ids below 100 are shifted by
     * 100, so 4 and 104 find the same chip. The returned dim holds the truncated tile position and
     * the chip.
     */
    public final c_TDim p_getBonusDim(int t_n) {
        if (t_n < 100) {
            t_n += 100;
        }
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id == t_n) {
                    c_TDim dim = bb_guiClass.g_createSimpleDim((int) m_level.m_tile[t_r][t_c].m_dim.m_x,
                            (int) m_level.m_tile[t_r][t_c].m_dim.m_y);
                    dim.m_ch = m_level.m_tile[t_r][t_c].m_chip;
                    return dim;
                }
            }
        }
        return null;
    }

    /**
     * First puzzle chip in row-major order, wrapped in a dim with its truncated tile position;
     * null when there is none.
     */
    public final c_TDim p_getPuzzleDim() {
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_puzzleChip != 0) {
                    c_TDim dim = bb_guiClass.g_createSimpleDim((int) m_level.m_tile[t_r][t_c].m_dim.m_x,
                            (int) m_level.m_tile[t_r][t_c].m_dim.m_y);
                    dim.m_ch = m_level.m_tile[t_r][t_c].m_chip;
                    return dim;
                }
            }
        }
        return null;
    }

    /**
     * Matches the tile's chain value exactly, and the chip stored in the dim may be null because a
     * chained tile need not hold one.
     */
    public final c_TDim p_getChainDim(int t_n) {
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chain == t_n) {
                    c_TDim dim = bb_guiClass.g_createSimpleDim((int) m_level.m_tile[t_r][t_c].m_dim.m_x,
                            (int) m_level.m_tile[t_r][t_c].m_dim.m_y);
                    dim.m_ch = m_level.m_tile[t_r][t_c].m_chip;
                    return dim;
                }
            }
        }
        return null;
    }

    /**
     * Converts the type name to an id once, then returns the first chip of that type in row-major
     * order, or null.
     */
    public final c_TDim p_getBonusTypeDim(String t_tt) {
        int t_ttID = bb_T_Chip.g_getBonusID(t_tt);
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_typID == t_ttID) {
                    c_TDim dim = bb_guiClass.g_createSimpleDim((int) m_level.m_tile[t_r][t_c].m_dim.m_x,
                            (int) m_level.m_tile[t_r][t_c].m_dim.m_y);
                    dim.m_ch = m_level.m_tile[t_r][t_c].m_chip;
                    return dim;
                }
            }
        }
        return null;
    }

    /**
     * Swaps the chips of two tiles through p_setChip; calling it again on the same tiles restores
     * the board, which the trial-swap scanners rely on.
     */
    public final int p__swapForMoment(c_TTile t_tile1, c_TTile t_tile2) {
        c_TChip t_ch1 = t_tile1.m_chip;
        c_TChip t_ch2 = t_tile2.m_chip;
        t_tile1.p_setChip(t_ch2);
        t_tile2.p_setChip(t_ch1);
        return 0;
    }

    /**
     * Returns 1 only for a cell inside the board with a tile, a chip and chip data whose id equals
     * t_id; the bounds checks come first so the recursion can step past any edge.
     */
    public final int p_validChip(int t_id, int t_r, int t_c) {
        return t_r >= 0 && t_r < m_level.rows && t_c >= 0 && t_c < m_level.cols && m_level.m_tile[t_r][t_c] != null
                && m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd != null
                && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id == t_id ? 1 : 0;
    }

    /**
     * Counts consecutive same-id chips walking toward lower row index, stopping at the first
     * mismatch or edge; the four direction helpers differ only in the axis and sign they step.
     */
    public final int p_checkSwapMatchLeft(int t_id, int t_r, int t_c) {
        return p_validChip(t_id, t_r, t_c) != 0 ? p_checkSwapMatchLeft(t_id, t_r - 1, t_c) + 1 : 0;
    }

    public final int p_checkSwapMatchRight(int t_id, int t_r, int t_c) {
        return p_validChip(t_id, t_r, t_c) != 0 ? p_checkSwapMatchRight(t_id, t_r + 1, t_c) + 1 : 0;
    }

    public final int p_checkSwapMatchUp(int t_id, int t_r, int t_c) {
        return p_validChip(t_id, t_r, t_c) != 0 ? p_checkSwapMatchUp(t_id, t_r, t_c - 1) + 1 : 0;
    }

    public final int p_checkSwapMatchDown(int t_id, int t_r, int t_c) {
        return p_validChip(t_id, t_r, t_c) != 0 ? p_checkSwapMatchDown(t_id, t_r, t_c + 1) + 1 : 0;
    }

    /**
     * Scores a chip as if it had just landed at (t_r, t_c): t_h counts neighbours along the row
     * index and t_v along the column index, not counting the chip itself. An axis counts only with
     * at least 2 neighbours. The cell must hold a chip with data.
     */
    public final int p_checkSwapMatch(int t_r, int t_c) {
        int t_result = 0;
        int t_h = p_checkSwapMatchLeft(m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id, t_r - 1, t_c);
        t_h += p_checkSwapMatchRight(m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id, t_r + 1, t_c);
        int t_v = p_checkSwapMatchUp(m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id, t_r, t_c - 1);
        t_v += p_checkSwapMatchDown(m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id, t_r, t_c + 1);
        if (t_h >= 2) {
            t_result += t_h;
        }
        if (t_v >= 2) {
            t_result += t_v;
        }
        // count the chip itself once a line is formed
        if (t_result >= 2) {
            t_result++;
        }
        return t_result;
    }

    /**
     * Tries every swap of a tile with its neighbour at c + 1 and at r + 1, scores both landing
     * cells with p_checkSwapMatch and swaps back before going on, so the board is left as found. A
     * strict comparison keeps the first pair reaching the best total, and with no scoring swap
     * both tiles stay null and m_maxMatch stays 0.
     */
    public final c_TMatchInfo p__noMatchLeft_SWAP() {
        int t_maxMatch = 0;
        c_TTile t_tile1 = null;
        c_TTile t_tile2 = null;
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                // Tiles with definition id 0 are skipped as a starting point.
                if (m_level.m_tile[t_r][t_c].m_td.m_id != 0) {
                    int t_bylo1 = 0;
                    int t_bylo2 = 0;
                    // The labelled block lets break h skip only the horizontal trial, so the
                    // vertical trial below still runs for this tile.
                    h: if (t_c + 1 < m_level.cols) {
                        if (m_level.m_tile[t_r][t_c + 1].m_chain != 0 || m_level.m_tile[t_r][t_c].m_chain != 0
                                || m_level.m_tile[t_r][t_c].m_chip == null
                                || m_level.m_tile[t_r][t_c + 1].m_chip == null) {
                            break h;
                        }
                        p__swapForMoment(m_level.m_tile[t_r][t_c], m_level.m_tile[t_r][t_c + 1]);
                        int t_l1c = p_checkSwapMatch(t_r, t_c);
                        int t_l2c = p_checkSwapMatch(t_r, t_c + 1);
                        if (t_l1c + t_l2c > t_maxMatch) {
                            t_maxMatch = t_l1c + t_l2c;
                            t_bylo1 = 1;
                        }
                        p__swapForMoment(m_level.m_tile[t_r][t_c + 1], m_level.m_tile[t_r][t_c]);
                        if (t_bylo1 != 0) {
                            t_tile1 = m_level.m_tile[t_r][t_c];
                            t_tile2 = m_level.m_tile[t_r][t_c + 1];
                        }
                    }
                    // The vertical trial has the same chain and chip guards as the horizontal one,
                    // written as one condition.
                    if (t_r + 1 < m_level.rows && m_level.m_tile[t_r + 1][t_c].m_chain == 0
                            && m_level.m_tile[t_r][t_c].m_chain == 0 && m_level.m_tile[t_r][t_c].m_chip != null
                            && m_level.m_tile[t_r + 1][t_c].m_chip != null) {
                        p__swapForMoment(m_level.m_tile[t_r][t_c], m_level.m_tile[t_r + 1][t_c]);
                        int t_l1c2 = p_checkSwapMatch(t_r, t_c);
                        int t_l2c2 = p_checkSwapMatch(t_r + 1, t_c);
                        if (t_l1c2 + t_l2c2 > t_maxMatch) {
                            t_maxMatch = t_l1c2 + t_l2c2;
                            t_bylo2 = 1;
                        }
                        p__swapForMoment(m_level.m_tile[t_r + 1][t_c], m_level.m_tile[t_r][t_c]);
                        if (t_bylo2 != 0) {
                            t_tile1 = m_level.m_tile[t_r][t_c];
                            t_tile2 = m_level.m_tile[t_r + 1][t_c];
                        }
                    }
                }
            }
        }
        c_TMatchInfo t_mInfo = new c_TMatchInfo().m_TMatchInfo_new();
        t_mInfo.m_tile1 = t_tile1;
        t_mInfo.m_tile2 = t_tile2;
        t_mInfo.m_maxMatch = t_maxMatch;
        return t_mInfo;
    }

    /**
     * Turns the best swap into two position dims; the board needs at least one scoring swap, since
     * the tiles of the result are read here.
     */
    public final c_TM3Para p_getMatchPair() {
        c_TMatchInfo t_m3I = p__noMatchLeft_SWAP();
        c_TDim t_dim1 = bb_guiClass.g_createSimpleDim((int) t_m3I.m_tile1.m_dim.m_x, (int) t_m3I.m_tile1.m_dim.m_y);
        c_TDim t_dim2 = bb_guiClass.g_createSimpleDim((int) t_m3I.m_tile2.m_dim.m_x, (int) t_m3I.m_tile2.m_dim.m_y);
        c_TM3Para t_p = new c_TM3Para().m_TM3Para_new();
        t_p.m_d1 = t_dim1;
        t_p.m_d2 = t_dim2;
        return t_p;
    }

    /**
     * The finder reads the level from a static field, so it is set just before each search.
     */
    public final c_List39 p_getMatchedChips(c_TTile t_tile) {
        c_matchFinder.m_level = m_level;
        c_List39 t_l = c_matchFinder.m_findMatch(t_tile);
        return t_l;
    }

    /**
     * Finds the largest GROUP-mode group. t_tab marks every chip already found in a group, so each
     * group is searched only from its first tile in row-major order; equal sizes keep the group
     * found first.
     */
    public final c_TMatchInfo p__noMatchLeft_CLICK() {
        c_TMatchInfo t_m3Info = new c_TMatchInfo().m_TMatchInfo_new();
        int[][] t_tab = new int[m_level.rows][];
        for (int t_i = 0; t_i <= m_level.rows - 1; t_i++) {
            t_tab[t_i] = new int[m_level.cols];
            for (int t_j = 0; t_j <= m_level.cols - 1; t_j++) {
                t_tab[t_i][t_j] = 0;
            }
        }
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (t_tab[t_r][t_c] == 0 && m_level.m_tile[t_r][t_c].m_td.m_id > 0) {
                    c_List39 t_l = p_getMatchedChips(m_level.m_tile[t_r][t_c]);
                    if (t_l != null) {
                        c_Enumerator34 t_ = t_l.p_ObjectEnumerator();
                        while (t_.p_HasNext()) {
                            c_TChip t_chip = t_.p_NextObject();
                            t_tab[t_chip.m_tile.m_r][t_chip.m_tile.m_c] = 1;
                        }
                        // Both tile fields point to the start tile because a group is chosen by
                        // clicking one tile.
                        if (t_l.p_Count() > t_m3Info.m_maxMatch) {
                            t_m3Info.m_maxMatch = t_l.p_Count();
                            t_m3Info.m_tile1 = m_level.m_tile[t_r][t_c];
                            t_m3Info.m_tile2 = m_level.m_tile[t_r][t_c];
                            t_m3Info.selectedTiles = t_l;
                        }
                    }
                }
            }
        }
        return t_m3Info;
    }

    public final c_List39 p_getMatchedChipsChain(c_TTile t_tile) {
        c_matchFinderC.m_level = m_level;
        c_List39 t_l = c_matchFinderC.m_findMatch(t_tile);
        return t_l;
    }

    /**
     * Unlike the CLICK scan there is no visited table, so every tile with id above 0 is searched
     * and a strictly larger chain replaces the kept one.
     */
    public final c_TMatchInfo p__noMatchLeft_CHAIN() {
        c_TMatchInfo t_m3Info = new c_TMatchInfo().m_TMatchInfo_new();
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_td.m_id > 0) {
                    c_List39 t_l = p_getMatchedChipsChain(m_level.m_tile[t_r][t_c]);
                    if (t_l != null && t_l.p_Count() > t_m3Info.m_maxMatch) {
                        t_m3Info.m_maxMatch = t_l.p_Count();
                        t_m3Info.m_tile1 = m_level.m_tile[t_r][t_c];
                        t_m3Info.m_tile2 = m_level.m_tile[t_r][t_c];
                        t_m3Info.selectedTiles = t_l;
                    }
                }
            }
        }
        return t_m3Info;
    }

    /**
     * Dispatches on the match mode; a mode outside 0, 1 and 2 returns null.
     */
    public final c_TMatchInfo p__noMatchLeft() {
        c_TMatchInfo t_info = null;
        int t_9 = m_matchType;
        if (t_9 == 0) {
            t_info = p__noMatchLeft_SWAP();
        } else if (t_9 == 2) {
            t_info = p__noMatchLeft_CLICK();
        } else if (t_9 == 1) {
            t_info = p__noMatchLeft_CHAIN();
        }
        return t_info;
    }

    /**
     * Reflects the bonus flags set in the last p__updateTileChip pass.
     */
    public final int p_isAnyBonus() {
        return m_isCrossFire == 0 && m_isBomb == 0 ? 0 : 1;
    }

    /**
     * Same id shift and scan as p_getBonusDim, but only reports 1 or 0.
     */
    public final int p_isBonus(int t_n) {
        if (t_n < 100) {
            t_n += 100;
        }
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id == t_n) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Only the exact names CROSSFIRE and BOMB are recognised; the flags read here are set only for
     * crossfire chips whose id isn't 101 and bombs whose id isn't 104.
     */
    public final int p_isBonusType2(String t_tt) {
        String t_3 = t_tt;
        return t_3.compareTo("CROSSFIRE") == 0 ? m_isCrossFire2 : t_3.compareTo("BOMB") == 0 ? m_isBomb2 : 0;
    }

    public final c_TM3Game m_TM3Game_new() {
        return this;
    }

    /**
     * Replaces the settings used for the swap, chain and group bonus thresholds.
     */
    public final int p_loadSettings2(String t_url) {
        m_settings = TSettings.loadM3GameSettings(t_url);
        return 0;
    }

    /**
     * Replaces the tile definitions; indices run from 0 up to and including the tiles::i value, so
     * a value of 5 loads six tiles. Each definition gets a back-reference to this game.
     */
    public final int p_loadTiles(String t_url) {
        c_TRCMFile t_file = bb_basics.g_loadRCMFile(t_url);
        m_tilesList = new c_List13().m_List_new();
        m_i = 0;
        while (m_i <= t_file.p_getFloat("tiles::i", 0, 0)) {
            c_TTileData t_td = bb_T_tile.g_loadTile(t_file, m_i);
            t_td.m_m3Game = this;
            m_tilesList.p_AddLast13(t_td);
            m_i++;
        }
        return 0;
    }

    /**
     * Chip indices start at 1 and include the chips::i value, so a value of 5 loads five chips.
     */
    public final int p_loadChips(String t_url) {
        c_TRCMFile t_file = bb_basics.g_loadRCMFile(t_url);
        m_chipsList = new c_List12().m_List_new();
        m_i = 1;
        while (m_i <= t_file.p_getFloat("chips::i", 0, 0)) {
            c_TChipData t_c = bb_T_Chip.g_loadChip(t_file, m_i, 1);
            t_c.m_m3Game = this;
            m_chipsList.p_AddLast12(t_c);
            m_i++;
        }
        return 0;
    }

    /**
     * Loads bonus chips like p_loadChips, then collects each distinct upper-cased type; types
     * bomb, Bomb and crossfire give BOMB and CROSSFIRE.
     */
    public final int p_loadBonusChips(String t_url) {
        c_TRCMFile t_file = bb_basics.g_loadRCMFile(t_url);
        m_bonusList = new c_List12().m_List_new();
        m_bonusyByType = new c_StringList().m_StringList_new2();
        m_i = 1;
        while (m_i <= t_file.p_getFloat("chips::i", 0, 0)) {
            c_TChipData t_c = bb_T_Chip.g_loadChip(t_file, m_i, 1);
            t_c.m_m3Game = this;
            m_bonusList.p_AddLast12(t_c);
            m_i++;
        }
        c_Enumerator8 t_ = m_bonusList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TChipData t_c2 = t_.p_NextObject();
            int t_bylo = 0;
            c_Enumerator t_2 = m_bonusyByType.p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                String t_s = t_2.p_NextObject();
                if (bb_functions.g_Upper(t_c2.m_typStr).compareTo(t_s) == 0) {
                    t_bylo = 1;
                    break;
                }
            }
            if (t_bylo == 0) {
                m_bonusyByType.p_AddLast4(bb_functions.g_Upper(t_c2.m_typStr));
            }
        }
        return 0;
    }

    /**
     * Frame indices start at 0 and include the frames::i value, like tiles.
     */
    public final int p_loadFrame(String t_url) {
        c_TRCMFile t_file = bb_basics.g_loadRCMFile(t_url);
        m_frameList = new c_List15().m_List_new();
        m_i = 0;
        while (m_i <= t_file.p_getFloat("frames::i", 0, 0)) {
            M3FrameData t_fd = Frame.loadM3Frame(t_file, m_i);
            t_fd.m_m3Game = this;
            m_frameList.p_AddLast15(t_fd);
            m_i++;
        }
        return 0;
    }

    /**
     * Resets colour, alpha, blend, scale and rotation first so state left by earlier drawing
     * cannot tint or turn the background, then draws it at the fixed point (512, 384) with the
     * game's background scale.
     */
    public final int p__drawBackGround() {
        bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
        bb_graphics.g_SetAlpha(1.0F);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_functions.g_SetScale(1.0F, 1.0F);
        bb_functions.g_SetRotation(0.0F);
        bb_graphics.g_DrawImage2(BackgroundManager.background, 512.0F, 384.0F, 0.0F,
                Globals.g_mainGame.backgroundScale, Globals.g_mainGame.backgroundScale, 0);
        return 0;
    }

    public final int p_drawBack() {
        p__drawBackGround();
        return 0;
    }

    public final int p__drawTiles() {
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                m_level.m_tile[t_r][t_c].p_draw3(0);
            }
        }
        return 0;
    }

    /**
     * The frame grid is two cells larger than the board in each direction, so indices run
     * 0..rows+1 and 0..cols+1; an empty frames array skips drawing.
     */
    public final int p__drawRamka() {
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        if (m_level.frames.length != 0) {
            for (int t_r = 0; t_r <= m_level.rows + 1; t_r++) {
                for (int t_c = 0; t_c <= m_level.cols + 1; t_c++) {
                    m_level.frames[t_r][t_c].p_draw();
                }
            }
        }
        return 0;
    }

    public final int p__drawChips() {
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null) {
                    m_level.m_tile[t_r][t_c].p_drawChip();
                }
            }
        }
        return 0;
    }

    public final int p__drawOverChips() {
        return 0;
    }

    /**
     * Draws both chips of each shuffle pair still in flight.
     */
    public final int p__drawPaires() {
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        c_Enumerator37 t_ = m_listaPar.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TM3Para t_p = t_.p_NextObject();
            t_p.m_c1.p_drawNormalSpec();
            t_p.m_c2.p_drawNormalSpec();
        }
        return 0;
    }

    public final int p__drawLevelChains() {
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                m_level.m_tile[t_r][t_c].p_drawChain();
            }
        }
        return 0;
    }

    /**
     * Chooses one of eight angles from the signs of the two differences and draws the line image
     * centred on the midpoint, rotated by 180 - t_k. From (0, 0) to (40, 0) gives t_k = -90 and
     * rotation 270; equal points keep t_k at 0. The image is drawn at scale 1, so its length does
     * not follow the distance.
     */
    public final int p_drawMyLine(float t_x1, float t_y1, float t_x2, float t_y2, float t_aa) {
        float t_k = 0.0F;
        float t_odx = t_x2 - t_x1;
        float t_ody = t_y2 - t_y1;
        if (t_x1 < t_x2 && t_y1 < t_y2) {
            t_k = -45.0F;
        }
        if (t_x1 == t_x2 && t_y1 < t_y2) {
            t_k = 0.0F;
        }
        if (t_x1 > t_x2 && t_y1 < t_y2) {
            t_k = 45.0F;
        }
        if (t_x1 < t_x2 && t_y1 == t_y2) {
            t_k = -90.0F;
        }
        if (t_x1 > t_x2 && t_y1 == t_y2) {
            t_k = 90.0F;
        }
        if (t_x1 < t_x2 && t_y1 > t_y2) {
            t_k = -135.0F;
        }
        if (t_x1 == t_x2 && t_y1 > t_y2) {
            t_k = -180.0F;
        }
        if (t_x1 > t_x2 && t_y1 > t_y2) {
            t_k = 135.0F;
        }
        bb_functions.g_SetScale(1.0F, 1.0F);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_functions.g_SetRotation(-t_k + 180.0F);
        bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
        bb_graphics.g_SetAlpha(1.0F * t_aa);
        bb_basics.g_DrawImg(m_linia, t_odx / 2.0F + t_x1, t_ody / 2.0F + t_y1);
        // Rotation and scale are reset so later drawing is not turned.
        bb_functions.g_SetRotation(0.0F);
        bb_functions.g_SetScale(1.0F, 1.0F);
        return 0;
    }

    public final int p_drawMyPoint(float t_x, float t_y) {
        return 0;
    }

    /**
     * Draws the CHAIN selection only in mode 1 with a non-empty chain: each chip gets its chain
     * highlight in light blend at alpha 0.4, and from the second chip on a segment joins the
     * previous chip's position to this one. Positions are truncated to whole pixels.
     */
    public final int p__drawChain() {
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        if (m_matchType == 1 && m_zaznaczone.p_Count() != 0) {
            c_TChip t_fc = m_zaznaczone.p_First();
            int t_xx = (int) t_fc.m_tile.m_dim.m_x;
            int t_yy = (int) t_fc.m_tile.m_dim.m_y;
            c_Enumerator34 t_ = m_zaznaczone.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_TChip t_c = t_.p_NextObject();
                bb_graphics.g_SetAlpha(0.4F);
                bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
                t_c.p_drawChain();
                bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
                bb_graphics.g_SetAlpha(1.0F);
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                if (t_c != m_zaznaczone.p_First()) {
                    bb_graphics.g_SetAlpha(0.4F);
                    bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
                    bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
                    bb_graphics.g_SetAlpha(1.0F);
                    bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                    p_drawMyLine(t_xx, t_yy, t_c.m_tile.m_dim.m_x, t_c.m_tile.m_dim.m_y, 1.0F);
                    bb_graphics.g_SetAlpha(1.0F);
                    bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                    t_xx = (int) t_c.m_tile.m_dim.m_x;
                    t_yy = (int) t_c.m_tile.m_dim.m_y;
                }
            }
            // p_drawMyPoint draws nothing, so this loop has no visible effect.
            c_Enumerator34 t_2 = m_zaznaczone.p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                c_TChip t_c2 = t_2.p_NextObject();
                p_drawMyPoint(t_c2.m_tile.m_dim.m_x, t_c2.m_tile.m_dim.m_y);
            }
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(1.0F);
        }
        return 0;
    }

    /**
     * Draws the selection image over the picked tile when both are set.
     */
    public final int p__drawOverImg() {
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        if (m_pickedTile != null && m_overImg != null) {
            bb_basics.g_DrawImg(m_overImg, m_pickedTile.m_dim.m_x, m_pickedTile.m_dim.m_y);
        }
        return 0;
    }

    public final int p__drawDebug() {
        // 68 = 'D': mark chips that lost their tile link
        if (bb_.g_cheatsMode != 0 && bb_input.g_KeyDown(68) != 0) {
            for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
                for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                    if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_tile == null) {
                        c_TDim t_dim = m_level.m_tile[t_r][t_c].m_dim;
                        bb_graphics.g_SetColor(255.0F, 0.0F, 0.0F);
                        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                        bb_graphics.g_SetAlpha(0.5F);
                        bb_functions.g_SetScale(1.0F, 1.0F);
                        bb_functions.g_SetRotation(0.0F);
                        bb_graphics.g_DrawRect(t_dim.m_x - 20.0F, t_dim.m_y - 20.0F, 40.0F, 40.0F);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Layer order decides overlap: tiles, then frame, chips, shuffle pairs, chains, the chain
     * selection, the picked-tile image and fantoms, with the debug marks on top.
     */
    public final int p_draw() {
        p__drawTiles();
        p__drawRamka();
        p__drawChips();
        p__drawOverChips();
        p__drawPaires();
        p__drawLevelChains();
        p__drawChain();
        p__drawOverImg();
        ChipFantoms.drawChipFantoms();
        p__drawDebug();
        return 0;
    }

    public final int p_drawDebug() {
        // 84 = 'T': info box for the tile under the mouse
        if (bb_.g_cheatsMode != 0 && m__overTile != null && bb_input.g_KeyDown(84) != 0) {
            bb_graphics.g_SetColor(0.0F, 0.0F, 0.0F);
            bb_graphics.g_SetAlpha(0.6F);
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_functions.g_SetScale(1.0F, 1.0F);
            bb_functions.g_SetRotation(0.0F);
            bb_functions.g_SetImageFont(Globals.g_mainGame.multiFont);
            // The box is 150 by 120 px anchored at the tile position and raised 100 px; text
            // starts 5 px in and each line sits 12 px below the last.
            bb_graphics.g_DrawRect(m__overTile.m_dim.m_x, m__overTile.m_dim.m_y - 100.0F, 150.0F, 120.0F);
            int t_tx = (int) (m__overTile.m_dim.m_x + 5.0F);
            int t_ty = (int) (m__overTile.m_dim.m_y - 95.0F);
            if (m__overTile.m_chip != null) {
                String t__id;
                if (m__overTile.m_chip.m_cd == null) {
                    t__id = "NULL";
                } else {
                    t__id = String.valueOf(m__overTile.m_chip.m_cd.m_id);
                }
                bb_graphics.g_SetAlpha(1.0F);
                bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
                bb_graphics.g_DrawText("ALPHA : " + String.valueOf(m__overTile.m_chip.m_a), t_tx, t_ty, 0.0F, 0.0F);
                bb_graphics.g_DrawText("SCALE : " + String.valueOf(m__overTile.m_chip.m_s), t_tx, t_ty + 12, 0.0F, 0.0F);
                bb_graphics.g_DrawText("STATE : " + String.valueOf(m__overTile.m_chip.m_state), t_tx, t_ty + 12 + 12,
                        0.0F, 0.0F);
                bb_graphics.g_DrawText("BYL USUWANY : " + String.valueOf(m__overTile.m_chip.m_bylUsuwany), t_tx,
                        t_ty + 12 + 12 + 12, 0.0F, 0.0F);
                bb_graphics.g_DrawText("CHIP ID : " + t__id, t_tx, t_ty + 12 + 12 + 12 + 12, 0.0F, 0.0F);
            } else {
                bb_graphics.g_DrawText("OVER TILE - NO CHIP", t_tx, t_ty, 0.0F, 0.0F);
            }
        }
        return 0;
    }

    /**
     * Eases m_rAlpha toward m_dRAlpha by 0.05 per unit of delta, clamping so it never overshoots;
     * from 0 toward 1 at delta 1 it takes 20 frames. The result is pushed to the level every call.
     */
    public final int p__updateFrameAlpha() {
        if (m_rAlpha < m_dRAlpha) {
            m_rAlpha += bb_guiClass.g_delta * 0.05F;
            if (m_rAlpha > m_dRAlpha) {
                m_rAlpha = m_dRAlpha;
            }
        }
        if (m_rAlpha > m_dRAlpha) {
            m_rAlpha -= bb_guiClass.g_delta * 0.05F;
            if (m_rAlpha < m_dRAlpha) {
                m_rAlpha = m_dRAlpha;
            }
        }
        m_level.setFrameAlpha(m_rAlpha);
        return 0;
    }

    /**
     * Sets the static level on the swap finder before searching, as the other finder wrappers do.
     */
    public final c_List39 p_getMatchedChipsSwap(c_TTile t_tile) {
        c_matchFinderS.m_level = m_level;
        c_List39 t_l = c_matchFinderS.m_findMatch(t_tile);
        return t_l;
    }

    /**
     * Plays the bonus sound, spawns a text particle at the tile and sends every fantom to the
     * tile's position and chip. The fantom whose m_dChip is that chip after p_moveTo carries the
     * group size; the others get -1.
     */
    public final int p__moveFantomsToOne(c_List42 t_l, c_TTile t_t) {
        bb_.g_globalSnd.p_playCreateBonus();
        TParticles.createTextParticle(bb_functions.g_Rand(0.0F, 3.0F), t_t.m_dim.m_x, t_t.m_dim.m_y, null);
        c_Enumerator38 t_ = t_l.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TChipFantom t_c = t_.p_NextObject();
            t_c.p_moveTo(t_t.m_dim, t_t.m_chip);
            if (t_c.m_dChip == t_t.m_chip) {
                t_c.m_iloscMatchy = t_l.p_Count();
                continue;
            }
            t_c.m_iloscMatchy = -1;
        }
        return 0;
    }

    /**
     * Candidates for a new bonus: chips without a m_docelowyChip, not in state 19 and not puzzle
     * chips.
     */
    public final c_List39 p_createChipsList2() {
        c_List39 t_l = new c_List39().m_List_new();
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_docelowyChip == null
                        && m_level.m_tile[t_r][t_c].m_chip.m_state != 19
                        && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_puzzleChip == 0) {
                    t_l.p_AddLast39(m_level.m_tile[t_r][t_c].m_chip);
                }
            }
        }
        return t_l;
    }

    /**
     * Chooses which bonus to create: on profile level 1 it is always id 104. Otherwise a draw of 0
     * gives id 101, 1 gives id 104, and any other value picks at random among bonus definitions
     * whose m_moc is 1, returning null if the walk ends without a hit.
     */
    public final c_TChipData p_getRandomBonus1() {
        c_TChipData data;
        if (bb_.g_profileManager.m_profile.m_nrLevelu == 1) {
            data = p_getBonusChipData(104);
        } else {
            int t_4 = bb_functions.g_Rand(1.0F, 0.0F);
            if (t_4 == 0) {
                data = p_getBonusChipData(101);
            } else {
                if (t_4 != 1) {
                    c_List12 t_ll = new c_List12().m_List_new();
                    c_Enumerator8 t_ = m_bonusList.p_ObjectEnumerator();
                    while (t_.p_HasNext()) {
                        c_TChipData t_bd = t_.p_NextObject();
                        if (t_bd.m_moc == 1) {
                            t_ll.p_AddLast12(t_bd);
                        }
                    }
                    m_i = 1;
                    int t_rr = bb_functions.g_Rand(1.0F, t_ll.p_Count());
                    c_Enumerator8 t_2 = t_ll.p_ObjectEnumerator();
                    while (t_2.p_HasNext()) {
                        data = t_2.p_NextObject();
                        if (m_i == t_rr) {
                            return data;
                        }
                        m_i++;
                    }
                    return null;
                }
                data = p_getBonusChipData(104);
            }
        }
        return data;
    }

    /**
     * Changes the chip in place to the bonus definition rather than placing a new chip.
     */
    public final int p_createBonusOnChip(c_TChip t_ch, c_TChipData t_bc) {
        t_ch.p_changeTo(t_bc);
        return 0;
    }

    /**
     * Turns one randomly drawn candidate into a bonus and plays a sound; with no candidates no
     * chip reaches the drawn index and nothing changes.
     */
    public final int p_createBonus1() {
        c_List39 t_tl = p_createChipsList2();
        m_i = 1;
        int t_rr = bb_functions.g_Rand(1.0F, t_tl.p_Count());
        c_Enumerator34 t_ = t_tl.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TChip t_ch = t_.p_NextObject();
            if (m_i == t_rr) {
                p_createBonusOnChip(t_ch, p_getRandomBonus1());
                bb_.g_globalSnd.p_playCreateBonus();
            }
            m_i++;
        }
        return 0;
    }

    /**
     * Resolves a SWAP-mode match through the tile: a match needs at least 3 chips. It logs counts,
     * gives each chip's resources, and either keeps the tile's chip as a fantom target or destroys
     * every chip, then returns the match size or 0.
     */
    public final int p__isMatch(c_TTile t_t) {
        int i = 0;
        c_List39 t_l = p_getMatchedChipsSwap(t_t);
        if (t_l != null && t_l.p_Count() > 2) {
            bb_.g_globalSnd.p_playMySound("particle" + String.valueOf(bb_functions.g_Rand(1.0F, 6.0F)));
            if (t_l.p_Count() == 4) {
                m_log_matches4++;
            }
            if (t_l.p_Count() == 5) {
                m_log_matches5++;
            }
            if (t_l.p_Count() == 6) {
                m_log_matches6++;
            }
            if (t_l.p_Count() > 6) {
                m_log_matchesMore++;
            }
            // The level's record is raised only by a strictly larger match.
            if (t_l.p_Count() > m_level.m_highestMatch) {
                m_level.m_highestMatch = t_l.p_Count();
            }
            int t_nn = 0;
            c_TChip t_cc = t_t.m_chip;
            c_List42 t_fantoms = null;
            m_level.m_log_iloscMatchy++;
            m_level.m_log_zmatchowaneChipsy += t_l.p_Count();
            c_Enumerator34 t_ = t_l.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_TChip t_c = t_.p_NextObject();
                t_c.p_giveResource(0);
            }
            // With m_swap_bonusMatch at 5, a 5-chip match makes fantoms while a 4-chip match just
            // destroys all four and raises m_log_matches4.
            if (t_l.p_Count() >= m_settings.m_swap_bonusMatch) {
                t_fantoms = new c_List42().m_List_new();
                bb_.g_globalSnd.p_playMySound("bonus" + String.valueOf(bb_functions.g_Rand(1.0F, 3.0F)));
            } else {
                t_t.m_chip.p_destroy(0);
            }
            t_nn++;
            c_Enumerator34 t_2 = t_l.p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                c_TChip t_c2 = t_2.p_NextObject();
                // In the fantom case the tile's own chip is not destroyed but scored, and every
                // chip including it gets a fantom flying to the tile.
                if (t_fantoms != null) {
                    if (t_c2 != t_cc) {
                        t_c2.p_destroy(0);
                    } else {
                        t_c2.p_giveScore();
                    }
                    t_fantoms.p_AddLast42(ChipFantoms.createChipFantom(t_c2));
                } else {
                    t_c2.p_destroy(0);
                }
                t_nn++;
            }
            if (t_fantoms != null) {
                p__moveFantomsToOne(t_fantoms, t_t);
            }
            // every few spontaneous matches a random bonus appears
            m_matcheSamoistne++;
            if (m_matcheSamoistne > 7) {
                m_matcheSamoistne = 0;
                p_createBonus1();
            }
            i = t_l.p_Count();
        }
        return i;
    }

    /**
     * Returns (t1.c - t2.c, t1.r - t2.r), since -|d|*sgn(d) equals -d; for t1 at column 3 and t2
     * at column 4 in the same row this is (-1, 0).
     */
    public final c_TDim p_getTilesVector(c_TTile t_t1, c_TTile t_t2) {
        float t_ax = -bb_math.g_Abs(t_t2.m_c - t_t1.m_c) * bb_math.g_Sgn(t_t2.m_c - t_t1.m_c);
        float t_ay = -bb_math.g_Abs(t_t2.m_r - t_t1.m_r) * bb_math.g_Sgn(t_t2.m_r - t_t1.m_r);
        return bb_guiClass.g_createSimpleDim((int) t_ax, (int) t_ay);
    }

    // direction index 0..7, clockwise from up-left
    public final int p_getKierunek(c_TDim t_v) {
        int i = 0;
        // A vector with both parts negative, or the zero vector, keeps index 0; the others map
        // (0,-) to 1, (+,-) to 2, (+,0) to 3, (+,+) to 4, (0,+) to 5, (-,+) to 6 and (-,0) to 7.
        if (!(t_v.m_x < 0.0F) || !(t_v.m_y < 0.0F)) {
            if (t_v.m_x == 0.0F && t_v.m_y < 0.0F) {
                i = 1;
            } else if (t_v.m_x > 0.0F && t_v.m_y < 0.0F) {
                i = 2;
            } else if (t_v.m_x > 0.0F && t_v.m_y == 0.0F) {
                i = 3;
            } else if (t_v.m_x > 0.0F && t_v.m_y > 0.0F) {
                i = 4;
            } else if (t_v.m_x == 0.0F && t_v.m_y > 0.0F) {
                i = 5;
            } else if (t_v.m_x < 0.0F && t_v.m_y > 0.0F) {
                i = 6;
            } else if (t_v.m_x < 0.0F && t_v.m_y == 0.0F) {
                i = 7;
            }
        }
        return i;
    }

    /**
     * Undoes a swap that made no match: the chips trade tiles, their back-links and the tiles'
     * m_swap links are set, both are flagged as reversing, and each gets a move state from its
     * direction of travel.
     */
    public final int p_reverse(c_TTile t_t1, c_TTile t_t2) {
        c_TChip t_c1 = t_t1.m_chip;
        c_TChip t_c2 = t_t2.m_chip;
        c_TTile t_tile1 = t_t1;
        c_TTile t_tile2 = t_t2;
        // t_v2 points from t_t1 toward t_t2, the way chip t_c1 travels; for t_t1 at column 3 and
        // t_t2 at column 4 it is (1, 0), index 3, state 10, while t_c2 gets index 7 and state 9.
        c_TDim t_v1 = p_getTilesVector(t_t1, t_t2);
        c_TDim t_v2 = p_getTilesVector(t_t2, t_t1);
        t_tile2.m_chip = t_c1;
        t_tile1.m_chip = t_c2;
        t_tile2.m_chip.m_tile = t_tile2;
        t_tile1.m_chip.m_tile = t_tile1;
        t_tile2.m_swap = t_tile1;
        t_tile1.m_swap = t_tile2;
        t_tile1.m_chip.m_reversing = 1;
        t_tile2.m_chip.m_reversing = 1;
        int t_12 = p_getKierunek(t_v2);
        if (t_12 == 0) {
            t_c1.p_setState2(12);
        } else if (t_12 == 1) {
            t_c1.p_setState2(11);
        } else if (t_12 == 2) {
            t_c1.p_setState2(13);
        } else if (t_12 == 3) {
            t_c1.p_setState2(10);
        } else if (t_12 == 4) {
            t_c1.p_setState2(16);
        } else if (t_12 == 5) {
            t_c1.p_setState2(14);
        } else if (t_12 == 6) {
            t_c1.p_setState2(15);
        } else if (t_12 == 7) {
            t_c1.p_setState2(9);
        }
        int t_13 = p_getKierunek(t_v1);
        if (t_13 == 0) {
            t_c2.p_setState2(12);
        } else if (t_13 == 1) {
            t_c2.p_setState2(11);
        } else if (t_13 == 2) {
            t_c2.p_setState2(13);
        } else if (t_13 == 3) {
            t_c2.p_setState2(10);
        } else if (t_13 == 4) {
            t_c2.p_setState2(16);
        } else if (t_13 == 5) {
            t_c2.p_setState2(14);
        } else if (t_13 == 6) {
            t_c2.p_setState2(15);
        } else if (t_13 == 7) {
            t_c2.p_setState2(9);
        }
        return 0;
    }

    /**
     * Checks each pending swap. When both chips report moving with zero offsets, both landing
     * tiles are tested; a swap that matched nothing and moved no bonus is reversed with the
     * bad-match sound, otherwise bonus chips in the pair are destroyed. A pair is dropped when
     * settled or when either chip reaches state 19.
     */
    public final int p__updateTileSwaps() {
        m_match1 = 0;
        m_match2 = 0;
        c_Enumerator45 t_ = m_swapsList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TPara t_para = t_.p_NextObject();
            if (t_para.m_c1.p_isMoving() != 0 && t_para.m_c1.m_adx == 0.0F && t_para.m_c1.m_ady == 0.0F
                    && t_para.m_c2.p_isMoving() != 0 && t_para.m_c2.m_adx == 0.0F && t_para.m_c2.m_ady == 0.0F) {
                // Both tiles are tested even if the first matched, so one swap can score on both
                // sides.
                m_match1 = p__isMatch(t_para.m_c1.m_tile);
                m_match2 = p__isMatch(t_para.m_c2.m_tile);
                if (m_match1 == 0 && m_match2 == 0 && t_para.m_c1.p_isBonus2() == 0 && t_para.m_c2.p_isBonus2() == 0) {
                    Globals.g_globalSnd.playBadMatch();
                    p_reverse(t_para.m_c1.m_tile, t_para.m_c2.m_tile);
                } else {
                    if (t_para.m_c1.p_isBonus2() != 0) {
                        t_para.m_c1.p_destroy(0);
                    }
                    if (t_para.m_c2.p_isBonus2() != 0) {
                        t_para.m_c2.p_destroy(0);
                    }
                }
                m_swapsList.p_Remove16(t_para);
                continue;
            }
            m__isM1 = t_para.m_c1.p_isMoving();
            // A pair with neither chip in state 19 stays in the list for the next frame.
            if (t_para.m_c1.m_state != 19 && t_para.m_c2.m_state != 19) {
                continue;
            }
            t_para.m_c1.m_adx = 0.0F;
            t_para.m_c1.m_ady = 0.0F;
            t_para.m_c2.m_adx = 0.0F;
            t_para.m_c2.m_ady = 0.0F;
            m_swapsList.p_Remove16(t_para);
        }
        return 0;
    }

    /**
     * Hits one cell after t_t of delay: tiles with id above 0 emit destroy particles, a chip gets
     * destroy type 5 and a delayed destroy, and an empty tile with id above 1 gets a delayed
     * match. Cells outside the board are ignored, so callers may sweep past edges.
     */
    public final int p_CROSS(int t_r, int t_c, int t_t, int t_typ) {
        if (t_r >= 0 && t_r <= m_level.rows - 1 && t_c >= 0 && t_c <= m_level.cols - 1) {
            if (m_level.m_tile[t_r][t_c].m_td.m_id > 0) {
                m_level.m_tile[t_r][t_c].p_generateDestroyParticles(t_t, t_typ);
            }
            if (m_level.m_tile[t_r][t_c].m_chip == null) {
                if (m_level.m_tile[t_r][t_c].m_td.m_id > 1) {
                    m_level.m_tile[t_r][t_c].p_matchAfterTime(t_t);
                }
            } else {
                m_level.m_tile[t_r][t_c].m_chip.p_setDestroyType(5);
                m_level.m_tile[t_r][t_c].m_chip.p_destroy(t_t);
            }
        }
        return 0;
    }

    /**
     * Hits every cell within t_moc rows and columns of the centre, with a delay of 100 times the
     * distance, truncated. For t_moc 2 the four corners are skipped and the cell one row and two
     * columns off waits 223; for t_moc 1 the full 3 by 3 block is hit and diagonals wait 141.
     */
    public final int p_BOMB(int t__r, int t__c, int t_moc) {
        for (int t_r = t__r - t_moc; t_r <= t__r + t_moc; t_r++) {
            for (int t_c = t__c - t_moc; t_c <= t__c + t_moc; t_c++) {
                // corners are skipped for radius above 1
                if (t_r >= 0 && t_c >= 0 && t_r <= m_level.rows - 1 && t_c <= m_level.cols - 1
                        && (t_r != t__r - t_moc || t_c != t__c - t_moc || t_moc <= 1)
                        && (t_r != t__r + t_moc || t_c != t__c - t_moc || t_moc <= 1)
                        && (t_r != t__r - t_moc || t_c != t__c + t_moc || t_moc <= 1)
                        && (t_r != t__r + t_moc || t_c != t__c + t_moc || t_moc <= 1)) {
                    float t_odx = bb_math.g_Abs(t_c - t__c);
                    float t_ody = bb_math.g_Abs(t_r - t__r);
                    float t_od = (float) Math.sqrt(t_odx * t_odx + t_ody * t_ody);
                    p_CROSS(t_r, t_c, (int) (100.0F * t_od), 3);
                }
            }
        }
        return 0;
    }

    /**
     * Same filter as p_createChipsList2 but puzzle chips are kept.
     */
    public final c_List39 p_createChipsList() {
        c_List39 t_l = new c_List39().m_List_new();
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_docelowyChip == null
                        && m_level.m_tile[t_r][t_c].m_chip.m_state != 19) {
                    t_l.p_AddLast39(m_level.m_tile[t_r][t_c].m_chip);
                }
            }
        }
        return t_l;
    }

    /**
     * Makes up to t_moc pairs from 2 * t_moc random draws: one draw holds a chip, the next pairs
     * it and removes both from t_l, so the caller's list shrinks. t_moc 3 gives six draws and at
     * most three pairs.
     */
    public final c_List41 p_createChipsRandomPaires(c_List39 t_l, int t_moc) {
        c_List41 t_pary = new c_List41().m_List_new();
        c_TChip t_c1 = null;
        m_i = 1;
        while (m_i <= t_moc * 2) {
            int t_n = 1;
            int t_r = bb_functions.g_Rand(1.0F, t_l.p_Count());
            c_Enumerator34 t_ = t_l.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_TChip t_ch = t_.p_NextObject();
                if (t_n == t_r) {
                    if (t_c1 != null) {
                        c_TChip t_c2 = t_ch;
                        c_TM3Para t_para = new c_TM3Para().m_TM3Para_new();
                        t_para.m_c1 = t_c1;
                        t_para.m_c2 = t_c2;
                        t_pary.p_AddLast41(t_para);
                        t_l.p_Remove11(t_c1);
                        t_l.p_Remove11(t_c2);
                        t_c1 = null;
                    } else {
                        t_c1 = t_ch;
                    }
                }
                t_n++;
            }
            m_i++;
        }
        return t_pary;
    }

    /**
     * Each pair's chips fly to each other's tiles; the pairs are kept in m_listaPar until
     * p__updatePary sees both arrive.
     */
    public final int p_SHUFFLE(int t_moc) {
        c_List41 t_pary = p_createChipsRandomPaires(p_createChipsList(), t_moc);
        c_Enumerator37 t_ = t_pary.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TM3Para t_p = t_.p_NextObject();
            t_p.m_c1.p_flyToTile(t_p.m_c2.m_tile);
            t_p.m_c2.p_flyToTile(t_p.m_c1.m_tile);
            m_listaPar.p_AddLast41(t_p);
        }
        return 0;
    }

    /**
     * Sweeps columns outward from t_c, 100 ms per step, with hit type 1; t_m 2 hits columns c-1
     * and c+1 at 100 and c-2 and c+2 at 200. The centre cell itself is not hit here.
     */
    public final int p_CROSS_HORIZONTAL(int t_r, int t_c, int t_m) {
        for (int t_i = 1; t_i <= t_m; t_i++) {
            p_CROSS(t_r, t_c - t_i, t_i * 100, 1);
            p_CROSS(t_r, t_c + t_i, t_i * 100, 1);
        }
        return 0;
    }

    /**
     * Same sweep along rows, with hit type 2.
     */
    public final int p_CROSS_VERTICAL(int t_r, int t_c, int t_m) {
        for (int t_i = 1; t_i <= t_m; t_i++) {
            p_CROSS(t_r - t_i, t_c, t_i * 100, 2);
            p_CROSS(t_r + t_i, t_c, t_i * 100, 2);
        }
        return 0;
    }

    /**
     * Only SWAP mode checks for a match where a chip lands; other modes resolve matches on player
     * input.
     */
    public final int p__isLandedMatch(c_TTile t_t) {
        int t_7 = m_matchType;
        if (t_7 == 0) {
            p__isMatch(t_t);
        }
        return 0;
    }

    public final int p__isSwap(c_TChip t_c) {
        c_Enumerator45 t_ = m_swapsList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TPara t_para = t_.p_NextObject();
            if (t_para.m_c1 == t_c || t_para.m_c2 == t_c) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Removes only the first pending swap that contains the chip.
     */
    public final int p__RemovePair(c_TChip t_c) {
        c_Enumerator45 t_ = m_swapsList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TPara t_para = t_.p_NextObject();
            if (t_para.m_c1 == t_c || t_para.m_c2 == t_c) {
                m_swapsList.p_Remove16(t_para);
                break;
            }
        }
        return 0;
    }

    /**
     * Reads the shared cursor: 1 when the cell is not in the bottom row, holds an unchained chip,
     * and the tile below exists and is empty. The bottom-row test comes first so m_row + 1 is
     * never read out of range.
     */
    public final int p__chipMayFallDownMore() {
        return m_row != m_level.rows - 1 && m_level.m_tile[m_row + 1][m_col].m_td.m_id != 0
                && m_level.m_tile[m_row][m_col].m_chip != null && m_level.m_tile[m_row + 1][m_col].m_chip == null
                && m_level.m_tile[m_row][m_col].m_chain == 0 ? 1 : 0;
    }

    /**
     * Moves the chip at the cursor one row down: the lower tile takes the chip before the upper
     * tile's p_chipFallDown runs, and the chip's back-link is set after.
     */
    public final int p_fallChip() {
        m_level.m_tile[m_row + 1][m_col].m_chip = m_level.m_tile[m_row][m_col].m_chip;
        m_level.m_tile[m_row][m_col].p_chipFallDown();
        m_level.m_tile[m_row + 1][m_col].m_chip.m_tile = m_level.m_tile[m_row + 1][m_col];
        return 0;
    }

    /**
     * 1 only for an in-board cell that is a hole (id 0) or chained; outside the board it is 0.
     */
    public final int p__tileIsFreeUbove(int t_rr, int t_cc) {
        return t_rr >= 0 && t_rr <= m_level.rows - 1 && t_cc >= 0 && t_cc <= m_level.cols - 1
                && (m_level.m_tile[t_rr][t_cc].m_td.m_id == 0 || m_level.m_tile[t_rr][t_cc].m_chain != 0) ? 1 : 0;
    }

    /**
     * 1 for an in-board tile that exists, is empty or chained, and has a hole or chain directly
     * above.
     */
    public final int p__chipIsAbleToSideFall(int t_rr, int t_cc) {
        return t_rr >= 0 && t_rr <= m_level.rows - 1 && t_cc >= 0 && t_cc <= m_level.cols - 1
                && m_level.m_tile[t_rr][t_cc].m_td.m_id != 0
                && (m_level.m_tile[t_rr][t_cc].m_chip == null || m_level.m_tile[t_rr][t_cc].m_chain != 0)
                && p__tileIsFreeUbove(t_rr - 1, t_cc) != 0 ? 1 : 0;
    }

    public final int p__chipIsChained(int t_rr, int t_cc) {
        return t_rr >= 0 && t_rr <= m_level.rows - 1 && t_cc >= 0 && t_cc <= m_level.cols - 1
                && m_level.m_tile[t_rr][t_cc].m_chain != 0 ? 1 : 0;
    }

    /**
     * Cells outside the board count as empty, as do holes.
     */
    public final int p__tileIsEmpty(int t_rr, int t_cc) {
        return t_rr >= 0 && t_rr <= m_level.rows - 1 && t_cc >= 0 && t_cc <= m_level.cols - 1
                && m_level.m_tile[t_rr][t_cc].m_td.m_id != 0 ? 0 : 1;
    }

    public final int p__chipColumnFree(int t__c) {
        return 1;
    }

    /**
     * A row above the board counts as fine; the column is not range-checked, so the caller's
     * column must be on the board.
     */
    public final int p__chipAboveIsOk(int t_r, int t_c) {
        return t_r >= 0 && m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chain == 0 ? 0 : 1;
    }

    public final int p__chipIsFreeUpSide(int t_r, int t_c) {
        return t_r >= 0 && t_c >= 0 && t_c <= m_level.cols - 1 && m_level.m_tile[t_r][t_c].m_chip != null
                && m_level.m_tile[t_r][t_c].m_chain == 0 ? 0 : 1;
    }

    /**
     * 1 for an in-board existing tile without a chip, the only kind a side fall may land on.
     */
    public final int p__chipIsFree(int t_r, int t_c) {
        return t_r >= 0 && t_r <= m_level.rows - 1 && t_c >= 0 && t_c <= m_level.cols - 1
                && m_level.m_tile[t_r][t_c].m_td.m_id != 0 && m_level.m_tile[t_r][t_c].m_chip == null ? 1 : 0;
    }

    public final int p__chipIsFreeUp(int t_r, int t_c) {
        return t_r - 1 >= 0 && m_level.m_tile[t_r - 1][t_c].m_chip != null && m_level.m_tile[t_r - 1][t_c].m_chain == 0
                ? 0 : 1;
    }

    /**
     * Defaults to free: outside the board or a hole is free, an unchained chip blocks, and an
     * empty tile with m_creator set blocks.
     */
    public final int p__chipIsFreeOnSide(int t_r, int t_c) {
        int i = 1;
        if (t_r >= 0 && t_c >= 0 && t_c <= m_level.cols - 1 && m_level.m_tile[t_r][t_c].m_td.m_id != 0) {
            if (m_level.m_tile[t_r][t_c].m_chip != null) {
                if (m_level.m_tile[t_r][t_c].m_chain == 0) {
                    i = 0;
                }
            } else if (m_level.m_tile[t_r][t_c].m_creator != 0) {
                i = 0;
            }
        }
        return i;
    }

    /**
     * t_ad is the column step, 1 for right and -1 for left; the chip moves one row down and one
     * column over, using the shared cursor.
     */
    public final int p_sideFallChip(int t_ad) {
        m_level.m_tile[m_row + 1][m_col + t_ad].m_chip = m_level.m_tile[m_row][m_col].m_chip;
        if (m_level.m_tile[m_row + 1][m_col + t_ad].m_chip != null) {
            m_level.m_tile[m_row][m_col].p_chipSideFallDown(t_ad);
            m_level.m_tile[m_row + 1][m_col + t_ad].m_chip.m_tile = m_level.m_tile[m_row + 1][m_col + t_ad];
        }
        return 0;
    }

    /**
     * Decides a diagonal fall for an idle, unchained chip above the bottom row: each side needs a
     * free landing cell, a clear path beside and above, and no blocking chip on the side. When
     * both sides qualify a random draw picks one; the return is 1 whenever a side fall happened.
     */
    public final int p__chipMaySideFallDown() {
        int i = 0;
        if (m_level.m_tile[m_row][m_col].m_chip != null && m_level.m_tile[m_row][m_col].m_chip.p_isMoving() == 0
                && m_level.m_tile[m_row][m_col].m_td.m_id != 0 && m_level.m_tile[m_row][m_col].m_chain == 0
                && m_row + 1 != m_level.rows) {
            int t__sf = p__chipIsAbleToSideFall(m_row + 1, m_col + 1);
            int t__ch = p__chipIsChained(m_row, m_col + 1);
            int t__em = p__tileIsEmpty(m_row, m_col + 1);
            int t_moznaWPrawo;
            if (p__chipColumnFree(m_col + 1) != 0 && (p__chipAboveIsOk(m_row - 1, m_col) != 0 || t__sf != 0)
                    && (p__chipIsFreeUpSide(m_row - 1, m_col + 1) != 0 || t__ch != 0 || t__em != 0)
                    && p__chipIsFree(m_row + 1, m_col + 1) != 0 && (p__chipIsFreeUp(m_row, m_col) != 0 || t__sf != 0)
                    && p__chipIsFreeOnSide(m_row, m_col + 1) != 0) {
                t_moznaWPrawo = 1;
            } else {
                t_moznaWPrawo = 0;
            }
            t__sf = p__chipIsAbleToSideFall(m_row + 1, m_col - 1);
            t__ch = p__chipIsChained(m_row, m_col - 1);
            t__em = p__tileIsEmpty(m_row, m_col - 1);
            int t_moznaWLewo;
            if (p__chipColumnFree(m_col - 1) != 0 && (p__chipAboveIsOk(m_row - 1, m_col) != 0 || t__sf != 0)
                    && (p__chipIsFreeUpSide(m_row - 1, m_col - 1) != 0 || t__ch != 0 || t__em != 0)
                    && p__chipIsFree(m_row + 1, m_col - 1) != 0 && (p__chipIsFreeUp(m_row, m_col) != 0 || t__sf != 0)
                    && p__chipIsFreeOnSide(m_row, m_col - 1) != 0) {
                t_moznaWLewo = 1;
            } else {
                t_moznaWLewo = 0;
            }
            if (t_moznaWPrawo != 0 && t_moznaWLewo != 0) {
                if (bb_functions.g_Rand(0.0F, 1.0F) != 0) {
                    p_sideFallChip(1);
                    i = 1;
                } else {
                    p_sideFallChip(-1);
                    i = 1;
                }
            } else if (t_moznaWPrawo != 0) {
                p_sideFallChip(1);
                i = 1;
            } else if (t_moznaWLewo != 0) {
                p_sideFallChip(-1);
                i = 1;
            }
        }
        return i;
    }

    /**
     * Walks the board bottom-up so lower chips settle before those above them are tested. It also
     * rebuilds the bonus and any-bonus flags and the level's noPuzzleChip flag from chip types.
     */
    public final int p__updateTileChip() {
        m_checkIfCanFall = 0;
        m_level.noPuzzleChip = 1;
        m_row = m_level.rows - 1;
        while (m_row >= 0) {
            m_col = 0;
            while (m_col <= m_level.cols - 1) {
                m_cu = m_level.m_tile[m_row][m_col].p_updateChip();
                if (m_level.m_tile[m_row][m_col].m_chip != null) {
                    int t_10 = m_level.m_tile[m_row][m_col].m_chip.m_cd.m_typID;
                    // Type 3 chips set the crossfire flags and type 1 chips the bomb flags; ids
                    // 101 and 104 set only the first flag of each kind.
                    if (t_10 == 3) {
                        m_isCrossFire = 1;
                        if (m_level.m_tile[m_row][m_col].m_chip.m_cd.m_id != 101) {
                            m_isCrossFire2 = 1;
                        }
                    } else if (t_10 == 1) {
                        m_isBomb = 1;
                        if (m_level.m_tile[m_row][m_col].m_chip.m_cd.m_id != 104) {
                            m_isBomb2 = 1;
                        }
                    }
                    if (m_level.m_tile[m_row][m_col].m_chip.m_cd.m_typID != 0) {
                        m__isAnyBonus = 1;
                    }
                    if (m_level.m_tile[m_row][m_col].m_chip.m_cd.m_puzzleChip != 0) {
                        m_level.noPuzzleChip = 0;
                    }
                }
                int t_11 = m_cu;
                // On code 100 the chip tries a straight fall, then a side fall; when neither
                // applies it is given state 21.
                if (t_11 == 100) {
                    m_bylo = 0;
                    if (p__chipMayFallDownMore() != 0) {
                        p_fallChip();
                        m_bylo = 1;
                    } else if (p__chipMaySideFallDown() == 0) {
                        m_bylo = 1;
                        if (m_level.m_tile[m_row][m_col].m_chip != null) {
                            m_level.m_tile[m_row][m_col].m_chip.p_setState2(21);
                        }
                    }
                } else if (t_11 == 101 && p__chipMayFallDownMore() == 0) {}
                m_col++;
            }
            m_row--;
        }
        return 0;
    }

    /**
     * Picks the hovered tile only while the left button is pressed or held; the last match in
     * row-major order wins. A tile without a chip or with a moving chip is then dropped.
     */
    public final int p__updateTileOver2() {
        m_overTile = null;
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                m_level.m_tile[t_r][t_c].m_level = m_level;
                if (m_level.m_tile[t_r][t_c].p_updateOver() != 0 && m_level.m_tile[t_r][t_c].p_canBeOver() != 0
                        && (bb_.g_mouse.m_leftPressed != 0 || bb_.g_mouse.m_leftHolded != 0)) {
                    m_overTile = m_level.m_tile[t_r][t_c];
                }
            }
        }
        if (m_overTile != null) {
            if (m_overTile.m_chip == null) {
                m_overTile = null;
            } else if (m_overTile.m_chip.p_isMoving() != 0) {
                m_overTile = null;
            }
        }
        return 0;
    }

    /**
     * Like p__chipMayFallDownMore but also requires the chip's state to be 0 or below.
     */
    public final int p__chipMayFallDown() {
        return m_row != m_level.rows - 1 && m_level.m_tile[m_row][m_col].m_chip != null
                && m_level.m_tile[m_row][m_col].m_chip.m_state <= 0 && m_level.m_tile[m_row + 1][m_col].m_chip == null
                && m_level.m_tile[m_row + 1][m_col].m_td.m_id != 0 && m_level.m_tile[m_row][m_col].m_chain == 0 ? 1 : 0;
    }

    /**
     * Top-down pass applying straight falls to every cell whose chip may fall.
     */
    public final int p__updateChipFall() {
        m_row = 0;
        while (m_row <= m_level.rows - 1) {
            m_col = 0;
            while (m_col <= m_level.cols - 1) {
                if (m_row == 10 && m_col == 0) {
                    if (p__chipMayFallDown() != 0) {
                        p_fallChip();
                    }
                } else if (p__chipMayFallDown() != 0) {
                    p_fallChip();
                }
                m_col++;
            }
            m_row++;
        }
        return 0;
    }

    /**
     * Advances the hover animation by speed times delta and wraps to 0 once it passes the maximum.
     */
    public final int p__updateOverAnim() {
        m_overImgF += m_overImgAnimSpeed * bb_guiClass.g_delta;
        if (m_overImgF > m_maxOverImgF) {
            m_overImgF = 0.0F;
        }
        return 0;
    }

    /**
     * Completes shuffle moves once both chips' m_tileP equal exactly 1.0: progress resets, each
     * chip is stored on its own m_tile, the tiles' swap links clear and the pair leaves the list.
     */
    public final int p__updatePary() {
        c_Enumerator37 t_ = m_listaPar.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TM3Para t_p = t_.p_NextObject();
            if (t_p.m_c1.m_tileP == 1.0F && t_p.m_c2.m_tileP == 1.0F) {
                t_p.m_c1.m_tileP = 0.0F;
                t_p.m_c2.m_tileP = 0.0F;
                t_p.m_c1.m_tile.m_chip = t_p.m_c1;
                t_p.m_c2.m_tile.m_chip = t_p.m_c2;
                t_p.m_c1.m_tile.m_swap = null;
                t_p.m_c2.m_tile.m_swap = null;
                m_listaPar.p_Remove12(t_p);
            }
        }
        return 0;
    }

    /**
     * GROUP mode only: when the hovered tile changes, its group is recomputed and groups under 3
     * chips become an empty list. A null result returns early without updating m_lastOverTile, so
     * the search is tried again next frame.
     */
    public final int p__updateChipsGroup() {
        if (m_matchType == 2) {
            if (m_overTile != null && m_lastOverTile != m_overTile) {
                c_List39 t_l = p_getMatchedChips(m_overTile);
                if (t_l == null) {
                    return 0;
                }
                m_matchedTiles = t_l;
                if (m_matchedTiles.p_Count() < 3) {
                    m_matchedTiles = new c_List39().m_List_new();
                }
            }
            if (m_matchedTiles != null) {}
            m_lastOverTile = m_overTile;
        }
        return 0;
    }

    /**
     * Row-major pass trying a side fall for every cell, after straight falls have run in p_update.
     */
    public final int p__updateChipSIDEFall() {
        m_row = 0;
        while (m_row <= m_level.rows - 1) {
            m_col = 0;
            while (m_col <= m_level.cols - 1) {
                p__chipMaySideFallDown();
                m_col++;
            }
            m_row++;
        }
        return 0;
    }

    /**
     * Returns a bonus type at a 1-based drawn index; a draw past the last entry, or an empty list,
     * returns the empty string.
     */
    public final String p_getRandomBonusType() {
        m_i = 1;
        int t_rr = bb_functions.g_Rand(1.0F, m_bonusyByType.p_Count() + 1);
        c_Enumerator t_ = m_bonusyByType.p_ObjectEnumerator();
        String s;
        while (t_.p_HasNext()) {
            s = t_.p_NextObject();
            if (m_i == t_rr) {
                return s;
            }
            m_i++;
        }
        return "";
    }

    /**
     * Per-frame step. The bonus flags are cleared first because p__updateTileChip only sets them;
     * the fixed order runs tile updates, swap checks, chip updates, hover, frame alpha, falls,
     * animations, shuffle pairs, group hover, side falls and fantoms, each timed into its own
     * m_updateTime slot.
     */
    public final c_TTile p_update() {
        m_isBomb = 0;
        m_isCrossFire = 0;
        m_isBomb2 = 0;
        m_isCrossFire2 = 0;
        m__isAnyBonus = 0;
        // each step is timed into m_updateTime for profiling
        bb_.g_mainGame.m_updateTime[0] = bb_app.g_Millisecs();
        p__updateTiles();
        bb_.g_mainGame.m_updateTime[0] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[0];
        bb_.g_mainGame.m_updateTime[1] = bb_app.g_Millisecs();
        p__updateTileSwaps();
        bb_.g_mainGame.m_updateTime[1] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[1];
        bb_.g_mainGame.m_updateTime[2] = bb_app.g_Millisecs();
        p__updateTileChip();
        bb_.g_mainGame.m_updateTime[2] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[2];
        bb_.g_mainGame.m_updateTime[3] = bb_app.g_Millisecs();
        p__updateTileOver2();
        bb_.g_mainGame.m_updateTime[3] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[3];
        bb_.g_mainGame.m_updateTime[4] = bb_app.g_Millisecs();
        p__updateFrameAlpha();
        bb_.g_mainGame.m_updateTime[4] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[4];
        bb_.g_mainGame.m_updateTime[5] = bb_app.g_Millisecs();
        p__updateChipFall();
        bb_.g_mainGame.m_updateTime[5] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[5];
        bb_.g_mainGame.m_updateTime[6] = bb_app.g_Millisecs();
        p__updateOverAnim();
        bb_.g_mainGame.m_updateTime[6] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[6];
        bb_.g_mainGame.m_updateTime[7] = bb_app.g_Millisecs();
        p__updatePary();
        bb_.g_mainGame.m_updateTime[7] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[7];
        bb_.g_mainGame.m_updateTime[8] = bb_app.g_Millisecs();
        p__updateChipsGroup();
        bb_.g_mainGame.m_updateTime[8] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[8];
        bb_.g_mainGame.m_updateTime[9] = bb_app.g_Millisecs();
        p__updateChipSIDEFall();
        bb_.g_mainGame.m_updateTime[9] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[9];
        bb_.g_mainGame.m_updateTime[10] = bb_app.g_Millisecs();
        ChipFantoms.updateChipFantoms();
        bb_.g_mainGame.m_updateTime[10] = bb_app.g_Millisecs() - bb_.g_mainGame.m_updateTime[10];
        // In cheats mode key code 66 sets m_poblyskTime to 10 ms before now.
        if (bb_.g_cheatsMode != 0 && bb_input.g_KeyHit(66) != 0) {
            m_poblyskTime = bb_functions.g_MilliSecs() - 10;
        }
        return null;
    }

    /**
     * Reports idle only when no odpad remains and the last tile pass found every chip idle.
     */
    public final int p__nothingIsHappening() {
        return bb_T_odpad.g_odpady.p_Count() != 0 ? 0 : m_nothingIsHappeningVar;
    }

    /**
     * Fast check used to ask if any move exists in SWAP mode: it returns 1 at the first trial swap
     * giving at least 3 chips on either side, after swapping back. A tile holding an odpad also
     * counts as a move; a side with 2 chips scores 0.
     */
    public final int p__MatchLeft_SWAP_short() {
        int t_maxMatch = 0;
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_td.m_id != 0) {
                    int t_bylo1 = 0;
                    int t_bylo2 = 0;
                    h: if (t_c + 1 < m_level.cols) {
                        if (m_level.m_tile[t_r][t_c + 1].m_chain != 0 || m_level.m_tile[t_r][t_c].m_chain != 0) {
                            break h;
                        }
                        // The odpad test sits after the chain guard, so it is reached only for
                        // tiles with an unchained right neighbour.
                        if (m_level.m_tile[t_r][t_c].m__odpad != null) {
                            return 1;
                        }
                        if (m_level.m_tile[t_r][t_c].m_chip == null || m_level.m_tile[t_r][t_c + 1].m_chip == null) {
                            break h;
                        }
                        p__swapForMoment(m_level.m_tile[t_r][t_c], m_level.m_tile[t_r][t_c + 1]);
                        c_List39 t_l1 = p_getMatchedChipsSwap(m_level.m_tile[t_r][t_c]);
                        c_List39 t_l2 = p_getMatchedChipsSwap(m_level.m_tile[t_r][t_c + 1]);
                        int t_l1c = 0;
                        int t_l2c = 0;
                        if (t_l1 != null) {
                            t_l1c = t_l1.p_Count();
                        }
                        if (t_l2 != null) {
                            t_l2c = t_l2.p_Count();
                        }
                        if (t_l1c < 3) {
                            t_l1c = 0;
                        }
                        if (t_l2c < 3) {
                            t_l2c = 0;
                        }
                        if (t_l1c + t_l2c > t_maxMatch) {
                            t_maxMatch = t_l1c + t_l2c;
                            t_bylo1 = 1;
                        }
                        p__swapForMoment(m_level.m_tile[t_r][t_c + 1], m_level.m_tile[t_r][t_c]);
                        if (t_bylo1 != 0) {
                            return 1;
                        }
                    }
                    if (t_r + 1 < m_level.rows && m_level.m_tile[t_r + 1][t_c].m_chain == 0
                            && m_level.m_tile[t_r][t_c].m_chain == 0 && m_level.m_tile[t_r][t_c].m_chip != null
                            && m_level.m_tile[t_r + 1][t_c].m_chip != null) {
                        p__swapForMoment(m_level.m_tile[t_r][t_c], m_level.m_tile[t_r + 1][t_c]);
                        c_List39 t_l12 = p_getMatchedChipsSwap(m_level.m_tile[t_r][t_c]);
                        c_List39 t_l22 = p_getMatchedChipsSwap(m_level.m_tile[t_r + 1][t_c]);
                        int t_l1c2 = 0;
                        int t_l2c2 = 0;
                        if (t_l12 != null) {
                            t_l1c2 = t_l12.p_Count();
                        }
                        if (t_l22 != null) {
                            t_l2c2 = t_l22.p_Count();
                        }
                        if (t_l1c2 < 3) {
                            t_l1c2 = 0;
                        }
                        if (t_l2c2 < 3) {
                            t_l2c2 = 0;
                        }
                        if (t_l1c2 + t_l2c2 > t_maxMatch) {
                            t_maxMatch = t_l1c2 + t_l2c2;
                            t_bylo2 = 1;
                        }
                        p__swapForMoment(m_level.m_tile[t_r + 1][t_c], m_level.m_tile[t_r][t_c]);
                        if (t_bylo2 != 0) {
                            return 1;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 at the first tile holding an odpad or starting a group of more than 2 chips.
     */
    public final int p__MatchLeft_CLICK_short() {
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m__odpad != null) {
                    return 1;
                }
                if (m_level.m_tile[t_r][t_c].m_td.m_id > 0) {
                    c_List39 t_l = p_getMatchedChips(m_level.m_tile[t_r][t_c]);
                    if (t_l != null && t_l.p_Count() > 2) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    public final c_List39 p_getMatchedChipsChainSmall(c_TTile t_tile) {
        c_matchFinderC.m_level = m_level;
        c_List39 t_l = c_matchFinderC.m_findMatchSmall(t_tile);
        return t_l;
    }

    /**
     * Same early exit as the CLICK check, using the smaller chain search.
     */
    public final int p__MatchLeft_CHAIN_short() {
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m__odpad != null) {
                    return 1;
                }
                if (m_level.m_tile[t_r][t_c].m_td.m_id > 0) {
                    c_List39 t_l = p_getMatchedChipsChainSmall(m_level.m_tile[t_r][t_c]);
                    if (t_l != null && t_l.p_Count() > 2) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * A match mode outside 0, 1 and 2 reports no move.
     */
    public final int p__MatchLeft_short() {
        int t_8 = m_matchType;
        return t_8 == 0 ? p__MatchLeft_SWAP_short()
                : t_8 == 2 ? p__MatchLeft_CLICK_short() : t_8 == 1 ? p__MatchLeft_CHAIN_short() : 0;
    }

    /**
     * Returns the first hovered tile whatever the mouse buttons do, and clears m_overTile as it
     * goes.
     */
    public final c_TTile p__updateTileOver_BEZWZGLEDNIE() {
        m_overTile = null;
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                m_level.m_tile[t_r][t_c].m_level = m_level;
                if (m_level.m_tile[t_r][t_c].p_updateOver() != 0) {
                    return m_level.m_tile[t_r][t_c];
                }
            }
        }
        return null;
    }

    public final c_List39 p_getAllChipsLikeThisById(int t_id) {
        c_List39 t_lista = new c_List39().m_List_new();
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id == t_id) {
                    t_lista.p_AddLast39(m_level.m_tile[t_r][t_c].m_chip);
                }
            }
        }
        return t_lista;
    }

    /**
     * Draws t_cc chips at random, with replacement, from chips whose data object is not t_cd and
     * that are not puzzle chips, so the same chip may appear twice; an empty pool adds nothing.
     */
    public final c_List39 p_getRandomChipsWithout(int t_cc, c_TChipData t_cd) {
        c_List39 t_list = new c_List39().m_List_new();
        c_List39 t_chipsy = new c_List39().m_List_new();
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd != t_cd
                        && m_level.m_tile[t_r][t_c].m_chip.m_cd.m_puzzleChip == 0) {
                    t_chipsy.p_AddLast39(m_level.m_tile[t_r][t_c].m_chip);
                }
            }
        }
        m_i = 1;
        while (m_i <= t_cc) {
            int t_r2 = bb_functions.g_Rand(1.0F, t_chipsy.p_Count());
            int t_n = 1;
            c_Enumerator34 t_ = t_chipsy.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_TChip t_ch = t_.p_NextObject();
                if (t_n == t_r2) {
                    t_list.p_AddLast39(t_ch);
                    break;
                }
                t_n++;
            }
            m_i++;
        }
        return t_list;
    }

    /**
     * Same drawing with replacement, from unchained chips whose data reports p_proper.
     */
    public final c_List39 p_getRandomChips(int t__c) {
        c_List39 t_list = new c_List39().m_List_new();
        c_List39 t_chipsy = new c_List39().m_List_new();
        for (int t_r = 0; t_r <= m_level.rows - 1; t_r++) {
            for (int t_c = 0; t_c <= m_level.cols - 1; t_c++) {
                if (m_level.m_tile[t_r][t_c].m_chip != null && m_level.m_tile[t_r][t_c].m_chip.m_cd.p_proper() != 0
                        && m_level.m_tile[t_r][t_c].m_chain == 0) {
                    t_chipsy.p_AddLast39(m_level.m_tile[t_r][t_c].m_chip);
                }
            }
        }
        m_i = 1;
        while (m_i <= t__c) {
            int t_r2 = bb_functions.g_Rand(1.0F, t_chipsy.p_Count());
            int t_n = 1;
            c_Enumerator34 t_ = t_chipsy.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_TChip t_ch = t_.p_NextObject();
                if (t_n == t_r2) {
                    t_list.p_AddLast39(t_ch);
                    break;
                }
                t_n++;
            }
            m_i++;
        }
        return t_list;
    }

    /**
     * 1 for tiles one step apart in a row or column whose chips both sit in state 0; diagonal
     * neighbours are refused.
     */
    public final int p__chipsMayBeSwaped(c_TTile t_t1, c_TTile t_t2) {
        int t_rx = bb_math.g_Abs(t_t1.m_c - t_t2.m_c);
        int t_ry = bb_math.g_Abs(t_t1.m_r - t_t2.m_r);
        return (t_rx == 1 && t_ry == 0 || t_ry == 1 && t_rx == 0) && t_t1.m_chip != null && t_t2.m_chip != null
                && t_t1.m_chip.m_state == 0 && t_t2.m_chip.m_state == 0 ? 1 : 0;
    }

    /**
     * Starts a swap: both tiles need idle, unchained chips. The chips trade tiles and back-links,
     * the pair goes to m_swapsList for p__updateTileSwaps, each chip gets the move state for its
     * direction as in p_reverse, and the picked tile clears.
     */
    public final int p_swapChips(c_TTile t_t1, c_TTile t_t2) {
        if (t_t1 != null && t_t2 != null && (t_t1.m_chip != null && t_t2.m_chip != null)
                && (t_t1.m_chip.p_isMoving() == 0 && t_t2.m_chip.p_isMoving() == 0)
                && (t_t1.m_chain == 0 && t_t2.m_chain == 0)) {
            c_TChip t_c1 = t_t1.m_chip;
            c_TChip t_c2 = t_t2.m_chip;
            c_TTile t_tile1 = t_t1;
            c_TTile t_tile2 = t_t2;
            c_TDim t_v1 = p_getTilesVector(t_t1, t_t2);
            c_TDim t_v2 = p_getTilesVector(t_t2, t_t1);
            c_TPara t_para = new c_TPara().m_TPara_new();
            t_tile2.m_chip = t_c1;
            t_tile1.m_chip = t_c2;
            t_tile2.m_chip.m_tile = t_tile2;
            t_tile1.m_chip.m_tile = t_tile1;
            t_tile2.m_swap = t_tile1;
            t_tile1.m_swap = t_tile2;
            t_para.m_c1 = t_c1;
            t_para.m_c2 = t_c2;
            m_swapsList.p_AddLast45(t_para);
            int t_14 = p_getKierunek(t_v2);
            if (t_14 == 0) {
                t_c1.p_setState2(12);
            } else if (t_14 == 1) {
                t_c1.p_setState2(11);
            } else if (t_14 == 2) {
                t_c1.p_setState2(13);
            } else if (t_14 == 3) {
                t_c1.p_setState2(10);
            } else if (t_14 == 4) {
                t_c1.p_setState2(16);
            } else if (t_14 == 5) {
                t_c1.p_setState2(14);
            } else if (t_14 == 6) {
                t_c1.p_setState2(15);
            } else if (t_14 == 7) {
                t_c1.p_setState2(9);
            }
            int t_15 = p_getKierunek(t_v1);
            if (t_15 == 0) {
                t_c2.p_setState2(12);
            } else if (t_15 == 1) {
                t_c2.p_setState2(11);
            } else if (t_15 == 2) {
                t_c2.p_setState2(13);
            } else if (t_15 == 3) {
                t_c2.p_setState2(10);
            } else if (t_15 == 4) {
                t_c2.p_setState2(16);
            } else if (t_15 == 5) {
                t_c2.p_setState2(14);
            } else if (t_15 == 6) {
                t_c2.p_setState2(15);
            } else if (t_15 == 7) {
                t_c2.p_setState2(9);
            }
            m_pickedTile = null;
        }
        return 0;
    }

    /**
     * Handles one click: clicking the picked tile again destroys its bonus chip if it has one, or
     * otherwise unpicks it. Clicking a swappable neighbour swaps; any other click makes the
     * clicked tile the new pick.
     */
    public final int p_clickTile(c_TTile t_t) {
        if (m_noClick != 0) {
            m_pickedTile = null;
            m_noClick = 0;
        }
        if (m_pickedTile != null) {
            if (m_pickedTile == t_t && m_pickedTile.p_haveBonus() != 0) {
                m_pickedTile.p_destroyChip();
                m_pickedTile = null;
                return 0;
            }
            if (t_t == m_pickedTile) {
                m_pickedTile = null;
                return 0;
            }
            if (p__chipsMayBeSwaped(t_t, m_pickedTile) != 0) {
                p_swapChips(t_t, m_pickedTile);
                return 0;
            }
        }
        m_pickedTile = t_t;
        return 0;
    }

    /**
     * t_cd is the column offset and t_rd the row offset; the result is null off the board or when
     * the neighbour has no chip.
     */
    public final c_TTile p_getChipByPositionVector(c_TTile t_t, int t_cd, int t_rd) {
        c_TTile t__tile;
        if (t_t.m_r + t_rd >= 0 && t_t.m_r + t_rd <= m_level.rows - 1) {
            if (t_t.m_c + t_cd >= 0 && t_t.m_c + t_cd <= m_level.cols - 1) {
                t__tile = m_level.m_tile[t_t.m_r + t_rd][t_t.m_c + t_cd];
                if (t__tile.m_chip == null) {
                    t__tile = null;
                }
            } else {
                t__tile = null;
            }
        } else {
            t__tile = null;
        }
        return t__tile;
    }

    // neighbour of the dragged tile in the main drag direction, once the mouse moved more than 8 px
    public final c_TTile p_getTileByMousePosition() {
        float t_odx = bb_.g_mouse.m_x - m_swapDim.m_x;
        float t_ody = bb_.g_mouse.m_y - m_swapDim.m_y;
        // With a drag of (12, 5) the column offset is +1; a drag of (5, 5) steps by row, and under
        // 8 px on both axes returns null.
        return !(bb_math.g_Abs2(t_odx) > 8.0F) && !(bb_math.g_Abs2(t_ody) > 8.0F) ? null
                : bb_math.g_Abs2(t_odx) > bb_math.g_Abs2(t_ody)
                ? p_getChipByPositionVector(m_swapTile, (int) bb_math.g_Sgn2(t_odx), 0)
                : p_getChipByPositionVector(m_swapTile, 0, (int) bb_math.g_Sgn2(t_ody));
    }

    /**
     * Drag-to-swap control: a press routes through p_clickTile, the first held frame records the
     * drag start, later held frames swap with the neighbour the drag points at, and release ends
     * the drag. Returns 1 only in the frame a drag swap starts.
     */
    public final int p__control_SWAP() {
        int i = 0;
        if (m_overTile == null) {
            m__lastOver = null;
        }
        if (bb_.g_mouse.m_leftPressed != 0 && m_overTile != null) {
            p_clickTile(m_overTile);
            m_mx = bb_.g_mouse.m_x;
            m_my = bb_.g_mouse.m_y;
            m__lastOver = m_overTile;
        }
        if (m_swapDim == null && bb_.g_mouse.m_leftHolded != 0) {
            if (m_overTile != null || m__lastOver != null) {
                m_swapDim = bb_guiClass.g_createSimpleDim(bb_.g_mouse.m_x, bb_.g_mouse.m_y);
                if (m__lastOver != null) {
                    m_swapTile = m__lastOver;
                } else {
                    m_swapTile = m_overTile;
                }
            }
        } else if (m_swapDim != null && bb_.g_mouse.m_leftHolded != 0) {
            c_TTile t_t = p_getTileByMousePosition();
            if (t_t != null && t_t != m_swapTile && p__chipsMayBeSwaped(m_swapTile, t_t) != 0) {
                // A drag swap resets the spontaneous match count and raises m_swapsCount; swaps
                // made by two clicks change neither.
                m_matcheSamoistne = 0;
                p_swapChips(m_swapTile, t_t);
                m_swapsCount++;
                m_overTilePom = t_t;
                m_overTile = null;
                bb_functions.g_FlushMouse();
                m_mx = bb_.g_mouse.m_x;
                m_my = bb_.g_mouse.m_y;
                i = 1;
            }
        } else if (bb_.g_mouse.m_leftHolded == 0) {
            m_swapDim = null;
            m_swapTile = null;
        }
        return i;
    }

    /**
     * A chip counts only when the tile exists, holds it, and it is not moving.
     */
    public final c_TChip p__chipInTile(c_TTile t_t) {
        return t_t != null && t_t.m_td.m_id != 0 && t_t.m_chip != null && t_t.m_chip.p_isMoving() == 0 ? t_t.m_chip
                : null;
    }

    public final c_TChip p_getLastAddedChip() {
        return m_zaznaczone.p_Count() != 0 ? m_zaznaczone.p_Last() : null;
    }

    /**
     * Returns the second-to-last chain chip; with one chip it returns that chip and with none
     * null.
     */
    public final c_TChip p_getLastBeforeAddedChip() {
        c_TChip chip;
        if (m_zaznaczone.p_Count() > 1) {
            m_i = 1;
            int t_m = m_zaznaczone.p_Count() - 1;
            c_Enumerator34 t_ = m_zaznaczone.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                chip = t_.p_NextObject();
                if (m_i == t_m) {
                    return chip;
                }
                m_i++;
            }
            return null;
        }
        return p_getLastAddedChip();
    }

    /**
     * 1 when both chips are non-puzzle, share an id and sit in any of the 8 neighbouring cells,
     * diagonals included.
     */
    public final int p__canAddToChain(c_TTile t_t1, c_TTile t_t2) {
        int i = 0;
        if (t_t1 != null && t_t2 != null && t_t1.m_chip != null && t_t2.m_chip != null
                && t_t1.m_chip.m_cd.m_puzzleChip == 0 && t_t2.m_chip.m_cd.m_puzzleChip == 0) {
            int t_rx = bb_math.g_Abs(t_t1.m_c - t_t2.m_c);
            int t_ry = bb_math.g_Abs(t_t1.m_r - t_t2.m_r);
            if ((t_rx == 1 && t_ry == 0 || t_ry == 1 && t_rx == 0 || t_rx == 1 && t_ry == 1)
                    && t_t1.m_chip.m_cd.m_id == t_t2.m_chip.m_cd.m_id) {
                i = 1;
            }
        }
        return i;
    }

    // chips on a straight line from t_t1 to t_t2, empty if the line is broken or crosses the chain
    public final c_List39 p__canAddToChain2(c_TTile t_t1, c_TTile t_t2) {
        c_List39 t_lista;
        if (t_t1 == null) {
            t_lista = new c_List39().m_List_new();
        } else if (t_t2 == null) {
            t_lista = new c_List39().m_List_new();
        } else if (t_t1.m_chip == null) {
            t_lista = new c_List39().m_List_new();
        } else if (t_t2.m_chip == null) {
            t_lista = new c_List39().m_List_new();
        } else if (t_t1.m_chip.m_cd.m_puzzleChip != 0) {
            t_lista = new c_List39().m_List_new();
        } else if (t_t2.m_chip.m_cd.m_puzzleChip != 0) {
            t_lista = new c_List39().m_List_new();
        } else {
            t_lista = new c_List39().m_List_new();
            int t_rx = t_t2.m_c - t_t1.m_c;
            int t_ry = t_t2.m_r - t_t1.m_r;
            int t_startR = t_t1.m_r;
            int t_startC = t_t1.m_c;
            int t_endR = t_t2.m_r;
            int t_endC = t_t2.m_c;
            int t_rK = bb_math.g_Sgn(t_endR - t_startR);
            int t_cK = bb_math.g_Sgn(t_endC - t_startC);
            // Only purely horizontal or vertical lines are walked; diagonals and the same tile
            // return an empty list. From (2,1) to (2,4) with matching ids the list holds the chips
            // at columns 1 to 4, the start chip included; a gap or a differing id empties it.
            if (t_rx != 0 && t_ry == 0 || t_ry != 0 && t_rx == 0) {
                if (t_rx != 0) {
                    if (t_cK > 0) {
                        m_i = t_startC;
                        while (m_i <= t_endC) {
                            if (m_level.m_tile[t_t1.m_r][m_i].m_chip != null) {
                                if (MatchFinder.listContains1(m_zaznaczone, m_level.m_tile[t_t1.m_r][m_i].m_chip)
                                        != 0 && t_startC - m_i != 0) {
                                    return new c_List39().m_List_new();
                                }
                                if (t_t1.m_chip.m_cd.m_id == m_level.m_tile[t_t1.m_r][m_i].m_chip.m_cd.m_id) {
                                    t_lista.p_AddLast39(m_level.m_tile[t_t1.m_r][m_i].m_chip);
                                    m_i++;
                                    continue;
                                }
                                return new c_List39().m_List_new();
                            }
                            return new c_List39().m_List_new();
                        }
                        return t_lista;
                    }
                    m_i = t_startC;
                    while (m_i >= t_endC) {
                        if (m_level.m_tile[t_t1.m_r][m_i].m_chip != null) {
                            if (MatchFinder.listContains1(m_zaznaczone, m_level.m_tile[t_t1.m_r][m_i].m_chip)
                                    != 0 && t_startC - m_i != 0) {
                                return new c_List39().m_List_new();
                            }
                            if (t_t1.m_chip.m_cd.m_id == m_level.m_tile[t_t1.m_r][m_i].m_chip.m_cd.m_id) {
                                t_lista.p_AddLast39(m_level.m_tile[t_t1.m_r][m_i].m_chip);
                                m_i--;
                                continue;
                            }
                            return new c_List39().m_List_new();
                        }
                        return new c_List39().m_List_new();
                    }
                    return t_lista;
                }
                if (t_rK > 0) {
                    m_i = t_startR;
                    while (m_i <= t_endR) {
                        if (m_level.m_tile[m_i][t_t1.m_c].m_chip != null) {
                            if (MatchFinder.listContains1(m_zaznaczone, m_level.m_tile[m_i][t_t1.m_c].m_chip)
                                    != 0 && t_startR - m_i != 0) {
                                return new c_List39().m_List_new();
                            }
                            if (t_t1.m_chip.m_cd.m_id == m_level.m_tile[m_i][t_t1.m_c].m_chip.m_cd.m_id) {
                                t_lista.p_AddLast39(m_level.m_tile[m_i][t_t1.m_c].m_chip);
                                m_i++;
                                continue;
                            }
                            return new c_List39().m_List_new();
                        }
                        return new c_List39().m_List_new();
                    }
                    return t_lista;
                }
                m_i = t_startR;
                while (m_i >= t_endR) {
                    if (m_level.m_tile[m_i][t_t1.m_c].m_chip != null) {
                        if (MatchFinder.listContains1(m_zaznaczone, m_level.m_tile[m_i][t_t1.m_c].m_chip) != 0
                                && t_startR - m_i != 0) {
                            return new c_List39().m_List_new();
                        }
                        if (t_t1.m_chip.m_cd.m_id == m_level.m_tile[m_i][t_t1.m_c].m_chip.m_cd.m_id) {
                            t_lista.p_AddLast39(m_level.m_tile[m_i][t_t1.m_c].m_chip);
                            m_i--;
                            continue;
                        }
                        return new c_List39().m_List_new();
                    }
                    return new c_List39().m_List_new();
                }
            }
        }
        return t_lista;
    }

    /**
     * Chain control: with no chain, a press on a bonus destroys it. While held, entering a new
     * chip adds it, backs up one step, or fills a straight line; on release a chain of 3 or more
     * resolves and the chain state clears.
     */
    public final int p__control_CHAIN() {
        if (m_overTile != null) {}
        if (m_zaznaczone.p_Count() == 0 && m_overTile != null
                && (bb_.g_mouse.m_leftPressed != 0 || bb_.g_mouse.m_leftpressed2 != 0) && m_overTile.m_chip != null
                && m_overTile.m_chip.p_isBonus2() != 0) {
            m_overTile.m_chip.p_destroy(0);
            bb_.g_mouse.p_clear();
        } else if (bb_.g_mouse.m_leftHolded != 0) {
            if (p__chipInTile(m_overTile) != null) {
                c_TChip t_c = p__chipInTile(m_overTile);
                if (t_c != m__lastChip) {
                    m__lastAdded = p_getLastAddedChip();
                    // A chip already in the chain is handled only by the backtrack rule below; it
                    // is never added twice.
                    if (MatchFinder.listContains1(m_zaznaczone, t_c) != 0) {
                        // moving back onto the previous chip removes the last one
                        c_TChip t__lastBeforeAdded = p_getLastBeforeAddedChip();
                        if (t__lastBeforeAdded == t_c && m__lastChip != t_c && m__lastChip != null
                                && t_c.m_cd.m_puzzleChip == 0) {
                            m_zaznaczone.p_Remove11(m__lastAdded);
                            bb_.g_globalSnd.p_playAddToChain();
                        }
                    } else if (m__lastAdded != null) {
                        // Adjacent chips are added directly; otherwise a straight line of matching
                        // chips is added, skipping those already in the chain, and without the add
                        // sound.
                        if (p__canAddToChain(m__lastAdded.m_tile, t_c.m_tile) != 0) {
                            m_zaznaczone.p_AddLast39(t_c);
                            bb_.g_globalSnd.p_playAddToChain();
                        } else {
                            c_List39 t_ll = p__canAddToChain2(m__lastAdded.m_tile, t_c.m_tile);
                            if (t_ll.p_Count() != 0) {
                                c_Enumerator34 t_ = t_ll.p_ObjectEnumerator();
                                while (t_.p_HasNext()) {
                                    c_TChip t_cc = t_.p_NextObject();
                                    if (MatchFinder.listContains1(m_zaznaczone, t_cc) == 0) {
                                        m_zaznaczone.p_AddLast39(t_cc);
                                    }
                                }
                            }
                        }
                    } else {
                        m_zaznaczone.p_AddLast39(t_c);
                        bb_.g_globalSnd.p_playAddToChain();
                    }
                }
                m__lastChip = t_c;
            }
        } else {
            // The last chip is the anchor. Every chip gives resources, and at m_chain_bonusMatch
            // or more the anchor only emits particles while the others are destroyed and all fly
            // to its tile, which also gets p_matchHere and loses its chain if chained.
            if (m_zaznaczone.p_Count() > 2) {
                c_TChip t_cc2 = m_zaznaczone.p_Last();
                c_List42 t_fantoms = null;
                if (m_zaznaczone.p_Count() == 4) {
                    m_log_matches4++;
                }
                if (m_zaznaczone.p_Count() == 5) {
                    m_log_matches5++;
                }
                if (m_zaznaczone.p_Count() == 6) {
                    m_log_matches6++;
                }
                if (m_zaznaczone.p_Count() > 6) {
                    m_log_matchesMore++;
                }
                c_Enumerator34 t_2 = m_zaznaczone.p_ObjectEnumerator();
                while (t_2.p_HasNext()) {
                    t_2.p_NextObject().p_giveResource(0);
                }
                bb_.g_globalSnd.p_playMySound("particle" + String.valueOf(bb_functions.g_Rand(1.0F, 6.0F)));
                m_level.m_log_iloscMatchy++;
                m_level.m_log_zmatchowaneChipsy += m_zaznaczone.p_Count();
                if (m_zaznaczone.p_Count() >= m_settings.m_chain_bonusMatch) {
                    t_fantoms = new c_List42().m_List_new();
                    bb_.g_globalSnd.p_playMySound("bonus" + String.valueOf(bb_functions.g_Rand(1.0F, 3.0F)));
                }
                c_Enumerator34 t_3 = m_zaznaczone.p_ObjectEnumerator();
                while (t_3.p_HasNext()) {
                    c_TChip t_n = t_3.p_NextObject();
                    if (t_fantoms != null) {
                        if (t_n != t_cc2) {
                            t_n.p_destroy(0);
                        } else {
                            t_n.p_generateDestroyParticlesNormal(-1);
                        }
                        t_fantoms.p_AddLast42(ChipFantoms.createChipFantom(t_n));
                        continue;
                    }
                    t_n.p_destroy(0);
                }
                if (m_zaznaczone.p_Count() > m_level.m_highestMatch) {
                    m_level.m_highestMatch = m_zaznaczone.p_Count();
                }
                if (t_fantoms != null) {
                    p__moveFantomsToOne(t_fantoms, t_cc2.m_tile);
                    t_cc2.m_tile.p_matchHere();
                    if (t_cc2.m_tile.m_chain != 0) {
                        t_cc2.p_destroyChain2(0);
                    }
                }
                // The chain length is shown as a number particle 31 px below the anchor.
                c_TDim t_dd = m_zaznaczone.p_Last().m_tile.m_dim;
                TParticles.createNumberAndTextParticle2(m_zaznaczone.p_Count(), 9, t_dd.m_x, t_dd.m_y + 31.0F,
                        null);
            }
            // The chain is cleared even when it was too short to resolve.
            m_zaznaczone = new c_List39().m_List_new();
            m__lastOver = null;
            m__lastChip = null;
            m__lastAdded = null;
        }
        return 0;
    }

    /**
     * Group control: a press on a bonus destroys it; otherwise a group of 3 or more is resolved,
     * with fantoms flying to the clicked tile only when the group reaches m_group_bonusMatch and
     * the level has bonuses available.
     */
    public final int p__control_CLICK() {
        if (m_overTile != null && bb_.g_mouse.m_leftPressed != 0) {
            if (m_overTile.m_chip != null && m_overTile.m_chip.p_isBonus2() != 0) {
                m_overTile.m_chip.p_destroy(0);
            } else {
                c_List39 t_l = p_getMatchedChips(m_overTile);
                if (t_l != null && t_l.p_Count() > 2) {
                    c_TChip t_cc = m_overTile.m_chip;
                    c_List42 t_fantoms = null;
                    c_Enumerator34 t_ = t_l.p_ObjectEnumerator();
                    while (t_.p_HasNext()) {
                        c_TChip t_ccc = t_.p_NextObject();
                        t_ccc.p_giveResource(0);
                    }
                    bb_.g_globalSnd.p_playMySound("particle" + String.valueOf(bb_functions.g_Rand(1.0F, 6.0F)));
                    m_level.m_log_iloscMatchy++;
                    m_level.m_log_zmatchowaneChipsy += t_l.p_Count();
                    if (t_l.p_Count() >= m_settings.m_group_bonusMatch && m_level.availableBonus.p_Count() != 0) {
                        t_fantoms = new c_List42().m_List_new();
                        bb_.g_globalSnd.p_playMySound("bonus" + String.valueOf(bb_functions.g_Rand(1.0F, 3.0F)));
                    }
                    c_Enumerator34 t_2 = t_l.p_ObjectEnumerator();
                    while (t_2.p_HasNext()) {
                        c_TChip t_n = t_2.p_NextObject();
                        if (t_fantoms != null) {
                            if (t_n != t_cc) {
                                t_n.p_destroy(0);
                            } else {
                                t_n.p_generateDestroyParticlesNormal(-1);
                            }
                            t_fantoms.p_AddLast42(ChipFantoms.createChipFantom(t_n));
                            continue;
                        }
                        t_n.p_destroy(0);
                    }
                    if (t_l.p_Count() > m_level.m_highestMatch) {
                        m_level.m_highestMatch = t_l.p_Count();
                    }
                    if (t_fantoms != null) {
                        p__moveFantomsToOne(t_fantoms, m_overTile);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * A nonzero argument blocks all input; the result is 1 only when SWAP mode started a drag swap
     * this frame.
     */
    public final int p_controlGame(int t_nieDzialaSterowanie) {
        int i = 0;
        if (t_nieDzialaSterowanie == 0) {
            int t_16 = m_matchType;
            if (t_16 == 0) {
                i = p__control_SWAP();
            } else if (t_16 == 1) {
                i = p__control_CHAIN();
            } else if (t_16 == 2) {
                i = p__control_CLICK();
            }
        }
        return i;
    }
}
