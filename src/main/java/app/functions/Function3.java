package app.functions;

import app.marker.FunctionMarker;

/**
 * 方法 3 参数
 */
public interface Function3 extends FunctionMarker {
    /**
     * Takes three untyped arguments in order and returns an untyped Object.
     */
    Object apply(Object p1, Object p2, Object p3);
}
