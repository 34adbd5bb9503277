package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the search word rows (item_keyword, item_search_history), as ViewBinding would generate it. */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final TextView word;

    public ItemBinding(ConstraintLayout root, TextView word) {
        this.root = root;
        this.word = word;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
