package com.galdatix.perfecttree;

class bb_T_matchFinder {
	public static int g_ListContains1(ChipList t_list,c_TChip t_item2){return MatchFinder.listContains1(t_list,t_item2);}
}
