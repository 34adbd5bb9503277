/*
 * STAND-IN for emoji2's MetadataListReader (package-private); only what app.callback.TaskRunnable uses.
 */
package app.support;

import java.nio.ByteBuffer;

/** Reads the metadata table of an emoji font. */
public final class MetadataParser {
    private MetadataParser() {
    }

    /** The font buffer, positioned at its start, as the metadata source. */
    public static ByteBuffer read(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        return copy;
    }
}
