package app.adcard.ui;

import app.databinding.GiftCardRowBinding;
import app.recycler.RecyclerHolder;

/**
 * Keeps the row binding alongside the item view, which is the binding's root.
 */
public final class AdCardBindingHolder extends RecyclerHolder {

    public final GiftCardRowBinding binding;

    public AdCardBindingHolder(GiftCardRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
