package app.fund.actions;

import recycler.RecyclerHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ResourceHelper;

/**
 * Row holder whose item view is the binding's firstValue, which must be a ConstraintLayout.
 */
public final class EventViewHolder extends RecyclerHolder {
    public final ResourceHelper binding;

    public EventViewHolder(ResourceHelper binding) {
        super((ConstraintLayout) binding.firstValue);
        this.binding = binding;
    }
}
