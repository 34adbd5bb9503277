/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/** Hands a finished future's value or failure to its callback (CameraX Futures.CallbackListener). */
public class ResultConsumerTask implements Runnable {
    private final ListenableFuture<?> future;
    private final int kind;
    private final Object callback;

    public ResultConsumerTask(ListenableFuture<?> future, int kind, Object callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        ResultConsumer consumer = (ResultConsumer) callback;
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            consumer.onFailure(e.getCause());
            return;
        } catch (Throwable e) {
            consumer.onFailure(e);
            return;
        }
        consumer.onSuccess(value);
    }
}
