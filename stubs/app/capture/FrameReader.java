/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package capture;

/** A source of camera frames (ImageReaderProxy). */
public interface FrameReader {
}
