package app.ellatix;

import app.databinding.EllaTixItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final EllaTixItemBinding binding;

    public ItemHolder(EllaTixItemBinding binding) {
        // rowLayout must be a ConstraintLayout, because it is handed to the ViewHolder constructor.
        super((ConstraintLayout) binding.rowLayout);
        this.binding = binding;
    }
}
