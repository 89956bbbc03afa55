/*
 * Adds byte-range copying, bulk peek and poke, and string encoding on top of BBDataBuffer. Each
 * bulk method first clamps count so reads and writes stay inside both the buffer and the target,
 * then moves single bytes through PeekByte and PokeByte. Strings use utf8 (one to three bytes per
 * char) or ascii; any other encoding name raises an error. The array-returning peekBytes and the
 * peekString overload without a count are built on the offset-based methods.
 */
package com.galdatix.perfecttree;

class DataBuffer extends BBDataBuffer
{
    /**
     * Allocation failure is reported through bb_std_lang.error, and the instance is returned in
     * either case.
     */
    public final DataBuffer init(final int length)
    {
        if (!this._New(length)) {
            bb_std_lang.error("Allocate DataBuffer failed");
        }
        return this;
    }

    public final DataBuffer init() {
        return this;
    }

    /**
     * Count is clamped against both ends; for example, with a source length of 10, address 8 and
     * count 5, only 2 bytes are copied.
     */
    public final void copyBytes(int address, final DataBuffer dst, final int dstaddress, int count) {
        if (address + count > this.Length()) {
            count = this.Length() - address;
        }
        if (dstaddress + count > dst.Length()) {
            count = dst.Length() - dstaddress;
        }
        // copy direction chosen so overlapping ranges are handled
        if (dstaddress <= address) {
            // A forward copy works when the destination starts at or before the source, because
            // each byte is read before it can be overwritten.
            for (int i = 0; i < count; ++i) {
                dst.PokeByte(dstaddress + i, this.PeekByte(address + i));
            }
        } else {
            // A backward copy is used when the destination lies after the source, so an
            // overlapping tail is read before it is written.
            for (int i = count - 1; i >= 0; --i) {
                dst.PokeByte(dstaddress + i, this.PeekByte(address + i));
            }
        }
    }

    /**
     * Copies bytes into the int array starting at offset, with count reduced so that neither the
     * buffer nor the array is overrun.
     */
    public final void peekBytes(int address, final int[] bytes, final int offset, int count) {
        if (address + count > this.Length()) {
            count = this.Length() - address;
        }
        if (offset + count > bb_std_lang.length(bytes)) {
            count = bb_std_lang.length(bytes) - offset;
        }
        for (int i = 0; i < count; ++i) {
            bytes[offset + i] = this.PeekByte(address + i);
        }
    }

    /**
     * The array is sized to the clamped count, so reading near the end of the buffer yields fewer
     * than count elements.
     */
    public final int[] peekBytes(final int address, int count) {
        if (address + count > this.Length()) {
            count = this.Length() - address;
        }
        final int[] bytes = new int[count];
        this.peekBytes(address, bytes, 0, count);
        return bytes;
    }

    /**
     * For utf8, a malformed or four-byte sequence makes the whole range come back as the undecoded
     * byte values rather than as a partial decode.
     */
    public final String peekString(final int address, final int count, final String encoding) {
        final String enc = encoding;
        if (enc.compareTo("utf8") == 0) {
            final int[] bytes = this.peekBytes(address, count);
            int i = 0;
            final int e = bb_std_lang.length(bytes);
            boolean err = false;
            // The array is sized to e because each decoded char consumes at least one byte.
            int[] q = new int[e];
            int j = 0;
            // decode 1-3 byte UTF-8 sequences; on malformed input fall back to raw bytes
            while (i < e) {
                int c = bytes[i] & 0xFF;
                ++i;
                if ((c & 0x80) != 0x0) {
                    if ((c & 0xE0) == 0xC0) {
                        if (i >= e || (bytes[i] & 0xC0) != 0x80) {
                            err = true;
                            break;
                        }
                        // In the two-byte form, for example, 0xC3 0xA9 gives (0x03 << 6) | 0x29 =
                        // 0xE9.
                        c = ((c & 0x1F) << 6 | (bytes[i] & 0x3F));
                        ++i;
                    } else if ((c & 0xF0) == 0xE0) {
                        if (i + 1 >= e || (bytes[i] & 0xC0) != 0x80 || (bytes[i + 1] & 0xC0) != 0x80) {
                            err = true;
                            break;
                        }
                        // In the three-byte form, for example, 0xE2 0x82 0xAC gives 0x2000 | 0x80
                        // | 0x2C = 0x20AC.
                        c = ((c & 0xF) << 12 | (bytes[i] & 0x3F) << 6 | (bytes[i + 1] & 0x3F));
                        i += 2;
                    } else {
                        // Four-byte lead bytes and stray continuation bytes both end up here.
                        err = true;
                        break;
                    }
                }
                q[j] = c;
                ++j;
            }
            if (err) {
                return bb_std_lang.fromChars(bytes);
            }
            // Trims q to the number of chars actually decoded when multibyte sequences made it
            // shorter than the input.
            if (j < e) {
                q = (int[]) bb_std_lang.sliceArray(q, 0, j);
            }
            return bb_std_lang.fromChars(q);
        }
        if (enc.compareTo("ascii") == 0) {
            final int[] bytes = this.peekBytes(address, count);
            for (int i = 0; i < bb_std_lang.length(bytes); ++i) {
                // Masks each value to its low eight bits before the string is built.
                bytes[i] &= 0xFF;
            }
            return bb_std_lang.fromChars(bytes);
        }
        bb_std_lang.error("Invalid string encoding:" + encoding);
        return "";
    }

    public final String peekString(final int address, final String encoding) {
        // Reads from address to the end of the buffer.
        return this.peekString(address, this.Length() - address, encoding);
    }

    public final void pokeBytes(int address, final int[] bytes, final int offset, int count) {
        if (address + count > this.Length()) {
            count = this.Length() - address;
        }
        if (offset + count > bb_std_lang.length(bytes)) {
            count = bb_std_lang.length(bytes) - offset;
        }
        for (int i = 0; i < count; ++i) {
            this.PokeByte(address + i, bytes[offset + i]);
        }
    }

    /**
     * Returns the number of bytes the encoding produced; pokeBytes may write fewer of them if the
     * buffer ends first.
     */
    public final int pokeString(final int address, final String str, final String encoding) {
        final String enc = encoding;
        if (enc.compareTo("utf8") == 0) {
            final int[] chars = bb_std_lang.toChars(str);
            int index = 0;
            final int len = bb_std_lang.length(chars);
            // The worst case is three bytes per char, since chars are masked to 16 bits and any
            // value of 2048 or more uses the three-byte form.
            final int[] out = new int[len * 3];
            int j = 0;
            while (index < len) {
                final int c = chars[index] & 0xFFFF;
                ++index;
                if (c < 128) {
                    out[j] = c;
                    ++j;
                } else if (c < 2048) {
                    // For example, 0xE9 becomes 0xC3 0xA9.
                    out[j] = (c >> 6 | 0xC0);
                    out[j + 1] = (c & 0x3F | 0x80);
                    j += 2;
                } else {
                    out[j] = (c >> 12 | 0xE0);
                    out[j + 1] = (c >> 6 & 0x3F | 0x80);
                    out[j + 2] = (c & 0x3F | 0x80);
                    j += 3;
                }
            }
            this.pokeBytes(address, out, 0, j);
            return j;
        }
        if (enc.compareTo("ascii") == 0) {
            // Char values are passed unmasked, and str.length() is returned even when pokeBytes
            // clamps the write.
            this.pokeBytes(address, bb_std_lang.toChars(str), 0, str.length());
            return str.length();
        }
        bb_std_lang.error("Invalid string encoding:" + encoding);
        return 0;
    }
}
