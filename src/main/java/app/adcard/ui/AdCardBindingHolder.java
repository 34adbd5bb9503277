/*
 * Wraps an inflated gift card row binding as a RecyclerView view holder, handing the binding's
 * root view to the base class as the item view.
 */
package app.adcard.ui;

import app.databinding.GiftCardRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AdCardBindingHolder extends RecyclerView.ViewHolder {

    public final GiftCardRowBinding binding;

    public AdCardBindingHolder(GiftCardRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
