package app.sink;

/** Something buffered that can be flushed. */
public interface Sink {
    void flush();
}
