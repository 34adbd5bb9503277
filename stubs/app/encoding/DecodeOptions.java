/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package encoding;

/** The context (backend, extras) a transport sends to. */
public interface DecodeOptions {
}
