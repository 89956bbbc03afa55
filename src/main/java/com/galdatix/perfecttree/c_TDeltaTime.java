package com.galdatix.perfecttree;

class c_TDeltaTime extends DeltaTime
{
	public final c_TDeltaTime m_TDeltaTime_new()
	{
		this.m_DeltaTime_new();
		return this;
	}
}
