/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package function;

/** Maps a completer to its label (CallbackToFutureAdapter step). */
public interface Mapper {
    Object attach(Object completer);
}
