/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package camera;

/** An image from the camera (ImageProxy). */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
