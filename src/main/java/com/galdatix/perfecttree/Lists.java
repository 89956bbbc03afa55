/*
 * Declares the concrete list and enumerator classes for each element type on top of BaseList and
 * BaseEnumerator. Only c_StringList has code of its own. In each row the BaseList type arguments
 * name the element, the leaf list and the leaf enumerator; the names between them are empty
 * subclasses, so one leaf instance fits every name in its chain. Factories go through
 * BaseList.leaf, so m_List_new on a non-leaf instance returns a new empty leaf rather than that
 * instance. Changing a row's arguments changes what factories and p_ObjectEnumerator build.
 */
package com.galdatix.perfecttree;

/*
 * The per-type list and enumerator names of Monkey's list module (see BaseList.java). One row per
 * element type; each name extends the one before it, and the last one is what factories return.
 */
class c_List3 extends BaseList<c_TEkran, c_List3, ScreenEnumerator> {}
/**
 * c_List3's enumerator leaf is ScreenEnumerator, one level below, so the enumerator it builds also
 * fits c_EkranEnumerator.
 */
class c_EkranEnumerator extends BaseEnumerator<c_TEkran> {}
class ScreenEnumerator extends c_EkranEnumerator {}
/**
 * When a row names itself as the leaf, as here, m_List_new and init return the same instance
 * unchanged.
 */
class c_List5 extends BaseList<c_TImgTexture, c_List5, c_Enumerator2> {}
class c_Enumerator2 extends BaseEnumerator<c_TImgTexture> {}
class c_List6 extends BaseList<c_TImg, c_List6, c_Enumerator3> {}
class c_Enumerator3 extends BaseEnumerator<c_TImg> {}
/**
 * The leaf is ProfLevelDataList two levels down, so m_List_new on a c_List7 or a LevelDataList
 * gives a new ProfLevelDataList.
 */
class c_List7 extends BaseList<c_TProfLevelData, ProfLevelDataList, c_Enumerator21> {}
class LevelDataList extends c_List7 {}
class ProfLevelDataList extends LevelDataList {}
class c_Enumerator21 extends BaseEnumerator<c_TProfLevelData> {}
class c_List8 extends BaseList<LevelData, c_List8, c_Enumerator4> {}
class c_Enumerator4 extends BaseEnumerator<LevelData> {}
class c_List9 extends BaseList<RcmGroup, c_List9, c_Enumerator5> {}
class c_Enumerator5 extends BaseEnumerator<RcmGroup> {}
class c_List10 extends BaseList<RcmEntry, c_List10, c_Enumerator6> {}
class c_Enumerator6 extends BaseEnumerator<RcmEntry> {}
class c_List11 extends BaseList<c_TBackGround, c_List11, c_Enumerator7> {}
class c_Enumerator7 extends BaseEnumerator<c_TBackGround> {}
/**
 * Leaf ChipDataList and enumerator leaf ChipDataEnumerator, each one level below its base.
 */
class c_List12 extends BaseList<c_TChipData, ChipDataList, ChipDataEnumerator> {}
class ChipDataList extends c_List12 {}
class c_Enumerator8 extends BaseEnumerator<c_TChipData> {}
class ChipDataEnumerator extends c_Enumerator8 {}
class c_List13 extends BaseList<c_TTileData, c_List13, c_Enumerator9> {}
class c_Enumerator9 extends BaseEnumerator<c_TTileData> {}
/**
 * Three list names in a chain. M3Frame builds a c_M3FrameDataList, gets a new FrameDataList back
 * from m_List_new, and enumerates it with a FrameDataEnumerator.
 */
class c_List15 extends BaseList<M3FrameData, FrameDataList, FrameDataEnumerator> {}
class c_M3FrameDataList extends c_List15 {}
class FrameDataList extends c_M3FrameDataList {}
class c_Enumerator10 extends BaseEnumerator<M3FrameData> {}
class c_M3FrameDataEnumerator extends c_Enumerator10 {}
class FrameDataEnumerator extends c_M3FrameDataEnumerator {}
class c_List16 extends BaseList<TreeObj, TreeObjList, TreeObjEnumerator> {}
class TreeObjectList extends c_List16 {}
class TreeObjList extends TreeObjectList {}
class c_Enumerator22 extends BaseEnumerator<TreeObj> {}
class TreeObjEnumerator extends c_Enumerator22 {}
class c_List17 extends BaseList<TutorialTip, TipList, TipEnumerator> {}
class TutorialLessonList extends c_List17 {}
class TipList extends TutorialLessonList {}
class c_Enumerator16 extends BaseEnumerator<TutorialTip> {}
class TutorialTipEnumerator extends c_Enumerator16 {}
class TipEnumerator extends TutorialTipEnumerator {}
class c_List18 extends BaseList<GuiObject, c_List18, GuiObjectEnumerator> {}
class c_Enumerator19 extends BaseEnumerator<GuiObject> {}
class GuiObjectEnumerator extends c_Enumerator19 {}
/**
 * Elements are themselves string lists.
 */
