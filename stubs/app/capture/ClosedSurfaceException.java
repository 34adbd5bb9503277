/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package capture;

/** A deferred surface was closed (DeferrableSurface.SurfaceClosedException). */
public class ClosedSurfaceException extends Exception {
    public final DeferredSurface surface;

    public ClosedSurfaceException(String message, DeferredSurface surface) {
        super(message);
        this.surface = surface;
    }
}
