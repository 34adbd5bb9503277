/*
 * Binds the main screen: the fragment container and five bottom tabs. Each tab is a LinearLayout
 * with its label, and two of the tabs also have badge texts. inflate creates the layout with no
 * parent and passes it to bind. bind checks that every listed child exists before building, so a
 * binding made by bind holds no null child view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.R;

/** View binding of the main screen (layout activity_main): the fragment container and the five bottom tabs. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final FrameLayout fragmentContainer;
    public final LinearLayout caipuTab;
    public final TextView caipuTabText;
    public final LinearLayout shilingTab;
    public final TextView shilingTabText;
    public final LinearLayout xiaoxiTab;
    public final TextView xiaoxiTabText;
    public final TextView xiaoxiBadge;
    public final LinearLayout ellatixTab;
    public final TextView ellatixTabText;
    public final LinearLayout wodeTab;
    public final TextView wodeTabText;
    public final TextView wodeBadge;

    private MainBinding(ConstraintLayout root, FrameLayout fragmentContainer, LinearLayout caipuTab,
            TextView caipuTabText, LinearLayout shilingTab, TextView shilingTabText, LinearLayout xiaoxiTab,
            TextView xiaoxiTabText, TextView xiaoxiBadge, LinearLayout ellatixTab, TextView ellatixTabText,
            LinearLayout wodeTab, TextView wodeTabText, TextView wodeBadge) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.caipuTab = caipuTab;
        this.caipuTabText = caipuTabText;
        this.shilingTab = shilingTab;
        this.shilingTabText = shilingTabText;
        this.xiaoxiTab = xiaoxiTab;
        this.xiaoxiTabText = xiaoxiTabText;
        this.xiaoxiBadge = xiaoxiBadge;
        this.ellatixTab = ellatixTab;
        this.ellatixTabText = ellatixTabText;
        this.wodeTab = wodeTab;
        this.wodeTabText = wodeTabText;
        this.wodeBadge = wodeBadge;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Because no parent is given, the root's own layout_ attributes are not turned into layout
     * params here; whatever container later takes getRoot() supplies them.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static MainBinding bind(View view) {
        // The order of ids is the contract with the constructor call below: views[i] is cast to
        // the type of the argument at the same index. For example, views[7] must be xiaoxiBadge, a
        // TextView. Adding a view means appending its ID here and its argument at the matching
        // index.
        int[] ids = {R.id.fragmentContainer, R.id.caipuTab, R.id.caipuTabText, R.id.shilingTab, R.id.shilingTabText,
                R.id.xiaoxiTab, R.id.xiaoxiTabText, R.id.xiaoxiBadge, R.id.ellatixTab, R.id.ellatixTabText, R.id.wodeTab,
                R.id.wodeTabText, R.id.wodeBadge};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first missing ID and names its resource in the message; IDs
            // after it are not checked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast assumes the layout's top view is a ConstraintLayout. Each child cast
        // throws ClassCastException if the layout gives that ID a view of another type.
        return new MainBinding((ConstraintLayout) view, (FrameLayout) views[0], (LinearLayout) views[1],
                (TextView) views[2], (LinearLayout) views[3], (TextView) views[4], (LinearLayout) views[5],
                (TextView) views[6], (TextView) views[7], (LinearLayout) views[8], (TextView) views[9],
                (LinearLayout) views[10], (TextView) views[11], (TextView) views[12]);
    }
}
