/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package camera;

/** Focus state of a capture result. */
public enum LockState {
    UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED
}
