/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package camera;

/** The camera that queued captures are submitted to again. */
public interface Camera {
    void submit(PendingCapture capture);
}
