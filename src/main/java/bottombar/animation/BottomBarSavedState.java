/*
 * Parcelable view state for a bottom bar that stores a FAB alignment mode and an attached flag
 * after the superclass state; its creator is SavedStateCreator kind 3.
 */
package bottombar.animation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import state.SavedStateCreator;

/**
 * Saved state of the bottom bar.
 */
public final class BottomBarSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BottomBarSavedState> CREATOR;
    public int fabAlignmentMode;
    public boolean fabAttached;

    static {
        CREATOR = new SavedStateCreator(3);
    }

    /**
     * Reads in the order writeToParcel writes: superclass state, the alignment int, then the flag
     * as an int, where any nonzero value means true.
     */
    public BottomBarSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        fabAlignmentMode = parcel.readInt();
        fabAttached = (parcel.readInt() != 0);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(fabAlignmentMode);
        parcel.writeInt((int)(fabAttached ? 1 : 0));
    }

    /**
     * Leaves both fields at 0 and false until they are assigned.
     */
    public BottomBarSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
}
