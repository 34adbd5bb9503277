/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.TaskRunnable uses.
 */
package app.consumer;

/** A step that is marked finished and then tells its waiters. */
public class ConsumerConfig {
    public boolean finished;

    public void notifyFinished() {
    }
}
