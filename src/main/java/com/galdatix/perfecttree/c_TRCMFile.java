/*
 * Parses brace-nested text into a tree of RcmGroup nodes and reads or writes values by paths such
 * as "A::B::key", where the last part is the key. p_Load or loadSpec fills rootGroup through
 * readAll, which recurses at each '{' and passes each line holding '=' to readEntry. Getters
 * return 0 or "" when a group or entry is missing, and setters create the missing groups.
 */
package com.galdatix.perfecttree;

class c_TRCMFile{
	RcmGroup rootGroup=null;
	String path="";
	String realPath="";
	String text="";
	public c_TRCMFile m_TRCMFile_new(){
		this.rootGroup=(new RcmGroup()).init();
		this.path="";
		this.realPath="";
		this.text="";
		return this;
	}
	/**
	 * Splits at p only outside double quotes, and the quote marks stay in the pieces. Empty pieces
	 * between separators are kept but a trailing one is dropped: "a,,b" gives {"a","","b"} and
	 * "a," gives {"a"}.
	 */
	public String[] splitValues(String s,String p){
		c_StringList list=(new c_StringList()).m_StringList_new2();
		int quote=0;
		c_StringStack st=(new c_StringStack()).m_StringStack_new2();
		for(int i=0;i<=s.length()-1;++i){
			if(Functions.chr(s.charAt(i)).compareTo("\"")==0){
				if(quote!=0){
					quote=0;
				}else{
					quote=1;
				}
			}
			if(Functions.chr(s.charAt(i)).compareTo(p)==0 && quote==0){
				list.p_AddLast4(st.p_Join(""));
				st.p_Clear();
			}else{
				st.p_Push7(Functions.chr(s.charAt(i)));
			}
		}
		if(st.p_Length2()!=0){
			list.p_AddLast4(st.p_Join(""));
		}
		String[] tab=bb_std_lang.stringArray(list.p_Count());
		int i2=0;
		c_Enumerator en=list.p_ObjectEnumerator();
		while(en.p_HasNext()){
			String t=en.p_NextObject();
			tab[i2]=t;
			i2+=1;
		}
		return tab;
	}
	public RcmEntry readEntry(String t){
		RcmEntry en=(new RcmEntry()).init();
		String[] ar=bb_std_lang.split(t,"=");
		// The id is the text before the first '=' and the values are everything after it, so any
		// later '=' stays inside the values.
		String rest=bb_std_lang.slice(t,ar[0].length()+1,t.length());
		String[] v=this.splitValues(rest,",");
		String a=Functions.trim(rest);
		en.id=Functions.trim(ar[0]);
		// If the first non-blank character is a digit or '-', the whole entry is a number.
		// Anything else, including an empty value, makes it a string.
		if(a.length()!=0 && (Functions.chr(a.charAt(0)).compareTo("1")==0 || Functions.chr(a.charAt(0)).compareTo("2")==0 || Functions.chr(a.charAt(0)).compareTo("3")==0 || Functions.chr(a.charAt(0)).compareTo("4")==0 || Functions.chr(a.charAt(0)).compareTo("5")==0 || Functions.chr(a.charAt(0)).compareTo("6")==0 || Functions.chr(a.charAt(0)).compareTo("7")==0 || Functions.chr(a.charAt(0)).compareTo("8")==0 || Functions.chr(a.charAt(0)).compareTo("9")==0 || Functions.chr(a.charAt(0)).compareTo("0")==0 || Functions.chr(a.charAt(0)).compareTo("-")==0)){
			en.type=bb_basics.g__RCM_number;
		}else{
			en.type=bb_basics.g__RCM_string;
		}
		en.value=bb_std_lang.stringArray(bb_std_lang.length(v));
		for(int i=0;i<=bb_std_lang.length(v)-1;++i){
			if(en.type==bb_basics.g__RCM_string){
				String st=bb_functions.g_Trim(bb_functions.g_usunCytat(v[i]));
				v[i]=st;
			}
			en.value[i]=v[i];
		}
		return en;
	}
	public RcmGroup readAll(String t,String name){
		RcmGroup g=(new RcmGroup()).init();
		c_StringStack ent=(new c_StringStack()).m_StringStack_new2();
		c_StringStack line=(new c_StringStack()).m_StringStack_new2();
		int eq=0;
		String gName="";
		g.id=name;
		for(int i=0;i<=t.length()-1;++i){
			String ch=Functions.chr(t.charAt(i));
			if(ch.compareTo("{")==0){
				// ent collects every character since the last entry or group, with newlines left
				// out, so a group name may stand on the line before its '{'.
				gName=Functions.trim(ent.p_Join(""));
				// The child gets the text after '{' minus the last character of t. Example: with
				// '{' at 10 and the child's '}' at its index 4, pos is 5, so i becomes 15, which
				// is that '}', and the loop then steps past it.
				RcmGroup gg=this.readAll(bb_std_lang.slice(t,i+1,t.length()-1),gName);
				// skip the characters consumed by the nested group
				i+=gg.pos;
				g.groups.p_AddLast9(gg);
				ent.p_Clear();
				line.p_Clear();
			}else{
				if(ch.compareTo("}")==0){
					g.pos=i+1;
					ent.p_Clear();
					break;
				}
				if(ch.compareTo("\n")==0){
					// Only a line that held '=' becomes an entry. Other lines stay in ent and
					// line.
					if(eq!=0){
						RcmEntry en=this.readEntry(Functions.trim(line.p_Join("")));
						g.entries.p_AddLast10(en);
						line.p_Clear();
						eq=0;
						ent.p_Clear();
					}
				}else{
					if(ch.compareTo("=")==0){
						ent.p_Push7(Functions.chr(t.charAt(i)));
						line.p_Push7(Functions.chr(t.charAt(i)));
						eq=1;
					}else{
						ent.p_Push7(Functions.chr(t.charAt(i)));
						line.p_Push7(Functions.chr(t.charAt(i)));
					}
				}
			}
		}
		return g;
	}
	public int p_Load(String pth){
		// a "path" longer than 100 characters is taken as the file's content itself
		if(pth.length()>100){
			this.path="SPEC FILE";
		}else{
			this.path=pth;
		}
		if(this.path.compareTo("SPEC FILE")==0){
			this.text=pth;
		}else{
			this.text=bb_app.g_LoadString(this.path);
		}
		if(this.text.length()!=0){
			// readAll passes each nested group the text without its last character, so a '}' at
			// the very end would be cut off. The added newline is cut instead.
			if(Functions.chr(this.text.charAt(this.text.length()-1)).compareTo("}")==0){
				this.text+="\n";
			}
			this.rootGroup=this.readAll(this.text,"MAINGROUP");
		}
		return 0;
	}
	public RcmGroup getGroup(String[] pth){
		RcmGroup ag=this.rootGroup;
		// Only the parts before the key are walked, and once a group is missing the result stays
		// null.
		for(int i=0;i<=bb_std_lang.length(pth)-2;++i){
			if(ag!=null){
				ag=ag.getSubgroup(pth[i]);
			}
		}
		return ag;
	}
	public RcmGroup getGroup2(String pth){
		RcmGroup ag=this.rootGroup;
		ag=ag.getSubgroup(pth);
		return ag;
	}
	public float getFloat(String pth,int index,int show){
		float f=0.0f;
		String[] parts=null;
		String key="";
		RcmGroup g=null;
		RcmEntry en=null;
		parts=Functions.splitText(pth,"::","","");
		key=parts[bb_std_lang.length(parts)-1];
		g=this.rootGroup;
		if(bb_std_lang.length(parts)>1){
			g=this.getGroup(parts);
		}
		if(show!=0 && g!=null){
			g.showGroup("");
		}
		if(g!=null){
			en=g.getEntry(key);
			if(en!=null){
				f=Float.parseFloat((en.value[index]).trim());
			}
		}
		return f;
	}
	public String getString(String pth,int index){
		String s="";
		String[] parts=null;
		String key="";
		RcmGroup g=null;
		RcmEntry en=null;
		parts=Functions.splitText(pth,"::","","");
		key=parts[bb_std_lang.length(parts)-1];
		g=this.rootGroup;
		if(bb_std_lang.length(parts)>1){
			g=this.getGroup(parts);
		}
		if(g!=null){
			en=g.getEntry(key);
			if(en!=null){
				s=bb_functions.g_usunCytat(en.value[index]);
			}
		}
		return s;
	}
	public RcmGroup getOrCreateGroup(String[] pth){
		RcmGroup ag=this.rootGroup;
		// Missing groups are created with the name exactly as written in the path, then found
		// again by the same lookup.
		for(int i=0;i<=bb_std_lang.length(pth)-2;++i){
			RcmGroup pom=ag.getSubgroup(pth[i]);
			if(pom==null){
				RcmGroup gg=(new RcmGroup()).init();
				gg.id=pth[i];
				ag.groups.p_AddLast9(gg);
			}
			ag=ag.getSubgroup(pth[i]);
		}
		return ag;
	}
	public int setFloat(String pth,float w,int index){
		String[] parts=bb_std_lang.split(pth,"::");
		String key=parts[bb_std_lang.length(parts)-1];
		if(bb_std_lang.length(parts)>1){
			this.getOrCreateGroup(parts).setFloatEntry(key,w,index);
		}else{
			this.rootGroup.setFloatEntry(key,w,index);
		}
		return 0;
	}
	/**
	 * Only the root's subgroups are written, with no indent; entries kept directly in rootGroup
	 * are not part of the output.
	 */
	public String save(){
		c_StringStack st=(new c_StringStack()).m_StringStack_new2();
		c_Enumerator5 en=this.rootGroup.groups.p_ObjectEnumerator();
		while(en.p_HasNext()){
			RcmGroup g=en.p_NextObject();
			st.p_Push7(g.save(""));
		}
		return st.p_Join("");
	}
	public int setString(String pth,String w,int index){
		String[] parts=new String[]{};
		String key="";
		RcmGroup g=null;
		parts=Functions.splitText(pth,"::","","");
		key=parts[bb_std_lang.length(parts)-1];
		g=this.rootGroup;
		if(bb_std_lang.length(parts)>1){
			g=this.getOrCreateGroup(parts);
		}
		g.setStringEntry(key,w,index);
		return 0;
	}
	public int loadSpec(String pth){
		// Parses the text as given, without the newline p_Load adds after a final '}'.
		this.text=pth;
		this.rootGroup=this.readAll(this.text,"MAINGROUP");
		return 0;
	}
	/**
	 * show is cast to int, so a fraction such as 0.5 becomes 0 and the group is not shown.
	 */
	public final float p_getFloat(String pth,int index,float show){return getFloat(pth,index,(int)show);}
	public final int p_setFloat(String pth,float w,int index){return setFloat(pth,w,index);}
	public final String p_getString(String pth,int index){return getString(pth,index);}
	public final int p_setString(String pth,String w,int index){return setString(pth,w,index);}
	public final String p_save(){return save();}
}
