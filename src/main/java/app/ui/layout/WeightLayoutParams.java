/*
 * Margin layout params that add a weight and a flag for whether it was set. Every constructor only
 * passes through to the superclass, so neither field is filled here.
 */
package app.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Holds only the platform's layout_weight attribute id.
     */
    public static final int[] LAYOUT_WEIGHT_ATTRS = new int[]{android.R.attr.layout_weight};
    public float weight;
    public boolean weightSet;

    public WeightLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public WeightLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
