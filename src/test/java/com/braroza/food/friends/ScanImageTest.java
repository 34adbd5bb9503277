/*
 * Builds a QR image of the text FriendsTest.encrypt makes from "1@12345" and saves it as a PNG in
 * the app cache. It passes that file's Uri to ScanActivity.decodeImage, as a gallery pick would,
 * and checks the activity started next: AddFriendActivity with the user id from the payload.
 * Native graphics mode gives Bitmap real pixels to write and read.
 */
package com.braroza.food.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.braroza.food.scan.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The scanner decodes a card picked from the gallery. Real pixels need native graphics, which runs in a
 * sandbox of its own; no server is needed, so this is not an AppTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanImageTest {
    @Test
    public void galleryImageIsDecodedAndRouted() throws Exception {
        // The matrix is encoded at 300×300 to match the bitmap, so the loop below maps each module
        // one to one with no scaling.
        BitMatrix m = new QRCodeWriter().encode(FriendsTest.encrypt("1@12345"), BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Set modules become opaque black and the rest opaque white, giving the decoder a plain
        // two-tone code.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so every module reaches the decoder exactly; the quality argument
            // has no effect for PNG.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        a.decodeImage(Uri.fromFile(file));
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddFriendActivity.class.getName(), next.getComponent().getClassName());
        // The expected id is the part of "1@12345" after the "@".
        assertEquals("12345", next.getStringExtra("userId"));
    }
}
