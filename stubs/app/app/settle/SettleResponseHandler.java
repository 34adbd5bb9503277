/*
 * STAND-IN for a library timeout task of a transient view (its fields are not public in the library); only what app.callback.TaskRunnable uses.
 */
package app.settle;

/** Dismisses its owner when the owner is still showing (state 2). */
public class SettleResponseHandler {
    public Owner owner;

    /** The view the task belongs to. */
    public static class Owner {
        public int state;

        public void dismiss(boolean animate) {
            state = 0;
        }
    }
}
