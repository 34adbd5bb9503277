/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package message;

import android.view.Surface;

import camera.ImageProxy;
import capture.FrameListener;

import java.util.concurrent.Executor;

/** The image reader a capture wrapper forwards to (ImageReaderProxy with its request tracking). */
public interface InsideMessageCallback {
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
}
