/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package mapping;

/** Maps one value to another (CameraX Function). */
public interface Mapper {
    Object map(Object input);
}
