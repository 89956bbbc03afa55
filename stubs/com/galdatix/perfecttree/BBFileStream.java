// Stand-in for the Monkey native file stream (BBFileStream): monkey://internal/<p> is the file
// <state folder>/internal/<p> (see BBGame.StateFile), the only paths the game opens.
package com.galdatix.perfecttree;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

class BBFileStream {
    private RandomAccessFile file;

    /** Mode "r" (false when the file is missing), "w" (created empty) or "u" (read and write). */
    boolean Open(String path, String mode) {
        File f = BBGame.StateFile("internal/" + path.substring(18));
        try {
            if (!mode.equals("r")) {
                f.getAbsoluteFile().getParentFile().mkdirs();
            }
            file = new RandomAccessFile(f, mode.equals("r") ? "r" : "rw");
            if (mode.equals("w")) {
                file.setLength(0);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    void Seek(int position) {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    int Length() {
        try {
            return (int) file.length();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Bytes read into the buffer at offset; 0 at the end. */
    int Read(BBDataBuffer buffer, int offset, int count) {
        try {
            return Math.max(0, file.read(buffer.data, offset, count));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    int Write(BBDataBuffer buffer, int offset, int count) {
        try {
            file.write(buffer.data, offset, count);
            return count;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void Close() {
        try {
            file.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
