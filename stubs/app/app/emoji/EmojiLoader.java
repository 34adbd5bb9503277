/*
 * STAND-IN for emoji2's font-request metadata loader (a private class of FontRequestEmojiCompatConfig); only what app.callback.TaskRunnable uses.
 */
package app.emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.dispatch.EmojiMetadata;

/** Loads the emoji font through a font request and hands the metadata to its callback. */
public class EmojiLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public LoadCallback loadCallback;

    public EmojiLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    /** Fetches the font; the first font info is used. */
    public FontsContractCompat.FontInfo fetchFont() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanUp() {
        synchronized (lock) {
            loadCallback = null;
        }
    }

    /** Told when the metadata was loaded or could not be. */
    public interface LoadCallback {
        void onLoaded(EmojiMetadata metadata);

        void onFailed(Throwable throwable);
    }
}
