/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package session;

import android.hardware.camera2.TotalCaptureResult;

/** Told each capture result; returns true once it needs no more (Camera2CameraControlImpl.CaptureResultListener). */
public interface CaptureResultListener {
    boolean onCaptureResult(TotalCaptureResult result);
}
