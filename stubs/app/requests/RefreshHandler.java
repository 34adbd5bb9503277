/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package requests;

/** Holds the future of the capture request in flight. */
public class RefreshHandler {
    public Object pendingFuture;
}
