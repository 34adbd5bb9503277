package app.databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the web page screen (layout activity_read_web): the root and its WebView, as ReadWebActivity reads them. */
public final class ActivityReadWebBinding {
    public final ConstraintLayout root;
    public final WebView holder;

    public ActivityReadWebBinding(ConstraintLayout root, WebView holder) {
        this.root = root;
        this.holder = holder;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
