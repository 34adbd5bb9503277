/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Hands a finished future's outcome to its callback (CameraX Futures.CallbackListener). */
public class CallbackRunnable extends ResultConsumerTask {
    public CallbackRunnable(ListenableFuture<?> future, int kind, Object callback) {
        super(future, kind, callback);
    }
}
