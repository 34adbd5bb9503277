/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package preview;

import androidx.camera.view.PreviewView;
import camera.SurfaceRequest;
import capture.RequestListener;

/** A way of drawing the preview (PreviewViewImplementation). */
public abstract class PreviewImplementation {
    public final PreviewView owner;
    public final Object previewTransform;

    protected PreviewImplementation(PreviewView owner, Object previewTransform) {
        this.owner = owner;
        this.previewTransform = previewTransform;
    }

    public void attachRequest(SurfaceRequest request, RequestListener listener) {
    }
}
