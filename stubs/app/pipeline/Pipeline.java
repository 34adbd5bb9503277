/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package pipeline;

/** A capture pipeline. */
public class Pipeline {
}
