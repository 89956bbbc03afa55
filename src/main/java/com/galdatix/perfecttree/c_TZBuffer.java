/*
 * Collects tree objects keyed by y*1024+x and draws them in ascending key order, so objects with a
 * smaller y are drawn first.
 */
package com.galdatix.perfecttree;

class c_TZBuffer
{
	c_List16 m_list;
	c_TZBuffer()
	{
		m_list=(new c_List16().m_List_new());
	}
	public final c_TZBuffer m_TZBuffer_new(){
		return this;
	}
	public final int p_clear(){
		m_list.p_Clear();
		return 0;
	}
	public final int p_addItem2(TreeObj t_obj){
		m_list.p_AddLast16(t_obj);
		// Example: y 3 and x 40 give the key 3112.
		t_obj.m_buffZ=t_obj.m_y*1024.0f+t_obj.m_x;
		return 0;
	}
	/**
	 * Selection sort into a new list; only a strictly smaller key replaces the candidate, so equal
	 * keys keep their insertion order.
	 */
	public final int p_sort(){
		if(m_list.p_Count()==0){
			return 0;
		}
		c_List16 t_l=new c_List16().m_List_new();
		do{
			TreeObj t_sm=m_list.p_First();
			c_Enumerator22 t_=m_list.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				TreeObj t_trO=t_.p_NextObject();
				if(t_trO.m_buffZ<t_sm.m_buffZ){
					t_sm=t_trO;
				}
			}
			if(t_sm!=null){
				t_l.p_AddLast16(t_sm);
				m_list.p_Remove2(t_sm);
			}
		}while(!(m_list.p_Count()==0));
		m_list=t_l;
		return 0;
	}
	public final int p_draw(){
		p_sort();
		c_Enumerator22 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			TreeObj t_obj=t_.p_NextObject();
			t_obj.p_drawMe();
		}
		return 0;
	}
}
