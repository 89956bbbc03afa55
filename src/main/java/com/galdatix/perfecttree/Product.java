/*
 * Holds one store product's identifier and type, both set once by m_Product_new.
 */
package com.galdatix.perfecttree;

class Product extends Object{
	String m__identifier="";
	int m__type=0;
	public final Product m_Product_new(String t_identifier,int t_type){
		m__identifier=t_identifier;
		m__type=t_type;
		return this;
	}
	public final String Identifier(){
		return m__identifier;
	}
	// 1 = consumable, 2 = non-consumable
	public final int Type(){
		return m__type;
	}
}
