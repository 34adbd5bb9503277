package scan;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.braroza.food.R;
import com.braroza.food.scan.ScanActivity;

/**
 * The scanner's result callbacks: 0 the storage permission answer (granted opens the image picker),
 * 1 and 2 an image picked from the gallery (decoded for a QR code), 3 a failed decode.
 */
public final class ScanCallback implements ActivityResultCallback {
    public final ScanActivity activity;
    public final int kind;

    public ScanCallback(ScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                View tips = activity.findViewById(R.id.tips_camera_permission);
                if (tips != null) {
                    tips.setVisibility(View.INVISIBLE);
                }
                if (Boolean.TRUE.equals(result)) {
                    activity.contentLauncher.launch("image/*");
                } else {
                    Toast.makeText(activity, "未获得读取图片的权限", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                activity.decodeImage((Uri) result);
        }
    }

    /** Kind 3: the image could not be read as a QR code. */
    public void onFailure(Exception e) {
        Toast.makeText(activity, "二维码识别失败", Toast.LENGTH_SHORT).show();
    }
}
