package app.fund.actions;

import runtime.Intrinsics;
import reflect.Property;

import app.dispatch.ObservableValue;

import com.braroza.food.management.fund.TaxPoolActivity;

/**
 * Observable flag on the tax pool screen; refreshes the screen when the value changes.
 */
public final class TaxPoolFlagProperty extends ObservableValue {
    public final TaxPoolActivity activity;
    /**
     * Stored but not read for behaviour. Both branches of onChange do the same thing.
     */
    public final int kind;

    @Override
    public final void onChange(final Property property, final Object oldValue, final Object newValue) {
        // Any change refreshes the screen's buttons, whatever kind is.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                TaxPoolActivity.refreshButtons(activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                TaxPoolActivity.refreshButtons(activity);
                return;
        }
    }

    public TaxPoolFlagProperty(final TaxPoolActivity activity, final int kind) {
        super(1, false);
        this.kind = kind;
        this.activity = activity;
    }
}
