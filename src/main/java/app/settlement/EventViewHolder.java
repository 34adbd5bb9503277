/*
 * Wraps one inflated event row: the binding's firstValue root becomes the item view, and the
 * binding is kept so the adapter can set texts directly.
 */
package app.settlement;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.EventRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final EventRowBinding binding;

    public EventViewHolder(EventRowBinding developerBinding) {
        super((ConstraintLayout)developerBinding.firstValue);
        this.binding = developerBinding;
    }
}
