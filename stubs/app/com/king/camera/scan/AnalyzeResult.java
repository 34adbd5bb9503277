/*
 * STAND-IN for the camera-scan library's AnalyzeResult: com.github.jenly1314:camera-scan 1.2.0 is served, but it is
 * built on CameraX (camera-core, camera-camera2, camera-lifecycle, camera-view), which is not. The result of
 * analysing one camera frame.
 */
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
