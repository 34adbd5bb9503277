/*
 * STAND-IN for the camera-scan library's base activity (com.king.camera.scan.BaseCameraScanActivity):
 * com.github.jenly1314:camera-scan 1.2.0 is served, but it is built on CameraX (camera-core, camera-camera2,
 * camera-lifecycle, camera-view), which is not. The camera preview is a device: this stand-in shows the
 * screen's layout with a plain panel where the preview would be, and it never delivers camera frames, so
 * onScanResultCallback is only reached when a caller hands in a result. Images picked from the gallery are
 * decoded by the app itself (ZXing). Same names as the library's.
 */
package com.king.camera.scan;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseCameraScanActivity<T> extends AppCompatActivity {
    private CameraScan<T> cameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isContentView()) {
            setContentView(getLayoutId());
        }
        initUI();
    }

    /** Whether onCreate sets the layout of getLayoutId(). */
    public boolean isContentView() {
        return true;
    }

    /** The screen's layout; it holds the preview stand-in. */
    public abstract int getLayoutId();

    /** Builds the (stand-in) camera scan; the library also starts the camera here. */
    public void initUI() {
        cameraScan = new CameraScan<>();
    }

    public CameraScan<T> getCameraScan() {
        return cameraScan;
    }

    /** A scan result from the camera analysis (never produced by this stand-in's preview). */
    public abstract void onScanResultCallback(AnalyzeResult<T> result);
}
