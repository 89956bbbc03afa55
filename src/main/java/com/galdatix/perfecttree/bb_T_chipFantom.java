package com.galdatix.perfecttree;

class bb_T_chipFantom {
	public static c_TChipFantom g_createChipFantom(c_TChip t_rchip){return ChipFantoms.createChipFantom(t_rchip);}
}
