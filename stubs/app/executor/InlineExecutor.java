/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package executor;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread (DirectExecutor). */
public class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
