/*
 * STAND-IN for library roles that the built app merged into one class with an obfuscated name (a datatransport
 * provider, and the emoji metadata repo role: tertiary holds the root node); only what app.core.ObjectHolder uses.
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
