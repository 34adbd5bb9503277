/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package preview;

import androidx.camera.view.PreviewView;
import camera.SurfaceRequest;

/** The TextureView preview (TextureViewImplementation): its pending surface request. */
public class TexturePreview extends PreviewImplementation {
    public SurfaceRequest surfaceRequest;
    /** The future of the provided surface's release, and the listener told when the surface is no longer used. */
    public com.google.common.util.concurrent.ListenableFuture<Object> surfaceReleaseFuture;
    public capture.RequestListener notInUseListener;

    /** Whether the preview has a frame to show. */
    public boolean valid;
    /** The completer waiting for the next frame. */
    public java.util.concurrent.atomic.AtomicReference<Object> completerRef;

    public TexturePreview() {
        super(null, null);
    }

    public TexturePreview(PreviewView owner, Object previewTransform) {
        super(owner, previewTransform);
    }
}
