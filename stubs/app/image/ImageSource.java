/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package image;

/** A source of camera images (ImageReaderProxy). */
public interface ImageSource {
    /** The newest image, or null when there is none. */
    SourceImage acquireLatestImage();
}
