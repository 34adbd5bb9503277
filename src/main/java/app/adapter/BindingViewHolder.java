/*
 * Holds a FriendMessageItemBinding for a RecyclerView row and uses the binding's root as the row
 * view, so adapters reach the row's child views through the binding.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.databinding.FriendMessageItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final FriendMessageItemBinding binding;

    public BindingViewHolder(FriendMessageItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
