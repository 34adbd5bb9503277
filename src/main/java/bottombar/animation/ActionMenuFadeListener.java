/*
 * Animator listener that, when an action menu animation ends normally, calls the bar's E with the
 * menu view, alignment and justCreated captured at construction, and false as the last argument.
 */
package bottombar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ActionMenuFadeListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public boolean cancelled;
    public final boolean justCreated;
    public final int alignment;
    public final ActionMenuView menuView;

    public ActionMenuFadeListener(final BottomAppBar bar, final ActionMenuView menuView, final int alignment, final boolean justCreated) {
        super();
        this.bar = bar;
        this.menuView = menuView;
        this.alignment = alignment;
        this.justCreated = justCreated;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // Android calls onAnimationEnd after a cancel as well, so this flag is what stops a
        // cancelled animation from running the end step.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        if (!this.cancelled) {
            this.bar.E(this.menuView, this.alignment, this.justCreated, false);
        }
    }
}
