/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A surface that is provided later; the completer is kept until then. */
public class SettableSurface {
    public CallbackToFutureAdapter.Completer<Object> completer;
}
