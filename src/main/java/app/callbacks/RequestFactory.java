package app.callbacks;

import app.core.ObjectHolder;

import app.pool.PoolSource;

import app.codec.FundPoolCompanion;

public abstract class RequestFactory {

    public static final FundPoolCompanion defaultCodec = new FundPoolCompanion();

    /**
     * Every request shares the one static defaultCodec, and the last argument is always 1.
     */
    public static ObjectHolder createRequest(int code, ValueSupplier supplier) {
        return new ObjectHolder(new PoolSource(code), supplier, defaultCodec, 1);
    }
}
