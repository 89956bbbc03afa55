/*
 * Keeps image fonts by id. createFromList loads one from key/value entries and adds it to the
 * gui's font list, or to the static fontsList when there is no gui, and getById searches the same
 * choice of list.
 */
package com.galdatix.perfecttree;

class GmFont{
	static c_List23 fontsList;
	String id="";
	c_TAngelFont m__font=null;
	static public GmFont getById(String idd,c_TGui g){
		GmFont rFont=null;
		GmFont font=null;
		c_List23 list=fontsList;
		rFont=null;
		if(g!=null){
			list=g.fonts;
		}
		c_Enumerator15 en=list.p_ObjectEnumerator();
		while(en.p_HasNext()){
			font=en.p_NextObject();
			// The stored id and the search key both pass through Functions.upper; the first match
			// wins, and null means none matched.
			if(font.id.compareTo(Functions.upper(idd))==0){
				rFont=font;
				break;
			}
		}
		return rFont;
	}
	public GmFont init(){
		return this;
	}
	static public int createFromList(String name,c_List20 data,c_TGui g){
		GmFont rgmFont=null;
		c_TAngelFont ff=null;
		int size=12;
		String url="";
		String key="";
		c_TSimpleEntry entry=null;
		rgmFont=(new GmFont()).init();
		rgmFont.id=Functions.upper(name);
		c_Enumerator13 en=data.p_ObjectEnumerator();
		while(en.p_HasNext()){
			entry=en.p_NextObject();
			key=bb_functions.g_Upper(entry.m__typ);
			if(key.compareTo("SIZE")==0){
				// SIZE is parsed as an int after a trim, and a value that does not parse makes
				// Integer.parseInt throw; with no SIZE entry the font loads at 12.
				size=Integer.parseInt((entry.m__value).trim());
			}else{
				if(key.compareTo("URL")==0){
					// only accept the url when the font can actually be loaded
					ff=bb_T_FontManager.g_myLoadImageFont(entry.m__value,12,0,0);
					if(ff!=null){
						url=entry.m__value;
					}
				}
			}
		}
		// If several URL entries load, the last one wins and is loaded again at the final size.
		// With no loadable URL nothing is registered, and 0 is returned either way.
		if(url.compareTo("")!=0){
			ff=bb_T_FontManager.g_myLoadImageFont(url,size,0,0);
			rgmFont.m__font=ff;
			if(g!=null){
				g.fonts.p_AddLast23(rgmFont);
			}else{
				fontsList.p_AddLast23(rgmFont);
			}
		}
		return 0;
	}
}
