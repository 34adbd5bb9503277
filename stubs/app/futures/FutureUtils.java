/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Makes and chains futures (CameraX Futures). */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture<Object> immediate(Object value) {
        return new ImmediateFuture(0, value);
    }

    public static FutureChain transform(ListenableFuture<?> input, AsyncTransform function, Executor executor) {
        return FutureChain.from(FutureChains.transformAsync(input, function, executor));
    }
}
