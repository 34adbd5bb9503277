/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package config;

/** What the camera runtime is initialised with. */
public class InitConfig {
}
