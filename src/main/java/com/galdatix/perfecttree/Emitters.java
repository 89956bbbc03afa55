package com.galdatix.perfecttree;

class Emitters
{
	static EmitterList emittersList;
	public static int updateEmitters (EmitterList eList)
	{if(eList==null)
{eList = emittersList;}EmitterEnumerator it=eList.p_ObjectEnumerator();while(it.p_HasNext()){com.galdatix.perfecttree.Emitter pq=it.p_NextObject();pq.update();}return 0;
	}
}
