/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package camera;

/** White-balance state of a capture result. */
public enum AeState {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
