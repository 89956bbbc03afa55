/*
 * Encrypts a text with a key through m_s.Encrypt and returns the resulting integer values as a
 * string of hex digit pairs.
 */
package com.galdatix.perfecttree;

class Crypto
{
	RC4 m_s;
	public Crypto()
	{
		this.m_s = null;
	}
	public final Crypto m_Crypto_new()
	{
		this.m_s = (new RC4());
		return this;
	}
	// Eight uppercase hex digits, most significant first
	public static String m_ToHex(int t_i)
	{
		int t_r = t_i;
		int t_p = 32;
		int[] t_n=new int[9];
		while (t_p > 0)
		{
			int t_s = t_r & 15;
			t_s = t_s + 48;
			if (t_s > 57)
			{
				t_s = t_s + 7;
			}
			t_p = t_p - 4;
			t_n[t_p >> 2] = t_s;
			t_r = t_r >> 4;
		}
		return bb_std_lang.fromChars(t_n);
	}
	// Two hex digits (the low byte) per value
	public static String m_IntArrayToHexString(int[] t_i)
	{
		String t_outString = "";
		for (int t_counter = 0;t_counter < bb_std_lang.length(t_i);t_counter = t_counter + 1)
		{
			// Keeps characters 6 and 7 of the eight-digit form, which are the low byte: 255 gives
			// "000000FF" and then "FF", and 300 gives "2C".
			String t_tmpString = bb_std_lang.slice(m_ToHex(t_i[t_counter]),6,8);
			t_outString = t_outString + t_tmpString;
		}
		return t_outString;
	}
	public final String encrypt(String t_text,String t_key)
	{
		int[] t_val = this.m_s.Encrypt(t_text,t_key);
		return m_IntArrayToHexString(t_val);
	}
}
