/*
 * STAND-IN for the camera-scan library's CameraScan: com.github.jenly1314:camera-scan 1.2.0 is served, but it is
 * built on CameraX (camera-core, camera-camera2, camera-lifecycle, camera-view), which is not. Only the analysis
 * switch the app uses. No camera is opened.
 */
package com.king.camera.scan;

public class CameraScan<T> {
    private boolean analyzeImage = true;

    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }
}
