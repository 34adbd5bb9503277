/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package capture;

/** The states a camera part reports. */
public final class StateValues {
    public static final StateValue DEFAULT = new StateValue("DEFAULT");

    /** The states of a camera (CameraInternal.State). */
    public static final StateValue PENDING_OPEN = new StateValue("PENDING_OPEN");
    public static final StateValue OPENING = new StateValue("OPENING");
    public static final StateValue OPEN = new StateValue("OPEN");
    public static final StateValue CLOSING = new StateValue("CLOSING");
    public static final StateValue CLOSED = new StateValue("CLOSED");
    public static final StateValue RELEASING = new StateValue("RELEASING");
    public static final StateValue RELEASED = new StateValue("RELEASED");

    private StateValues() {
    }
}
