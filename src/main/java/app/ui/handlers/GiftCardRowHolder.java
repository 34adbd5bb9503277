/*
 * Wraps a ManagedUserRowBinding as a RecyclerView row, passing the binding's root view to the base
 * holder and keeping the binding for later access.
 */
package app.ui.handlers;

import app.databinding.GiftCardRowBinding;
import app.databinding.ManagedUserRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftCardRowHolder extends RecyclerView.ViewHolder {
    public final ManagedUserRowBinding binding;


    public GiftCardRowHolder(ManagedUserRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
