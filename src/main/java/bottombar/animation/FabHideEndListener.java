/*
 * FAB visibility listener that FabTranslationCallback passes to the button after moving it; its
 * onShown reads the owning bar through that callback and changes nothing.
 */
package bottombar.animation;

import views.FabVisibilityListener;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabHideEndListener extends FabVisibilityListener {
    public final FabTranslationCallback callback;

    public FabHideEndListener(final FabTranslationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onShown() {
        BottomAppBar bar = callback.bar;
        int i = BottomAppBar.P0;
    }
}