class c_List19 extends BaseList<c_StringList, c_List19, c_Enumerator11> {}
class c_Enumerator11 extends BaseEnumerator<c_StringList> {}
class c_List20 extends BaseList<c_TSimpleEntry, c_List20, c_Enumerator13> {}
class c_Enumerator13 extends BaseEnumerator<c_TSimpleEntry> {}
class c_List21 extends BaseList<c_TSmallObject, c_List21, c_Enumerator12> {}
class c_Enumerator12 extends BaseEnumerator<c_TSmallObject> {}
class c_List22 extends BaseList<c_TTxtFile, TxtFileList, c_Enumerator14> {}
class TxtFileList extends c_List22 {}
class c_Enumerator14 extends BaseEnumerator<c_TTxtFile> {}
class c_List23 extends BaseList<GmFont, c_List23, c_Enumerator15> {}
class c_Enumerator15 extends BaseEnumerator<GmFont> {}
class c_List24 extends BaseList<c_TStringTab, c_List24, c_Enumerator36> {}
class c_Enumerator36 extends BaseEnumerator<c_TStringTab> {}
class c_List25 extends BaseList<Particle, ParticleList, ParticleEnumerator> {}
class ParticleList extends c_List25 {}
/**
 * ParticleEnumerator extends BaseEnumerator directly, so no numbered enumerator name fits it.
 */
class ParticleEnumerator extends BaseEnumerator<Particle> {}
class c_List26 extends BaseList<c_TSoundData, c_List26, c_Enumerator18> {}
class c_Enumerator18 extends BaseEnumerator<c_TSoundData> {}
class c_List27 extends BaseList<c_TFlyingTile, FlyingTileList, FlyingTileEnumerator> {}
class FlyingTileList extends c_List27 {}
class FlyingTileEnumerator extends BaseEnumerator<c_TFlyingTile> {}
class c_List28 extends BaseList<c_TOdpad, OdpadList, c_Enumerator41> {}
class OdpadList extends c_List28 {}
class c_Enumerator41 extends BaseEnumerator<c_TOdpad> {}
/**
 * Here the top of the chain has the plain name and the leaf is c_List29, below RCMFileList, so
 * factories on MyFileList or RCMFileList return a new c_List29.
 */
class MyFileList extends BaseList<MyFile, c_List29, MyFileEnumerator> {}
class RCMFileList extends MyFileList {}
class c_List29 extends RCMFileList {}
class MyFileEnumerator extends BaseEnumerator<MyFile> {}
class c_List30 extends BaseList<c_TProfile, c_List30, ProfileEnumerator> {}
class c_Enumerator20 extends BaseEnumerator<c_TProfile> {}
class ProfileEnumerator extends c_Enumerator20 {}
class c_List31 extends BaseList<c_TAward, c_List31, c_Enumerator23> {}
class c_Enumerator23 extends BaseEnumerator<c_TAward> {}
class c_List33 extends BaseList<FlyingRes, FlyingResList, FlyingResEnumerator> {}
class FlyingResourceList extends c_List33 {}
class FlyingResList extends FlyingResourceList {}
class FlyingResEnumerator extends BaseEnumerator<FlyingRes> {}
class ObjDataList extends BaseList<TreeObjData, ObjDataList, ObjDataEnumerator> {}
class ObjDataEnumerator extends BaseEnumerator<TreeObjData> {}
class c_List35 extends BaseList<c_TMusicData, c_List35, c_Enumerator32> {}
class c_Enumerator32 extends BaseEnumerator<c_TMusicData> {}
class c_List36 extends BaseList<c_TSnow, SnowList, SnowEnumerator> {}
class SnowList extends c_List36 {}
class SnowEnumerator extends BaseEnumerator<c_TSnow> {}
class c_List37 extends BaseList<c_TCursor, c_List37, c_Enumerator31> {}
class c_Enumerator31 extends BaseEnumerator<c_TCursor> {}
class c_List38 extends BaseList<c_TArrow, ArrowList, ArrowEnumerator> {}
class ArrowList extends c_List38 {}
class c_Enumerator33 extends BaseEnumerator<c_TArrow> {}
class ArrowEnumerator extends c_Enumerator33 {}
/**
 * Same shape as MyFileList: list leaf c_List39 below ChipList, enumerator leaf c_Enumerator34
 * below ChipEnumerator.
 */
