/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.dispatch.DispatchRunnable uses. No camera runs.
 */
package preview;

import java.util.List;

import futures.ResultConsumer;

/** Clears the flow future once the flow towards STREAMING ends, and its capture callbacks when it failed. */
public class StreamFlowCallback implements ResultConsumer {
    public final Object cameraInfo;
    public final PreviewController controller;
    public final List<Object> callbacksToClear;

    public StreamFlowCallback(Object cameraInfo, PreviewController controller, List<Object> callbacksToClear) {
        this.cameraInfo = cameraInfo;
        this.controller = controller;
        this.callbacksToClear = callbacksToClear;
    }

    @Override
    public void onSuccess(Object result) {
        controller.flowFuture = null;
    }

    @Override
    public void onFailure(Throwable throwable) {
        controller.flowFuture = null;
        callbacksToClear.clear();
    }
}
