package app.adapter;

import Q1.a0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ResourceHelper;

public final class BindingViewHolder extends a0_2 {
    public final ResourceHelper binding;

    public BindingViewHolder(ResourceHelper binding) {
        // binding.sixthValue must be a ConstraintLayout, or construction throws
        // ClassCastException.
        super((ConstraintLayout) binding.sixthValue);
        this.binding = binding;
    }
}
