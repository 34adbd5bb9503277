/*
 * STAND-IN for an emoji2 EmojiProcessor internal (package-private in androidx.emoji2); only what app.core.ObjectHolder uses.
 */
package app.emoji;

import android.text.TextPaint;

/** The paint the glyph check draws with, and the shared builder of the checked text (DefaultGlyphChecker). */
public class TextSpanCache {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();
}
