/*
 * STAND-IN for a library reload task (its fields are not public in the library); only what app.callback.TaskRunnable uses.
 */
package app.settle;

/** Refreshes its owner while the owner is in state 4. */
public class SettleRecordReloadTask {
    public Owner owner;

    /** What the task refreshes. */
    public static class Owner {
        public int state;

        public void refresh() {
        }
    }
}
