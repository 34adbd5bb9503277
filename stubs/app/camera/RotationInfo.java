/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package camera;

/** A change of the target rotation. */
public class RotationInfo {
    public int rotationDegrees;
}
