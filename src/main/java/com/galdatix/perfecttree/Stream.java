/*
 * Abstract stream whose subclasses supply close, read and write, with final helpers that read a
 * whole stream or write a string.
 */
package com.galdatix.perfecttree;

/**
 * brl's Stream: the base of FileStream, with whole-stream string reads and writes.
 */
abstract class Stream
{
	Stream init()
	{
		return this;
	}
	public abstract void p_Close();
	public abstract int read(DataBuffer t_buffer, int t_offset, int t_count);
	public abstract int write(DataBuffer t_buffer, int t_offset, int t_count);
	/**
	 * Reads 4096-byte chunks until read returns 0 or less, stacking full chunks, then copies them
	 * into one exact-size buffer; 5000 bytes copy 4096 from the stack, then 904.
	 */
	public final DataBuffer p_ReadAll()
	{
		DataBufferStack t_bufs = (new DataBufferStack()).m_Stack_new();
		DataBuffer t_buf = (new DataBuffer()).init(4096);
		int t_off = 0;
		int t_len = 0;
		while (true)
		{
			int t_n = this.read(t_buf, t_off, 4096 - t_off);
			if (t_n <= 0)
			{
				break;
			}
			t_off += t_n;
			t_len += t_n;
			if (t_off == 4096)
			{
				t_off = 0;
				t_bufs.p_Push(t_buf);
				t_buf = (new DataBuffer()).init(4096);
			}
		}
		DataBuffer t_data = (new DataBuffer()).init(t_len);
		t_off = 0;
		DataBufferEnumerator t_ = (new DataBufferEnumerator()).init(t_bufs);
		while (t_.hasNext())
		{
			t_.nextObject().copyBytes(0, t_data, t_off, 4096);
			t_off += 4096;
		}
		// The last chunk, full or not, holds the remaining t_len - t_off bytes.
		t_buf.copyBytes(0, t_data, t_off, t_len - t_off);
		return t_data;
	}
	public final String p_ReadString2(String t_encoding)
	{
		return this.p_ReadAll().peekString(0, t_encoding);
	}
	public final int p_WriteString(String t_value, String t_encoding)
	{
		// Three bytes are allowed per character, and only the t_len bytes the encoding wrote are
		// passed to write.
		DataBuffer t_buf = (new DataBuffer()).init(t_value.length() * 3);
		int t_len = t_buf.pokeString(0, t_value, t_encoding);
		this.write(t_buf, 0, t_len);
		return 0;
	}
}
