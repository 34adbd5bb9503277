/*
 * Adapts BaseProxy to BinderInterface by handing the binder, string and int arguments straight to
 * the BaseProxy constructor.
 */
package app.binder;

import android.os.IBinder;

import app.ipc.BaseProxy;

public final class BinderProxy extends BaseProxy implements BinderInterface {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
