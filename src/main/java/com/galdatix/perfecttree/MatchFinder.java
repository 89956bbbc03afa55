/*
 * newNodeArray allocates a ro by co grid of empty slots. listContains1 returns 1 when that exact
 * chip object, compared by identity, is in the list, and 0 otherwise.
 */
package com.galdatix.perfecttree;

class MatchFinder
{
	public static c_TM3Node[][] newNodeArray (int ro,int co)
	{c_TM3Node[][] result = new c_TM3Node[ro][];for(int i = 0;i<=ro-1;i = i + 1){result[i] = new c_TM3Node[co];}return result;
	}
	public static int listContains1 (ChipList list,c_TChip item2)
	{ChipEnumerator it=list.p_ObjectEnumerator();while(it.p_HasNext()){c_TChip item=it.p_NextObject();if(item==item2)
{return 1;}}return 0;
	}
}
