/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package camera;

import capture.FrameReader;

/** A frame reader that is closed safely (SafeCloseImageReaderProxy). */
public class ReaderWrapper implements FrameReader {
}
