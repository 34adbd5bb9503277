/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package image;

/** Told when a new image can be acquired from a source (ImageReaderProxy.OnImageAvailableListener). */
public interface ImageAvailableListener {
    void analyze(ImageSource source);
}
