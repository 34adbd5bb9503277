/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package preview;

import java.util.concurrent.Executor;

import executor.SequentialExecutor;

/** Zoom of a camera (ZoomControl): its executor. */
public class PreviewController {
    public Executor executor = new SequentialExecutor(Runnable::run);

    public Object cameraInfo;
    public Object streamState;
    public PreviewImplementation implementation;

    /** Whether the flow towards STREAMING was started, and its future (cancelled when the camera closes). */
    public boolean flowStarted;
    public com.google.common.util.concurrent.ListenableFuture<?> flowFuture;
    /** The stream state last reported. */
    public StreamState previewStreamState = StreamState.IDLE;

    /** Reports the preview's stream state. */
    public void updateStreamState(StreamState state) {
        synchronized (this) {
            if (previewStreamState == state) {
                return;
            }
            previewStreamState = state;
        }
        widget.edge.Logger.debug("StreamStateObserver", "Update Preview stream state to " + state);
    }

    public PreviewController() {
    }

    public PreviewController(Object cameraInfo, Object streamState, PreviewImplementation implementation) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.implementation = implementation;
    }
}
