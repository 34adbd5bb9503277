/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what the hubs use. No camera runs.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executor.InlineExecutor;

/** The executors of the camera code (CameraXExecutors). */
public final class CameraExecutors {
    private static final InlineExecutor DIRECT = new InlineExecutor();

    private CameraExecutors() {
    }

    public static InlineExecutor directExecutor() {
        return DIRECT;
    }

    /** Posts each task to the main thread. */
    public static Executor mainThreadExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    /** Runs tasks on a background thread. */
    public static Executor backgroundExecutor() {
        return BACKGROUND;
    }

    private static final Executor BACKGROUND = java.util.concurrent.Executors.newSingleThreadExecutor();
}
