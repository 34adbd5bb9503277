package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the display-name screen (layout activity_set_display_name, 2131427380): primary the name field,
 * secondary the confirm icon, tertiary the hint text that shows refusals.
 */
public final class ActivitySetDisplayNameBinding {
    public final ConstraintLayout root;
    public final EditText primary;
    public final ImageView secondary;
    public final TextView tertiary;

    public ActivitySetDisplayNameBinding(ConstraintLayout root, EditText primary, ImageView secondary, TextView tertiary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
