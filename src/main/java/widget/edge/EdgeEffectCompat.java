package widget.edge;

import android.os.Build;
import android.widget.EdgeEffect;

/**
 * Each helper checks the SDK level first, so API 31 calls are never made on older platforms.
 */
public abstract class EdgeEffectCompat {

    // Returns the effect's pull distance on API 31 and above, otherwise 0.
    public static float getDistance(EdgeEffect edgeEffect) {
        // Below API 31, zero is returned however far the effect was pulled.
        if (Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.EdgeEffectCompat.getDistance(edgeEffect);
        } else {
            return 0;
        }
    }

    // Applies a pull to the effect. On API 31 and above the platform result is returned,
    // otherwise the full delta is reported as consumed.
    public static float onPull(
            EdgeEffect edgeEffect,
            float deltaDistance,
            float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            // The older call gives no result back, so the whole delta is treated as consumed.
            androidx.core.widget.EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

}
