package app.settlement;

import J5.KProperty;

import com.braroza.food.management.settlement.SettleActivity;

/**
 * Starts as Boolean.FALSE. Every change calls updateViews, whatever the kind.
 */
public final class SettleFlagDelegate extends B.I_2 {

    public final int kind;
    public final SettleActivity activity;

    public SettleFlagDelegate(final SettleActivity activity, int kind) {
        super(1, Boolean.FALSE);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void c(KProperty kProperty, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0:
                activity.summaryRefresher.updateViews();
                return;
            default:
                activity.summaryRefresher.updateViews();
                return;
        }
    }
}
