/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package consumers;

/** The configuration of a surface processor node. */
public interface ConsumerConfig {
}
