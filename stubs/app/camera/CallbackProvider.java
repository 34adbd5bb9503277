/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package camera;

/** Camera callbacks handed to a surface edge that has a transform. */
public interface CallbackProvider {
}
