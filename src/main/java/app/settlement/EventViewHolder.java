package app.settlement;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ResourceHelper;
import recycler.RecyclerHolder;

/**
 * Row holder whose item view is the binding root, firstValue, which must be a ConstraintLayout.
 */
public final class EventViewHolder extends RecyclerHolder {
    public final ResourceHelper binding;

    public EventViewHolder(ResourceHelper developerBinding) {
        super((ConstraintLayout)developerBinding.firstValue);
        this.binding = developerBinding;
    }
}
