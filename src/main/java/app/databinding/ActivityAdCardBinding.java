package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the ad-card screen (AdCardActivity, layout activity_ad_card, 2131427357), with
 * the field names its callers read: amountText the buy button, countText the buy count, priceText
 * the gift button, statusText the gift count, noteText the password, footerView the postscript,
 * valueText the gift errors, dateText the list label, labelText the public-list link, iconImage the
 * scanner icon, actionView the gift list and badgeView its refresh layout.
 */
public final class ActivityAdCardBinding {
    public final ConstraintLayout container;
    public final TextView titleText;
    public final Button amountText;
    public final EditText countText;
    public final TextView subtitleText;
    public final Button priceText;
    public final EditText statusText;
    public final EditText footerView;
    public final TextView dateText;
    public final EditText noteText;
    public final TextView valueText;
    public final TextView labelText;
    public final RecyclerView actionView;
    public final ImageView iconImage;
    public final SwipeRefreshLayout badgeView;

    /**
     * Each argument goes to its same-named field. Here amountText and priceText are Buttons,
     * actionView is a RecyclerView and badgeView is a SwipeRefreshLayout.
     */
    public ActivityAdCardBinding(ConstraintLayout container, TextView titleText, Button amountText,
            EditText countText, TextView subtitleText, Button priceText,
            EditText statusText, EditText footerView, TextView dateText, EditText noteText,
            TextView valueText, TextView labelText, RecyclerView actionView, ImageView iconImage,
            SwipeRefreshLayout badgeView) {
        this.container = container;
        this.titleText = titleText;
        this.amountText = amountText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.footerView = footerView;
        this.dateText = dateText;
        this.noteText = noteText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.actionView = actionView;
        this.iconImage = iconImage;
        this.badgeView = badgeView;
    }
}
