/*
 * Holds the settlement tab's root, month list and pull-to-refresh as final fields that the
 * constructor sets once; nothing is looked up here, so the caller supplies each view.
 * refreshLayout is what MonthlyListCallback stops refreshing when the month request fails.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of the settlement tab (fragment_settle): the month list and its pull-to-refresh. */
public final class SettleFragmentBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public SettleFragmentBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
