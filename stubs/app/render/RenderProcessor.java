/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package render;

/** The default surface processor: runs GL work on its own thread (DefaultSurfaceProcessor). */
public class RenderProcessor implements android.graphics.SurfaceTexture.OnFrameAvailableListener {
    public boolean released;
    /** The renderer, the executor and handler of the GL thread, the input surfaces handed out and the output surfaces. */
    public final GlRenderer renderer = new GlRenderer();
    public java.util.concurrent.Executor glExecutor = Runnable::run;
    public android.os.Handler glHandler;
    public int inputSurfaceCount;
    public final java.util.Map<SurfaceOutput, android.view.Surface> outputSurfaces = new java.util.LinkedHashMap<>();

    /** A new camera frame: nothing is drawn here (no GL, no camera). */
    @Override
    public void onFrameAvailable(android.graphics.SurfaceTexture surfaceTexture) {
    }

    /** Runs the task unless the processor is released; otherwise runs the fallback. */
    public void runSafely(Runnable task, Runnable onReleased) {
        if (released) {
            onReleased.run();
        } else {
            task.run();
        }
    }
}
