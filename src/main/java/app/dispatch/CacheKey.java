package app.dispatch;

/** A cache key of a dispatcher. */
public interface CacheKey {
}
