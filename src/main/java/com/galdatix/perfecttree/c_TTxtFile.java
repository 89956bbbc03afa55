package com.galdatix.perfecttree;

class TxtFile
{
	String	url = "";
	String	str = "";
	String	texts[] = bb_std_lang.emptyStringArray;

	public final TxtFile	init()
	{
		return this;
	}
	
	/**
	 * The index is 1-based. Past the end, a marker string is returned instead of a line.
	 */
	public final String getLine( int i )
	{
		if (i>bb_std_lang.length(texts)) return "(INDEX OUT OF ARRAY LENGHT!)";
		return texts[i-1];
	}
	
	public final int	lines()
	{
		return bb_std_lang.length(texts);
	}
	
	static TxtFileList loaded;
}
