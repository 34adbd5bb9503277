package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the recipes tab (layout fragment_caipu), with the field names CaiPuFragment and CaiPuReceiver
 * read: primary the root, secondary the card list, tertiary the search image.
 */
public final class FragmentCaipuBinding {
    public final ConstraintLayout primary;
    public final RecyclerView secondary;
    public final ImageView tertiary;

    public FragmentCaipuBinding(ConstraintLayout primary, RecyclerView secondary, ImageView tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ConstraintLayout getRoot() {
        return primary;
    }
}
