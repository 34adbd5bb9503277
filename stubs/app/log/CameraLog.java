/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package log;

import android.util.Log;

/** The camera code's log (Logger.d). */
public final class CameraLog {
    private CameraLog() {
    }

    public static void write(String tag, String message) {
        Log.d(tag, message);
    }
}
