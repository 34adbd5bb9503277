/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package camera;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import futures.ImmediateFuture;

/** The camera runtime (CameraX): its executor and its initialisation. No camera runs here. */
public class CameraRuntime {
    public final Executor executor = Runnable::run;

    public ListenableFuture<Object> getInitializeFuture() {
        return new ImmediateFuture(1, new IllegalStateException("No camera on this device."));
    }
}
