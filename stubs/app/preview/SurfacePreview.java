/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package preview;

import androidx.camera.view.PreviewView;

/** The preview drawn on a SurfaceView (SurfaceViewImplementation). */
public class SurfacePreview extends PreviewImplementation {
    public SurfacePreview(PreviewView owner, Object previewTransform) {
        super(owner, previewTransform);
    }
}
