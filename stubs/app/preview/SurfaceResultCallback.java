/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/** Completes the completer once the provided surface is no longer used. */
public class SurfaceResultCallback implements Consumer<Object> {
    public final int kind;
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public SurfaceResultCallback(int kind, CallbackToFutureAdapter.Completer<Object> completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(Object result) {
        completer.set(null);
    }
}
