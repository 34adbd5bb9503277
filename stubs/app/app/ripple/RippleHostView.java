/*
 * STAND-IN for Compose Material's RippleHostView (Compose is not served here); only what app.callback.TaskRunnable uses.
 */
package app.ripple;

/** The view that draws a ripple; the reset task turns its pressed state off. */
public class RippleHostView {
    public boolean pressed;

    public static void resetRipple(RippleHostView view) {
        view.pressed = false;
    }
}
