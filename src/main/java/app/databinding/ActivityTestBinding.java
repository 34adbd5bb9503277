package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the check-in record screen (layout activity_test, 2131427384): holder is the record text. */
public final class ActivityTestBinding {
    public final ConstraintLayout root;
    public final TextView holder;

    public ActivityTestBinding(ConstraintLayout root, TextView holder) {
        this.root = root;
        this.holder = holder;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
