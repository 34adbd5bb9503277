/*
 * Holds one mode number that selects behavior in two unrelated methods. invoke applies an sRGB
 * transfer function to one double. onApplyWindowInsets pads a view by its system bar insets. In
 * the insets path every mode pads the same way and returns the insets, so there the mode only ties
 * an instance to a screen. Modes 6 and 7 matter only to invoke.
 */
package app.mine;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.braroza.food.wode.LoginActivity;
import com.braroza.food.wode.SetDisplayNameActivity;
import com.braroza.food.wode.TestActivity;
import com.braroza.food.wode.UserActivity;
import com.braroza.food.wode.UserImageActivity;
import com.braroza.food.wode.UserQRCodeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves both the color and the insets roles; the mode set at construction picks
 * the branch in every method, so a mode value matters only to the method that tests it.
 * (The color role's interface, Compose's colorspace DoubleFunction, is not on the class path: Compose is not added.)
 */
public final class SrgbInsetsHandler implements OnApplyWindowInsetsListener {
    public final int mode;

    public SrgbInsetsHandler(int mode) {
        this.mode = mode;
    }

    // Modes 6 and 7 are the sRGB encode and decode transfer functions; other modes return the value unchanged.
    public final double invoke(double value) {
        double abs;
        int action = this.mode;
        switch (action) {
            case 6:
                // copySign below restores the sign, so negative inputs mirror positive ones. For
                // example, 0.001 encodes to about 0.01292 and -0.001 to about -0.01292.
                abs = value < 0.0d ? -value : value;
                // By arithmetic, 0.0773993808 is 1/12.92, 0.9478672986 is 1/1.055, and
                // 0.0521327014 is 0.055/1.055. The upper branch therefore computes 1.055·x^(1/2.4)
                // − 0.055, and the lower branch x·12.92.
                double divisor = 0.07739938080495357d;
                if (abs >= 0.0031308049535603718d) {
                    abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                }
                return Math.copySign(abs / divisor, value);
            case 7:
                abs = value < 0.0d ? -value : value;
                // Decode example: 0.5 is at least 0.04045, so the result is (0.9478673·0.5 +
                // 0.0521327)^2.4 = 0.52607^2.4 ≈ 0.214. An input of 0.02 is below the threshold
                // and gives 0.02·0.0773994 ≈ 0.00155.
                return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, value);
            default:
                // Every mode other than 6 and 7, including the insets modes, returns the input
                // unchanged.
                return value;
        }
    }

    // Pads the view by the system bar insets (type mask 7) of each screen.
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int action = this.mode;
        switch (action) {
            case 0:
                int loginRequestCode = LoginActivity.REQUEST_CODE;
                // A null view throws NullPointerException naming "v".
                Intrinsics.checkNotNullParameter(view, "v");
                Insets loginInsets = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(loginInsets, "getInsets(...)");
                // The view's own padding is replaced by the bar sizes. For example, insets (0, 72,
                // 0, 48) give a top padding of 72 pixels and a bottom padding of 48.
                view.setPadding(loginInsets.left, loginInsets.top, loginInsets.right, loginInsets.bottom);
                // The insets are returned unconsumed.
                return windowInsets;
            case 1:
                int setNameFlag = SetDisplayNameActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets setNameInsets = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(setNameInsets, "getInsets(...)");
                view.setPadding(setNameInsets.left, setNameInsets.top, setNameInsets.right, setNameInsets.bottom);
                return windowInsets;
            case 2:
                int testFlag = TestActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets testInsets = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(testInsets, "getInsets(...)");
                view.setPadding(testInsets.left, testInsets.top, testInsets.right, testInsets.bottom);
                return windowInsets;
            case 3:
                int userFlag = UserActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets userInsets = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(userInsets, "getInsets(...)");
                view.setPadding(userInsets.left, userInsets.top, userInsets.right, userInsets.bottom);
                return windowInsets;
            case 4:
                int userImageValue = UserImageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets userImageInsets = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(userImageInsets, "getInsets(...)");
                view.setPadding(userImageInsets.left, userImageInsets.top, userImageInsets.right, userImageInsets.bottom);
                return windowInsets;
            // Every mode outside 0 to 4, including 6 and 7, lands here and pads in the same way.
            default:
                int qrCodeValue = UserQRCodeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets qrCodeInsets = windowInsets.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(qrCodeInsets, "getInsets(...)");
                view.setPadding(qrCodeInsets.left, qrCodeInsets.top, qrCodeInsets.right, qrCodeInsets.bottom);
                return windowInsets;
        }
    }
}
