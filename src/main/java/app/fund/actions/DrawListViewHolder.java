/*
 * Holds the inflated RowBinding for one draw row and hands its root ConstraintLayout to
 * RecyclerView as the item view, so the adapter binds through binding.
 */
package app.fund.actions;

import app.core.RowBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ViewHolder for a draw list row.
 */
public final class DrawListViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public DrawListViewHolder(final RowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
