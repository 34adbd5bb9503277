/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package session;

import android.util.ArrayMap;

import java.util.HashSet;

/** The capture callbacks of a camera control and the executor of each (CameraCaptureCallbackSet). */
public class CaptureCallbackSet {
    public final HashSet<Object> callbacks = new HashSet<>();
    public final ArrayMap<Object, Object> callbackExecutors = new ArrayMap<>();
}
