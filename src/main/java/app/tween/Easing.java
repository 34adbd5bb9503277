/*
 * Holds the identity curve: each fraction maps to itself, so 0.5 stays 0.5.
 */
package app.tween;

import app.anim.Curve;

/** Stock easing curves. */
public final class Easing {
    public static final Curve LINEAR = fraction -> fraction;

    private Easing() {
    }
}
