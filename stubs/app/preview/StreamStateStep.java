/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package preview;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncTransform;
import futures.ImmediateFuture;
import mapping.Mapper;

/**
 * The steps of the flow towards STREAMING: apply waits for the next preview frame (none comes: no camera runs here),
 * map reports STREAMING.
 */
public class StreamStateStep implements AsyncTransform, Mapper {
    public final PreviewController controller;

    public StreamStateStep(PreviewController controller) {
        this.controller = controller;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return new ImmediateFuture(1, new IllegalStateException("No camera on this device."));
    }

    @Override
    public Object map(Object input) {
        controller.updateStreamState(StreamState.STREAMING);
        return null;
    }
}
