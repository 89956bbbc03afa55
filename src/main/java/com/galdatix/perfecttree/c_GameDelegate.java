/*
 * Receives the native game's lifecycle and input calls and passes them on to the single App held
 * in bb_app.g__app. StartGame creates the graphics, audio and input devices and registers each one
 * globally before the app's create hook runs. The other callbacks use those fields, so StartGame
 * has to come first. Each update and each render pass revalidates the device window before it
 * reaches the app.
 */
package com.galdatix.perfecttree;

/**
 * mojo's GameDelegate: turns the native game's calls into device set-up, input updates and the
 * App's On* hooks.
 */
class c_GameDelegate extends BBGameDelegate
{
	gxtkGraphics m__graphics;
	gxtkAudio m__audio;
	c_InputDevice m__input;
	public c_GameDelegate()
	{
		this.m__graphics = null;
		this.m__audio = null;
		this.m__input = null;
	}
	public final c_GameDelegate m_GameDelegate_new()
	{
		return this;
	}
	@Override
	public void StartGame()
	{
		this.m__graphics = (new gxtkGraphics());
		bb_graphics.g_SetGraphicsDevice(this.m__graphics);
		this.m__audio = (new gxtkAudio());
		bb_audio.g_SetAudioDevice(this.m__audio);
		this.m__input = (new c_InputDevice()).m_InputDevice_new();
		bb_input.g_SetInputDevice(this.m__input);
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g__app.p_OnCreate();
	}
	@Override
	public void SuspendGame()
	{
		// Suspend calls the app hook before pausing audio. ResumeGame does the reverse, restoring
		// audio before its hook.
		bb_app.g__app.p_OnSuspend();
		this.m__audio.Suspend();
	}
	@Override
	public void ResumeGame()
	{
		this.m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	@Override
	public void UpdateGame()
	{
		bb_app.g_ValidateDeviceWindow(true);
		bb_app.g__app.p_OnUpdate();
		// This runs after OnUpdate, so hits and typed characters stay readable for the whole
		// update and are cleared only afterwards.
		this.m__input.p_EndUpdate();
	}
	@Override
	public void RenderGame()
	{
		bb_app.g_ValidateDeviceWindow(true);
		// A mode of 0 skips the app hooks, but EndRender still runs. A mode of 2 calls OnLoading,
		// and any other non-zero mode calls OnRender.
		int t_mode = this.m__graphics.BeginRender();
		if (t_mode != 0)
		{
			bb_graphics.g_BeginRender();
			if (t_mode == 2)
			{
				bb_app.g__app.p_OnLoading();
			}
			else
			{
				bb_app.g__app.p_OnRender();
			}
			bb_graphics.g_EndRender();
		}
		this.m__graphics.EndRender();
	}
	@Override
	public void KeyEvent(int t_event, int t_data)
	{
		// Every key event reaches the input device first. Only a KeyDown of CLOSE or BACK goes on
		// to the app.
		this.m__input.p_KeyEvent(t_event, t_data);
		if (t_event != BBGameEvent.KeyDown)
		{
			return;
		}
		if (t_data == BBGameEvent.KEY_CLOSE)
		{
			bb_app.g__app.p_OnClose();
		}
		else if (t_data == BBGameEvent.KEY_BACK)
		{
			bb_app.g__app.p_OnBack();
		}
	}
	@Override
	public void MouseEvent(int t_event, int t_data, float t_x, float t_y)
	{
		this.m__input.p_MouseEvent(t_event, t_data, t_x, t_y);
	}
	@Override
	public void TouchEvent(int t_event, int t_data, float t_x, float t_y)
	{
		this.m__input.p_TouchEvent(t_event, t_data, t_x, t_y);
	}
}
