/*
 * STAND-IN for emoji2's MetadataRepo (its constructor is private); only what app.callback.TaskRunnable uses.
 */
package app.dispatch;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** The emoji font and its metadata. */
public class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
