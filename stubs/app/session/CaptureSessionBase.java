/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package session;

/** A capture session (SynchronizedCaptureSessionBaseImpl). */
public class CaptureSessionBase {
}
