/*
 * Single shared TextStyle with NaN as its alpha and the constant m0.h.e as its color.
 */
package text.style;

public final class UnspecifiedStyle implements TextStyle {
    public static final UnspecifiedStyle INSTANCE = new UnspecifiedStyle();

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }

    @Override
    public final long getColor() {
        int i = m0.h.f;
        return m0.h.e;
    }
}
