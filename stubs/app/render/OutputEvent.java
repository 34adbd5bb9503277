/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package render;

/** The request to close an output surface, handed to its event listener (SurfaceOutput.Event of EVENT_REQUEST_CLOSE). */
public class OutputEvent {
    public final SurfaceOutput surfaceOutput;

    public OutputEvent(SurfaceOutput surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }
}
