package app.functions;

import app.marker.FunctionMarker;

public interface Function0 extends FunctionMarker {
  /**
   * Takes no arguments. The result is an untyped Object that callers must cast.
   */
  Object invoke();
}
