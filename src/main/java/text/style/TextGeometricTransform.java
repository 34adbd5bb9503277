/*
 * Immutable pair of a horizontal scale and a horizontal skew. Objects are compared, hashed and
 * printed field by field.
 */
package text.style;

public final class TextGeometricTransform {
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextGeometricTransform)) return false;

        TextGeometricTransform other = (TextGeometricTransform) obj;
        // Float == is used, so a NaN field never matches another object's field. Only the identity
        // check above makes such an object equal to itself.
        return this.scaleX == other.scaleX && this.skewX == other.skewX;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(scaleX);
        // Combines the two field hashes with the usual multiplier 31: scale hash h1 and skew hash
        // h2 give h1 * 31 + h2.
        result = result * 31 + Float.hashCode(skewX);
        return result;
    }

    @Override
    public final String toString() {
        return "TextGeometricTransform(scaleX=" + scaleX + ", skewX=" + skewX + ")";
    }
}
