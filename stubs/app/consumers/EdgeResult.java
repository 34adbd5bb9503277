/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package consumers;

import android.graphics.Rect;
import android.util.Size;

import camera.CallbackProvider;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncTransform;

/** Turns an edge's surface into the output surface of a node (no camera here: the edge's future is passed on). */
public class EdgeResult implements AsyncTransform {
    public final ConsumerState state;
    public final ConsumerState.Edge edge;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotation;
    public final boolean mirroring;
    public final CallbackProvider cameraCallbacks;

    public EdgeResult(ConsumerState state, ConsumerState.Edge edge, int format, Size size, Rect cropRect, int rotation, boolean mirroring, CallbackProvider cameraCallbacks) {
        this.state = state;
        this.edge = edge;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.mirroring = mirroring;
        this.cameraCallbacks = cameraCallbacks;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return edge.createFuture();
    }
}
