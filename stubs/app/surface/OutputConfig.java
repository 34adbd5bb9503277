/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package surface;

/** How one output of a surface processor is set up (its rotation and mirroring). */
public class OutputConfig {
    public int rotationDegrees;
    public boolean mirroring;
}
