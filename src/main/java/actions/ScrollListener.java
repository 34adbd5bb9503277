package actions;

import androidx.core.widget.NestedScrollView;

import com.braroza.food.caipu.CaiPuDetailActivity;

import databinding.ConstraintLayoutCaipuDetailBinding;

/**
 * Scroll listener of the recipe detail (CaiPuDetailActivity): the status bar turns light once the large image
 * has scrolled away, and dark again over the image.
 */
public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ConstraintLayoutCaipuDetailBinding binding;
    public final CaiPuDetailActivity activity;

    public ScrollListener(ConstraintLayoutCaipuDetailBinding binding, CaiPuDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.activity.setLightStatusBarStyle(scrollY > this.binding.secondValue.getHeight());
    }
}
