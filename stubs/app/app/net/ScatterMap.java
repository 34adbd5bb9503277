/*
 * STAND-IN for androidx.collection's MutableScatterMap (collection 1.4 is served, but the members MultiHandler
 * reaches, metadata, keys, values, findInsertIndex and removeValueAt, are Kotlin-internal to it); only what
 * app.net.MultiHandler uses.
 */
package app.net;

/**
 * An open-addressing map (MutableScatterMap) laid out as the library lays it out: metadata holds one control byte per
 * slot, 8 to a long (0x80 empty, 0xFE deleted, below 0x80 full), followed by one sentinel group; as in the library the
 * capacity is one less than the slot arrays (the last slot stays empty); keys and values are parallel arrays.
 */
public class ScatterMap {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public long[] metadata;
    public Object[] keys;
    public Object[] values;

    public ScatterMap() {
        allocate(8);
    }

    private void allocate(int capacity) {
        metadata = new long[capacity / 8 + 1];
        java.util.Arrays.fill(metadata, EMPTY_GROUP);
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    private int control(int index) {
        return (int) ((metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFF);
    }

    private void setControl(int index, int value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int find(Object key) {
        for (int i = 0; i < keys.length - 1; i++) {
            if (control(i) < 0x80 && java.util.Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** The slot of key, or the inverse (~) of the free slot where it goes. */
    public int findInsertIndex(Object key) {
        int index = find(key);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < keys.length - 1; i++) {
            if (control(i) >= 0x80) {
                setControl(i, 0);
                return ~i;
            }
        }
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        allocate(oldKeys.length * 2);
        for (int i = 0; i < oldKeys.length - 1; i++) {
            keys[i] = oldKeys[i];
            values[i] = oldValues[i];
            setControl(i, 0);
        }
        setControl(oldKeys.length - 1, 0);
        return ~(oldKeys.length - 1);
    }

    public Object get(Object key) {
        int index = find(key);
        return index >= 0 ? values[index] : null;
    }

    public Object remove(Object key) {
        int index = find(key);
        return index >= 0 ? removeValueAt(index) : null;
    }

    public Object removeValueAt(int index) {
        Object old = values[index];
        setControl(index, 0xFE);
        keys[index] = null;
        values[index] = null;
        return old;
    }
}
