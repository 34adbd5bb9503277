/*
 * STAND-IN for CameraX's androidx.camera.core.Logger (not served here); only what the camera parts of the hubs use.
 */
package widget.edge;

import android.util.Log;

/** Camera logging. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
