/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter and app.response.ActivityInsetsHandler use. No camera runs.
 */
package camera;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** A request for a preview surface (SurfaceRequest). */
public class SurfaceRequest {
    public Surface surface;
    /** The resolution the camera asks for. */
    public Size resolution;

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        this.surface = surface;
    }

    /** The camera the request comes from (MultiCallback reads it). */
    public capture.CameraHandle camera = new capture.CameraHandle();

    /** Sets the listener told of the request's transformation info. */
    public void setInfoListener(Executor executor, capture.RequestListener listener) {
    }
}
