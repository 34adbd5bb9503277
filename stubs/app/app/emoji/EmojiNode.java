/*
 * STAND-IN for an emoji2 EmojiProcessor internal (package-private in androidx.emoji2); only what app.core.ObjectHolder uses.
 */
package app.emoji;

import android.util.SparseArray;

/** A node of the emoji trie (MetadataRepo.Node). */
public class EmojiNode {
    public SparseArray<EmojiNode> children;
    public EmojiState data;
}
