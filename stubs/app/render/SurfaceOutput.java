/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package render;

/** An output surface of a processor, closed when it is not used (SurfaceOutputImpl). */
public class SurfaceOutput implements AutoCloseable {
    public boolean closed;
    /** Guards executor, eventListener, pendingClose. */
    public final Object lock = new Object();
    public java.util.concurrent.Executor executor;
    public androidx.core.util.Consumer<Object> eventListener;
    public boolean pendingClose;
    public android.view.Surface surface;

    /** Asks the event listener to close this output (app.dispatch.DispatchRunnable kind 6), or keeps the request until one is set. */
    public void requestClose() {
        java.util.concurrent.atomic.AtomicReference<Object> listenerRef = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.Executor target = null;
        synchronized (lock) {
            if (executor == null || eventListener == null) {
                pendingClose = true;
            } else if (!closed) {
                listenerRef.set(eventListener);
                target = executor;
                pendingClose = false;
            }
        }
        if (target != null) {
            target.execute(new app.dispatch.DispatchRunnable(this, 6, listenerRef));
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
