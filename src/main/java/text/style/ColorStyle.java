/*
 * Wraps one color, stored as a long, as a TextStyle. getAlpha, equals and toString pass the stored
 * value to static methods of m0.h, and getColor returns it unchanged.
 */
package text.style;

public final class ColorStyle implements TextStyle {
    public final long color;

    public ColorStyle(long color) {
        this.color = color;

        // The value 16 is rejected with IllegalArgumentException. Its message points callers to
        // the unspecified style instead.
        if (color == 16L) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override // text.style.TextStyle
    public final float getAlpha() {
        return m0.h.b(this.color);
    }

    @Override // text.style.TextStyle
    public final long getColor() {
        return this.color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorStyle)) return false;

        ColorStyle other = (ColorStyle) obj;
        return m0.h.a(this.color, other.color);
    }

    @Override
    public final int hashCode() {
        int i = m0.h.f;
        // The hash comes from the raw long, while equality goes through m0.h.a.
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + m0.h.f(this.color) + ')';
    }
}
