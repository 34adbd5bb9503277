/*
 * Holds the management console's views: a fragment container and four tabs (fund, report, settle
 * and user). Each tab is a ConstraintLayout with an icon and a separate indicator image. The
 * caller passes every view to the constructor, and nothing here switches tabs or checks for null.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the management console layout (activity_management). */
public final class ManagementBinding {
    public final ConstraintLayout root;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout fundTab;
    public final ImageView fundIcon;
    /**
     * The four indicators are declared and passed as one run right after fundIcon, in the order
     * fund, report, settle, user, apart from the tabs and icons they belong to. Swapping two
     * ImageViews in the call compiles but binds an indicator to the wrong field.
     */
    public final ImageView fundIndicator;
    public final ImageView reportIndicator;
    public final ImageView settleIndicator;
    public final ImageView userIndicator;
    public final ConstraintLayout reportTab;
    public final ImageView reportIcon;
    public final ConstraintLayout settleTab;
    public final ImageView settleIcon;
    public final ConstraintLayout userTab;
    public final ImageView userIcon;

    public ManagementBinding(ConstraintLayout root, FrameLayout fragmentContainer, ConstraintLayout fundTab,
            ImageView fundIcon, ImageView fundIndicator, ImageView reportIndicator, ImageView settleIndicator,
            ImageView userIndicator, ConstraintLayout reportTab, ImageView reportIcon, ConstraintLayout settleTab,
            ImageView settleIcon, ConstraintLayout userTab, ImageView userIcon) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.fundTab = fundTab;
        this.fundIcon = fundIcon;
        this.fundIndicator = fundIndicator;
        this.reportIndicator = reportIndicator;
        this.settleIndicator = settleIndicator;
        this.userIndicator = userIndicator;
        this.reportTab = reportTab;
        this.reportIcon = reportIcon;
        this.settleTab = settleTab;
        this.settleIcon = settleIcon;
        this.userTab = userTab;
        this.userIcon = userIcon;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
