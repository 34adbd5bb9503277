/*
 * STAND-IN for CameraX's PreviewView (androidx.camera:camera-view, not served here), under its real name; only what
 * app.callback.MultiCallback and app.dispatch.DispatchRunnable use. No camera runs.
 */
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

import camera.SurfaceRequest;
import preview.ImplementationMode;
import preview.PreviewController;
import preview.PreviewImplementation;

import java.util.concurrent.atomic.AtomicReference;

/** The camera preview view: its implementation and state. */
public class PreviewView extends FrameLayout {
    public Object cameraInfo;
    public PreviewImplementation implementation;
    public ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    public final Object previewTransform = new Object();
    public final Object streamState = new Object();
    public final AtomicReference<PreviewController> activeObserver = new AtomicReference<>();
    /** The view's provider of preview surfaces (an app.callback.MultiCallback holding this view). */
    public camera.SurfaceProvider surfaceProvider;

    public PreviewView(Context context) {
        super(context);
    }

    /** Whether the request needs a TextureView rather than a SurfaceView. */
    public static boolean shouldUseTextureView(SurfaceRequest request, ImplementationMode mode) {
        return mode == ImplementationMode.COMPATIBLE;
    }
}
