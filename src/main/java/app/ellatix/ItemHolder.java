package app.ellatix;

import app.callback.SubRowBinding;

import Q1.a0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHolder extends a0_2 {
    public final SubRowBinding binding;

    public ItemHolder(SubRowBinding binding) {
        // rowLayout must be a ConstraintLayout, because it is handed to the a0_2 constructor.
        super((ConstraintLayout) binding.rowLayout);
        this.binding = binding;
    }
}
