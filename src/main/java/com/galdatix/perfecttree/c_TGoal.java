/*
 * Plain data holder: a string m_typ and ints m_res and m_value.
 */
package com.galdatix.perfecttree;

class c_TGoal extends Object
{
	String m_typ="";
	int m_res=0;
	int m_value=0;
}
