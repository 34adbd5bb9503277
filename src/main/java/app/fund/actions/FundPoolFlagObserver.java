package app.fund.actions;

import app.dispatch.ObservedProperty;

import com.braroza.food.management.fund.FundPoolActivity;

import properties.SettleConfig;

/**
 * Whenever the observed flag changes, the buttons are refreshed through access$updateButtons, in
 * either mode.
 */
public final class FundPoolFlagObserver extends ObservedProperty {
    public final int mode;
    public final FundPoolActivity activity;

    public FundPoolFlagObserver(FundPoolActivity activity, int mode) {
        super(1, Boolean.FALSE);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterChange(SettleConfig property, Object oldValue, Object newValue) {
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
