/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.core.ObjectHolder uses. No camera runs.
 */
package executors;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

/** A scheduled task's state: the completer of its future. */
public class Scheduler {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> completerRef = new AtomicReference<>();
}
