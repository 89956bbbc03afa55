/*
 * Searches from a tile for same-id chips reached through all eight neighbours, and labels each
 * with its breadth-first depth in m_n, starting at 1 on the origin. m_findMatch runs the full
 * search, then hands the grid to c_astarFinder to walk from the deepest node, m_maxN, back to the
 * origin, m_minN, and returns only the chips on that path. m_findMatchSmall runs the same search
 * without the path step and stops early once more than two chips are found. Each call replaces the
 * static grid, queue and result list.
 */
package com.galdatix.perfecttree;

class c_matchFinderC
{
	static c_TM3Node[][] m_nodes ;
	static c_List39 m_matchList ;
	static c_List40 m_nodesList ;
	static int m_chipId ;
	static c_TLevel m_level ;
	/**
	 * Deepest node reached; it is replaced only on a strictly greater depth, so the first node
	 * found at that depth is kept.
	 */
	static c_TM3Node m_maxN ;
	static c_TM3Node m_minN ;
	public static int m_noTile(c_TTile t_tile){
		if(t_tile.m_td.m_id==0 || t_tile.m_chip==null){
			return 1;
		}else{
			return 0;
		}
	}
	public static int m_copyTilesArray(){
		c_TM3Node[][] t_node=MatchFinder.newNodeArray(m_level.rows,m_level.cols);
		for(int t_r=0;t_r<=m_level.rows-1;t_r=t_r+1){
			for(int t_c=0;t_c<=m_level.cols-1;t_c=t_c+1){
				t_node[t_r][t_c]=(new c_TM3Node().m_TM3Node_new());
				t_node[t_r][t_c].m_r=t_r;
				t_node[t_r][t_c].m_c=t_c;
				t_node[t_r][t_c].m_tile=m_level.m_tile[t_r][t_c];
				if(m_level.m_tile[t_r][t_c].m_chip!=null){
					t_node[t_r][t_c].m_chip=m_level.m_tile[t_r][t_c].m_chip.m_cd.m_id;
				}
				if(m_noTile(m_level.m_tile[t_r][t_c])!=0){
					t_node[t_r][t_c].m_a=0;
				}
			}
		}
		m_nodes=t_node;
		return 0;
	}
	public static c_TM3Node m_getFirstNode(){
		c_TM3Node t_node=m_nodesList.p_RemoveFirst();
		return t_node;
	}
	public static int m_addM3Node(int t_r,int t_c,int t_n){
		// Gives a neighbour depth t_n+1 when it is queued, so each node is queued at most once.
		// Only chips with m_state 0 join.
		if(t_r>=0 && t_c>=0 && t_r<=m_level.rows-1 && t_c<=m_level.cols-1){
			if(m_nodes[t_r][t_c].m_a!=0){
				if(m_nodes[t_r][t_c].m_n==0){
					if(m_nodes[t_r][t_c].m_chip!=0){
						if(m_nodes[t_r][t_c].m_chip==m_chipId){
							if(m_level.m_tile[t_r][t_c].m_chip.m_state==0){
								if(m_nodes[t_r][t_c]!=m_minN){
									m_nodes[t_r][t_c].m_n=t_n+1;
								}
								if(m_nodes[t_r][t_c].m_n>m_maxN.m_n){
									m_maxN=m_nodes[t_r][t_c];
								}
								m_nodesList.p_AddLast40(m_nodes[t_r][t_c]);
								if(MatchFinder.listContains1(m_matchList,m_level.m_tile[t_r][t_c].m_chip)==0){
									m_matchList.p_AddLast39(m_level.m_tile[t_r][t_c].m_chip);
								}
								// The flag stays on every chip reached, even those later left off
								// the path list.
								m_level.m_tile[t_r][t_c].m_chip.m_oznaczony=1;
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Adjacent depths differ by at most 1, so the walk from m_maxN steps down one each time. The
	 * result holds m_maxN through the origin: depth 4 gives 4 chips, a lone chip gives itself.
	 */
	public static int m_CountNewMatchList(){
		// Replaces the whole group with the path; c_astarFinder also sets m_minN.m_n to -1 in this
		// grid.
		m_matchList=c_astarFinder.m_findRoute(m_nodes,m_maxN,m_minN,m_level.rows,m_level.cols,m_level);
		return 0;
	}
	public static c_List39 m_createMatchList(){
		do{
			c_TM3Node t_node=m_getFirstNode();
			m_addM3Node(t_node.m_r-1,t_node.m_c-1,t_node.m_n);
			m_addM3Node(t_node.m_r-1,t_node.m_c,t_node.m_n);
			m_addM3Node(t_node.m_r-1,t_node.m_c+1,t_node.m_n);
			m_addM3Node(t_node.m_r,t_node.m_c-1,t_node.m_n);
			m_addM3Node(t_node.m_r,t_node.m_c+1,t_node.m_n);
			m_addM3Node(t_node.m_r+1,t_node.m_c-1,t_node.m_n);
			m_addM3Node(t_node.m_r+1,t_node.m_c,t_node.m_n);
			m_addM3Node(t_node.m_r+1,t_node.m_c+1,t_node.m_n);
		}while(!(m_nodesList.p_Count()==0));
		m_CountNewMatchList();
		return m_matchList;
	}
	public static c_List39 m_findMatch(c_TTile t_tile){
		if(m_noTile(t_tile)!=0){
			return null;
		}
		if(t_tile.m_chip!=null && t_tile.m_chip.m_cd.m_puzzleChip!=0){
			return (new c_List39().m_List_new());
		}
		m_chipId=t_tile.m_chip.m_cd.m_id;
		t_tile.m_chip.m_oznaczony=1;
		m_copyTilesArray();
		m_nodes[t_tile.m_r][t_tile.m_c].m_n=1;
		m_maxN=m_nodes[t_tile.m_r][t_tile.m_c];
		m_minN=m_nodes[t_tile.m_r][t_tile.m_c];
		m_matchList=(new c_List39().m_List_new());
		m_nodesList=(new c_List40().m_List_new());
		m_nodesList.p_AddLast40(m_nodes[t_tile.m_r][t_tile.m_c]);
		m_matchList.p_AddLast39(t_tile.m_chip);
		return m_createMatchList();
	}
	public static c_List39 m_createMatchListSmall(){
		do{
			c_TM3Node t_node=m_getFirstNode();
			m_addM3Node(t_node.m_r-1,t_node.m_c-1,t_node.m_n);
			m_addM3Node(t_node.m_r-1,t_node.m_c,t_node.m_n);
			m_addM3Node(t_node.m_r-1,t_node.m_c+1,t_node.m_n);
			m_addM3Node(t_node.m_r,t_node.m_c-1,t_node.m_n);
			m_addM3Node(t_node.m_r,t_node.m_c+1,t_node.m_n);
			m_addM3Node(t_node.m_r+1,t_node.m_c-1,t_node.m_n);
			m_addM3Node(t_node.m_r+1,t_node.m_c,t_node.m_n);
			m_addM3Node(t_node.m_r+1,t_node.m_c+1,t_node.m_n);
			// Checked only after all eight neighbours of a node are tried, so the list can exceed
			// three: an origin with five matching neighbours returns six chips.
			if(m_matchList.p_Count()>2){
				break;
			}
		}while(!(m_nodesList.p_Count()==0));
		return m_matchList;
	}
	public static c_List39 m_findMatchSmall(c_TTile t_tile){
		// Unlike m_findMatch, it has no puzzle-chip check and returns the search list in discovery
		// order.
		if(m_noTile(t_tile)!=0){
			return null;
		}
		m_chipId=t_tile.m_chip.m_cd.m_id;
		t_tile.m_chip.m_oznaczony=1;
		m_copyTilesArray();
		m_nodes[t_tile.m_r][t_tile.m_c].m_n=1;
		m_maxN=m_nodes[t_tile.m_r][t_tile.m_c];
		m_minN=m_nodes[t_tile.m_r][t_tile.m_c];
		m_matchList=(new c_List39().m_List_new());
		m_nodesList=(new c_List40().m_List_new());
		m_nodesList.p_AddLast40(m_nodes[t_tile.m_r][t_tile.m_c]);
		m_matchList.p_AddLast39(t_tile.m_chip);
		return m_createMatchListSmall();
	}
	c_matchFinderC()
	{
	}
}
