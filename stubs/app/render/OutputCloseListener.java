/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package render;

import android.view.Surface;

import androidx.core.util.Consumer;

/** Closes an output surface of the processor when its consumer asks for it (the processor's output event listener). */
public class OutputCloseListener implements Consumer<Object> {
    public final RenderProcessor processor;
    public final int kind;
    public final SurfaceOutput output;

    public OutputCloseListener(RenderProcessor processor, int kind, SurfaceOutput output) {
        this.processor = processor;
        this.kind = kind;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        output.close();
        Surface surface = processor.outputSurfaces.remove(output);
        if (surface != null) {
            processor.renderer.outputSurfaces.remove(surface);
        }
    }
}
