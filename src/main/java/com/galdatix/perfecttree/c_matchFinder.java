/*
 * Collects the same-id chips reachable from a tile through orthogonal neighbours. m_findMatch
 * builds a fresh node grid from m_level and seeds a queue with the start node. m_createMatchList
 * then drains the queue, and m_addM3Node queues each match, adds its chip once and sets that
 * chip's m_oznaczony flag.
 */
package com.galdatix.perfecttree;

class c_matchFinder
{
	static c_TM3Node[][] m_nodes ;
	static c_List39 m_matchList ;
	static c_List40 m_nodesList ;
	static int m_chipId ;
	static c_TLevel m_level ;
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
				// Empty tiles get m_a 0, which m_addM3Node treats as blocked.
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
	public static int m_ListContains3(c_List39 t_l,c_TChip t_c){
		c_Enumerator34 t_=t_l.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TChip t_ch=t_.p_NextObject();
			if(t_ch==t_c){
				return 1;
			}
		}
		return 0;
	}
	public static int m_addM3Node(int t_r,int t_c){
		// Queues a neighbour only if it lies inside the grid, is not blocked, is unvisited (m_n 0)
		// and holds a non-zero chip id equal to m_chipId.
		if(t_r>=0 && t_c>=0 && t_r<=m_level.rows-1 && t_c<=m_level.cols-1){
			if(m_nodes[t_r][t_c].m_a!=0){
				if(m_nodes[t_r][t_c].m_n==0){
					if(m_nodes[t_r][t_c].m_chip!=0){
						if(m_nodes[t_r][t_c].m_chip==m_chipId){
							m_nodesList.p_AddLast40(m_nodes[t_r][t_c]);
							if(m_ListContains3(m_matchList,m_level.m_tile[t_r][t_c].m_chip)==0){
								m_matchList.p_AddLast39(m_level.m_tile[t_r][t_c].m_chip);
							}
							m_level.m_tile[t_r][t_c].m_chip.m_oznaczony=1;
						}
					}
				}
			}
		}
		return 0;
	}
	public static c_List39 m_createMatchList(){
		do{
			c_TM3Node t_node=m_getFirstNode();
			// A node is marked visited only when it is removed, so it may be queued twice;
			// m_ListContains3 keeps duplicates out of the result. A diagonal same-id chip joins
			// only through an orthogonal link.
			m_nodes[t_node.m_r][t_node.m_c].m_n=1;
			m_addM3Node(t_node.m_r-1,t_node.m_c);
			m_addM3Node(t_node.m_r,t_node.m_c-1);
			m_addM3Node(t_node.m_r,t_node.m_c+1);
			m_addM3Node(t_node.m_r+1,t_node.m_c);
		}while(!(m_nodesList.p_Count()==0));
		return m_matchList;
	}
	public static c_List39 m_findMatch(c_TTile t_tile){
		// Returns null for an empty tile or one with no chip, and an empty list for a puzzle chip;
		// otherwise the result starts with the tile's own chip.
		if(m_noTile(t_tile)!=0){
			return null;
		}
		if(t_tile.m_chip!=null && t_tile.m_chip.m_cd.m_puzzleChip!=0){
			return (new c_List39().m_List_new());
		}
		m_chipId=t_tile.m_chip.m_cd.m_id;
		t_tile.m_chip.m_oznaczony=1;
		m_copyTilesArray();
		m_matchList=(new c_List39().m_List_new());
		m_nodesList=(new c_List40().m_List_new());
		m_nodesList.p_AddLast40(m_nodes[t_tile.m_r][t_tile.m_c]);
		m_matchList.p_AddLast39(t_tile.m_chip);
		return m_createMatchList();
	}
	c_matchFinder()
	{
	}
}
