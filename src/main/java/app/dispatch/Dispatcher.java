package app.dispatch;

/** Settings of a frame dispatcher (a role of MediaPlatformAdapter). */
public interface Dispatcher {
    void addListener(ChangeListener listener);

    void setFrameRate(int frameRate);

    void setQuality(int quality);

    void setKey(CacheKey key);

    CacheKey cacheKey();
}
