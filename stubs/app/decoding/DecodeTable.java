/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package decoding;

/** The table of a transport's encodings. */
public interface DecodeTable {
}
