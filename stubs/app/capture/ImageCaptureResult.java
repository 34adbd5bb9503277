/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package capture;

/** The image info of a frame that carries its camera capture result. */
public class ImageCaptureResult {
    /** The 3A states of one capture result. */
    public interface Result {
        camera.LockState focusState();

        camera.AfState exposureState();

        camera.AeState whiteBalanceState();
    }

    public final Result captureResult;

    public ImageCaptureResult(Result captureResult) {
        this.captureResult = captureResult;
    }
}
