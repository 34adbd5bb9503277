/*
 * Holds the views of one friend-message row after a caller has found them, so an adapter can fill
 * avatar, name, last message, time and action icon without searching again. Nothing here inflates
 * or checks the views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of one friend-message row (layout item_friend_message), as ViewBinding would generate it. */
public final class FriendMessageItemBinding {
    public final ConstraintLayout root;
    public final ImageView actionIcon;
    public final ImageView profileImage;
    public final TextView lastMessage;
    public final TextView lastUpdate;
    public final TextView userName;

    /**
     * The root comes last here although it is the first field. Two arguments are ImageView and
     * three are TextView, so swapped arguments still compile.
     */
    public FriendMessageItemBinding(ImageView actionIcon, ImageView profileImage, TextView lastMessage,
            TextView lastUpdate, TextView userName, ConstraintLayout root) {
        this.actionIcon = actionIcon;
        this.profileImage = profileImage;
        this.lastMessage = lastMessage;
        this.lastUpdate = lastUpdate;
        this.userName = userName;
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
