package app.databinding;

import android.widget.EditText;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braroza.food.dataandtool.CalendarView;

/**
 * View binding of the withdrawal detail screen (DrawDetailActivity, layout activity_draw_detail,
 * 2131427361). The ad-card screen's views are in ActivityAdCardBinding.
 */
public final class ResultCardBinding {
    public final ImageView container;

    public final TextView titleText;

    public final TextView amountText;

    public final TextView countText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView footerView;

    public final TextView dateText;

    public final TextView noteText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView actionView;

    public final ImageView iconImage;

    public final TextView badgeView;

    public ResultCardBinding(ConstraintLayout root, TextView titleText, TextView subtitleText,
            ImageView iconImage, TextView dateText, ImageView container,
            TextView valueText, TextView labelText, TextView amountText, TextView priceText,
            TextView countText, TextView statusText, TextView footerView, TextView noteText,
            TextView actionView, TextView badgeView) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.container = container;
        this.valueText = valueText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.footerView = footerView;
        this.noteText = noteText;
        this.actionView = actionView;
        this.badgeView = badgeView;
    }
}
