/*
 * Holds the daily reports tab's root, its list and the pull-to-refresh layout around it, all
 * passed in by the caller already found. getRoot returns the view the tab displays.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of the daily reports tab (fragment_daily_report): the report list and its pull-to-refresh. */
public final class DailyReportFragmentBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public DailyReportFragmentBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
