/*
 * Animator listener for a bottom bar, where kind picks what happens when the animation ends. Kind
 * 0 sets the bar's F0 to null, kind 1 sets G0 to null, and any other kind defers to
 * AnimatorListenerAdapter's empty default.
 */
package bottombar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final int kind;

    @Override
    public void onAnimationEnd(final Animator animator) {
        switch (kind) {
            case 0: {
                int i = BottomAppBar.P0;
                bar.F0 = null;
                return;
            }
            case 1: {
                int i = BottomAppBar.P0;
                bar.G0 = null;
                return;
            }
            default:
                super.onAnimationEnd(animator);
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        // Kinds 0 and 1 do nothing on start. Any other kind throws NullPointerException here, so
        // only 0 and 1 can be attached to an animation that starts.
        switch (kind) {
            case 0: {
                int i = BottomAppBar.P0;
                return;
            }
            case 1: {
                int i = BottomAppBar.P0;
                return;
            }
            default:
                bar.getClass();
                throw null;
        }
    }

    public BottomBarAnimatorListener(final BottomAppBar bottomAppBar, final int kind) {
        super();
        this.kind = kind;
        this.bar = bottomAppBar;
    }
}
