/*
 * STAND-IN for a Jetpack Compose runtime/ui internal (Compose for Android is served, but this is Kotlin-internal
 * to it, out of reach of the app's Kotlin callers); only what app.core.ObjectHolder uses.
 */
package app.collections;

import java.util.Arrays;

/** An immutable map from thread ids to values, sorted by id (ThreadMap). */
public class ThreadLocalMap {
    public final long[] keys;
    public final Object[] values;

    public ThreadLocalMap(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    public int indexOf(long id) {
        return Arrays.binarySearch(keys, id);
    }

    public ThreadLocalMap withEntry(long id, Object value) {
        int at = -indexOf(id) - 1;
        long[] newKeys = new long[keys.length + 1];
        Object[] newValues = new Object[values.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, at);
        System.arraycopy(values, 0, newValues, 0, at);
        newKeys[at] = id;
        newValues[at] = value;
        System.arraycopy(keys, at, newKeys, at + 1, keys.length - at);
        System.arraycopy(values, at, newValues, at + 1, values.length - at);
        return new ThreadLocalMap(newKeys, newValues);
    }
}
