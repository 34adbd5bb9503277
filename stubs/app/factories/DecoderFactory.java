/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package factories;

/** Supplies a value (a javax.inject.Provider). */
public interface DecoderFactory {
    Object get();
}
