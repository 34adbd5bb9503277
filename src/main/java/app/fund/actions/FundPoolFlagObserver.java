/*
 * Kotlin property delegate that starts at false and, after every assignment, calls the fund pool
 * activity's updateButtons. ObservableProperty calls afterChange even when the new value equals
 * the old one, and both modes do the same thing.
 */
package app.fund.actions;

import kotlin.properties.ObservableProperty;

import com.braroza.food.management.fund.FundPoolActivity;

import kotlin.reflect.KProperty;

public final class FundPoolFlagObserver extends ObservableProperty<Boolean> {
    public final int mode;
    public final FundPoolActivity activity;

    public FundPoolFlagObserver(FundPoolActivity activity, int mode) {
        super(Boolean.FALSE);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
        switch (mode) {
            case 0:
                FundPoolActivity.access$updateButtons(activity);
                return;
            default:
                FundPoolActivity.access$updateButtons(activity);
                return;
        }
    }
}
