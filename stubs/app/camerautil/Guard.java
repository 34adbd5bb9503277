/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.CallbackDispatcher uses. No camera runs.
 */
package camerautil;

import pipeline.Pipeline;

/** A check made on a capture pipeline after a job was handed to it. */
public final class Guard {
    private Guard() {
    }

    public static void check(Pipeline pipeline) {
        if (pipeline == null) {
            throw new IllegalStateException("No capture pipeline");
        }
    }
}
