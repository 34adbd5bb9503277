/*
 * One click listener class shared by several lists. owner is the adapter or activity that created
 * it, item is usually the clicked row's view holder, and mode picks which casts and which handler
 * run. Most modes pass the holder's getBindingAdapterPosition() to a method on the owner or its
 * host, such as deleteMessage, open, payDraw or deleteEllaTixItem. Owner, item and mode must be
 * built together, because a mismatched pair fails with ClassCastException at click time.
 */
package app.adapter;

import app.fund.actions.DrawListAdapter;
import app.fund.actions.DrawListViewHolder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.SimpleListener;
import com.braroza.food.friends.FriendsActivity;
import com.braroza.food.inside.Zendetro.TixianActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;
import com.braroza.food.ellatix.EllaTixActivity;

import app.databinding.NavigationBinding;
import app.ellatix.HeaderHolder;
import app.dailyreport.DailyReportAdapter;
import app.dailyreport.ReportViewHolder;
import app.settlement.SettleFragment;
import app.settlement.SettleViewHolder;
import app.adcard.ui.AdCardBindingHolder;
import app.adcard.ui.RecordAdapter;
import app.sub.AdCardHost;
import app.sub.SubViewHolder;
import app.fund.FundPoolCompanion;

public final class ListClickListener implements View.OnClickListener {
    /**
     * Typed as Object so that one class can carry a view holder or, in mode 3, a
     * NavigationBinding.
     */
    public final Object item;
    public final Object owner;
    public final int mode;

    public ListClickListener(Object owner, int mode, Object item) {
        this.mode = mode;
        this.item = item;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                MessageFragment messageFragment = (MessageFragment) ((MixedListAdapter) owner).host;
                // The position is read at click time, so it reflects moves since binding. It is
                // RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
                messageFragment.deleteMessage(((BindingViewHolder) item).getBindingAdapterPosition());
                return;
            case 1:
                ((FriendsActivity) ((MixedListAdapter) owner).host).open(((FriendRowHolder) item).getBindingAdapterPosition());
                return;
            case 2:
                ((app.zendetro.listeners.DrawListAdapter) owner).listener.open(((app.zendetro.listeners.DrawListAdapter.Holder) item).getBindingAdapterPosition());
                return;
            case 3:
                int firstIndex = ZendetroActivity.FIRST_INDEX;
                int noneValue = TixianActivity.NONE;
                ZendetroActivity zendetroActivity = (ZendetroActivity) owner;
                // Mode 3 calls FundPoolCompanion.start with the activity and 2, then hides the
                // binding's body layout (4 is View.INVISIBLE).
                FundPoolCompanion.start(zendetroActivity, 2);
                ((ConstraintLayout) ((NavigationBinding) item).bodyLayout).setVisibility(4);
                return;
            case 4:
                ((SimpleListener) (BaseInsideActivity) ((RecordAdapter) owner).host).open(((AdCardBindingHolder) item).getBindingAdapterPosition());
                return;
            case 5:
                ((AdCardHost) ((RecordAdapter) owner).host).open(((SubViewHolder) item).getBindingAdapterPosition());
                return;
            case 6:
                ((EllaTixActivity) ((RecordAdapter) owner).host).deleteEllaTixItem(((HeaderHolder) item).getBindingAdapterPosition());
                return;
            case 7:
                DrawListAdapter drawListAdapter = (DrawListAdapter) owner;
                // payDraw runs only when filterType is 64 or more, so 64 pays and 63 ignores the
                // click and leaves the pending fields unchanged. After payDraw returns,
                // pendingFlag and pendingPosition are reset.
                if (drawListAdapter.filterType >= 64) {
                    drawListAdapter.activity.payDraw(((DrawListViewHolder) item).getBindingAdapterPosition());
                    drawListAdapter.pendingFlag = false;
                    drawListAdapter.pendingPosition = null;
                    return;
                }
                return;
            case 8:
                DailyReportAdapter dailyReportAdapter = (DailyReportAdapter) owner;
                dailyReportAdapter.listener.open(((ReportViewHolder) item).getBindingAdapterPosition());
                return;
            default:
                // Any mode above 8 is treated as a settlement row whose host is a SettleFragment.
                SettleFragment settleFragment = (SettleFragment) ((MixedListAdapter) owner).host;
                settleFragment.open(((SettleViewHolder) item).getBindingAdapterPosition());
                return;
        }
    }
}
