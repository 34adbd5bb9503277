/*
 * Implements FontLoader while declaring no members of its own.
 */
package text.font;

public final class NoOpFontLoader implements FontLoader {

}
