/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package render;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/** The GL renderer of a surface processor (OpenGlRenderer): its texture and output surfaces. No GL runs here, so it is never initialised. */
public class GlRenderer {
    /** The value kept for an output surface that has no EGL surface yet. */
    public static final Object NO_OUTPUT_SURFACE = new Object();

    public boolean initialized;
    public int textureName;
    public final Map<Surface, Object> outputSurfaces = new HashMap<>();

    public void checkInitialized(boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public void checkGlThread() {
    }
}
