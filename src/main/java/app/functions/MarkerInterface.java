package app.functions;

import app.marker.FunctionMarker;

/**
 * 这是一个无任何方法的接口
 */
public interface MarkerInterface extends FunctionMarker {
}
