/*
 * STAND-IN for androidx.collection's MutableScatterSet as the ScatterMap stand-in holds it: collection 1.4 is served
 * and the set's members used here are public there, but the build is on collection 1.1.0, which has no scatter
 * collections; only what app.net.MultiHandler uses.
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
