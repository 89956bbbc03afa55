/*
 * Measures frame time against a target rate. p_SetFPS fixes the target frame length, and p_Update
 * records the milliseconds since its previous call and publishes a frame count about once a
 * second. p_CurrDelta gives the ratio of the two. Each instance built with m_DeltaTime_new joins
 * the shared m_DeltaList.
 */
package com.galdatix.perfecttree;

class DeltaTime
{
	static DeltaTimeList m_DeltaList;
	float m_dFps;
	float m_dDelta;
	int m_CurrTime;
	int m_OldTime;
	int m_ElapsedTime;
	int m_CheckTime;
	int m_FPSCounter;
	int m_CurrFps;
	public DeltaTime()
	{
		this.m_dFps = 0.0f;
		this.m_dDelta = 0.0f;
		this.m_CurrTime = 0;
		this.m_OldTime = 0;
		this.m_ElapsedTime = 0;
		this.m_CheckTime = 0;
		this.m_FPSCounter = 0;
		this.m_CurrFps = 0;
	}
	public final DeltaTime m_DeltaTime_new()
	{
		if (m_DeltaList == null)
		{
			m_DeltaList = (new DeltaTimeList()).m_List_new();
		}
		m_DeltaList.p_AddLast(this);
		return this;
	}
	public final int p_SetFPS(float t_NewFPS)
	{
		this.m_dFps = t_NewFPS;
		this.m_dDelta = (1000.0f / this.m_dFps);
		return 0;
	}
	public final int p_Update()
	{
		this.m_CurrTime = bb_functions.g_MilliSecs();
		this.m_ElapsedTime = this.m_CurrTime - this.m_OldTime;
		this.m_OldTime = this.m_CurrTime;
		if (this.m_CurrTime > this.m_CheckTime)
		{
			this.m_CheckTime = this.m_CurrTime + 1000;
			this.m_CurrFps = this.m_FPSCounter;
			this.m_FPSCounter = 0;
		}
		else
		{
			this.m_FPSCounter = this.m_FPSCounter + 1;
		}
		return 0;
	}
	public final float p_CurrDelta()
	{
		// Example: at 60 FPS the target is 16.67 ms, so a 33 ms frame gives about 1.98; call
		// p_SetFPS first, since m_dDelta starts at 0.
		return ((float)(this.m_ElapsedTime)) / this.m_dDelta;
	}
}
