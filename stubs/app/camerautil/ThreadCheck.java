/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package camerautil;

import android.os.Looper;

/** Checks that the caller runs on the main thread (Threads.checkMainThread). */
public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static void verify() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
