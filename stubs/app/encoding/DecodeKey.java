/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package encoding;

/** An encoding (name) of transported events. */
public interface DecodeKey {
}
