package app.functions;

import app.marker.FunctionMarker;

public interface Function1 extends FunctionMarker {
    /**
     * A single-argument function. Both the argument and the result are untyped.
     */
    Object apply(Object p1);
}
