/*
 * STAND-IN for an emoji2 EmojiProcessor internal (package-private in androidx.emoji2); only what app.core.ObjectHolder uses.
 */
package app.emoji;

/** The state machine that walks the emoji trie (EmojiProcessor.ProcessorSm). */
public class EmojiMatcher {
    public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public EmojiNode flushNode;
    public int state = 1;
    public int matchCount;
    public int lastCodePoint;

    public EmojiMatcher(EmojiNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public void reset() {
        state = 1;
        currentNode = rootNode;
        matchCount = 0;
    }

    /** Whether the last code point asked for emoji presentation (variation selector 16). */
    public boolean isEmojiStyle() {
        return lastCodePoint == 0xFE0F;
    }
}
