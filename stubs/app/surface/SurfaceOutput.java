/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** An output surface of a processor; the completer ends its close future. */
public class SurfaceOutput {
    public CallbackToFutureAdapter.Completer<Object> closeCompleter;
}
