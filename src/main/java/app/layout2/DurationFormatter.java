package app.layout2;

import android.util.Log;

/**
 * The DAOs' error log: one line with the message and the cause, under the DAO's tag.
 */
public final class DurationFormatter {
    private DurationFormatter() { }

    public static void log(String message, String error, String tag) {
        Log.e(tag, message + error);
    }

    public static void logError(String message, String error, String tag) {
        log(message, error, tag);
    }

    /** The prefix followed by the number. */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** The prefix followed by the number (the same as withPrefix). */
    public static String format(int value, String prefix) {
        return withPrefix(value, prefix);
    }

    /** The prefix followed by the number (the same as withPrefix). */
    public static String concat(int value, String prefix) {
        return withPrefix(value, prefix);
    }

    /** Appends both strings to the builder and returns its text. */
    public static String format(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** One step of a field-by-field hash: (hash + value) * factor. */
    public static int hashStep(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
