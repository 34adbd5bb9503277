/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package texture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

/** A preview drawn on a TextureView; the completer waits for its next frame. */
public class TextureViewSurface {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> frameCompleter = new AtomicReference<>();
}
