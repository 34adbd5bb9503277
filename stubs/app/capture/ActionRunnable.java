/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package capture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A camera action bound to its target, its completer and an argument; kind 4 initialises a renderer, 8 starts focus
 * and metering, 9 sets the zoom. No camera runs here: the completer is failed with that news.
 */
public class ActionRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final int kind;

    public ActionRunnable(Object target, Object argument, CallbackToFutureAdapter.Completer<Object> completer, int kind) {
        this.target = target;
        this.argument = argument;
        this.completer = completer;
        this.kind = kind;
    }

    public ActionRunnable(Object target, CallbackToFutureAdapter.Completer<Object> completer, Object argument, int kind) {
        this(target, argument, completer, kind);
    }

    @Override
    public void run() {
        if (completer != null) {
            completer.setException(new IllegalStateException("No camera on this device."));
        }
    }

    /** A step on two values without a completer (MultiCallback: the old and new observer of a state store). */
    public ActionRunnable(Object target, Object argument, Object extra, int kind) {
        this.target = target;
        this.argument = argument;
        this.completer = null;
        this.kind = kind;
    }
}
