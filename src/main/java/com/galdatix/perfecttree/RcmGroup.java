/*
 * A node in a tree of named groups, each holding entries and child groups. Lookups by name pass
 * both sides through Functions.upper and return the first match or null. The set methods create a
 * missing entry with their own type, or else only replace a value. save writes the subtree as
 * indented text with braces.
 */
package com.galdatix.perfecttree;

class RcmGroup{
	String id="";
	c_List9 groups=null;
	c_List10 entries=null;
	/**
	 * The parser sets this to the index just past this group's closing brace, counted in the text
	 * the group was given.
	 */
	int pos=0;
	public RcmGroup init(){
		this.id="";
		this.groups=(new c_List9()).m_List_new();
		this.entries=(new c_List10()).m_List_new();
		return this;
	}
	public RcmGroup getSubgroup(String nn){
		String nn2=Functions.upper(nn);
		RcmGroup group=null;
		RcmGroup gr=null;
		c_Enumerator5 en=this.groups.p_ObjectEnumerator();
		while(en.p_HasNext()){
			gr=en.p_NextObject();
			if(Functions.upper(gr.id).compareTo(nn2)==0){
				group=gr;
				break;
			}
		}
		return(group);
	}
	public int showGroup(String g){
		return 0;
	}
	public RcmEntry getEntry(String nn){
		String nn2=Functions.upper(nn);
		RcmEntry entry=null;
		RcmEntry en=null;
		c_Enumerator6 en2=this.entries.p_ObjectEnumerator();
		while(en2.p_HasNext()){
			en=en2.p_NextObject();
			if(Functions.upper(en.id).compareTo(nn2)==0){
				entry=en;
				break;
			}
		}
		return entry;
	}
	public RcmEntry addEntry(String enId,String val,int index){
		RcmEntry en=(new RcmEntry()).init();
		en.id=enId;
		en.setValue(val,index);
		this.entries.p_AddLast10(en);
		return en;
	}
	public int setFloatEntry(String enId,float val,int index){
		RcmEntry en=this.getEntry(enId);
		if(en==null){
			en=this.addEntry(enId,String.valueOf(val),index);
			// The type is set only when the entry is created, so an existing string entry stays a
			// string.
			en.type=bb_basics.g__RCM_number;
		}else{
			en.setValue(String.valueOf(val),index);
		}
		return 0;
	}
	/**
	 * path is the indent prefix, and children get one more tab. Example: group A with number entry
	 * x = 1, saved with "", gives "A {\n\tx = 1\n}\n\n". A group with an empty id, such as the
	 * root, writes no braces, and a group with no entries writes a blank line.
	 */
	public String save(String path){
		RcmEntry e=null;
		c_StringStack saveString=(new c_StringStack()).m_StringStack_new2();
		if(this.id.length()!=0){
			saveString.p_Push7(path);
			saveString.p_Push7(this.id);
			saveString.p_Push7(" {\n");
		}
		if(this.entries.p_Count()==0){
			saveString.p_Push7("\n");
		}
		c_Enumerator6 en=this.entries.p_ObjectEnumerator();
		while(en.p_HasNext()){
			e=en.p_NextObject();
			saveString.p_Push7(path);
			saveString.p_Push7("\t");
			saveString.p_Push7(e.toText());
			saveString.p_Push7("\n");
		}
		RcmGroup group=null;
		c_Enumerator5 en2=this.groups.p_ObjectEnumerator();
		while(en2.p_HasNext()){
			group=en2.p_NextObject();
			saveString.p_Push7(group.save(path + "\t"));
		}
		if(this.id.length()!=0){
			saveString.p_Push7(path);
			saveString.p_Push7("}\n\n");
		}
		return saveString.p_Join("");
	}
	public int setStringEntry(String enId,String val,int index){
		RcmEntry en=this.getEntry(enId);
		if(en==null){
			en=this.addEntry(enId,val,index);
			en.type=bb_basics.g__RCM_string;
		}else{
			en.setValue(val,index);
		}
		return 0;
	}
}
