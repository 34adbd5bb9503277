package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a seasonal ingredient (item_shicai), as ViewBinding would generate it. */
public final class ImageItemBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView name;

    public ImageItemBinding(ConstraintLayout root, ImageView image, TextView name) {
        this.root = root;
        this.image = image;
        this.name = name;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
