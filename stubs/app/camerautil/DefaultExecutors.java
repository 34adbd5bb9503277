/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package camerautil;

import java.util.concurrent.Executor;

/** The executor the camera code runs small follow-up steps on (CameraXExecutors.directExecutor). */
public final class DefaultExecutors {
    private DefaultExecutors() {
    }

    public static Executor current() {
        return Runnable::run;
    }
}
