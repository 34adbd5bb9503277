/*
 * STAND-IN for a package-private Glide ActiveResources/EngineResource internal (not reachable from app code); only what app.core.ObjectHolder uses.
 */
package executors;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the background thread of the active-resources cleaner. */
public class ThreadFactory2 implements ThreadFactory {
    private final int kind;

    public ThreadFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
    }
}
