/*
 * Serves reads from one ByteBuffer: getSize reports its limit, and readAt moves the buffer's
 * position to the requested offset and copies as many bytes as remain. Example: with limit 100,
 * readAt(90, buf, 0, 32) copies 10 bytes and returns 10, and readAt(100, …) returns -1 for end of
 * data.
 */
package app.io;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** A MediaDataSource that reads a ByteBuffer (Glide's own is an anonymous class of VideoDecoder). */
public class ByteBufferInput extends MediaDataSource {
    private final ByteBuffer data;

    public ByteBufferInput(ByteBuffer data) {
        this.data = data;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= data.limit()) {
            return -1;
        }
        data.position((int) position);
        int count = Math.min(size, data.remaining());
        data.get(buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return data.limit();
    }

    @Override
    public void close() {
    }
}
