/*
 * STAND-IN for Compose Material's RippleHostView (Compose for Android is served, but RippleHostView is
 * Kotlin-internal to it, out of reach of the app's Kotlin callers); only what app.callback.TaskRunnable uses.
 */
package app.ripple;

/** The view that draws a ripple; the reset task turns its pressed state off. */
public class RippleHostView {
    public boolean pressed;

    public static void resetRipple(RippleHostView view) {
        view.pressed = false;
    }
}
