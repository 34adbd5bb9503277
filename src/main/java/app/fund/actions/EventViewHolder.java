/*
 * Holds one event row's binding so the adapter can set its text views, using the binding's
 * firstValue, cast to ConstraintLayout, as the row's item view.
 */
package app.fund.actions;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.EventRowBinding;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final EventRowBinding binding;

    public EventViewHolder(EventRowBinding binding) {
        super((ConstraintLayout) binding.firstValue);
        this.binding = binding;
    }
}
