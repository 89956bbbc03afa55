/*
 * Holds a list of GUI items built from a text layout file, then draws and updates them each frame.
 * p_Load2 splits the file into whitespace tokens, groups them by top-level braces into "type name
 * { key = value ... }" blocks, and turns each block into key/value entries that p_dodajObiekt
 * passes to the button, text or font factories. p_update runs every item's own update, records the
 * id of the last clicked and last hovered item, sets the cursor and plays a click sound. It also
 * releases the held item once the mouse button is let go. Callers poll the result through
 * p_clickedItem.
 */
package com.galdatix.perfecttree;

class c_TGui {
	/**
	 * Static, so a nonzero value stops the update of every instance. Clicked and hover ids are
	 * still reset first.
	 */
	static int m_blokuj;
	c_List18 m__listaObiektow = null;
	/**
	 * The object list must already exist, as the constructor creates it before calling this.
	 */
	public final int p_clear(){
		m__listaObiektow.p_Clear();
		m__clicked = "";
		m__over = "";
		return 0;
	}
	public final c_TGui m_TGui_new(){
		this.m__listaObiektow = (new c_List18()).m_List_new();
		this.p_clear();
		return this;
	}
	// Splits the text into tokens on whitespace (outside quotes), then groups them into one list per top-level { } block
	public final c_List19 p_stworzListyTokenow(String t__txt){
		c_StringList t__listaTokenow = (new c_StringList()).m_StringList_new2();
		c_StringList t__lista = (new c_StringList()).m_StringList_new2();
		c_List19 t__listaList = (new c_List19()).m_List_new();
		String t__t = "";
		int t__cytat = 0;
		for(int t_i = 0;t_i<=t__txt.length()-1;t_i=t_i+1){
			// A quote character flips quoted mode and is dropped. So text such as say "a b" gives
			// the tokens say and a b.
			if((bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo("\n")==0 || bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo(" ")==0 || bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo("\t")==0) && t__cytat==0){
				if(bb_functions.g_Trim(t__t).length()!=0){
					t__listaTokenow.p_AddLast4(bb_functions.g_Trim(t__t));
				}
				t__t = "";
			}else{
				if(bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo("\"")==0){
					if(t__cytat!=0){
						t__cytat = 0;
					}else{
						t__cytat = 1;
					}
				}else{
					t__t = t__t+bb_functions.g_Chr(t__txt.charAt(t_i));
				}
			}
		}
		// The last token is stored without trimming, unlike the tokens split off in the loop.
		if(bb_functions.g_Trim(t__t).compareTo("")!=0){
			t__listaTokenow.p_AddLast4(t__t);
		}
		// A closing brace at depth 1 ends the current group and is not stored. Nested braces are
		// kept. For example, BUTTON b1 { x = 5 } gives the group [BUTTON, b1, {, x, =, 5].
		int t__zaglebienie = 0;
		c_Enumerator t_=t__listaTokenow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t__tt = t_.p_NextObject();
			if(bb_functions.g_Trim(t__tt).compareTo("}")==0){
				if(t__zaglebienie==1){
					t__listaList.p_AddLast19(t__lista);
					t__lista = (new c_StringList()).m_StringList_new2();
					t__zaglebienie = 0;
				}else{
					t__zaglebienie -= 1;
					t__lista.p_AddLast4("}");
				}
			}else{
				if(bb_functions.g_Trim(t__tt).compareTo("")!=0){
					t__lista.p_AddLast4(t__tt);
					if(bb_functions.g_Trim(t__tt).compareTo("{")==0){
						t__zaglebienie += 1;
					}
				}
			}
		}
		if(t__lista.p_Count()>0){
			t__listaList.p_AddLast19(t__lista);
		}
		return t__listaList;
	}
	public final c_TSimpleEntry p__createSimpleEntry(String t__ent,String t__value){
		c_TSimpleEntry t__se = (new c_TSimpleEntry()).m_TSimpleEntry_new();
		t__se.m__typ = t__ent;
		t__se.m__value = t__value;
		return t__se;
	}
	public final int p_dodajObiektZlozony(String t__objType,String t__name,c_List20 t__listaDanych,c_List21 t__listaDeklaracji){
		return 0;
	}
	/**
	 * The type is matched without regard to case, and unknown types are silently skipped. Fonts
	 * are handed a reference to this GUI but are not added to the object list.
	 */
	public final int p_dodajObiekt(String t__objType,String t__name,c_List20 t__listaDanych){
		if(bb_functions.g_Upper(t__objType).compareTo("BUTTON")==0){
			this.p_addItem(c_TButton.m_CreateFromList(t__name,t__listaDanych,this));
		}
		if(bb_functions.g_Upper(t__objType).compareTo("FONT")==0){
			GmFont.createFromList(t__name,t__listaDanych,this);
		}
		if(bb_functions.g_Upper(t__objType).compareTo("TEXT")==0){
			this.p_addItem(c_TText.m_createFromList(t__name,t__listaDanych,this));
		}
		return 0;
	}
	public final int p_addItem(GuiObject t__ob){
		this.m__listaObiektow.p_AddLast18(t__ob);
		return 0;
	}
	/**
	 * The path goes through the language-directory lookup, and its folder is stored globally. An
	 * empty file returns early and keeps the old items. Otherwise the object list is replaced.
	 */
	public final int p_Load2(String t_path,int t__print){
		int t_i=0;
		String t__objType="";
		String t__objName="";
		c_List20 t__listaDanych=null;
		c_List21 t__listaDeklaracji=null;
		bb_functions.g__dirPath=bb_functions.g_ExtractDir(t_path);
		String t__txt=bb_app.g_LoadString(bb_functions.g_giveLangDir(t_path));
		if(t__txt.length()==0){
			return 0;
		}
		this.m__listaObiektow=(new c_List18()).m_List_new();
		c_List19 t__listaListTokenow=this.p_stworzListyTokenow(t__txt);
		c_Enumerator11 t_=t__listaListTokenow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_StringList t__lista=bb_std_lang.as(c_StringList.class,t_.p_NextObject());
			t_i=1;
			// The first token is the upper-cased type and the second is the name. The third
			// removal drops the opening brace.
			t__objType=bb_functions.g_Upper(t__lista.p_First());
			t__lista.p_RemoveFirst();
			t__objName=t__lista.p_First();
			String t__wpis="";
			String t__value="";
			t__listaDanych=(new c_List20()).m_List_new();
			t__listaDeklaracji=(new c_List21()).m_List_new();
			t__lista.p_RemoveFirst();
			t__lista.p_RemoveFirst();
			// Entries come in triples: key, "=", value
			c_Enumerator t_2=t__lista.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				String t_tt2=t_2.p_NextObject();
				t_tt2.trim();
				// t_i counts positions 1 to 3 inside each key, "=", value triple. Only keys and
				// values are kept.
				if(t_i==1){
					t__wpis=t_tt2;
				}else{
					if(t_i==2){
						if(t_tt2.compareTo("=")!=0 && t__objType.compareTo("BAR")!=0){
						}
					}else{
						if(t_i==3){
							t__value=t_tt2;
							t__listaDanych.p_AddLast20(this.p__createSimpleEntry(t__wpis,t__value));
							t_i=0;
						}
					}
				}
				t_i += 1;
			}
			c_Enumerator12 t_3=t__listaDeklaracji.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_TSmallObject t_dek=t_3.p_NextObject();
				t_dek.p_wyprintuj(" ");
			}
			if(t__objType.compareTo("BAR")==0){
				this.p_dodajObiektZlozony(t__objType,t__objName,t__listaDanych,t__listaDeklaracji);
			}else{
				this.p_dodajObiekt(t__objType,t__objName,t__listaDanych);
			}
		}
		return 0;
	}
	/**
	 * Returns the first item whose id matches exactly, or null if there is none.
	 */
	public final GuiObject p_getItem(String t__id){
		c_Enumerator19 t_=this.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			GuiObject t_ob=t_.p_NextObject();
			if(t_ob.id.compareTo(t__id)==0){
				return t_ob;
			}
		}
		return null;
	}
	/**
	 * Only visible items are drawn, in list order, so later items paint over earlier ones.
	 */
	public final int p_draw(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		c_Enumerator19 t_=this.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			GuiObject t_ob=t_.p_NextObject();
			if(t_ob.m__v!=0){
				t_ob.p_draw2(0.0f,0.0f);
			}
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_update(){
		GuiObject t_ob=null;
		String t__over2=this.m__over;
		this.m__clicked = "";
		this.m__over = "";
		if(m_blokuj!=0){
			return 0;
		}
		c_Enumerator19 t_=this.m__listaObiektow.p_ObjectEnumerator();
		// When several items report a click or hover in one frame, the id of the last one in the
		// list wins.
		while(t_.p_HasNext()){
			t_ob = t_.p_NextObject();
			t_ob.p_update4(0.0f,0.0f);
			if(t_ob.id.compareTo("SEQUEL")==0){
			}
			if(t_ob.m__clicked!=0){
				this.m__clicked = t_ob.id;
				this.m__clickedObj = t_ob;
			}
			if(t_ob.m__over!=0){
				this.m__over = t_ob.id;
			}
		}
		if(this.m__over.length()!=0){
			Globals.g_mouse.p_setCursor("over");
			if(Globals.g_mouse.m_leftPressed!=0){
				Globals.g_globalSnd.p_playClick();
			}
		}
		// Once the button is fully up, the stored clicked item has its click and hold flags
		// cleared.
		if(Globals.g_mouse.m_leftPressed==0 && Globals.g_mouse.m_leftHolded==0 && this.m__clickedObj!=null){
			this.m__clickedObj.m__clicked = 0;
			this.m__clickedObj.m__holded = 0;
			this.m__clickedObj = null;
		}
		return 0;
	}
	public final int p_clickedItem(String t__c){
		if(this.m__clicked.compareTo(t__c)==0){
			return 1;
		}
		return 0;
	}
	String m__clicked="";
	String m__over="";
	/**
	 * Sets both the current alpha and the target alpha, so there is no fade.
	 */
	public final int p_setGuiAlpha(float t_a){
		c_Enumerator19 t_=this.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			GuiObject t_o=t_.p_NextObject();
			t_o.m__alpha = t_a;
			t_o.m__dAlpha = t_a;
		}
		return 0;
	}
	c_List23 fonts = (new c_List23()).m_List_new();
	GuiObject m__clickedObj = null;
}
