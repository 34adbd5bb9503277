/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package consumers;

import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

/** A surface edge: its stream spec, whether it has a transform, and whether it is linked. */
public class ConsumerState {
    /** The stream spec of an edge. */
    public static class StreamSpec {
        public Size resolution;
    }

    /** Makes the future of an edge's surface. */
    public interface Edge {
        ListenableFuture<?> createFuture();
    }

    public StreamSpec streamSpec;
    public boolean hasTransform;
    public boolean isLinked;
    public boolean closed;
    public Edge edge;

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
