/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Maps a value to a future (CameraX AsyncFunction). */
public interface AsyncTransform {
    ListenableFuture apply(Object input) throws Exception;
}
