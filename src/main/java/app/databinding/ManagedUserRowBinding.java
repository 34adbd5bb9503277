/*
 * Holds one row of the user management list as passed in by the caller: avatar, display name, name
 * with ID, level, license and promotion texts, and two action images. It has no getRoot, so
 * callers use root directly.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a row of the user management list (item_managed_user, layout 2131427440), MixedListAdapter kind 3. */
public final class ManagedUserRowBinding {
    public final ConstraintLayout root;
    public final TextView displayName;
    public final ImageView primaryAction;
    public final ImageView secondaryAction;
    public final TextView level;
    public final TextView license;
    public final TextView nameAndId;
    public final TextView promotion;
    public final ImageView avatar;

    /**
     * The nine arguments are positional, and five of them are TextView. displayName comes second,
     * but level, license, nameAndId and promotion come only after the two action images, so a call
     * must keep this exact order.
     */
    public ManagedUserRowBinding(ConstraintLayout root, TextView displayName, ImageView primaryAction,
            ImageView secondaryAction, TextView level, TextView license, TextView nameAndId, TextView promotion,
            ImageView avatar) {
        this.root = root;
        this.displayName = displayName;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.level = level;
        this.license = license;
        this.nameAndId = nameAndId;
        this.promotion = promotion;
        this.avatar = avatar;
    }
}
