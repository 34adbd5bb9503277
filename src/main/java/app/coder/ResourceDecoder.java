package app.coder;

import android.graphics.Rect;

import app.anim.Curve;
import app.lifecycle.Scope;

/** The remaining small roles of MediaPlatformAdapter: bounds, curves, clock and list clearing. */
public interface ResourceDecoder {
    Rect bounds();

    Curve curveAt(float progress);

    Curve bindScope(Scope scope);

    long now();

    void clearList(Object list);
}
