/*
 * STAND-IN for androidx.core's TypefaceCompat.createFromFontInfo (restricted to the library group); only what app.callback.TaskRunnable uses.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/** Builds a typeface from fetched font infos. */
public final class FontTypefaces {
    private FontTypefaces() {
    }

    @SuppressWarnings("RestrictedApi")
    public static Typeface create(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
