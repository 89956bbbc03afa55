package com.galdatix.perfecttree;

class Particles extends TParticles {}
