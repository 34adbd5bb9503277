package app.curve;

import app.anim.Curve;

/** The source of a curve: linear by default. */
public class CurveSource implements Curve {
    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
