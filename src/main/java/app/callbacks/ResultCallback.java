package app.callbacks;

/** Receives a reply code (app.fund.actions.ResponseTask kind 2). */
public interface ResultCallback {
    void onResult(int code);
}
