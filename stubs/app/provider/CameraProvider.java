/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package provider;

/** The process-wide camera provider (ProcessCameraProvider): its lock. */
public class CameraProvider {
    public final Object lock = new Object();
}
