/*
 * Loads an atlas image together with a text file that lists its named sub-images, and looks up
 * those sub-images by name. Every c_TImg it creates points back to this texture for drawing.
 */
package com.galdatix.perfecttree;

class c_TImgTexture{
	String m_url = "";
	c_Image m_img = null;
	c_List6 m_imgs = (new c_List6()).m_List_new();
	public final c_TImgTexture m_TImgTexture_new(){
		return this;
	}
	/**
	 * Empty lines between newlines are kept. A trailing newline adds no empty entry.
	 */
	public final c_StringList p_splitStringToList(String t_str){
		c_StringList t_l = (new c_StringList()).m_StringList_new2();
		String t_k = "";
		int t_i = 0;
		for(t_i=0;t_i<=t_str.length()-1;t_i=t_i+1){
			if(bb_functions.g_Chr(t_str.charAt(t_i)).compareTo("\n")==0){
				t_l.p_AddLast4(t_k);
				t_k = "";
			}else{
				t_k = t_k+bb_functions.g_Chr(t_str.charAt(t_i));
			}
		}
		if(t_k.length()!=0){
			t_l.p_AddLast4(t_k);
		}
		return t_l;
	}
	// Loads the atlas image and its .txt description: a leading number, then name, x, y, w, h per sub-image
	public final int p_loadTex(String t__url,int t_flags){
		String t__texUrl = "";
		String t_str = "";
		int t_pos = 0;
		c_TImg t_img = null;
		String t__name = "";
		int t__x = 0;
		int t__y = 0;
		int t__w = 0;
		int t__h = 0;
		c_StringList t_strings = null;
		this.m_img = bb_graphics.g_LoadImage(t__url,1,c_Image.m_DefaultFlags);
		// The stored url is upper-cased, but it has the same length as the url passed in, so the
		// slice still works.
		this.m_url = bb_functions.g_Upper(t__url);
		// Drops the last four characters, so gfx/a.png becomes gfx/a.txt.
		t__texUrl = bb_std_lang.slice(t__url,0,this.m_url.length()-4)+".txt";
		t_str = bb_app.g_LoadString(t__texUrl);
		t_pos = 0;
		t_img = (new c_TImg()).m_TImg_new();
		t_strings = this.p_splitStringToList(t_str);
		c_Enumerator t_=t_strings.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t_line = t_.p_NextObject();
			// Blank lines are skipped and do not advance the field counter.
			if(t_line.compareTo("")==0){
				continue;
			}
			if(t_pos==0){
				t__name = t_line.trim();
				// The first line must parse as an integer, or NumberFormatException is thrown. The
				// value itself is not kept.
				Integer.parseInt(t__name.trim());
			}
			if(t_pos==1){
				t__name = t_line.trim();
				t_img.m_name = bb_functions.g_Upper(t__name);
			}
			if(t_pos==2){
				t__x = Integer.parseInt(t_line.trim().trim());
				t_img.m_x = (float)(t__x);
			}
			if(t_pos==3){
				t__y = Integer.parseInt(t_line.trim().trim());
				t_img.m_y = (float)(t__y);
			}
			if(t_pos==4){
				t__w = Integer.parseInt(t_line.trim().trim());
				t_img.m_w = (float)(t__w);
			}
			if(t_pos==5){
				t__h = Integer.parseInt(t_line.trim().trim());
				t_img.m_h = (float)(t__h);
				t_img.m_tex = this;
				this.m_imgs.p_AddLast6(t_img);
				t_img = (new c_TImg()).m_TImg_new();
				// t_pos goes back to 0 and then becomes 1 below, so the next record starts at its
				// name. The leading number is read only once.
				t_pos = 0;
			}
			t_pos += 1;
		}
		return 0;
	}
	public final int p_LoadTex(String t__url,int t_flags){
		return this.p_loadTex(t__url,t_flags);
	}
	/**
	 * Names are stored upper-cased, so the lookup ignores case. It returns null if no name
	 * matches.
	 */
	public final c_TImg p_getImg(String t_n){
		c_Enumerator3 t_=this.m_imgs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TImg t_img=t_.p_NextObject();
			if(t_img.m_name.compareTo(bb_functions.g_Upper(t_n))==0){
				return t_img;
			}
		}
		return null;
	}
}
