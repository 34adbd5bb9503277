/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder and app.callback.CallbackDispatcher use. No camera runs.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Chains futures (CameraX Futures). */
public final class FutureChains {
    private FutureChains() {
    }

    public static ListenableFuture<Object> transformAsync(ListenableFuture<?> input, AsyncTransform function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    ListenableFuture<?> output = function.apply(input.get());
                    output.addListener(() -> {
                        try {
                            completer.set(output.get());
                        } catch (ExecutionException e) {
                            completer.setException(e.getCause());
                        } catch (Exception e) {
                            completer.setException(e);
                        }
                    }, executor);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    // A cancelled input or inner future throws CancellationException, which lands
                    // here, so the output fails with it instead of being cancelled; propagate
                    // below cancels instead, as do Guava's and CameraX's transformAsync.
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        });
    }

    /** Completes the completer with the input's outcome; cancelling the output cancels the input only when asked. */
    public static void propagate(boolean propagateCancellation, ListenableFuture<?> input,
            CallbackToFutureAdapter.Completer<Object> completer, Executor executor) {
        if (propagateCancellation) {
            completer.addCancellationListener(() -> input.cancel(true), executor);
        }
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (java.util.concurrent.CancellationException e) {
                completer.setCancelled();
            } catch (Exception e) {
                completer.setException(e);
            }
        }, executor);
    }
}
