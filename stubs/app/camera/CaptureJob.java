/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package camera;

import async.AsyncResult;

/** One capture request in the pipeline; completion ends when it is done. */
public class CaptureJob {
    public AsyncResult completion;
}
