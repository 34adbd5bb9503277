/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

/** Waits for the first capture result of the camera (PreviewStreamStateObserver.waitForCaptureResult). No camera runs here: the completer is failed with that news. */
public class CaptureResultWaiter implements CallbackToFutureAdapter.Resolver<Object> {
    public final Object cameraInfo;
    public final PreviewController controller;
    public final List<Object> callbacksToClear;

    public CaptureResultWaiter(Object cameraInfo, PreviewController controller, List<Object> callbacksToClear) {
        this.cameraInfo = cameraInfo;
        this.controller = controller;
        this.callbacksToClear = callbacksToClear;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.setException(new IllegalStateException("No camera on this device."));
        return "waitForCaptureResult";
    }
}
