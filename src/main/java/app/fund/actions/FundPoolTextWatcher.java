/*
 * Text watcher that refreshes the fund pool activity's buttons after every edit of the field it is
 * attached to. Both modes act the same, and the before-change and on-change callbacks do nothing.
 */
package app.fund.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.braroza.food.management.fund.FundPoolActivity;

public final class FundPoolTextWatcher implements TextWatcher {
    public final int mode;
    public final FundPoolActivity activity;

    public FundPoolTextWatcher(FundPoolActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void skipBeforeChange(int start, int count, int after, CharSequence text) {}

    private final void skipOnChange(int start, int count, int after, CharSequence text) {}

    private final void skipBeforeChangeAgain(int start, int count, int after, CharSequence text) {}

    private final void skipOnChangeAgain(int start, int count, int after, CharSequence text) {}

    /**
     * afterTextChanged fires once per edit, after the text is final, so updateButtons sees the new
     * content on each keystroke or paste.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                FundPoolActivity.access$updateButtons(activity);
                return;
            default:
                FundPoolActivity.access$updateButtons(activity);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
