/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package preview;

/** How the preview is drawn (PreviewView.ImplementationMode). */
public enum ImplementationMode {
    PERFORMANCE,
    COMPATIBLE
}
