/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package async;

import com.google.common.util.concurrent.ListenableFuture;

/** A result that arrives later (ListenableFuture). */
public interface AsyncResult extends ListenableFuture<Object> {
}
