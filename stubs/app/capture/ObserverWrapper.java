/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package capture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** An observer of the camera state with the executor it is told on (LiveDataObserverAdapter). */
public class ObserverWrapper implements androidx.lifecycle.Observer<Object> {
    public final Executor executor;
    public final Object observer;
    public final AtomicBoolean active = new AtomicBoolean(true);

    public ObserverWrapper(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }

    /** Hands a new state (a camera.StateResult) to the observer on its executor, if still active. */
    @Override
    public void onChanged(Object result) {
        executor.execute(new app.dispatch.DispatchRunnable(this, 3, result));
    }
}
