package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the friends list layout (activity_friends), as ViewBinding would generate it. */
public final class ListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
