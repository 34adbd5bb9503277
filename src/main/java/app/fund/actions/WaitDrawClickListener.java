package app.fund.actions;

import android.view.View;

import com.braroza.food.dataandtool.DrawListItem;
import com.braroza.food.management.fund.WaitDrawActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class WaitDrawClickListener implements View.OnClickListener {
    public final WaitDrawActivity activity;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        // Kind 0 only clears the adapter's pending row. Any other kind also collects every draw
        // item's id, in list order, and passes them to payForWaitDraw.
        switch (kind) {
            case 0:
                this.activity.drawListAdapter.resumePending();
                return;
            default:
                final WaitDrawActivity activity = this.activity;
                activity.drawListAdapter.resumePending();
                final ArrayList<String> list = new ArrayList<String>();
                // Assumes drawList is an ArrayList of DrawListItem. An empty list sends an empty
                // id list.
                final Iterator<DrawListItem> iterator = ((ArrayList<DrawListItem>) activity.getDrawList()).iterator();
                while (iterator.hasNext()) {
                    list.add(iterator.next().get_id());
                }
                activity.payForWaitDraw(list);
        }
    }

    public WaitDrawClickListener(final WaitDrawActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
