/*
 * Observable property that starts at Boolean false and calls the activity's updateButtons() after
 * each assignment, whatever its kind. afterChange casts both values to Boolean. Because the new
 * value is already stored when afterChange runs, assigning a non-Boolean throws ClassCastException
 * (and null throws NullPointerException) after the value has changed.
 */
package app.settlement;

import kotlin.properties.ObservableProperty;
import app.fund.FundPoolCompanion;
import kotlin.reflect.KProperty;

import com.braroza.food.management.settlement.SettleRecordActivity;

public final class SettlementPropertyDelegate extends ObservableProperty<Object> {
    public final int kind;
    public final SettleRecordActivity activity;

    public SettlementPropertyDelegate(int kind, SettleRecordActivity settleRecordActivity) {
        super(Boolean.FALSE);
        this.kind = kind;
        if (kind != 1) {
            this.activity = settleRecordActivity;
        } else {
            this.activity = settleRecordActivity;
        }
    }

    @Override
    public final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        int kind = this.kind;
        FundPoolCompanion fundPoolCompanion;
        switch (kind) {
            case 0:
                fundPoolCompanion = SettleRecordActivity.Companion;
                ((Boolean) newValue).booleanValue();
                ((Boolean) oldValue).booleanValue();
                // ObservableProperty calls afterChange on every set, so this also runs when the
                // old and new values are equal.
                this.activity.updateButtons();
                break;
            default:
                fundPoolCompanion = SettleRecordActivity.Companion;
                ((Boolean) newValue).booleanValue();
                ((Boolean) oldValue).booleanValue();
                this.activity.updateButtons();
                break;
        }
    }
}
