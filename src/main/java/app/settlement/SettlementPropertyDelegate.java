package app.settlement;

import delegate.ObservableDelegate;
import fund.FundPoolCompanion;
import reflect.PropertyReference;

import com.braroza.food.management.settlement.SettleRecordActivity;

/**
 * Observable Boolean property starting at false that refreshes the activity's buttons whenever it
 * changes.
 */
public final class SettlementPropertyDelegate extends ObservableDelegate {
    public final int kind;
    public final SettleRecordActivity activity;

    public SettlementPropertyDelegate(int kind, SettleRecordActivity settleRecordActivity) {
        super(1, Boolean.FALSE);
        this.kind = kind;
        if (kind != 1) {
            this.activity = settleRecordActivity;
        } else {
            this.activity = settleRecordActivity;
        }
    }

    @Override
    public final void afterChange(PropertyReference property, Object oldValue, Object newValue) {
        int kind = this.kind;
        FundPoolCompanion fundPoolCompanion;
        switch (kind) {
            case 0:
                fundPoolCompanion = SettleRecordActivity.Companion;
                ((Boolean) newValue).booleanValue();
                ((Boolean) oldValue).booleanValue();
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
