/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package capture;

import camera.StateStore;

/** The camera a surface request comes from (CameraInternal). */
public class CameraHandle {
    public final Object cameraInfo = new Object();
    public final StateStore stateStore = new StateStore();

    public Object getCameraInfo() {
        return cameraInfo;
    }

    public StateStore getStateStore() {
        return stateStore;
    }
}
