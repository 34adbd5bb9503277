/*
 * Holds view references for three layouts in fifteen final fields, each constructor mapping its
 * own widget mix onto the same names. Several fields are typed View, so buttons, edit fields,
 * lists, calendars and layouts can occupy them. Callers must know which constructor built an
 * instance before casting those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braroza.food.dataandtool.CalendarView;

public final class ResultCardBinding {
    public final View container;

    public final TextView titleText;

    public final View amountText;

    public final TextView countText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView statusText;

    public final View footerView;

    public final TextView dateText;

    public final TextView noteText;

    public final TextView valueText;

    public final TextView labelText;

    public final View actionView;

    public final ImageView iconImage;

    public final View badgeView;

    /**
     * container receives an ImageView here, and every other field receives the argument of the
     * same name.
     */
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

    /**
     * Fields are filled by position, not by name: titleText takes dateText, subtitleText takes
     * noteText, amountText holds the CalendarView, dateText takes badgeView, and footerView holds
     * the ImageView named amountText. noteText takes footerView, actionView takes a
     * ConstraintLayout and badgeView takes an ImageView.
     */
    public ResultCardBinding(ConstraintLayout container, TextView dateText, TextView noteText,
            CalendarView subtitleText, TextView badgeView, TextView valueText,
            TextView labelText, TextView priceText, TextView countText, ImageView iconImage,
            TextView statusText, ImageView amountText, TextView footerView, ConstraintLayout noteText2,
            ImageView badgeView2) {
        this.container = container;
        this.titleText = dateText;
        this.subtitleText = noteText;
        this.amountText = subtitleText;
        this.dateText = badgeView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.priceText = priceText;
        this.countText = countText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.footerView = amountText;
        this.noteText = footerView;
        this.actionView = noteText2;
        this.badgeView = badgeView2;
    }

    /**
     * Names match one to one. The TextView-typed countText, statusText and noteText accept
     * EditTexts because EditText extends TextView, and priceText takes a Button for the same
     * reason. amountText holds a Button, footerView an EditText, actionView a RecyclerView and
     * badgeView a SwipeRefreshLayout.
     */
    public ResultCardBinding(ConstraintLayout container, TextView titleText, Button amountText,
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
