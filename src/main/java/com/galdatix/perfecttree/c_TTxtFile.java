/*
 * Holds a text file's lines, read by 1-based index.
 */
package com.galdatix.perfecttree;

class c_TTxtFile
{
	String	m_url = "";
	String	m_str = "";
	String	texts[] = bb_std_lang.emptyStringArray;

	public final c_TTxtFile	m_TTxtFile_new()
	{
		return this;
	}
	
	public final String p_getLine( int i )
	{
		// Line i maps to texts[i-1], so i must be at least 1.
		if (i>bb_std_lang.length(texts)) return "(INDEX OUT OF ARRAY LENGHT!)";
		return texts[i-1];
	}
	
	public final int	p_lines()
	{
		return bb_std_lang.length(texts);
	}
	
	static TxtFileList m_loaded;
}
