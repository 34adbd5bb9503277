/*
 * Reads QR codes from the camera through BaseCameraScanActivity or from a chosen image decoded
 * with ZXing's QRCodeReader, and passes the text of the first result to handleScanResult. That
 * method unscrambles the text, splits it at the first '@' and acts on the prefix. "1" opens
 * AddFriendActivity for another user's id, or closes the inside activities when the id is the
 * current user's. "2" opens GiftQRCodeActivity only for a logged-in user with getActivateQianDao()
 * true during Tool service time. Three result launchers are registered at construction, each
 * reporting to a ScanCallback of its own kind.
 */
package com.braroza.food.scan;

import app.callback.CallbackDispatcher;
import app.net.BarcodeComponent;
import app.response.UnreadBroadcastHandler;
import app.ui.actions.ActionClickListener;
import scan.ScanCallback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;

import com.braroza.food.R;
import com.braroza.food.dataandtool.ActivityCollector;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Tool;
import com.braroza.food.friends.AddFriendActivity;
import com.braroza.food.inside.adcard.GiftQRCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.BaseCameraScanActivity;

import java.util.Collection;
import java.lang.ref.WeakReference;
import java.lang.ref.Reference;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.WeakHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class ScanActivity
        extends BaseCameraScanActivity<List<Result>> {

    public static final int SCAN_FLAG_DEFAULT;
    public static final int Companion = 0;

    public final ActivityResultLauncher pickImageLauncher;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher contentLauncher;

    static {
        SCAN_FLAG_DEFAULT = 0;
    }

    /**
     * Registering in the constructor meets AndroidX's rule that launchers be registered before the
     * activity is STARTED. ScanCallback kinds 0, 1 and 2 receive the permission, visual-media and
     * content results respectively.
     */
    public ScanActivity() {
        super();
        ActivityResultContracts.RequestPermission androidx5 = new ActivityResultContracts.RequestPermission();
        ScanCallback callback = new ScanCallback(this, 0);
        ActivityResultLauncher launcher2 = registerForActivityResult(androidx5, callback);
        permissionLauncher = launcher2;

        ActivityResultContracts.PickVisualMedia androidx3 = new ActivityResultContracts.PickVisualMedia();
        ScanCallback callback2 = new ScanCallback(this, 1);
        ActivityResultLauncher launcher3 = registerForActivityResult(androidx3, callback2);
        pickImageLauncher = launcher3;

        ActivityResultContracts.GetContent androidx = new ActivityResultContracts.GetContent();
        ScanCallback callback3 = new ScanCallback(this, 2);
        ActivityResultLauncher launcher4 = registerForActivityResult(androidx, callback3);
        contentLauncher = launcher4;
    }

    /**
     * Takes the raw QR text, unscrambles it, and picks an action from the part before the first
     * '@'. Every branch, including empty input, ends by finishing this activity.
     */
    public final void handleScanResult(String str) {
        String str2 = "";
        if (str.length() == 0) {
            Toast.makeText(this, "二维码内容为空", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Decode (the reverse of simpleEncrypt, which writes n random characters, then for
            // each payload character a random one followed by the payload read backwards): keep
            // every second character after the first n, read from the end.
            StringBuilder sb = new StringBuilder();
            // Worked example: for the 9-character text "abcdefghi", n is 3, and the kept indices
            // are 8, 6 and 4 (those at or past n with an odd offset from n), giving "ige". With
            // fewer than 3 characters n is 0, so only odd indices are kept.
            int n = str.length() / 3;
            int length = str.length() - 1;
            if (length >= 0) {
                // Walks indices from the last one down to 0 inclusive; i is computed first so that
                // the break after index 0 ends the loop.
                while (true) {
                    int i = length - 1;
                    if (length >= n && (length - n) % 2 == 1) {
                        sb.append(str.charAt(length));
                    }
                    if (i < 0) {
                        break;
                    }
                    length = i;
                }
            }
            String sb2 = sb.toString();
            // With no '@' the prefix stays empty, which matches neither "1" nor "2" and ends in
            // the unrecognized-code message. For example, "1@abc" gives the prefix "1".
            int qIndex = StringsKt.indexOf(sb2, '@', 0, false);
            if (qIndex != -1) {
                str2 = sb2.substring(0, qIndex);
            }
            if (str2.equals("1")) {
                qIndex = StringsKt.indexOf(sb2, '@', 0, false);
                if (qIndex != -1) {
                    // The id is everything after the first '@', including any later '@'s: "1@abc"
                    // yields "abc".
                    sb2 = sb2.substring(qIndex + 1);
                }
                Global global = Global.INSTANCE;
                SimpleUser simpleUser = global.getSimpleUser();
                // Scanning one's own code finishes this activity and then calls
                // ActivityCollector.finishAllInside(). Any other id, or no logged-in user, opens
                // AddFriendActivity with the id as the userId extra.
                if (simpleUser != null && sb2.equals(simpleUser.getId())) {
                    finish();
                    ActivityCollector.INSTANCE.finishAllInside();
                } else {
                    Intent intent = new Intent(this, AddFriendActivity.class);
                    intent.putExtra("userId", sb2);
                    startActivity(intent);
                    finish();
                }
            } else if (str2.equals("2")) {
                // Type "2" needs a logged-in user, getActivateQianDao() true and
                // Tool.Companion.isServiceTime() true. Outside service time a separate message is
                // shown; the other failures give the unrecognized-code message.
                Global global2 = Global.INSTANCE;
                if (global2.getSimpleUser() != null) {
                    SimpleUser simpleUser2 = global2.getSimpleUser();
                    if (simpleUser2.getActivateQianDao()) {
                        Tool.Companion companion = Tool.Companion;
                        if (companion.isServiceTime()) {
                            qIndex = StringsKt.indexOf(sb2, '@', 0, false);
                            if (qIndex != -1) {
                                sb2 = sb2.substring(qIndex + 1);
                            }
                            // The part after the first '@' is passed as the giftId extra.
                            Intent intent2 = new Intent(this, GiftQRCodeActivity.class);
                            intent2.putExtra("giftId", sb2);
                            startActivity(intent2);
                            finish();
                        } else {
                            Toast.makeText(this, "非服务时间", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public final void onScanResultCallback(AnalyzeResult<List<Result>> result) {
        // Image analysis is turned off first, and no path in this method turns it back on.
        getCameraScan().setAnalyzeImage(false);
        List<Result> list = result.getResult();
        // Only the first result is used. A null text returns without a message, and an empty list
        // shows a toast; in both cases the activity stays open.
        if (!list.isEmpty()) {
            Result scanResultItem = list.get(0);
            String rawValue = scanResultItem.getText();
            if (rawValue != null) {
                handleScanResult(rawValue);
                return;
            }
            return;
        }
        Toast.makeText(this, "Can't find QRCode", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public final void initUI() {
        super.initUI();
        // The gallery button picks an image holding a QR code (ActionClickListener kind 7).
        findViewById(R.id.scanGallery).setOnClickListener(new ActionClickListener(7, this));
    }

    /**
     * Decodes a QR code from the image at uri, and a null uri does nothing. A successful decode
     * reaches UnreadBroadcastHandler as a list of zero or one Result.
     */
    public final void decodeImage(Uri uri) {
        if (uri != null) {
            List<Result> barcodes;
            // The image is decoded here with ZXing's QR reader. If the image cannot be read, the
            // message is shown and nothing else happens.
            try {
                Bitmap bitmap;
                // try-with-resources closes the stream even when decoding fails. A stream that
                // BitmapFactory cannot decode yields null, which is turned into an exception
                // carrying a message.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    throw new IllegalArgumentException("无法读取图片");
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // getPixels with stride width fills ARGB ints row by row, the layout
                // RGBLuminanceSource takes. HybridBinarizer then turns the luminance into black
                // and white, and TRY_HARDER asks the reader for a more thorough search.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                Map<DecodeHintType, Object> hints = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                try {
                    barcodes = Collections.singletonList(new QRCodeReader().decode(image, hints));
                } catch (NotFoundException e) {
                    // No QR code in the image: an empty result, as the scanner reports it.
                    barcodes = Collections.emptyList();
                }
            } catch (com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
                // ZXing raises these when it finds a QR code but cannot read it; they go to
                // onFailure of ScanCallback kind 3 instead of a toast.
                new ScanCallback(this, 3).onFailure(e);
                return;
            } catch (Exception e) {
                // Any other failure, such as a URI that cannot be opened or the null-bitmap case
                // above, is printed and its message shown as a toast.
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The decode is synchronous here, so the success handler runs at once.
            UnreadBroadcastHandler successHandler = new UnreadBroadcastHandler(14, this);
            successHandler.invoke(barcodes);
        }
    }
}
