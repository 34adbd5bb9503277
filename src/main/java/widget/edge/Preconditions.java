/*
 * Static helpers that never return normally: one throws IllegalArgumentException and two throw
 * IllegalStateException, each carrying the given message.
 */
package widget.edge;

public abstract class Preconditions {
    public static final void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failIllegalStateAlt(String message) {
        throw new IllegalStateException(message);
    }
}
