/*
 * Boolean observable property, starting at false, that refreshes an activity's buttons after each
 * assignment. The constructor used fixes kind, and kind decides which activity type the stored
 * BaseActivity is cast back to. Kind 0 calls WaitDrawActivity.updateButtonState, and kind 1 calls
 * the static ManagedUserDetailActivity.updateButtonStates.
 */
package app.fund.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.management.fund.WaitDrawActivity;
import com.braroza.food.management.user.ManagedUserDetailActivity;

public final class ActivityFlagProperty extends ObservableProperty<Boolean> {
    public final BaseActivity activity;
    public final int kind;

    @Override
    public final void afterChange(final KProperty<?> property, final Boolean oldValue, final Boolean newValue) {
        // Kotlin's ObservableProperty calls afterChange on every set, even when the value is
        // unchanged. Each cast below holds only because kind always matches the constructor that
        // stored the activity.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                ((WaitDrawActivity)activity).updateButtonState();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                ManagedUserDetailActivity.updateButtonStates((ManagedUserDetailActivity)activity);
        }
    }

    public ActivityFlagProperty(final WaitDrawActivity activity) {
        super(false);
        this.kind = 0;
        this.activity = activity;
    }

    public ActivityFlagProperty(final ManagedUserDetailActivity activity) {
        super(false);
        this.kind = 1;
        this.activity = activity;
    }
}
