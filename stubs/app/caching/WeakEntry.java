/*
 * STAND-IN for a package-private Glide ActiveResources/EngineResource internal (not reachable from app code); only what app.core.ObjectHolder uses.
 */
package caching;

import com.bumptech.glide.load.Key;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an active resource that keeps its key and value (ActiveResources.ResourceWeakReference). */
public class WeakEntry extends WeakReference<ReferenceValue> {
    public final Key key;
    public final boolean isCacheable;
    public Object resource;

    public WeakEntry(Key key, ReferenceValue referent, ReferenceQueue<? super ReferenceValue> queue) {
        super(referent, queue);
        this.key = key;
        this.isCacheable = referent.isCacheable;
        this.resource = referent.isCacheable ? referent.resource : null;
    }
}
