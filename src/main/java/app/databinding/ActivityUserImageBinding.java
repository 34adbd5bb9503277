package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the avatar screen (layout activity_user_image, 2131427387): primary the pick button, secondary
 * the permission tip panel, tertiary the avatar image.
 */
public final class ActivityUserImageBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout primary;
    public final ConstraintLayout secondary;
    public final ImageView tertiary;

    public ActivityUserImageBinding(ConstraintLayout root, ConstraintLayout primary, ConstraintLayout secondary, ImageView tertiary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
