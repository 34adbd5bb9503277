/*
 * Holds the views of one pending-withdrawal row so the adapter can fill them without lookups. The
 * constructor only stores its arguments.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a pending-withdrawal row (item_wait_draw), filled by DrawListAdapter. */
public final class RowBinding {
    public final ConstraintLayout root;
    public final TextView accountView;
    public final ImageView channelIcon;
    public final ImageView currencyIcon;
    public final ConstraintLayout actionLayout;
    public final TextView amountView;
    public final TextView statusView;
    public final TextView timeView;

    /**
     * Views of the same type sit next to each other (two ImageViews, then three TextViews at the
     * end), so argument order must match the field order exactly.
     */
    public RowBinding(ConstraintLayout root, TextView accountView, ImageView channelIcon, ImageView currencyIcon,
            ConstraintLayout actionLayout, TextView amountView, TextView statusView, TextView timeView, int kind) {
        this.root = root;
        this.accountView = accountView;
        this.channelIcon = channelIcon;
        this.currencyIcon = currencyIcon;
        this.actionLayout = actionLayout;
        this.amountView = amountView;
        this.statusView = statusView;
        this.timeView = timeView;
    }
}
