/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package camera;

import capture.StateValue;

/** A camera state as the state store posts it to its observers (LiveDataObservable.Result). */
public class StateResult {
    public final StateValue value;

    public StateResult(StateValue value) {
        this.value = value;
    }
}
