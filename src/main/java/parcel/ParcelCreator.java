/*
 * Rebuilds a ViewState from a Parcel by reading its fields one after another in a fixed order. The
 * kind passed to the constructor is stored, but createFromParcel does not branch on it.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import view.state.ViewState;

/**
 * The Parcelable creator of the parcelled states; kind 4 is ViewState's (the only one used). It reads the
 * fields in the order ViewState.writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator<ViewState> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewState createFromParcel(Parcel in) {
        // Starts from ViewState(0) and overwrites each field read below; any field not read keeps
        // what that constructor gave it.
        ViewState state = new ViewState(0);
        // A Parcel carries no field tags, so every read must match ViewState.writeToParcel in type
        // and position. One read out of step shifts every later field.
        state.number = in.readInt();
        // Nullable Integers go through readSerializable, so a null written for a colour, offset,
        // padding or inset comes back as null; the cast expects an Integer or null in this slot.
        state.backgroundColor = (Integer) in.readSerializable();
        state.badgeTextColor = (Integer) in.readSerializable();
        state.borderColor = (Integer) in.readSerializable();
        state.horizontalOffset = (Integer) in.readSerializable();
        state.verticalOffset = (Integer) in.readSerializable();
        state.horizontalOffsetWithText = (Integer) in.readSerializable();
        state.verticalOffsetWithText = (Integer) in.readSerializable();
        state.alpha = in.readInt();
        state.text = in.readString();
        state.width = in.readInt();
        state.height = in.readInt();
        state.textSize = in.readInt();
        state.contentDescription = in.readString();
        state.contentDescriptionNumber = in.readString();
        state.maxCharacterCount = in.readInt();
        state.horizontalPaddingDp = (Integer) in.readSerializable();
        state.verticalPaddingDp = (Integer) in.readSerializable();
        state.horizontalPadding = (Integer) in.readSerializable();
        state.verticalPadding = (Integer) in.readSerializable();
        state.horizontalInset = (Integer) in.readSerializable();
        state.verticalInset = (Integer) in.readSerializable();
        state.horizontalInsetWithoutText = (Integer) in.readSerializable();
        state.verticalInsetWithoutText = (Integer) in.readSerializable();
        state.verticalInsetWithText = (Integer) in.readSerializable();
        state.horizontalInsetWithText = (Integer) in.readSerializable();
        // Boolean and Locale are Serializable and take the same path, so visible, locale and
        // autoVisible can also come back null.
        state.visible = (Boolean) in.readSerializable();
        state.locale = (Locale) in.readSerializable();
        state.autoVisible = (Boolean) in.readSerializable();
        return state;
    }

    @Override
    public ViewState[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
        // reading typed arrays.
        return new ViewState[size];
    }
}
