/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package surface;

/** One output of a surface processor, whose transformation follows the rotation. */
public class OutputEdge {
    public int rotationDegrees;
    public int targetRotation = -1;

    public void updateTransformation(int rotationDegrees, int targetRotation) {
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }
}
