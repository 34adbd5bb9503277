/*
 * Rebuilds app.layout.SavedState from a parcel, passing the class loader through when the system
 * supplies one.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.layout.SavedState;

/**
 * The Parcelable creator of app.layout.SavedState (kind 1, the only one used).
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        // Without a supplied loader, SavedState gets null for it.
        return new SavedState(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        // A sized array of nulls, as Parcelable arrays require.
        return new SavedState[size];
    }
}
