/*
 * An immutable text-field state made of annotated text, a selection packed into one long, and a
 * composition that the shown constructor always leaves null. The constructor clamps both selection
 * ends into the text's length. equals, hashCode and toString are all built from these three
 * fields.
 */
package app.textinput;

import app.layout2.DurationFormatter;

import app.view.RangeUtils;
import app.view.TextRangeUtils;

import text.range.AnnotatedString;
import text.range.TextRange;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldValue {
    public final TextRange composition;
    public final long selection;
    public final AnnotatedString text;

    public TextFieldValue(AnnotatedString annotatedString, long j) {
        int i = TextRange.DEFAULT;
        this.composition = null;
        this.text = annotatedString;
        int length = annotatedString.text.length();
        // The high 32 bits hold the selection start and the low 32 bits the end, and each is
        // clamped to 0..length. For example, with length 5, start 2 and end 9, the end becomes 5
        // and a new packed value is built. When both ends are already in range, the original long
        // is kept as it is.
        int coerceIn = RangeUtils.coerceIn((int) (j >> 32), 0, length);
        int coerceIn2 = RangeUtils.coerceIn((int) (j & 4294967295L), 0, length);
        this.selection = (coerceIn == ((int) (j >> 32)) && coerceIn2 == ((int) (j & 4294967295L))) ? j : TextRangeUtils.pack(coerceIn, coerceIn2);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        int i = TextRange.DEFAULT;
        // Selections compare as raw packed longs, so both ends must match.
        return this.selection == textFieldValue.selection && Intrinsics.areEqual(this.composition, textFieldValue.composition) && Intrinsics.areEqual(this.text, textFieldValue.text);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        int i = TextRange.DEFAULT;
        int j = DurationFormatter.combine(this.selection, hashCode, 31);
        TextRange textRange = this.composition;
        // A null composition adds 0 to the hash.
        return j + (textRange != null ? Long.hashCode(textRange.packed) : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TextFieldValue(text='" + ((Object) this.text) + "', selection=" + ((Object) TextRange.format(this.selection)) + ", composition=" + this.composition + ')';
    }
}
