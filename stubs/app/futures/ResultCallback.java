/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package futures;

/** Told of the outcome of a future (FutureCallback). */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
