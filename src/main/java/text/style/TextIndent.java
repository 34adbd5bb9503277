/*
 * Holds two packed long values, one for the first line's indent and one for the other lines.
 * equals and toString pass each value to Q0.h, while hashCode works on the raw longs as the
 * firstLine hash times 31 plus the restLine hash.
 */
package text.style;

import G3.b4_2;

public final class TextIndent {
    public static final int ZERO;

    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextIndent)) return false;

        TextIndent other = (TextIndent) obj;
        return Q0.h.a(this.firstLine, other.firstLine) &&
                Q0.h.a(this.restLine, other.restLine);
    }

    @Override
    public final int hashCode() {
        Q0.i[] unitArr = Q0.h.b;
        int result = Long.hashCode(this.firstLine);
        result = result * 31 + Long.hashCode(this.restLine);
        return result;
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + Q0.h.d(this.firstLine) +
                ", restLine=" + Q0.h.d(this.restLine) + ')';
    }

    static {
        // Runs once when the class loads, before any TextIndent is built, and sets ZERO before
        // making the two b4_2.a calls.
        ZERO = 0;
        float f = 0;
        b4_2.a(4294967296L, f);
        b4_2.a(4294967296L, f);
    }
}
