/*
 * Untyped one-argument function, called through apply and marked as a kotlin.Function.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends Function {
    Object apply(Object p1);
}
