/*
 * STAND-IN for a CameraX internal (the release listener a surface provider hands to SurfaceRequest.provideSurface;
 * androidx.camera is not served here); only what app.response.ActivityInsetsHandler uses. No camera runs.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

/** Releases the provided surface and its texture once the camera no longer uses them. */
public final class SurfaceReleaseCallback implements Consumer<Object> {
    public final Surface surface;
    public final int kind;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaseCallback(Surface surface, int kind, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.kind = kind;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        surfaceTexture.release();
    }
}
