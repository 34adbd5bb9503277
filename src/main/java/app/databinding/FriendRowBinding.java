/*
 * Inflates or wraps one friend row and requires both its avatar and its name view. A missing view
 * fails at bind time, naming the missing ID's resource, instead of surfacing later as a null
 * field. inflate delegates to bind, so both entry points share the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.R;

/** View binding of one friend row (layout friend_row), as ViewBinding would generate it. */
public final class FriendRowBinding {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final TextView userName;

    private FriendRowBinding(ConstraintLayout root, ImageView avatar, TextView userName) {
        this.root = root;
        this.avatar = avatar;
        this.userName = userName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FriendRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.friend_row, parent, false));
    }

    /**
     * id always holds the ID being looked up, so when control falls through to the throw, the
     * message names the view that failed. For example, if friendAvatar is found but friendName is
     * not, id is friendName at the throw. The root cast assumes the layout's top view is a
     * ConstraintLayout.
     */
    public static FriendRowBinding bind(View view) {
        int id = R.id.friendAvatar;
        ImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.friendName;
            TextView userName = ViewBindings.findChildViewById(view, id);
            if (userName != null) {
                return new FriendRowBinding((ConstraintLayout) view, avatar, userName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
