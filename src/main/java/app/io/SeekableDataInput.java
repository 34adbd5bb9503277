/*
 * Wraps a byte array or a mark-supporting InputStream in b_2 and adds an absolute seek. Each
 * constructor marks H once with Integer.MAX_VALUE, and seek's backward path relies on that mark.
 */
package app.io;

import G1.b_2;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends b_2 {
    public SeekableDataInput(byte[] bytes) {
        super(bytes);
        this.H.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInput(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            // Streams without mark support are refused before H is marked.
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        this.H.mark(Integer.MAX_VALUE);
    }

    // Seeking backwards rewinds to the mark at the start; otherwise skip forward from the current position.
    public final void seek(long position) throws IOException {
        int current = this.J;
        if (current > position) {
            this.J = 0;
            this.H.reset();
        } else {
            position -= (long) current;
        }
        // Example: with J at 10, seek(4) resets and passes 4 to a; with J at 3, seek(8) passes 5.
        a((int) position);
    }
}
