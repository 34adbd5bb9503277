package app.codec;

import android.graphics.Bitmap;

/** Hands out and takes back bitmaps (a bitmap-pool role of MediaPlatformAdapter). */
public interface DecoderFactory {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmapAlt(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap resource);

    void clear();
}
