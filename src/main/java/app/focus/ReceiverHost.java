package app.focus;

/** The target of app.ui.actions.CaiPuReceiver's other kinds: told when its broadcast arrives. */
public interface ReceiverHost {
    void handleBroadcast();
}
