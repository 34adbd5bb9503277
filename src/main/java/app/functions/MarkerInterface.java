package app.functions;

import kotlin.Function;

/**
 * 这是一个无任何方法的接口
 */
public interface MarkerInterface extends Function {
}
