/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here): the outputs of a surface processor node; only what app.callback.TaskRunnable uses.
 */
package app.consumer;

import java.util.Map;

/** The outputs of a processor node, each closed when the node is released. */
public interface SettlementState extends Map<Object, SettlementState.Output> {
    /** One output. */
    class Output {
        public boolean closed;

        public void detach() {
        }
    }
}
