/*
 * STAND-IN for an emoji2 EmojiProcessor internal (package-private in androidx.emoji2); only what app.core.ObjectHolder uses.
 */
package app.emoji;

import java.nio.ByteBuffer;

/** One emoji's metadata and its cached glyph-check flags (TypefaceEmojiRasterizer). */
public class EmojiState {
    /** A flatbuffer table of the metadata. */
    public static class Item {
        public ByteBuffer buffer;
        public int position;

        /** The offset of a field in the table, or 0 when the table does not have it. */
        public int offsetOf(int vtableOffset) {
            int vtable = position - buffer.getInt(position);
            return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
        }
    }

    public int flags;
    public final Item item;

    public EmojiState(Item item) {
        this.item = item;
    }

    public Item metadata() {
        return item;
    }
}
