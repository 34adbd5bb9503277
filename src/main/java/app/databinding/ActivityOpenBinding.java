package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the opening screen (layout activity_open): the root, the agreement panel and its five clickable
 * views. OpenActivity fills the fields itself after its lookups.
 */
public final class ActivityOpenBinding {
    public ConstraintLayout root;
    public TextView buyTop;
    public ConstraintLayout list;
    public TextView login;
    public ConstraintLayout warningLayout;
    public ConstraintLayout top;
    public TextView user;
}
