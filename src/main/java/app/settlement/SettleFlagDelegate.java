/*
 * An observable boolean flag, starting at false, for the settlement screen. Every assignment calls
 * the summary refresher's updateViews, so the summary follows each flag change. Both kinds behave
 * the same way.
 */
package app.settlement;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import com.braroza.food.management.settlement.SettleActivity;

public final class SettleFlagDelegate extends ObservableProperty<Object> {

    public final int kind;
    public final SettleActivity activity;

    public SettleFlagDelegate(final SettleActivity activity, int kind) {
        super(Boolean.FALSE);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterChange(KProperty<?> kProperty, Object oldValue, Object newValue) {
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
