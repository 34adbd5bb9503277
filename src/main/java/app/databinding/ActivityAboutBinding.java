package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the About screen (layout activity_about, 2131427356): firstView the filing link, secondView the version. */
public final class ActivityAboutBinding {
    public final ConstraintLayout root;
    public final TextView firstView;
    public final TextView secondView;

    public ActivityAboutBinding(ConstraintLayout root, TextView firstView, TextView secondView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
