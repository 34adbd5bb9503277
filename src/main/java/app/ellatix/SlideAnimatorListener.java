/*
 * Makes the animated view visible as its animation starts, so an area left INVISIBLE by a bind
 * appears while it slides into place. Nothing happens when the animation ends.
 */
package app.ellatix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final View view;

    public SlideAnimatorListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
}
