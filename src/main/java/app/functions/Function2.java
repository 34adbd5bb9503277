package app.functions;

import app.marker.FunctionMarker;

public interface Function2 extends FunctionMarker {
    /**
     * The method is named invoke here, not apply as in Function1 and Function3.
     */
    Object invoke(Object first, Object second);
}
