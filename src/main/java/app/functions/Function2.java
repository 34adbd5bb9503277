/*
 * Untyped two-argument function, called through invoke and marked as a kotlin.Function.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object first, Object second);
}
