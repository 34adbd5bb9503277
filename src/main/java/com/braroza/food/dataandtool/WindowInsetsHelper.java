/*
 * Static wrappers around platform window-insets APIs: reading the SDK extension version for the R
 * release, building WindowInsetsAnimation bounds and animations, setting insets on a
 * WindowInsets.Builder, and changing system bar appearance. The class is abstract and holds only
 * static methods, so it is never instantiated.
 */
package com.braroza.food.dataandtool;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noop() {

    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void applySystemBarsAppearance(WindowInsetsController controller, int appearanceFlags) {
        // The second argument is a mask: only the appearance bits it selects are changed from
        // appearanceFlags, and every other bit stays as it was.
        controller.setSystemBarsAppearance(appearanceFlags, 8);
    }
}
