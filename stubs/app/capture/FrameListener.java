/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package capture;

/** Told when a reader has a frame (ImageReaderProxy.OnImageAvailableListener). */
public interface FrameListener {
    void onResult(FrameReader reader);
}
