/*
 * Inflates one event row and checks that seven child views are present, throwing with the first
 * missing view's resource name instead of returning a partial binding. Five of the checked views
 * are TextViews kept in the binding. A ConstraintLayout and an ImageView are checked for presence
 * only.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of an event row (item_event), as the fund and settlement event lists read it:
 * firstValue is the row, secondValue the time, thirdValue the amount, fourthValue the total,
 * fifthValue the explanation and sixthValue the type.
 */
public final class EventRowBinding {
    public final ConstraintLayout firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final TextView fifthValue;
    public final TextView sixthValue;

    public EventRowBinding(ConstraintLayout root, TextView labelView, TextView topView, TextView middleView,
            TextView bottomView, TextView rowOne) {
        // The texts land out of order: the first goes to thirdValue and the fourth to secondValue,
        // so parameter names do not match field slots.
        this.firstValue = root;
        this.thirdValue = labelView;
        this.fourthValue = topView;
        this.fifthValue = middleView;
        this.secondValue = bottomView;
        this.sixthValue = rowOne;
    }

    public static EventRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params, but the row is not attached to it here.
        View inflate = inflater.inflate(2131427432, parent, false);
        // id is updated before each lookup. If, say, the third lookup returns null, id still holds
        // that third id, and the exception names it.
        int id = 2131230832;
        TextView textView = ViewBindings.findChildViewById(inflate, 2131230832);
        if (textView != null) {
            id = 2131230863;
            TextView textView2 = ViewBindings.findChildViewById(inflate, 2131230863);
            if (textView2 != null) {
                id = 2131231136;
                TextView textView3 = ViewBindings.findChildViewById(inflate, 2131231136);
                if (textView3 != null) {
                    id = 2131231307;
                    // Required for the row to bind, but not kept in any field.
                    if (ViewBindings.<ConstraintLayout>findChildViewById(inflate, 2131231307) != null) {
                        id = 2131231345;
                        if (ViewBindings.<ImageView>findChildViewById(inflate, 2131231345) != null) {
                            id = 2131231819;
                            TextView textView4 = ViewBindings.findChildViewById(inflate, 2131231819);
                            if (textView4 != null) {
                                id = 2131231905;
                                TextView textView5 = ViewBindings.findChildViewById(inflate, 2131231905);
                                if (textView5 != null) {
                                    return new EventRowBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because every failed check falls out of its
        // nested if to this line.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
