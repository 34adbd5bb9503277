/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.ResultConsumer uses. No camera runs.
 */
package camera;

/** A state change of the camera that a consumer is told of on the main thread. */
public class CameraEvent {
}
