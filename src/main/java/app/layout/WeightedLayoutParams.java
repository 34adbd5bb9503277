/*
 * Margin layout parameters that carry extra per-child weight, anchor and gravity values.
 */
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * No constructor sets these three fields, so they start at 0. Passing another
     * WeightedLayoutParams selects the MarginLayoutParams constructor, which copies size and
     * margins but not these fields.
     */
    public float weight;
    public int anchor;
    public int gravity;

    // ==================================================================================== //
    // 初始化
    // ==================================================================================== //

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams lp) {
        super(lp);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams lp) {
        super(lp);
    }
}
