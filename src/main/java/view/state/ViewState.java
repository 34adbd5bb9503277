/*
 * Holds a set of display settings (colors, offsets, paddings, insets, size, text, visibility and
 * locale) and writes them to a Parcel so they can pass through Android's Parcelable mechanism,
 * with CREATOR producing instances. The boxed Integer and Boolean fields can be null, and
 * writeSerializable carries that null through. Whatever reads the parcel must take the values in
 * exactly the order writeToParcel writes them.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import parcel.ParcelCreator;

public final class ViewState implements Parcelable {
  public static final Parcelable.Creator<ViewState> CREATOR = new ParcelCreator(4);

  public int number;
  public Integer backgroundColor;
  public Integer badgeTextColor;
  public Integer borderColor;
  public Integer horizontalOffset;
  public Integer verticalOffset;
  public Integer horizontalOffsetWithText;
  public Integer verticalOffsetWithText;
  public int alpha;
  public String text;
  public int width;
  public int height;
  public int textSize;

  public String contentDescription;
  public CharSequence contentDescriptionNumber;

  public int maxCharacterCount;
  public Integer horizontalPaddingDp;
  public Integer verticalPaddingDp;
  public Integer horizontalPadding;
  public Integer verticalPadding;
  public Integer horizontalInset;
  public Integer verticalInset;
  public Integer horizontalInsetWithoutText;
  public Integer verticalInsetWithText;
  public Integer horizontalInsetWithText;
  public Integer verticalInsetWithoutText;
  public Boolean visible;
  public Locale locale;
  public Boolean autoVisible;

  public int level;

  /**
   * Alpha 255 is fully opaque, width, height and textSize start at -2, and visible starts as TRUE.
   * Every other boxed field stays null.
   */
  public ViewState() {
    alpha = 255;
    width = -2;
    height = -2;
    textSize = -2;
    visible = Boolean.TRUE;
  }

  // Leaves every field at its default value
  public ViewState(int unused) {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of these writes is the parcel format, and level is not written.
    dest.writeInt(this.number);
    dest.writeSerializable(this.backgroundColor);
    dest.writeSerializable(this.badgeTextColor);
    dest.writeSerializable(this.borderColor);
    dest.writeSerializable(this.horizontalOffset);
    dest.writeSerializable(this.verticalOffset);
    dest.writeSerializable(this.horizontalOffsetWithText);
    dest.writeSerializable(this.verticalOffsetWithText);
    dest.writeInt(this.alpha);
    dest.writeString(this.text);
    dest.writeInt(this.width);
    dest.writeInt(this.height);
    dest.writeInt(this.textSize);
    // Both descriptions are written as plain strings, or null when unset, so any styling in the
    // CharSequence is lost.
    dest.writeString(this.contentDescription != null ? this.contentDescription.toString() : null);
    dest.writeString(this.contentDescriptionNumber != null ? this.contentDescriptionNumber.toString() : null);
    dest.writeInt(this.maxCharacterCount);
    dest.writeSerializable(this.horizontalPaddingDp);
    dest.writeSerializable(this.verticalPaddingDp);
    dest.writeSerializable(this.horizontalPadding);
    dest.writeSerializable(this.verticalPadding);
    dest.writeSerializable(this.horizontalInset);
    dest.writeSerializable(this.verticalInset);
    // The inset fields are written in a different order from their declaration: horizontal without
    // text, vertical without text, vertical with text, then horizontal with text.
    dest.writeSerializable(this.horizontalInsetWithoutText);
    dest.writeSerializable(this.verticalInsetWithoutText);
    dest.writeSerializable(this.verticalInsetWithText);
    dest.writeSerializable(this.horizontalInsetWithText);
    dest.writeSerializable(this.visible);
    dest.writeSerializable(this.locale);
    dest.writeSerializable(this.autoVisible);
  }
}
