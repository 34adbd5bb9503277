package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the full-size avatar screen (activity_friend_image), as ViewBinding would generate it. */
public final class ActivityFriendImageBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;

    public ActivityFriendImageBinding(ConstraintLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
