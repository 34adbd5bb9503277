package app.ipc;

import android.os.IBinder;

/**
 * Base of the binder proxies: the remote binder, its interface descriptor and a transaction code.
 */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public BaseProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }
}
