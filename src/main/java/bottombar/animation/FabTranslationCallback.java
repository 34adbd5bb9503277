/*
 * When the floating action button is hidden, moves it horizontally to the offset the bar's C
 * returns for target. It then calls the button's i with true and a FabHideEndListener that refers
 * back to this callback.
 */
package bottombar.animation;

import views.FabVisibilityListener;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends FabVisibilityListener {
    public final BottomAppBar bar;
    public final int target;

    public FabTranslationCallback(final BottomAppBar bar, final int target) {
        this.bar = bar;
        this.target = target;
    }

    @Override
    public final void onHidden(final FloatingActionButton floatingActionButton) {
        int i = BottomAppBar.P0;
        floatingActionButton.setTranslationX(this.bar.C(this.target));
        floatingActionButton.i(new FabHideEndListener(this), true);
    }
}
