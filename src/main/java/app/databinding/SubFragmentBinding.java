/*
 * Binds the subs tab's layout. inflate builds the view tree and passes it to bind, which finds the
 * refresh layout and then the list by id and wraps them with the root. A lookup that finds nothing
 * ends binding with an exception naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.R;

/** View binding of the subs tab (layout fragment_sub), as ViewBinding would generate it. */
public final class SubFragmentBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private SubFragmentBinding(ConstraintLayout root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SubFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and calling addView by hand keeps attaching under
        // the caller's control; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_sub, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SubFragmentBinding bind(View view) {
        // id tracks the lookup in progress, so the exception below reports the first view not
        // found; refreshLayout is checked before recyclerView.
        int id = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root view itself must be a ConstraintLayout, or this cast throws.
                return new SubFragmentBinding((ConstraintLayout) view, refreshLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
