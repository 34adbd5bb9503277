/*
 * Holds the task tab card's views as final fields that the constructor sets once; the class has no
 * inflate or lookup of its own. amountText is typed as the app's CalendarView, actionView is a
 * ConstraintLayout that groups views, and iconImage, footerView and badgeView are ImageViews.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.dataandtool.CalendarView;

/**
 * View binding of the task tab's card (layout result_card), as ViewBinding would generate it; the fields carry the
 * names SignInFragment and its helpers read, the constructor takes the views in SignInFragment's lookup order.
 */
public final class SignInCardBinding {
    public final ConstraintLayout root;
    public final TextView adPropText;
    public final TextView beanText;
    /**
     * Typed CalendarView rather than TextView, so only CalendarView's own API is available through
     * this field.
     */
    public final CalendarView amountText;
    public final TextView coinsText;
    public final TextView valueText;
    public final TextView levelText;
    public final TextView promotionText;
    public final TextView countText;
    public final ImageView iconImage;
    public final TextView statusText;
    public final ImageView footerView;
    public final TextView noteText;
    public final ConstraintLayout actionView;
    public final ImageView badgeView;

    /**
     * Parameters are positional and many share a type, so swapping two TextViews or two ImageViews
     * compiles but puts data in the wrong view; none is checked for null.
     */
    public SignInCardBinding(ConstraintLayout root, TextView adPropText, TextView beanText, CalendarView amountText,
            TextView coinsText, TextView valueText, TextView levelText, TextView promotionText, TextView countText,
            ImageView iconImage, TextView statusText, ImageView footerView, TextView noteText,
            ConstraintLayout actionView, ImageView badgeView) {
        this.root = root;
        this.adPropText = adPropText;
        this.beanText = beanText;
        this.amountText = amountText;
        this.coinsText = coinsText;
        this.valueText = valueText;
        this.levelText = levelText;
        this.promotionText = promotionText;
        this.countText = countText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.footerView = footerView;
        this.noteText = noteText;
        this.actionView = actionView;
        this.badgeView = badgeView;
    }
}
