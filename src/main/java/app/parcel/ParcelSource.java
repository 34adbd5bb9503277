package app.parcel;

import androidx.collection.ArrayMap;

/**
 * Base of ParcelReader: the three caches a reader shares with its copies, and the calls
 * ParcelReader overrides.
 */
public abstract class ParcelSource {
    public final ArrayMap first;
    public final ArrayMap second;
    public final ArrayMap third;

    public ParcelSource(ArrayMap first, ArrayMap second, ArrayMap third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public abstract ParcelSource copy();

    public abstract boolean seekTo(int field);

    public abstract void startField(int field);
}
