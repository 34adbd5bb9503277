package app.fund.actions;

import android.view.MotionEvent;
import android.view.View;

import com.braroza.food.dataandtool.CalendarView;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.fund.TaxPoolActivity;
import com.braroza.food.management.fund.WaitDrawActivity;
import com.braroza.food.management.settlement.SettleActivity;

import app.ui.handlers.ManagedUserFragment;
import inputicons.ToggleIconDelegate;

/** Shared touch listener; {@code mode} selects how {@code target} reacts to a touch. */
public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object target = this.target;
        switch (mode) {
            case 0:
                // Only the initial press clears focus, not every move or release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((FundPoolActivity) target).clearRecyclerFocus();
                }
                return false;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((TaxPoolActivity) target).clearRecyclerFocus();
                }
                return false;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WaitDrawActivity) target).adapter.clearFocus();
                }
                return false;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((SettleActivity) target).clearRecyclerFocus();
                }
                return false;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ManagedUserFragment) target).clearRecyclerFocus();
                }
                return false;
            case 5:
                // Here the calendar's own result decides whether the touch is consumed.
                return CalendarView.handleTouch((CalendarView) target, view, event);
            default: {
                ToggleIconDelegate delegate = (ToggleIconDelegate) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - delegate.lastToggleTime;
                    // A release more than 300 ms after the last toggle starts a fresh toggle.
                    if (!(elapsed >= 0L && elapsed <= 300L)) {
                        delegate.recentlyToggled = false;
                    }
                    // A release within 0 to 300 ms of the previous toggle reaches toggle() with
                    // recentlyToggled still true.
                    delegate.toggle();
                    delegate.recentlyToggled = true;
                    // Timestamped after the toggle, so the next release is measured from this one.
                    delegate.lastToggleTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
