package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the public gift list (PublicAdCardActivity, layout activity_public_ad_card,
 * 2131427375), with the names its callers read: primary the empty label, secondary the list,
 * tertiary its refresh layout.
 */
public final class ActivityPublicAdCardBinding {
    public final ConstraintLayout root;
    public final TextView primary;
    public final RecyclerView secondary;
    public final SwipeRefreshLayout tertiary;

    public ActivityPublicAdCardBinding(ConstraintLayout root, TextView primary, RecyclerView secondary,
            SwipeRefreshLayout tertiary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
