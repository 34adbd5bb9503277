package app.fund.actions;

import app.core.RowBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.braroza.food.search.SearchActivity;

import inputicons.FocusIconDelegate;
import inputicons.ToggleIconDelegate;

/** Shared focus listener; {@code mode} selects how {@code target} reacts to a focus change. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (mode) {
            case 0:
                // Gaining focus clears the field; losing focus leaves its text.
                if (hasFocus) {
                    ((EditText) target).setText("");
                }
                return;
            case 1: {
                SearchActivity activity = (SearchActivity) target;
                if (hasFocus) {
                    RowBinding binding = activity.binding;
                    ((ImageView) binding.focusIcon).setVisibility(View.VISIBLE);
                    activity.focusRequested = true;
                } else {
                    RowBinding binding = activity.binding;
                    ((ImageView) binding.focusIcon).setVisibility(View.INVISIBLE);
                    activity.focusRequested = false;
                }
                return;
            }
            case 2: {
                FocusIconDelegate delegate = (FocusIconDelegate) target;
                // Recomputed on every focus change, whether gained or lost.
                delegate.applyIconState(delegate.computeIconState());
                return;
            }
            default: {
                ToggleIconDelegate delegate = (ToggleIconDelegate) target;
                // Focus is recorded before updateState so the new state sees it.
                delegate.focused = hasFocus;
                delegate.updateState();
                // Losing focus also resets the toggle and its recent-toggle flag.
                if (!hasFocus) {
                    delegate.setToggled(false);
                    delegate.recentlyToggled = false;
                }
                return;
            }
        }
    }
}
