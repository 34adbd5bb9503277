/*
 * RecyclerView view holder that uses the root of an ImageItemBinding as its item view and keeps
 * the binding.
 */
package app.recipe;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;
import app.databinding.ImageItemBinding;

public final class ItemWrapper extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ItemWrapper(ImageItemBinding binding) {
        super(binding.root);

        this.binding = binding;
    }
}
