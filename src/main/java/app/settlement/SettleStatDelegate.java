/*
 * An observable delegate for one SettleStatistics value, and every assignment triggers that
 * owner's refreshStatistics. Kind 0 holds a Double and the other kinds hold a Long, matching the D
 * and J types in SettleStatistics.properties.
 */
package app.settlement;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class SettleStatDelegate extends ObservableProperty<Object> {

    public final int kind;

    public final SettleStatistics owner;

    public SettleStatDelegate(final SettleStatistics owner, final int kind) {
        // Kind 0 holds a Double, the other kinds hold a Long.
        super(kind == 0 ? (Object) Double.valueOf(0.0D) : (Object) Long.valueOf(0L));
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void afterChange(final KProperty<?> property, final Object oldValue, final Object newValue) {
        // Every kind reaches the same refresh, so any counted or income value changing recomputes
        // the statistics.
        switch (kind) {
            case 0:
                owner.refreshStatistics();
                return;
            case 1:
                owner.refreshStatistics();
                return;
            case 2:
                owner.refreshStatistics();
                return;
            default:
                owner.refreshStatistics();
                return;
        }
    }
}
