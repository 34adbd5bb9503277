/*
 * Validated font weight from 1 to 1000, ordered, compared and hashed by its integer value. Class
 * loading builds SemiBold at 600 along with the standard weights 100 through 900.
 */
package text.font;

import kotlin.collections.CollectionsKt;
import app.layout2.DurationFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {

    public static final FontWeight SemiBold;
    public final int weight;

    static {
        SemiBold = new FontWeight(600);
        FontWeight w700 = new FontWeight(700);
        FontWeight w800 = new FontWeight(800);
        FontWeight w900 = new FontWeight(900);
        FontWeight[] FontWeights = new FontWeight[]{new FontWeight(100),
                new FontWeight(200), new FontWeight(300), new FontWeight(400),
                new FontWeight(500), SemiBold,
                w700, w800, w900};
        CollectionsKt.listOf(FontWeights);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // Accepts 1 through 1000 inclusive: 1000 passes, while 0 or 1001 throw
        // IllegalArgumentException, so no out-of-range instance is ever returned.
        if (!(1 <= weight && weight < 1001)) {
            String msg = DurationFormatter.format(weight, "Font weight can be in range [1, 1000]. Current value: ");
            throw new IllegalArgumentException(msg.toString());
        }
    }

    @Override
    public final int compareTo(Object other) {
        // Casts the other object, so comparing with a non-FontWeight throws ClassCastException;
        // 400 against 700 gives a negative result.
        return Intrinsics.compare(this.weight, ((FontWeight) other).weight);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        FontWeight w = (FontWeight) obj;
        return this.weight == w.weight;
    }

    @Override
    public int hashCode() {
        // The weight itself is the hash, which matches equals.
        return this.weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + this.weight + ')';
    }
}
