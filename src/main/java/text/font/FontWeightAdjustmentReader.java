/*
 * Reads the system's font weight adjustment from the context's current resources configuration,
 * through one shared instance.
 */
package text.font;

import android.content.Context;

public final class FontWeightAdjustmentReader {
    public static final FontWeightAdjustmentReader INSTANCE = new FontWeightAdjustmentReader();

    public final int getFontWeightAdjustment(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
