/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package session;

/** The control of a camera (Camera2CameraControlImpl): its capture callbacks and its session updates. */
public class CameraControl {
    public final CaptureCallbackSet captureCallbacks = new CaptureCallbackSet();
    public long currentSessionUpdateId;

    /** Updates the session config; returns the id of the update. No camera runs here: nothing else happens. */
    public long updateSessionConfigSynchronous() {
        return ++currentSessionUpdateId;
    }
}
