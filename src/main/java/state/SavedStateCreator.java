/*
 * Creates BottomBarSavedState objects from a Parcel for the framework. Both createFromParcel forms
 * call the same constructor, and kind is stored but not consulted.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import bottombar.animation.BottomBarSavedState;

/**
 * The Parcelable creator of the saved states; kind 3 is BottomBarSavedState's (the only one used).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BottomBarSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public BottomBarSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new BottomBarSavedState(parcel, classLoader);
    }

    @Override
    public BottomBarSavedState createFromParcel(Parcel parcel) {
        // With no loader given, null is passed in place of a class loader.
        return new BottomBarSavedState(parcel, null);
    }

    @Override
    public BottomBarSavedState[] newArray(int size) {
        return new BottomBarSavedState[size];
    }
}
