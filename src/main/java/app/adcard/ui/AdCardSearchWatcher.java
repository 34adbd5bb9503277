/*
 * Refreshes the ad card screen each time a watched text field finishes changing. Every mode,
 * including the default branch, calls the activity's refreshState, so the mode stored at
 * construction does not change what happens. The before and during callbacks only read the mode
 * and do nothing else. As a result, the activity reacts only to completed text, never to an edit
 * still in progress.
 */
package app.adcard.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.braroza.food.inside.adcard.AdCardActivity;

public final class AdCardSearchWatcher implements TextWatcher {
    public final int mode;
    public final AdCardActivity  activity;

    public AdCardSearchWatcher(AdCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void doNothing1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void doNothing2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void doNothing3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void doNothing4(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void doNothing5(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void doNothing6(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void doNothing7(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void doNothing8(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Runs after the Editable already holds the new text, so refreshState sees the final value,
     * once for each change the field reports.
     */
    @Override /* android.text.TextWatcher */
    public final void afterTextChanged(Editable editable) {
        AdCardActivity activity;
        switch (mode) {
            case 0:

                int i3 = AdCardActivity.ZERO;
                activity = this.activity;
                activity.refreshState();
                return;
            case 1:

                int i2 = AdCardActivity.ZERO;
                activity = this.activity;
                activity.refreshState();
                return;
            case 2:

                int i4 = AdCardActivity.ZERO;
                activity = this.activity;
                activity.refreshState();
                return;
            default:

                int i5 = AdCardActivity.ZERO;
                activity = this.activity;
                activity.refreshState();
                return;
        }
    }

    /**
     * Does nothing with the pending change; text is handled only after it has been applied.
     */
    @Override /* android.text.TextWatcher */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    /**
     * Same as above: no state changes while the edit is in progress.
     */
    @Override /* android.text.TextWatcher */
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
    }
}
