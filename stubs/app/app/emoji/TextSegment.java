/*
 * STAND-IN for an emoji2 EmojiProcessor internal (package-private in androidx.emoji2); only what app.core.ObjectHolder uses.
 */
package app.emoji;

import emoji.TextFormattingProcessor;

/** Collects the matches of one text; stops at the first one (EmojiProcessor.MarkExclusionCallback). */
public class TextSegment implements TextFormattingProcessor {
    public final String text;
    public final int mode;
    public boolean found;

    public TextSegment(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiState metadata) {
        found = true;
        return false;
    }

    @Override
    public Object result() {
        return this;
    }
}
