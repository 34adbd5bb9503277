package app.sink;

/** Attaches and drains sinks (a role of MediaPlatformAdapter). */
public interface SinkOwner {
    void attachSink(Sink sink);

    void drainSink(Sink sink);
}
