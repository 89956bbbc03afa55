/*
 * Walks from a start node to an end node over a grid whose m_n values must fall toward the end,
 * and returns the chips on the tiles passed. All state is static: m_copyData loads it, m_checkNode
 * picks each step for m_aktNode, m_route collects the steps, and m_reCountRoute turns them into
 * chips. The end node's m_n is overwritten in the caller's grid.
 */
package com.galdatix.perfecttree;

class c_astarFinder
{
	static c_TM3Node[][] m_nodes ;
	static c_TM3Node m_startN ;
	static c_TM3Node m_endN ;
	static int m_rows ;
	static int m_cols ;
	static c_List40 m_route ;
	static int m_routeFound ;
	static c_TM3Node m_aktNode ;
	static c_TLevel m_level ;
	public static int m_copyData(c_TM3Node[][] t__nodes,c_TM3Node t__startN,c_TM3Node t__endN,int t__rows,int t__cols,c_TLevel t__level){
		m_nodes=t__nodes;
		m_startN=t__startN;
		m_endN=t__endN;
		m_rows=t__rows;
		m_cols=t__cols;
		m_route=(new c_List40().m_List_new());
		m_route.p_AddLast40(m_startN);
		m_routeFound=0;
		m_aktNode=m_startN;
		// -1 marks the goal: it is below any positive m_n, so m_checkNode accepts it from a
		// neighbour, and the loop stops once m_aktNode reaches it.
		m_endN.m_n=-1;
		m_level=t__level;
		return 0;
	}
	/**
	 * Returns the node at the given offset from m_aktNode, or null if that node lies off the grid,
	 * has m_n 0, or has an m_n not smaller than the current one. Example: from m_n 3, a neighbour
	 * with 2 or -1 passes, and one with 3 or 0 does not.
	 */
	public static c_TM3Node m_checkNode(int t_aR,int t_aC){
		c_TM3Node t_newNode=null;
		if(m_aktNode.m_r+t_aR>=0 && m_aktNode.m_r+t_aR<=m_rows-1){
			if(m_aktNode.m_c+t_aC>=0 && m_aktNode.m_c+t_aC<=m_cols-1){
				t_newNode=m_nodes[m_aktNode.m_r+t_aR][m_aktNode.m_c+t_aC];
				if(t_newNode.m_n==0){
					t_newNode=null;
				}else{
					if(t_newNode.m_n>=m_aktNode.m_n){
						t_newNode=null;
					}
				}
			}
		}
		return t_newNode;
	}
	/**
	 * Keeps the route order and skips nodes whose tile has no chip, so the result can be shorter
	 * than the route.
	 */
	public static c_List39 m_reCountRoute(c_List40 t_l){
		c_List39 t_lista=new c_List39().m_List_new();
		c_Enumerator35 t_=t_l.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TM3Node t_node=t_.p_NextObject();
			if(t_node.m_tile.m_chip!=null){
				t_lista.p_AddLast39(t_node.m_tile.m_chip);
			}
		}
		return t_lista;
	}
	/**
	 * Greedy downhill walk in m_n, taking the first passing offset in row-major order. It ends
	 * only at the end node, so each node walked needs a smaller non-zero neighbour. The start node
	 * is added first.
	 */
	public static c_List39 m_findRoute(c_TM3Node[][] t__nodes,c_TM3Node t__startN,c_TM3Node t__endN,int t__rows,int t__cols,c_TLevel t__level){
		m_copyData(t__nodes,t__startN,t__endN,t__rows,t__cols,t__level);
		do{
			if(m_aktNode.m_n==-1){
				m_routeFound=1;
			}else{
				c_TM3Node t_cn=m_checkNode(-1,-1);
				if(t_cn!=null){
					m_aktNode=t_cn;
					m_route.p_AddLast40(m_aktNode);
				}else{
					t_cn=m_checkNode(-1,0);
					if(t_cn!=null){
						m_aktNode=t_cn;
						m_route.p_AddLast40(m_aktNode);
					}else{
						t_cn=m_checkNode(-1,1);
						if(t_cn!=null){
							m_aktNode=t_cn;
							m_route.p_AddLast40(m_aktNode);
						}else{
							t_cn=m_checkNode(0,-1);
							if(t_cn!=null){
								m_aktNode=t_cn;
								m_route.p_AddLast40(m_aktNode);
							}else{
								t_cn=m_checkNode(0,1);
								if(t_cn!=null){
									m_aktNode=t_cn;
									m_route.p_AddLast40(m_aktNode);
								}else{
									t_cn=m_checkNode(1,-1);
									if(t_cn!=null){
										m_aktNode=t_cn;
										m_route.p_AddLast40(m_aktNode);
									}else{
										t_cn=m_checkNode(1,0);
										if(t_cn!=null){
											m_aktNode=t_cn;
											m_route.p_AddLast40(m_aktNode);
										}else{
											t_cn=m_checkNode(1,1);
											if(t_cn!=null){
												m_aktNode=t_cn;
												m_route.p_AddLast40(m_aktNode);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}while(!(m_routeFound==1));
		return m_reCountRoute(m_route);
	}
	c_astarFinder()
	{
	}
}
