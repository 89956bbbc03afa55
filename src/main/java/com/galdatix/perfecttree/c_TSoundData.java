/*
 * Holds one sound bound to a fixed channel. p_playMe starts it only when the channel state is not
 * 1, so repeated calls don't restart it. It then applies the current option volume to the channel,
 * even if no sound is loaded.
 */
package com.galdatix.perfecttree;

class c_TSoundData{
	public final int p_playMe(){
		if(m_snd!=null){
			if(bb_audio.g_ChannelState(m_chnID)!=1){
				bb_audio.g_PlaySound(m_snd,m_chnID,0);
			}
		}
		bb_audio.g_SetChannelVolume(m_chnID,bb_.g_options.m_soundVol);
		return 0;
	}
	public final c_TSoundData m_TSoundData_new(){
		return this;
	}
	String m_id="";
	c_Sound m_snd=null;
	int m_chnID=0;
	String m_url="";
}
