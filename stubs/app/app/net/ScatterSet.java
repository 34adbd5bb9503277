/*
 * STAND-IN for androidx.collection MutableScatterMap/MutableScatterSet (collection 1.4, not served here: 1.1.0 is); only what app.net.MultiHandler uses.
 */
package app.net;

import java.util.ArrayList;

/** A small set of objects (MutableScatterSet): add, remove, isEmpty. */
public class ScatterSet {
    private final ArrayList<Object> items = new ArrayList<>();

    public boolean add(Object value) {
        if (items.contains(value)) {
            return false;
        }
        return items.add(value);
    }

    public boolean remove(Object value) {
        return items.remove(value);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
