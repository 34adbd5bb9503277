package app.lifecycle;

/** A scope that a curve is bound to. */
public interface Scope {
}
