package app.ellatix;

import app.core.RowBinding;

import Q1.a0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderHolder extends a0_2 {
    public final RowBinding binding;

    public HeaderHolder(RowBinding binding) {
        // binding.root must be a ConstraintLayout, because it is handed to the a0_2 constructor.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
