/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package camera;

/** A capture request waiting to be submitted. */
public interface PendingCapture {
}
