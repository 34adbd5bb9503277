/*
 * STAND-IN for a package-private Glide ActiveResources/EngineResource internal (not reachable from app code); only what app.core.ObjectHolder uses.
 */
package caching;

import com.bumptech.glide.load.Key;

/** Told when an active resource is released (EngineResource.ResourceListener). */
public interface EventSink {
    void onResourceReleased(Key key, ReferenceValue resource);
}
