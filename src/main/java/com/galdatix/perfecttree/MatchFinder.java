package com.galdatix.perfecttree;

class MatchFinder
{
	public static c_TM3Node[][] newNodeArray (int ro,int co)
	{c_TM3Node[][] resoult = new c_TM3Node[ro][];for(int i = 0;i<=ro-1;i = i + 1){resoult[i] = new c_TM3Node[co];}return resoult;
	}
	public static int listContains1 (ChipList list,c_TChip item2)
	{ChipEnumerator it=list.p_ObjectEnumerator();while(it.p_HasNext()){c_TChip item=it.p_NextObject();if(item==item2)
{return 1;}}return 0;
	}
}
