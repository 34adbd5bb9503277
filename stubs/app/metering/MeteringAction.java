/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package metering;

/** A focus and metering request (FocusMeteringAction). */
public class MeteringAction {
}
