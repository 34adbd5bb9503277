package app.tween;

import app.anim.Curve;
import app.curve.CurveSource;

/** Builds a curve from its source. */
public final class CurveFactory {
    private CurveFactory() {
    }

    public static Curve of(CurveSource source) {
        return source;
    }
}
