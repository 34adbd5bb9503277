/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.SessionAdapter uses. No camera runs.
 */
package session;

/** Does nothing. */
public class EmptyCallback implements Runnable {
    @Override
    public void run() {
    }
}
