package com.galdatix.perfecttree;

class SpecFiles {
	public static int saveStateFiles(){ return bb_specFiles.g_saveStateFiles(); }
}
