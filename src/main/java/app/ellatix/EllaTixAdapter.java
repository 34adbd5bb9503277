/*
 * Binds a list of ZhangDan records to RecyclerView rows for an EllaTixFragment and tracks which
 * row has its slide-in menu open. onCreateViewHolder inflates the row layout and wraps it in an
 * ItemHolder. onBindViewHolder fills the date, content and amount, then attaches new row and menu
 * listeners. Those listeners share selectionMode and pendingPosition with this adapter: a long
 * click sets both, and clearPending or a menu delete resets them. The list passed in is stored by
 * reference, so changes made to it by its owner need a notify call before the rows reflect them.
 */
package app.ellatix;

import app.databinding.EllaTixItemBinding;

import android.icu.text.DecimalFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.braroza.food.dataandtool.ZhangDan;

import java.util.ArrayList;

public final class EllaTixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * True while a row's menu is open. Row taps then close that menu instead of opening the item.
     */
    public boolean selectionMode;
    /**
     * Adapter position of the row whose menu is open, or null when no menu is open.
     */
    public Integer pendingPosition;
    public final ArrayList<ZhangDan> items;
    public final EllaTixFragment fragment;
    public final View configView;

    public EllaTixAdapter(ArrayList<ZhangDan> items, EllaTixFragment fragment, View configView) {
        this.items = items;
        this.fragment = fragment;
        this.configView = configView;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Reads the item at the position argument, not at itemHolder.getAdapterPosition().
        ZhangDan item = items.get(position);
        itemHolder.itemView.getContext();
        // The view model's index picks the date label: 0 shows the day followed by 日 and 1 shows
        // the month followed by 月. Any other value leaves whatever text a recycled row already
        // had.
        int period = fragment.getViewModel().index;
        EllaTixItemBinding binding = itemHolder.binding;
        switch (period) {
            case 0: {
                ((TextView) binding.dateText).setText(item.getDay() + "日");
                break;
            }
            case 1: {
                ((TextView) binding.dateText).setText(item.getMonth() + "月");
                break;
            }
        }
        ((TextView) binding.contentText).setText(item.getContent());
        // The pattern 0.## keeps at most two decimals and drops trailing zeros, so 12.5 shows as
        // "12.5" and 3.0 as "3".
        String amountStr = new DecimalFormat("0.##").format(Float.valueOf(item.getAmount()));
        ((TextView) binding.amountText).setText(amountStr);
        View menu = (ConstraintLayout) binding.menuLayout;
        // Every bind hides the menu, so a recycled holder starts with its menu hidden whatever
        // state its earlier row was in.
        menu.setVisibility(View.INVISIBLE);
        View row = (ConstraintLayout) binding.rowLayout;
        // New listeners are made on every bind and capture this holder. They read the position at
        // click time through getAdapterPosition rather than the position passed to this bind.
        row.setOnClickListener(new ItemMenuClickListener(this, itemHolder, 0));
        row.setOnLongClickListener(new ItemLongClickListener(this, binding, itemHolder, 0));
        menu.setOnClickListener(new ItemMenuClickListener(this, itemHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427437, parent, false);
        // Look up each required child view; the last id tried is reported if one is missing
        int missingId = 2131230859;
        TextView amountText = (TextView) ViewBindings.findChildViewById(view, 2131230859);
        if (amountText != null) {
            missingId = 2131231027;
            TextView contentText = (TextView) ViewBindings.findChildViewById(view, 2131231027);
            if (contentText != null) {
                missingId = 2131231053;
                TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131231053);
                if (dateText != null) {
                    missingId = 2131231065;
                    ConstraintLayout menuLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231065);
                    if (menuLayout != null) {
                        missingId = 2131231079;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131231079) != null) {
                            missingId = 2131231307;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231307) != null) {
                                // Only the root, the three text views and the menu layout go into
                                // the binding. The image view and the second layout are only
                                // checked for presence.
                                EllaTixItemBinding binding = new EllaTixItemBinding((ConstraintLayout) view, amountText, contentText, dateText, menuLayout);
                                return new ItemHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed id into its resource name for the exception message, so no holder is
        // returned when a child is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Closes the open menu. It clears selectionMode, rebinds the saved position (the bind hides
     * that row's menu again), then forgets the position. With nothing pending it does nothing, so
     * it can be called before any long click.
     */
    public final void clearPending() {
        Integer pending = pendingPosition;
        if (pending != null) {
            int pos = pending.intValue();
            selectionMode = false;
            notifyItemChanged(pos);
            pendingPosition = null;
        }
    }

}
