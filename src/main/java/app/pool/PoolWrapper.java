package app.pool;

import android.util.Log;

import java.util.concurrent.Executor;

/** An executor that runs each task on the wrapped executor and logs what a task throws instead of passing it on. */
public class PoolWrapper implements Executor {
    private final Executor delegate;

    public PoolWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("Executor", "Background execution failure.", e);
            }
        });
    }
}
