package app.ui.handlers;

import app.databinding.GiftCardRowBinding;

import Q1.a0_2;

/**
 * Row holder that keeps the generated binding and passes its root view to the superclass.
 */
public final class GiftCardRowHolder extends a0_2 {
    public final GiftCardRowBinding binding;


    public GiftCardRowHolder(GiftCardRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
