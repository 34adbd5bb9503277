/*
 * Untyped no-argument function that is also a kotlin.Function marker.
 */
package app.functions;

import kotlin.Function;

public interface Function0 extends Function {
  Object invoke();
}
