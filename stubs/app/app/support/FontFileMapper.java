/*
 * STAND-IN for androidx.core's TypefaceCompatUtil.mmap (restricted to the library group); only what app.callback.TaskRunnable uses.
 */
package app.support;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

/** Maps a font file given by its content uri into memory. */
public final class FontFileMapper {
    private FontFileMapper() {
    }

    @SuppressWarnings("RestrictedApi")
    public static ByteBuffer map(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
