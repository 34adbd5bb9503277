/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package session;

import java.util.concurrent.Executor;

/** Focus and metering of a camera (FocusMeteringControl): its executor. */
public class FocusControl {
    public Executor executor = Runnable::run;
}
