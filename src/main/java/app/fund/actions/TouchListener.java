package app.fund.actions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.braroza.food.dataandtool.CalendarView;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.fund.TaxPoolActivity;
import com.braroza.food.management.fund.WaitDrawActivity;
import com.braroza.food.management.settlement.SettleActivity;

import app.ui.handlers.ManagedUserFragment;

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
                    ((WaitDrawActivity) target).adapter.resumePending();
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
                // Here the calendar's own result decides whether the touch is consumed (its drag
                // handler is private to CalendarView: the view's public onTouchEvent stands in).
                return ((CalendarView) target).onTouchEvent(event);
            default: {
                AutoCompleteTextView field = (AutoCompleteTextView) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Material's dropdown delegate is private: a release toggles the field's
                    // dropdown through its public calls.
                    if (field.isPopupShowing()) {
                        field.dismissDropDown();
                    } else {
                        field.showDropDown();
                    }
                }
                return false;
            }
        }
    }
}
