/*
 * Holds one numeric value and asks the settlement calculator to recompute after every assignment.
 * The constructor picks a Long or Double zero by kind, and afterChange unboxes the old and new
 * values and then calls recalculate in all four branches. The kind only changes which unboxing is
 * done.
 */
package app.settlement;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class NumericObservableProperty extends ObservableProperty<Object> {
    public final int kind;
    public final SettleCalculator calculator;

    @Override
    public final void afterChange(final KProperty<?> property, final Object obj, final Object obj2) {
        final SettleCalculator settleCalculator = calculator;
        // Each branch casts both values to Number first, so storing null or a non-number throws
        // before recalculate runs.
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                ((Number) obj2).doubleValue();
                ((Number) obj).doubleValue();
                settleCalculator.recalculate();
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                ((Number) obj2).longValue();
                ((Number) obj).longValue();
                settleCalculator.recalculate();
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                ((Number) obj2).longValue();
                ((Number) obj).longValue();
                settleCalculator.recalculate();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                ((Number) obj2).longValue();
                ((Number) obj).longValue();
                settleCalculator.recalculate();
                break;
        }
    }

    // Kinds 1 to 3 hold a long starting at 0, any other kind a double starting at 0.0.
    public NumericObservableProperty(final SettleCalculator settleCalculator, int i) {
        // For example, kind 2 starts as the boxed long 0L and kind 7 as 0.0, which the default
        // branch then reads through longValue.
        super((i == 1 || i == 2 || i == 3) ? (Object) 0L : (Object) 0.0);
        kind = i;
        calculator = settleCalculator;
    }
}
