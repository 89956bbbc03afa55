/*
 * Loader screen whose p_setup runs one global setup routine, chosen by m_id: POWERUPS, CAPTIONS,
 * PARTICLE, NAPISY, SNIEG or AWARDS. Any other id does nothing. Each helper only forwards to its
 * static setup and returns 0.
 */
package com.galdatix.perfecttree;

class c_TLoader extends c_TEkran
{
	public final c_TLoader m_TLoader_new()
	{
		super.m_TEkran_new();
		return this;
	}
	public final int p__setupPwrUP()
	{
		PowerUps.setupPowerUps();
		return 0;
	}
	public final int p__setupCaptions()
	{
		bb_T_Captions.g_setupCaptions();
		return 0;
	}
	public final int p__setupParticles()
	{
		TParticles.setupParticles();
		return 0;
	}
	public final int p__setupNapisy()
	{
		FlyingTexts.setupNapisy();
		return 0;
	}
	public final int p__setupSnieg()
	{
		Snow.setupSnow();
		return 0;
	}
	public final int p__setupAwards()
	{
		bb_T_Awards.g_setupAwards();
		return 0;
	}
	@Override
	public final int p_setup()
	{
		// The comparison is exact and case-sensitive. The constructor never sets m_id, so it must
		// already hold one of these ids before p_setup is called.
		String t_1 = m_id;
		if(t_1.compareTo("POWERUPS")==0){
			p__setupPwrUP();
		}else{
			if(t_1.compareTo("CAPTIONS")==0){
				p__setupCaptions();
			}else{
				if(t_1.compareTo("PARTICLE")==0){
					p__setupParticles();
				}else{
					if(t_1.compareTo("NAPISY")==0){
						p__setupNapisy();
					}else{
						if(t_1.compareTo("SNIEG")==0){
							p__setupSnieg();
						}else{
							if(t_1.compareTo("AWARDS")==0){
								p__setupAwards();
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