class ChipList extends BaseList<c_TChip, c_List39, c_Enumerator34> {}
class c_List39 extends ChipList {}
class ChipEnumerator extends BaseEnumerator<c_TChip> {}
class c_Enumerator34 extends ChipEnumerator {}
class c_List40 extends BaseList<c_TM3Node, c_List40, c_Enumerator35> {}
class c_Enumerator35 extends BaseEnumerator<c_TM3Node> {}
class c_List41 extends BaseList<c_TM3Para, c_List41, c_Enumerator37> {}
class c_Enumerator37 extends BaseEnumerator<c_TM3Para> {}
class c_List42 extends BaseList<c_TChipFantom, ChipFantomList, ChipFantomEnumerator> {}
class ChipFantomList extends c_List42 {}
class c_Enumerator38 extends BaseEnumerator<c_TChipFantom> {}
class ChipFantomEnumerator extends c_Enumerator38 {}
class SopelList extends BaseList<Sopel, SopelList, SopelEnumerator> {}
class SopelEnumerator extends BaseEnumerator<Sopel> {}
/**
 * Factories return NapisyList, two levels down, and enumeration yields FlyingNapis items through
 * FlyingNapisEnumerator.
 */
class c_List44 extends BaseList<FlyingNapis, NapisyList, FlyingNapisEnumerator> {}
class FlyingNapisList extends c_List44 {}
class NapisyList extends FlyingNapisList {}
class FlyingNapisEnumerator extends BaseEnumerator<FlyingNapis> {}
class c_List45 extends BaseList<c_TPara, c_List45, c_Enumerator45> {}
class c_Enumerator45 extends BaseEnumerator<c_TPara> {}
class c_List46 extends BaseList<Emitter, EmitterList, EmitterEnumerator> {}
class EmitterList extends c_List46 {}
class EmitterEnumerator extends BaseEnumerator<Emitter> {}
class c_List48 extends BaseList<c_TSumText, SumTextList, c_SumTextEnumerator> {}
class c_SumTextList extends c_List48 {}
class SumTextList extends c_SumTextList {}
class c_SumTextEnumerator extends BaseEnumerator<c_TSumText> {}
class c_List49 extends BaseList<FlyingL, c_List49, c_Enumerator49> {}
class c_Enumerator49 extends BaseEnumerator<FlyingL> {}
class CreditDataList extends BaseList<CreditData, CreditDataList, CreditDataEnumerator> {}
class CreditDataEnumerator extends BaseEnumerator<CreditData> {}
/**
 * join walks the ring directly and links the strings with sep; an empty list gives "" and a null
 * element appears as "null".
 */
class c_StringList extends BaseList<String, StringList, StringEnumerator> {
	public final String join(String sep) {
		java.util.StringJoiner j = new java.util.StringJoiner(sep);
		for (ListNode<String> n = head.succ; n != head; n = n.succ) {
			j.add(n.data);
		}
		return j.toString();
	}
}
class StringList extends c_StringList {}
class c_Enumerator extends BaseEnumerator<String> {}
class StringEnumerator extends c_Enumerator {}
class DimList extends BaseList<c_TDim, DimList, DimEnumerator> {}
class DimEnumerator extends BaseEnumerator<c_TDim> {}
class GoalList extends BaseList<c_TGoal, GoalList, GoalEnumerator> {}
class GoalEnumerator extends BaseEnumerator<c_TGoal> {}
class TileList extends BaseList<c_TTile, TileList, TileEnumerator> {}
class TileEnumerator extends BaseEnumerator<c_TTile> {}
/**
 * The enumerator argument BaseEnumerator<DeltaTime> is reduced by ARGS to raw BaseEnumerator, so
 * p_ObjectEnumerator returns a plain BaseEnumerator.
 */
class DeltaTimeList extends BaseList<DeltaTime, DeltaTimeList, BaseEnumerator<DeltaTime>> {}
/**
 * Same pattern for FpsCounter; this is the class of FpsCounter's shared deltaList.
 */
class SimpleList extends BaseList<FpsCounter, SimpleList, BaseEnumerator<FpsCounter>> {}
