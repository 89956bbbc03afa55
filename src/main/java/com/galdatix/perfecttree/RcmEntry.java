/*
 * One named entry with a list of string values and a string or number type, written back as an id
 * = value line.
 */
package com.galdatix.perfecttree;

class RcmEntry{
	String id="";
	int type=0;
	String[] value=bb_std_lang.emptyStringArray;
	public RcmEntry init(){
		id="";
		return this;
	}
	/**
	 * Builds "id = v0, v1, ...", with string values quoted and whole number values written without
	 * their fraction. Example: a number entry with {"3.0","","2.5"} gives "id = 3, 0, 2.5", since
	 * 3.0 equals its int 3 but 2.5 does not.
	 */
	public String toText(){
		c_StringStack text=new c_StringStack().m_StringStack_new2();
		text.p_Push7(this.id);
		text.p_Push7(" = ");
		String st=this.value[0];
		int ff=0;
		if(this.type==bb_basics.g__RCM_string){
			text.p_Push7("\"");
			text.p_Push7(this.value[0]);
			text.p_Push7("\"");
		}
		// An empty value is stored as 0, and a number entry writes it as 0 too.
		if(this.value[0].compareTo("")==0){
			this.value[0]="0";
			st="0";
		}
		if(this.type==bb_basics.g__RCM_number){
			ff=((int)(Float.parseFloat(st.trim())));
			if(ff==Float.parseFloat(st.trim())){
				st=String.valueOf(ff);
			}
			text.p_Push7(st);
		}
		if(bb_std_lang.length(this.value)>1){
			for(int i=1;i<=bb_std_lang.length(this.value)-1;++i){
				String s=this.value[i];
				if(this.type==bb_basics.g__RCM_string){
					text.p_Push7(", ");
					text.p_Push7("\"");
					text.p_Push7(s);
					text.p_Push7("\"");
				}
				if(this.type==bb_basics.g__RCM_number){
					if(s.compareTo("")==0){
						s="0";
					}
					ff=((int)(Float.parseFloat(s.trim())));
					if(ff==Float.parseFloat(s.trim())){
						s=String.valueOf(ff);
					}
					text.p_Push7(", ");
					text.p_Push7(s);
				}
			}
		}
		return text.p_Join("");
	}
	public int setValue(String val,int index){
		String[] arr=null;
		// When the array is too short it is grown to index+1 and the old values are copied. Slots
		// between the old end and index are not assigned here: length 1 with index 3 gives length
		// 4, with slots 1 and 2 left as created.
		if(bb_std_lang.length(this.value)<index+1){
			arr=bb_std_lang.stringArray(index+1);
			for(int i=0;i<=bb_std_lang.length(this.value)-1;++i){
				arr[i]=this.value[i];
			}
			arr[index]=val;
			this.value=arr;
		}else{
			this.value[index]=val;
		}
		return 0;
	}
}
