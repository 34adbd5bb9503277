/*
 * STAND-IN for a package-private Glide ActiveResources/EngineResource internal (not reachable from app code); only what app.core.ObjectHolder uses.
 */
package caching;

import com.bumptech.glide.load.Key;

/** A resource in use, with its key and the listener told on release (EngineResource). */
public class ReferenceValue {
    public final Object resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final Key key;
    public final EventSink listener;

    public ReferenceValue(Object resource, boolean isCacheable, boolean isRecyclable, Key key, EventSink listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }
}
