package app.binder;

/**
 * The interface BinderProxy stands for; it declares nothing that callers use.
 */
public interface BinderInterface {
}
