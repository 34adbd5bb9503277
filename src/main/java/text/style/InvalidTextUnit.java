/*
 * Marker value: any two InvalidTextUnit objects are equal, each hashes to 0, and each one prints
 * as "Invalid".
 */
package text.style;

public final class InvalidTextUnit {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InvalidTextUnit)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Invalid";
    }
}
