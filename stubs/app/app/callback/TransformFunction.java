/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package app.callback;

import com.google.common.util.concurrent.ListenableFuture;

import camera.CameraRuntime;
import futures.AsyncTransform;

/** A small async step; kind 12 waits for the camera runtime to initialise (input -> runtime.getInitializeFuture()). */
public class TransformFunction implements AsyncTransform {
    public final int kind;
    public final Object target;

    public TransformFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return ((CameraRuntime) target).getInitializeFuture();
    }
}
