/*
 * Runnable that sets an action menu view's horizontal translation to the value the bar's B returns
 * for that view, alignment and justCreated. The value is computed when run executes, not at
 * construction.
 */
package bottombar.animation;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ActionMenuTranslationTask implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int alignment;
    public final boolean justCreated;

    public ActionMenuTranslationTask(final BottomAppBar bar, final ActionMenuView menuView, final int alignment, final boolean justCreated) {
        this.bar = bar;
        this.menuView = menuView;
        this.alignment = alignment;
        this.justCreated = justCreated;
    }

    @Override
    public final void run() {
        this.menuView.setTranslationX(this.bar.B(this.menuView, this.alignment, this.justCreated));
    }
}
