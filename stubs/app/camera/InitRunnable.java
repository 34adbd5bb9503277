/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import config.InitConfig;

/** Initialises the camera runtime (CameraX.initAndRetryRecursively). No camera runs here: the completer is failed. */
public class InitRunnable implements Runnable {
    public final CameraRuntime runtime;
    public final InitConfig config;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final long startMs;

    public InitRunnable(CameraRuntime runtime, InitConfig config, Executor executor, CallbackToFutureAdapter.Completer<Object> completer, long startMs) {
        this.runtime = runtime;
        this.config = config;
        this.executor = executor;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        completer.setException(new IllegalStateException("No camera on this device."));
    }
}
