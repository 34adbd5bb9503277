/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package holder;

import camera.CaptureJob;

/** The capture job currently handed to the pipeline. */
public final class CaptureHolder {
    public static final CaptureHolder shared = new CaptureHolder();
    public CaptureJob job;
}
