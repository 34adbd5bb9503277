package app.dispatch;

/** Listens to a dispatcher's changes. */
public interface ChangeListener {
}
