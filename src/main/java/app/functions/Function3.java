/*
 * Untyped function that takes three Object arguments through apply and is also a kotlin.Function.
 */
package app.functions;

import kotlin.Function;

/**
 * 方法 3 参数
 */
public interface Function3 extends Function {
    Object apply(Object p1, Object p2, Object p3);
}
