/*
 * Binds one row of the subs tab. inflate creates the row for the given parent without attaching
 * it; bind then finds the avatar, the name, the promotion icon and the promotion text by id, in
 * that order, and wraps them with the root. The first id that is not found ends binding with an
 * exception naming it, and the caller is left to add the row to a parent.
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

/** View binding of a row of the subs tab (layout item_sub), as ViewBinding would generate it. */
public final class SubRowBinding {
    public final ConstraintLayout root;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final ImageView promotionIcon;
    public final TextView promotionText;

    private SubRowBinding(ConstraintLayout root, ImageView avatarImage, TextView nameText, ImageView promotionIcon,
            TextView promotionText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.promotionIcon = promotionIcon;
        this.promotionText = promotionText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SubRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent while not attaching lets the inflater apply the parent's layout
        // parameters to the row's root.
        return bind(inflater.inflate(R.layout.item_sub, parent, false));
    }

    public static SubRowBinding bind(View view) {
        // id is reassigned before each lookup so the exception reports the view that failed;
        // lookups stop at the first miss.
        int id = R.id.subAvatar;
        ImageView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.subName;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.subPromotionIcon;
                ImageView promotionIcon = ViewBindings.findChildViewById(view, id);
                if (promotionIcon != null) {
                    id = R.id.subPromotionText;
                    TextView promotionText = ViewBindings.findChildViewById(view, id);
                    if (promotionText != null) {
                        // The row's root must be a ConstraintLayout, or this cast throws.
                        return new SubRowBinding((ConstraintLayout) view, avatarImage, nameText, promotionIcon,
                                promotionText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
