package app.result;

import java.io.Serializable;

/** Holds the callback that ResponseRunnable's branch 1 hands a result code and its payload to. */
public final class CallbackHolder {
    /** Receives a result code and its payload. */
    public interface Callback {
        void deliver(int code, Serializable payload);
    }

    public final Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
