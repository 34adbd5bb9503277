/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package capture;

import android.view.Surface;

import camera.ImageProxy;

import java.util.concurrent.Executor;

/** A reader of camera frames with its listener, size and request state (ImageReaderProxy). */
public interface SettlementState {
    void addListener(FrameListener listener, Executor executor);

    void cancel();

    int getWidth();

    int getHeight();

    void close();

    Surface getSurface();

    int getFormat();

    int getMaxImages();

    ImageProxy getPendingRequest();

    ImageProxy getCurrentRequest();

    StateValue getState();
}
