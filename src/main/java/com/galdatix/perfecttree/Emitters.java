/*
 * Runs update on every emitter of the given list, or of the shared emittersList when passed null.
 */
package com.galdatix.perfecttree;

class Emitters
{
	static EmitterList emittersList;
	public static int updateEmitters (EmitterList eList)
	{if(eList==null)
{eList = emittersList;}EmitterEnumerator it=eList.p_ObjectEnumerator();while(it.p_HasNext()){Emitter emitter=it.p_NextObject();emitter.update();}return 0;
	}
}
