/*
 * Click handler for the fund overview cards. Each instance is tied to one fragment and one
 * clickId. On a tap it does nothing unless Global already holds a fund. Otherwise it starts the
 * fund pool screen, the tax pool screen with key "taxPool" or "vatPool", or the wait-draw screen
 * with mode 1 or 2.
 */
package app.fund.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.braroza.food.dataandtool.Global;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.fund.TaxPoolActivity;
import com.braroza.food.management.fund.WaitDrawActivity;

import app.media.MediaPlatformAdapter;
import companions.TaxPoolCompanion;

/** Opens the pool screen that belongs to {@code clickId}, once the fund has been loaded. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick fixed screens. Every other value, including the 4 set for the second
     * wait-draw card, takes the default branch and launches wait-draw mode 2.
     */
    public final int clickId;
    public final FundOverviewFragment fragment;

    public ActionClickListener(FundOverviewFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (clickId) {
            case 0:
                // A tap while the fund is still null is dropped with no feedback. requireActivity,
                // which throws when the fragment has no activity, is reached only past this check.
                if (Global.INSTANCE.getFund() != null) {
                    Context context = fragment.requireActivity();
                    context.startActivity(new Intent(context, FundPoolActivity.class));
                }
                return;
            case 1:
                if (Global.INSTANCE.getFund() != null) {
                    // Cases 1 and 2 share one launcher and differ only in the key string passed
                    // after the activity.
                    TaxPoolCompanion companion = TaxPoolActivity.cache;
                    FragmentActivity activity = fragment.requireActivity();
                    TaxPoolCompanion.launch(companion, activity, "taxPool");
                }
                return;
            case 2:
                if (Global.INSTANCE.getFund() != null) {
                    TaxPoolCompanion companion = TaxPoolActivity.cache;
                    FragmentActivity activity = fragment.requireActivity();
                    TaxPoolCompanion.launch(companion, activity, "vatPool");
                }
                return;
            case 3:
                if (Global.INSTANCE.getFund() != null) {
                    WaitDrawActivity.Companion companion = WaitDrawActivity.Companion;
                    FragmentActivity activity = fragment.requireActivity();
                    companion.launchWaitDrawActivity(activity, 1);
                }
                return;
            default:
                if (Global.INSTANCE.getFund() != null) {
                    WaitDrawActivity.Companion companion = WaitDrawActivity.Companion;
                    FragmentActivity activity = fragment.requireActivity();
                    companion.launchWaitDrawActivity(activity, 2);
                }
                return;
        }
    }
}
