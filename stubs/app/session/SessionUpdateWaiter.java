/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package session;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Waits until a capture result carries the given session update id. No camera runs here: the completer is failed with that news. */
public class SessionUpdateWaiter implements CallbackToFutureAdapter.Resolver<Object> {
    public final CameraControl control;
    public final long sessionUpdateId;

    public SessionUpdateWaiter(CameraControl control, long sessionUpdateId) {
        this.control = control;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.setException(new IllegalStateException("No camera on this device."));
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
