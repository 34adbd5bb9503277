/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package camera;

/** The dynamic range a GL renderer is set up for (DynamicRange). */
public class RenderConfig {
}
