/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package images;

/** One camera frame. */
public interface CapturedImage {
    Object imageInfo();

    void close();
}
