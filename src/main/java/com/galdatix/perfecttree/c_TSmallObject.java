/*
 * Prints a tree of parsed objects: a line with type and name, then each child token with three
 * more spaces of indent, recursing into nested objects and printing simple entries. Tokens of any
 * other type print nothing.
 */
package com.galdatix.perfecttree;

class c_TSmallObject{
	public final int p_wyprintuj(String t__tab){
		bb_std_lang.print(t__tab+m__typ+" "+m__name);
		c_Enumerator11 t_=m__tokeny.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Object t_ob=t_.p_NextObject();
			if(bb_std_lang.as(c_TSmallObject.class,t_ob)!=null){
				c_TSmallObject t_og=bb_std_lang.as(c_TSmallObject.class,t_ob);
				t_og.p_wyprintuj(t__tab+"   ");
			}
			if(bb_std_lang.as(c_TSimpleEntry.class,t_ob)!=null){
				c_TSimpleEntry t_og2=bb_std_lang.as(c_TSimpleEntry.class,t_ob);
				t_og2.p_wyprintuj(t__tab+"   ");
			}
		}
		return 0;
	}
	String m__typ="";
	String m__name="";
	c_List19 m__tokeny=new c_List19().m_List_new();
}
