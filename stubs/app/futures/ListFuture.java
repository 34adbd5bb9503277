/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future of a list of futures (ListFuture); its completer is set once. */
public class ListFuture {
    public CallbackToFutureAdapter.Completer<Object> completer;
}
