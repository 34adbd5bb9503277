/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package image;

/** An image taken from a source, to be closed after use (ImageProxy). */
public interface SourceImage extends AutoCloseable {
    @Override
    void close();
}
