/*
 * STAND-IN for a CameraX internal (androidx.camera, not served here); only what app.callback.MultiCallback uses. No camera runs.
 */
package cache;

/** A small cache of the given size; toString reports its use (LruCache). */
public class SettleCompanion {
    public final int maxSize;

    public SettleCompanion(int maxSize) {
        this.maxSize = maxSize;
    }
}
