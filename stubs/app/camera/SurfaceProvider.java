/*
 * STAND-IN for a CameraX interface (androidx.camera.core.Preview.SurfaceProvider, not served here); only what
 * app.response.ActivityInsetsHandler and app.callback.MultiCallback use. No camera runs.
 */
package camera;

/** Supplies a surface for a preview's surface request (Preview.SurfaceProvider). */
public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
