/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package futures;

/** Told the outcome of a future (CameraX FutureCallback). */
public interface ResultConsumer {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
