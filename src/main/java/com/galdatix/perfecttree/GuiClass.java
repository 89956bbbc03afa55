/*
 * Static forwarders to bb_guiClass that build RGB and dimension values, load a text file and read
 * data from one by an int argument.
 */
package com.galdatix.perfecttree;

class GuiClass {
	public static c_TRGB createRgb(int t___r,int t___g,int t___b){return bb_guiClass.g_createRGB(t___r,t___g,t___b);}
	public static c_TDim createSimpleDim(int t_xx,int t_yy){return bb_guiClass.g_createSimpleDim(t_xx,t_yy);}
	public static c_TTxtFile loadTxtFile(String t_url){return bb_guiClass.g_loadTxtFile(t_url);}
	public static String readTxtData(c_TTxtFile t_file,int t_n){return bb_guiClass.g_readTxtData(t_file,t_n);}
}
