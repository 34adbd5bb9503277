package app.ellatix;

import app.core.RowBinding;
import app.databinding.EllaTixRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final EllaTixRowBinding binding;

    public HeaderHolder(EllaTixRowBinding binding) {
        // binding.root must be a ConstraintLayout, because it is handed to the ViewHolder constructor.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
