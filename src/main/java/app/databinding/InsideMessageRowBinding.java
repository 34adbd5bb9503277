/*
 * Holds the views of one inside-message row, passed in by the caller: title, body and time texts,
 * a read dot, the sender block with avatar and name, and an action button. Unlike most bindings
 * here it has no getRoot, so callers read the root field directly.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one inside-message row (layout item_inside_message), as ViewBinding would generate it.
 */
public final class InsideMessageRowBinding {
    public final ConstraintLayout root;
    public final TextView bodyView;
    public final TextView timeView;
    public final TextView nameView;
    public final ConstraintLayout senderLayout;
    public final Button actionButton;
    public final TextView titleView;
    public final ImageView readDot;
    public final ImageView avatarView;

    /**
     * All nine views are positional. The TextViews come as body, time and name first, with title
     * only after the button, so check the order when building a row.
     */
    public InsideMessageRowBinding(ConstraintLayout root, TextView bodyView, TextView timeView, TextView nameView,
            ConstraintLayout senderLayout, Button actionButton, TextView titleView, ImageView readDot,
            ImageView avatarView) {
        this.root = root;
        this.bodyView = bodyView;
        this.timeView = timeView;
        this.nameView = nameView;
        this.senderLayout = senderLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.readDot = readDot;
        this.avatarView = avatarView;
    }
}
