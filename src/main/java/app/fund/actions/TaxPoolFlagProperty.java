/*
 * Boolean delegate, starting at false, whose afterChange calls TaxPoolActivity.refreshButtons for
 * the stored activity.
 */
package app.fund.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;


import com.braroza.food.management.fund.TaxPoolActivity;

/**
 * Observable flag on the tax pool screen; refreshes the screen when the value changes.
 */
public final class TaxPoolFlagProperty extends ObservableProperty<Boolean> {
    public final TaxPoolActivity activity;
    public final int kind;

    @Override
    public final void afterChange(final KProperty<?> property, final Boolean oldValue, final Boolean newValue) {
        // Both kinds behave the same. ObservableProperty calls afterChange after every assignment,
        // so writing the current value again still refreshes the buttons.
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
        super(false);
        this.kind = kind;
        this.activity = activity;
    }
}
