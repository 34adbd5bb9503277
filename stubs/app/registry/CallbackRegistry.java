/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package registry;

/** The uploader of a transport runtime. */
public interface CallbackRegistry {
}
