/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses. (Also the emoji metadata repo role: tertiary holds the root node.)
 */
package app.dispatch;

/** A provider (get) that also carries a root node in tertiary. */
public class CameraRequests {
    public Object tertiary;

    public CameraRequests(Object tertiary) {
        this.tertiary = tertiary;
    }

    public Object get() {
        return tertiary;
    }
}
