/*
 * Lets ManagedUserDetailActivity drop its recycler focus whenever the user starts touching a view,
 * while leaving the touch itself unhandled so normal scrolling and clicks still work. Both modes
 * run the same code.
 */
package app.ui.handlers;

import companions.TaxPoolCompanion;

import android.view.MotionEvent;
import android.view.View;

import com.braroza.food.management.user.ManagedUserDetailActivity;

/**
 * Clears the recycler focus when a touch goes down.
 */
public final class ManagedUserTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ManagedUserDetailActivity activity;

    public ManagedUserTouchListener(ManagedUserDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                TaxPoolCompanion companion = ManagedUserDetailActivity.requestLimiter;
                // Action 0 is ACTION_DOWN, so moves and releases are ignored; returning false lets
                // the view's own touch handling still receive the event.
                if (event.getAction() == 0) {
                    activity.clearRecyclerFocus();
                }
                return false;
            }
            default: {
                TaxPoolCompanion companion = ManagedUserDetailActivity.requestLimiter;
                if (event.getAction() == 0) {
                    activity.clearRecyclerFocus();
                }
                return false;
            }
        }
    }
}
