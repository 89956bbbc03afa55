/*
 * Loads sound effects and music tracks from data/globalSnd.txt and plays them by id. A sound plays
 * at once through p_playMySound. A music change through p_playMyMusic instead sets up crossfade
 * values that p_update steps each frame, and the new track starts once the old value has fallen to
 * zero. p_setup must run before any lookup, because m_sounds and m_musics stay null until then.
 */
package com.galdatix.perfecttree;

class c_TGlobalSnd extends c_TEkran
{
	c_List26 m_sounds=null;
	float m_nMusicV=0.0f;
	float m_dNMusicV=0.0f;
	float m_oMusicV=0.0f;
	float m_dOMusicV=0.0f;
	c_TMusicData m_newMusicData=null;
	float m_ex=1.0f;
	c_List35 m_musics=null;
	c_TMusicData m_oldMusicData=null;
	/**
	 * Number of the next game track for p_playLevelSound; it starts at 2.
	 */
	int m_musicCounter=2;
	public final c_TGlobalSnd m_TGlobalSnd_new(){
		super.m_TEkran_new();
		return this;
	}
	public final int p_playTileBreak(){
		return 0;
	}
	public final c_TSoundData p_getSoundData(String t__id){
		c_Enumerator18 t_enumerator=this.m_sounds.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TSoundData t_sd=t_enumerator.p_NextObject();
			// Ids match case-insensitively, the first match wins, and null means no match.
			if(bb_functions.g_Upper(t_sd.m_id).compareTo(bb_functions.g_Upper(t__id))==0){
				return t_sd;
			}
		}
		return null;
	}
	public final int p_playMySound(String t_ob){
		c_TSoundData t_sd=this.p_getSoundData(t_ob);
		// Unknown ids are ignored without any error.
		if(t_sd!=null){
			t_sd.p_playMe();
		}
		return 0;
	}
	public final int p_playChipMove(){
		return 0;
	}
	public final String p_update(){
		if(this.m_nMusicV<this.m_dNMusicV){
			this.m_nMusicV+=bb_guiClass.g_delta*0.05f;
			if(this.m_nMusicV>this.m_dNMusicV){
				this.m_nMusicV=this.m_dNMusicV;
			}
		}
		if(this.m_nMusicV>this.m_dNMusicV){
			this.m_nMusicV-=bb_guiClass.g_delta*0.05f;
			if(this.m_nMusicV<this.m_dNMusicV){
				this.m_nMusicV=this.m_dNMusicV;
			}
		}
		// The old value falls at 0.05 per delta unit, so from 1 it takes 20 delta units. When it
		// reaches its target, the new track's target becomes 1.
		if(this.m_oMusicV>this.m_dOMusicV){
			this.m_oMusicV-=bb_guiClass.g_delta*0.05f;
			if(this.m_oMusicV<this.m_dOMusicV){
				this.m_oMusicV=this.m_dOMusicV;
				this.m_dNMusicV=1.0f;
			}
		}
		// With a positive delta this holds only on the update where the old value has just reached
		// zero, because the new value starts rising on the next update; so PlayMusic runs once per
		// change.
		if(this.m_oMusicV==0.0f && this.m_newMusicData!=null && this.m_nMusicV==0.0f && this.m_dNMusicV==1.0f){
			bb_audio.g_PlayMusic(this.m_newMusicData.m_url,1);
		}
		// The applied volume is the options value times m_ex. m_nMusicV and m_oMusicV do not enter
		// it; they only time the switch. m_ex is updated after this call, so a change in external
		// music playback takes effect on the next update.
		bb_audio.g_SetMusicVolume(bb_.g_options.m_musicVol*this.m_ex);
		if(bb_T_GlobalSound.g_ExternMusicPlay()){
			this.m_ex=0.0f;
		}else{
			this.m_ex=1.0f;
		}
		bb_audio.g_MusicState();
		return "";
	}
	public final int p__setupMusic(){
		c_TRCMFile t_file=bb_basics.g_loadRCMFile("data/globalSnd.txt");
		this.m_musics=new c_List35().m_List_new();
		// The count key is read as a float and the entries are numbered from 1; a count of 3 reads
		// music1 to music3.
		for(int t_i=1;t_i<=t_file.p_getFloat("globalSnd::musics",0,0);t_i=t_i+1){
			c_TMusicData t_m=new c_TMusicData().m_TMusicData_new();
			t_m.m_id=t_file.p_getString("globalSnd::music"+String.valueOf(t_i)+"::id",0);
			t_m.m_loop=(int)t_file.p_getFloat("globalSnd::music"+String.valueOf(t_i)+"::loop",0,0);
			t_m.m_url=t_file.p_getString("globalSnd::music"+String.valueOf(t_i)+"::url",0);
			this.m_musics.p_AddLast35(t_m);
		}
		return 0;
	}
	public final int p__setupSounds(){
		c_TRCMFile t_file=bb_basics.g_loadRCMFile("data/globalSnd.txt");
		this.m_sounds=new c_List26().m_List_new();
		for(int t_i=1;t_i<=t_file.p_getFloat("globalSnd::sounds",0,0);t_i=t_i+1){
			c_TSoundData t_m=new c_TSoundData().m_TSoundData_new();
			t_m.m_id=t_file.p_getString("globalSnd::sound"+String.valueOf(t_i)+"::id",0);
			t_m.m_chnID=(int)t_file.p_getFloat("globalSnd::sound"+String.valueOf(t_i)+"::channel",0,0);
			t_m.m_url=t_file.p_getString("globalSnd::sound"+String.valueOf(t_i)+"::url",0);
			// .ogg is replaced with .m4a in the url before the sound is loaded.
			t_m.m_url=bb_std_lang.replace(t_m.m_url,".ogg",".m4a");
			t_m.m_snd=bb_audio.g_LoadSound(t_m.m_url);
			this.m_sounds.p_AddLast26(t_m);
		}
		return 0;
	}
	public final int p_setup(){
		this.p__setupMusic();
		this.p__setupSounds();
		return 0;
	}
	public final int p_playClick(){
		this.p_playMySound("click");
		return 0;
	}
	public final c_TMusicData p_getMusicData(String t__id){
		c_Enumerator32 t_enumerator=this.m_musics.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TMusicData t_md=t_enumerator.p_NextObject();
			if(bb_functions.g_Upper(t_md.m_id).compareTo(bb_functions.g_Upper(t__id))==0){
				return t_md;
			}
		}
		return null;
	}
	public final int p_playMyMusic(String t_ob){
		c_TMusicData t_md=this.p_getMusicData(t_ob);
		// Asking for the track already queued does nothing, so repeated calls don't restart the
		// crossfade.
		if(t_md!=null && this.m_newMusicData!=t_md){
			this.m_oldMusicData=this.m_newMusicData;
			this.m_newMusicData=t_md;
			this.m_nMusicV=0.0f;
			this.m_dNMusicV=0.0f;
			// The old value starts at 1 with target 0 to begin the fade-down, and the new value
			// stays at 0 until that ends.
			this.m_oMusicV=1.0f;
			this.m_dOMusicV=0.0f;
		}
		return 0;
	}
	public final int p_playCreateBonus(){
		return 0;
	}
	public final int playBadMatch(){
		return 0;
	}
	public final int p_playDestroyChip(){
		return 0;
	}
	public final int p_playChainBreak(){
		return 0;
	}
	public final int p_playPuzzleMatched(){
		return 0;
	}
	public final int playHammerBreak(){
		return 0;
	}
	public final int p_playCrossfire(int t_n){
		return 0;
	}
	public final int p_playAddToChain(){
		p_playMySound("fly3");
		return 0;
	}
	public final int p_playLevelSound(){
		// The counter cycles game2, game3, game4, game5, then game1, and around again.
		this.p_playMyMusic("game"+String.valueOf(this.m_musicCounter));
		this.m_musicCounter=this.m_musicCounter+1;
		if(this.m_musicCounter==6){
			this.m_musicCounter=1;
		}
		return 0;
	}
}
