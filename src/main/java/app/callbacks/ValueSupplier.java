/*
 * Declares a no-argument source of an untyped Object value.
 */
package app.callbacks;

public interface ValueSupplier {
    Object get();
}
