package com.galdatix.perfecttree;

class bb_T_particles {
	public static Particle g_createChipDestroyParticle1(int t_x,int t_y,c_TRGB t_rgb,int t_time){return TParticles.createChipDestroyParticle1(t_x,t_y,t_rgb,t_time);}
}
