/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose UI is not served here); only what app.core.ObjectHolder uses.
 */
package app.flow;

/** A growable array (MutableVector). */
public class ObserverList {
    public Object[] content = new Object[16];
    public int size;

    public void clear() {
        for (int i = 0; i < size; i++) {
            content[i] = null;
        }
        size = 0;
    }
}
