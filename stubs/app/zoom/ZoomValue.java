/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package zoom;

/** A zoom setting (ZoomState). */
public class ZoomValue {
}
