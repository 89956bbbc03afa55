package com.galdatix.perfecttree;

class c_TTutorial extends Tutorial{
	public final c_TTutorial m_TTutorial_new(){
		super.initTutorial();
		return this;
	}
}
