/*
 * Keeps the input state that the game reads between updates. The game delegate feeds in raw key,
 * char, mouse and touch events. Mouse buttons and touches are converted to key events, so a single
 * key table handles all of them. m__keyDown holds the current state, while m__keyHit and the char
 * queue gather what happened since the last p_EndUpdate, which clears them.
 */
package com.galdatix.perfecttree;

/**
 * mojo's InputDevice. Keys are numbered as in mojo: mouse buttons are keys 1 to 3, touch n is key
 * 384 + n, and the left button and touch 0 mirror each other. Hits and queued chars last one update.
 */
class c_InputDevice
{
	boolean[] m__keyDown;
	/**
	 * Hits are counts, not flags. For example, press, release and press again within one update
	 * gives 2.
	 */
	int[] m__keyHit;
	/**
	 * This fixed 32-slot queue drops any characters beyond 32 within one update.
	 */
	int[] m__charQueue;
	int m__charPut;
	int m__charGet;
	float m__mouseX;
	float m__mouseY;
	public c_InputDevice()
	{
		this.m__keyDown = new boolean[512];
		this.m__keyHit = new int[512];
		this.m__charQueue = new int[32];
		this.m__charPut = 0;
		this.m__charGet = 0;
		this.m__mouseX = 0.0f;
		this.m__mouseY = 0.0f;
	}
	public final c_InputDevice m_InputDevice_new()
	{
		return this;
	}
	public final int p_KeyHit(int t_key)
	{
		// Keys outside 1..511 read as 0, including key 0 and negative keys.
		if (t_key > 0 && t_key < 512)
		{
			return this.m__keyHit[t_key];
		}
		return 0;
	}
	public final boolean p_KeyDown(int t_key)
	{
		if (t_key > 0 && t_key < 512)
		{
			return this.m__keyDown[t_key];
		}
		return false;
	}
	public final float p_MouseX()
	{
		return this.m__mouseX;
	}
	public final float p_MouseY()
	{
		return this.m__mouseY;
	}
	public final int p_GetChar()
	{
		// An empty queue returns 0. Characters still unread at p_EndUpdate are lost, because both
		// indices are reset.
		if (this.m__charGet == this.m__charPut)
		{
			return 0;
		}
		int t_chr = this.m__charQueue[this.m__charGet];
		this.m__charGet += 1;
		return t_chr;
	}
	public final int p_SetKeyboardEnabled(boolean t_enabled)
	{
		bb_app.g__game.SetKeyboardEnabled(t_enabled);
		return 0;
	}
	public final void p_EndUpdate()
	{
		java.util.Arrays.fill(this.m__keyHit, 0);
		this.m__charGet = 0;
		this.m__charPut = 0;
	}
	public final void p_KeyEvent(int t_event, int t_data)
	{
		if (t_event == BBGameEvent.KeyChar)
		{
			// When the queue is full, new characters are silently ignored.
			if (this.m__charPut < this.m__charQueue.length)
			{
				this.m__charQueue[this.m__charPut] = t_data;
				this.m__charPut += 1;
			}
			return;
		}
		// This range check comes after the char branch because char codes are not key indices and
		// may exceed 511.
		if (t_data <= 0 || t_data >= 512)
		{
			return;
		}
		if (t_event == BBGameEvent.KeyDown)
		{
			// Repeated KeyDown events while a key is held add no further hits; only a change from
			// up to down counts.
			if (!this.m__keyDown[t_data])
			{
				this.m__keyDown[t_data] = true;
				this.m__keyHit[t_data] += 1;
				// Pressing key 1 sets keys 1 and 384 down and adds one hit to each.
				if (t_data == 1)
				{
					this.m__keyDown[384] = true;
					this.m__keyHit[384] += 1;
				}
				else if (t_data == 384)
				{
					this.m__keyDown[1] = true;
					this.m__keyHit[1] += 1;
				}
			}
		}
		else if (t_event == BBGameEvent.KeyUp)
		{
			if (this.m__keyDown[t_data])
			{
				this.m__keyDown[t_data] = false;
				if (t_data == 1)
				{
					this.m__keyDown[384] = false;
				}
				else if (t_data == 384)
				{
					this.m__keyDown[1] = false;
				}
			}
		}
	}
	public final void p_MouseEvent(int t_event, int t_data, float t_x, float t_y)
	{
		if (t_event == BBGameEvent.MouseDown)
		{
			// Button n maps to key 1 + n, so button 0 is key 1 and button 2 is key 3. MouseDown
			// falls through to update the position.
			p_KeyEvent(BBGameEvent.KeyDown, 1 + t_data);
		}
		else if (t_event == BBGameEvent.MouseUp)
		{
			p_KeyEvent(BBGameEvent.KeyUp, 1 + t_data);
			// MouseUp returns early, so the stored position stays at the last down or move.
			return;
		}
		this.m__mouseX = t_x;
		this.m__mouseY = t_y;
	}
	public final void p_TouchEvent(int t_event, int t_data, float t_x, float t_y)
	{
		if (t_event == BBGameEvent.TouchDown)
		{
			p_KeyEvent(BBGameEvent.KeyDown, 384 + t_data);
		}
		else if (t_event == BBGameEvent.TouchUp)
		{
			p_KeyEvent(BBGameEvent.KeyUp, 384 + t_data);
			return;
		}
		// Only touch 0 moves the mouse position, and TouchUp has already returned before this
		// point.
		if (t_data == 0)
		{
			this.m__mouseX = t_x;
			this.m__mouseY = t_y;
		}
	}
}
