/*
 * STAND-IN for an emoji2 EmojiProcessor internal (package-private in androidx.emoji2); only what app.core.ObjectHolder uses.
 */
package emoji;

import app.emoji.EmojiState;

/** Told each emoji match while text is processed (EmojiProcessor.EmojiProcessCallback). */
public interface TextFormattingProcessor {
    boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiState metadata);

    Object result();
}
