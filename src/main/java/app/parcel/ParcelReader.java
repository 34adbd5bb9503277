/*
 * Walks and writes length-prefixed fields in a Parcel, each starting with an int length, counted
 * from the header start, then an int key. seekTo moves forward header by header between
 * startPosition and endPosition. startField writes a new header and back-fills the previous
 * field's length. copy opens a nested reader at the parcel's current position that shares the same
 * three maps.
 */
package app.parcel;

import app.layout2.DurationFormatter;
import androidx.collection.ArrayMap;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelReader extends ParcelSource {
    public final Parcel parcel;
    public final SparseIntArray offsets = new SparseIntArray();
    public final int startPosition;
    public int lastFieldStart = -1, currentKey = -1, currentPosition;
    public final int endPosition;
    public final String indent;

    public ParcelReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }


    public ParcelReader(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap first, ArrayMap second, ArrayMap third) {
        super(first, second, third);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.currentPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelReader copy() {
        int start = parcel.dataPosition(), end;

        // If no field has been read yet the nested reader may run to this reader's end; otherwise
        // it stops where the current field ends.
        if (currentPosition == startPosition) end = endPosition;
        else end = currentPosition;

        return new ParcelReader(parcel, start, end, DurationFormatter.format(new StringBuilder(), indent, "  "), first, second, third);
    }

    @Override
    public final boolean seekTo(int field) {
        while (currentPosition < endPosition) {
            if (currentKey == field) return true;

            // Keys are compared as decimal strings, so with currentKey 10 and field 9, "10" sorts
            // before "9" and the scan goes on.
            if (String.valueOf(currentKey).compareTo(String.valueOf(field)) > 0) return false;

            int tmp = currentPosition;
            parcel.setDataPosition(tmp);
            int length = parcel.readInt();
            currentKey = parcel.readInt();
            currentPosition = tmp + length;
        }

        return currentKey == field;
    }

    @Override
    public final void startField(int field) {
        if (lastFieldStart >= 0) {
            int lengthPos = offsets.get(lastFieldStart);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(lengthPos);
            // The previous field's length is the current write position minus its header position,
            // header included, matching how seekTo skips ahead.
            parcel.writeInt(pos - lengthPos);
            parcel.setDataPosition(pos);
        }

        lastFieldStart = field;
        offsets.put(field, parcel.dataPosition());
        // Placeholder length, filled in only when the next field starts.
        parcel.writeInt(0);
        parcel.writeInt(field);
    }
}
