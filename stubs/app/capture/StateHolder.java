/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package capture;

/** Holds the state of a camera part, guarded by the given lock. */
public class StateHolder {
    public final Object lock;
    public StateValue state = StateValues.DEFAULT;

    public StateHolder(Object lock) {
        this.lock = lock;
    }
}
