package com.galdatix.perfecttree;

class MatchFinder
{
	public static M3Node[][] newNodeArray (int ro,int co)
	{M3Node[][] resoult = new M3Node[ro][];for(int i = 0;i<=ro-1;i = i + 1){resoult[i] = new M3Node[co];}return resoult;
	}
	public static int listContains1 (ChipList list,Chip item2)
	{ChipEnumerator it=list.p_ObjectEnumerator();while(it.p_HasNext()){Chip item=it.p_NextObject();if(item==item2)
{return 1;}}return 0;
	}
}
