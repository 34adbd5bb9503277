/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package decoders;

/** Supplies a value (a javax.inject.Provider). */
public interface ImageDecoderFactory {
    Object get();
}
