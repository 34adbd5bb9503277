/*
 * Inflates one recipe card and keeps its image, name and summary views; the layout's top view must
 * be a CardView. The private constructor is reached only through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.R;

/** View binding of one recipe card (layout item_caipu_card). */
public final class ItemCaipuCardBinding {
    public final CardView root;
    public final ImageView cardImage;
    public final TextView cardName;
    public final TextView cardSummary;

    private ItemCaipuCardBinding(CardView root, ImageView cardImage, TextView cardName, TextView cardSummary) {
        this.root = root;
        this.cardImage = cardImage;
        this.cardName = cardName;
        this.cardSummary = cardSummary;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * The layout is always inflated unattached and added by hand when attach is true, so
     * attach=true needs a non-null parent. For example, inflate(inflater, list, false) for an
     * adapter row returns a detached card whose layout params come from list. The three child
     * lookups go unchecked, so a missing ID leaves its field null.
     */
    public static ItemCaipuCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_caipu_card, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return new ItemCaipuCardBinding((CardView) view,
                (ImageView) ViewBindings.findChildViewById(view, R.id.cardImage),
                (TextView) ViewBindings.findChildViewById(view, R.id.cardName),
                (TextView) ViewBindings.findChildViewById(view, R.id.cardSummary));
    }
}
