/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package preview;

/** Whether the preview shows camera frames (PreviewView.StreamState). */
public enum StreamState {
    IDLE,
    STREAMING
}
