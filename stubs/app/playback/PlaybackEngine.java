/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package playback;

/** The scheduler that uploads events. */
public interface PlaybackEngine {
}
