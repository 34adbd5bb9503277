package app.io;

/** Supplies a value on each call (a provider role of MediaPlatformAdapter). */
public interface InputSourceFactory {
    Object get();
}
