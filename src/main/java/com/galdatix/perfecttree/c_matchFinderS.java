/*
 * Finds the match-three group around a tile. It copies the level grid into a fresh node grid,
 * floods from the tile's cell through neighbours holding the same chip id (first along the column,
 * then along the row), and merges the runs that reach three chips. All methods share static state:
 * m_level must be set before any call. Each directional search rebuilds m_nodes, m_matchList,
 * m_nodesList and m_chipId, so a later search replaces the earlier one's working state.
 */
package com.galdatix.perfecttree;

class c_matchFinderS {

    /**
     * Returns 1 when the cell has no tile (tile-data id 0) or holds no chip, else 0; callers use
     * the result as a boolean.
     */
    public static int m_noTile(c_TTile tile) {
        return tile.m_td.m_id == 0 || tile.m_chip == null ? 1 : 0;
    }

    public static int m_copyTilesArray() {
        // Rebuilt on every search so that visit flags (m_n) left by an earlier pass start cleared;
        // cells without a tile get m_a 0, which m_addM3Node treats as impassable.
        c_TM3Node[][] newTilesArray = MatchFinder.newNodeArray(m_level.rows, m_level.cols);
        for (int row = 0; row <= m_level.rows - 1; row++) {
            for (int col = 0; col <= m_level.cols - 1; col++) {
                newTilesArray[row][col] = new c_TM3Node().m_TM3Node_new();
                newTilesArray[row][col].m_r = row;
                newTilesArray[row][col].m_c = col;
                newTilesArray[row][col].m_tile = m_level.m_tile[row][col];
                if (m_level.m_tile[row][col].m_chip != null) {
                    newTilesArray[row][col].m_chip = m_level.m_tile[row][col].m_chip.m_cd.m_id;
                }
                if (m_noTile(m_level.m_tile[row][col]) != 0) {
                    newTilesArray[row][col].m_a = 0;
                }
            }
        }
        m_nodes = newTilesArray;
        return 0;
    }

    public static c_TM3Node m_getFirstNode() {
        // Taking from the front of the queue makes the flood breadth-first.
        c_TM3Node node = m_nodesList.p_RemoveFirst();
        return node;
    }

    public static int m_ListContains3(c_List39 list, c_TChip obj) {
        c_Enumerator34 it = list.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TChip t = it.p_NextObject();
            if (t == obj) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Enqueues the cell only if it lies inside the grid, is passable, is not yet visited, holds a
     * chip whose id equals m_chipId and that chip is not moving; the chip joins m_matchList once,
     * compared by identity. Always returns 0.
     */
    public static int m_addM3Node(int row, int col) {
        if (row < 0) {
            return 0;
        }
        if (col < 0) {
            return 0;
        }
        if (row > m_level.rows - 1) {
            return 0;
        }
        if (col > m_level.cols - 1) {
            return 0;
        }
        if (m_nodes[row][col].m_a == 0) {
            return 0;
        }
        if (m_nodes[row][col].m_n != 0) {
            return 0;
        }
        if (m_nodes[row][col].m_chip == 0) {
            return 0;
        }
        if (m_nodes[row][col].m_chip != m_chipId) {
            return 0;
        }
        if (m_level.m_tile[row][col].m_chip.p_isMovingCheckSwap() != 0) {
            return 0;
        }
        m_nodesList.p_AddLast40(m_nodes[row][col]);
        if (m_ListContains3(m_matchList, m_level.m_tile[row][col].m_chip) == 0) {
            m_matchList.p_AddLast39(m_level.m_tile[row][col].m_chip);
        }
        return 0;
    }

    public static c_List39 m_createMatchListV() {
        // A do-while, so the queue must already be seeded, as m_findMatchV does; only the rows
        // above and below are tried, so the run stays in the starting column.
        do {
            c_TM3Node node = m_getFirstNode();
            m_nodes[node.m_r][node.m_c].m_n = 1;
            m_addM3Node(node.m_r - 1, node.m_c);
            m_addM3Node(node.m_r + 1, node.m_c);
        } while (m_nodesList.p_Count() != 0);
        return m_matchList;
    }

    public static c_List39 m_findMatchV(c_TTile tile) {
        if (m_noTile(tile) != 0) {
            return null;
        }
        m_chipId = tile.m_chip.m_cd.m_id;
        tile.m_chip.m_oznaczony = 1;
        // Must come before seeding the queue, because it replaces m_nodes.
        m_copyTilesArray();
        m_matchList = new c_List39().m_List_new();
        m_nodesList = new c_List40().m_List_new();
        m_nodesList.p_AddLast40(m_nodes[tile.m_r][tile.m_c]);
        m_matchList.p_AddLast39(tile.m_chip);
        return m_createMatchListV();
    }

    public static c_List39 m_createMatchListH() {
        do {
            c_TM3Node node = m_getFirstNode();
            m_nodes[node.m_r][node.m_c].m_n = 1;
            m_addM3Node(node.m_r, node.m_c - 1);
            m_addM3Node(node.m_r, node.m_c + 1);
        } while (m_nodesList.p_Count() != 0);
        return m_matchList;
    }

    public static c_List39 m_findMatchH(c_TTile tile) {
        if (m_noTile(tile) != 0) {
            return null;
        }
        m_chipId = tile.m_chip.m_cd.m_id;
        tile.m_chip.m_oznaczony = 1;
        // Re-copying clears the m_n flags the vertical pass left on the starting column, so the
        // row search can revisit the starting cell.
        m_copyTilesArray();
        m_matchList = new c_List39().m_List_new();
        m_nodesList = new c_List40().m_List_new();
        m_nodesList.p_AddLast40(m_nodes[tile.m_r][tile.m_c]);
        m_matchList.p_AddLast39(tile.m_chip);
        return m_createMatchListH();
    }

    public static c_List39 m_findMatch(c_TTile tile) {
        if (m_noTile(tile) != 0) {
            return null;
        }
        // Puzzle chips never match, so they get an empty list rather than null.
        if (tile.m_chip != null && tile.m_chip.m_cd.m_puzzleChip != 0) {
            return new c_List39().m_List_new();
        }
        c_List39 out = new c_List39().m_List_new();
        c_List39 zV = m_findMatchV(tile);
        c_List39 zH = m_findMatchH(tile);
        // Runs shorter than three chips do not count as a match
        if (zV.p_Count() < 3) {
            zV = new c_List39().m_List_new();
        }
        if (zH.p_Count() < 3) {
            zH = new c_List39().m_List_new();
        }
        // Example: a vertical run of 3 and a horizontal run of 3 share the starting chip, so the
        // merged list holds 5 chips; a vertical run of 2 with a horizontal run of 4 yields just
        // those 4.
        c_Enumerator34 it = zV.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TChip t = it.p_NextObject();
            if (MatchFinder.listContains1(out, t) == 0) {
                out.p_AddLast39(t);
            }
        }
        c_Enumerator34 it2 = zH.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            c_TChip t2 = it2.p_NextObject();
            if (MatchFinder.listContains1(out, t2) == 0) {
                out.p_AddLast39(t2);
            }
        }
        return out;
    }

    /**
     * List from the last directional search, returned directly by m_findMatchV and m_findMatchH;
     * the next search assigns a new list.
     */
    static c_List39 m_matchList;

    /**
     * Chip id being matched, taken from the starting tile.
     */
    static int m_chipId;

    static c_TM3Node[][] m_nodes;

    /**
     * Queue of nodes waiting to be expanded.
     */
    static c_List40 m_nodesList;

    static c_TLevel m_level;
}
