/*
 * Wraps a BBFileStream as a Stream, opening it by path and mode and forwarding reads and writes to
 * it. Mode "a" becomes update mode plus a seek to the end, so that writes append. If opening
 * fails, init(path, mode) reports an error, while m_Open returns null.
 */
package com.galdatix.perfecttree;

class FileStream extends Stream
{
    BBFileStream stream;

    public FileStream() {
        this.stream = null;
    }

    /**
     * Returns null when Open fails; all modes other than "a" are passed to Open unchanged.
     */
    public static BBFileStream openStream(final String path, final String mode) {
        BBFileStream fileStream = new BBFileStream();
        String fmode = mode;
        // append mode opens for update and seeks to the end
        if (fmode.compareTo("a") == 0) {
            fmode = "u";
        }
        if (!fileStream.Open(path, fmode)) {
            fileStream = null;
        } else if (mode.compareTo("a") == 0) {
            // Checks the original mode, because fmode has already been rewritten to "u".
            fileStream.Seek(fileStream.Length());
        }
        return fileStream;
    }

    public final FileStream init(final String path, final String mode) {
        super.init();
        this.stream = openStream(path, mode);
        if (this.stream == null) {
            bb_std_lang.error("Failed to open stream");
        }
        return this;
    }

    public final FileStream init(final BBFileStream stream) {
        super.init();
        this.stream = stream;
        return this;
    }

    public final FileStream init() {
        super.init();
        return this;
    }

    public static FileStream m_Open(final String path, final String mode) {
        final BBFileStream stream = openStream(path, mode);
        return (stream != null) ? new FileStream().init(stream) : null;
    }

    @Override
    public final void p_Close() {
        // The stream is cleared after closing, so a second call does nothing.
        if (this.stream != null) {
            this.stream.Close();
            this.stream = null;
        }
    }

    @Override
    public final int read(final DataBuffer buffer, final int offset, final int count) {
        // Forwards to the underlying stream, which must still be open.
        return this.stream.Read(buffer, offset, count);
    }

    @Override
    public final int write(final DataBuffer buffer, final int offset, final int count) {
        return this.stream.Write(buffer, offset, count);
    }
}
