package app.fund.actions;

import app.core.RowBinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.braroza.food.search.SearchActivity;

import com.google.android.material.textfield.TextInputLayout;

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
                    var binding = activity.binding;
                    ((ImageView) binding.clearInputIcon).setVisibility(View.VISIBLE);
                    activity.focusRequested = true;
                } else {
                    var binding = activity.binding;
                    ((ImageView) binding.clearInputIcon).setVisibility(View.INVISIBLE);
                    activity.focusRequested = false;
                }
                return;
            }
            case 2: {
                TextInputLayout layout = (TextInputLayout) target;
                // Recomputed on every focus change, whether gained or lost. Material's clear-text
                // icon logic is private: the icon shows while the field has focus and text.
                EditText field = layout.getEditText();
                layout.setEndIconVisible(field != null && field.hasFocus() && field.length() > 0);
                return;
            }
            default: {
                TextInputLayout layout = (TextInputLayout) target;
                // Material's dropdown icon state is private: refresh the end icon from the field.
                layout.refreshEndIconDrawableState();
                // Losing focus also closes the dropdown, which resets the toggle.
                if (!hasFocus && layout.getEditText() instanceof AutoCompleteTextView) {
                    ((AutoCompleteTextView) layout.getEditText()).dismissDropDown();
                }
                return;
            }
        }
    }
}
