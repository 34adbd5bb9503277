/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package session;

import java.util.HashSet;

/** The capture callback of a camera control's session, with the listeners of its capture results (CameraControlSessionCallback). */
public class SessionCallback {
    public final HashSet<CaptureResultListener> resultListeners = new HashSet<>();
}
