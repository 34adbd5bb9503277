/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package session;

import capture.ImageCaptureResult;

/** Told when a capture request completes or fails (CameraCaptureCallback). */
public class CaptureCallback {
    public void onCaptureCompleted(ImageCaptureResult.Result result) {
    }

    public void onCaptureFailed(CaptureFailure failure) {
    }
}
