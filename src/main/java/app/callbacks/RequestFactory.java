/*
 * Builds ObjectHolder instances that share one static FundPoolCompanion codec.
 */
package app.callbacks;

import app.core.ObjectHolder;

import androidx.core.util.Pools;

import app.fund.FundPoolCompanion;

public abstract class RequestFactory {

    public static final FundPoolCompanion defaultCodec = new FundPoolCompanion();

    public static ObjectHolder createRequest(int code, ValueSupplier supplier) {
        // code becomes the maximum size of a new pool on every call, and androidx Pools rejects a
        // size of zero or less.
        return new ObjectHolder(new Pools.SynchronizedPool<Object>(code), supplier, defaultCodec, 1);
    }
}
