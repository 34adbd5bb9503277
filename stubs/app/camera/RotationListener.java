/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package camera;

/** Told when the target rotation changes. */
public interface RotationListener {
    void applyRotation(RotationInfo event);
}
