/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package capture;

/** A surface that may be provided later (DeferrableSurface). */
public class DeferredSurface {
    /** How many deferred surfaces exist, and how many are in use (app.dispatch.DispatchRunnable kind 0 reads them). */
    public static final java.util.concurrent.atomic.AtomicInteger TOTAL_COUNT = new java.util.concurrent.atomic.AtomicInteger(0);
    public static final java.util.concurrent.atomic.AtomicInteger USED_COUNT = new java.util.concurrent.atomic.AtomicInteger(0);

    /** Guards closed and useCount. */
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    /** Done once the surface is terminated; no camera runs here, so nothing waits on it. */
    public com.google.common.util.concurrent.ListenableFuture<Object> terminationFuture = futures.ImmediateFuture.EMPTY;

    /** Logs the global surface counts. */
    public void printGlobalDebugCounts(String documentName, int totalCount, int useCount) {
        widget.edge.Logger.debug("DeferrableSurface", documentName + "[total_surfaces=" + totalCount + ", used_surfaces=" + useCount + "](" + this + "}");
    }
}
