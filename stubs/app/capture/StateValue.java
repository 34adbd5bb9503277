/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package capture;

/** A state a camera part reports. */
public class StateValue {
    public final String name;

    public StateValue(String name) {
        this.name = name;
    }
}
