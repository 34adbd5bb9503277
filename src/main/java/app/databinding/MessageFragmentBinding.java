/*
 * Binds the friend-message tab's layout to typed view fields. inflate builds the view tree and
 * hands it to bind. bind looks up the refresh layout, the list and the empty-state text by id and
 * wraps them, with the root, in one binding whose fields are final. The first lookup that finds
 * nothing ends binding with an exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.R;

/** View binding of the friend-message tab (layout fragment_friend_message), as ViewBinding would generate it. */
public final class MessageFragmentBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    private MessageFragmentBinding(ConstraintLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
            TextView emptyText) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand afterwards, so it joins
        // parent only when asked; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_friend_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MessageFragmentBinding bind(View view) {
        // id is reassigned before each lookup, so when one fails the exception below names that
        // view's resource; lookups run in field order and stop at the first miss.
        int id = R.id.messageRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
        if (swipeRefresh != null) {
            id = R.id.messageList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.messageEmpty;
                TextView emptyText = ViewBindings.findChildViewById(view, id);
                if (emptyText != null) {
                    // The root itself is cast to ConstraintLayout, so a layout with another root
                    // type fails here with a ClassCastException.
                    return new MessageFragmentBinding((ConstraintLayout) view, swipeRefresh, recyclerView, emptyText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
