/*
 * RecyclerView row holder for a search word; it keeps the ItemBinding and uses its root as the
 * item view.
 */
package app.search;

import app.databinding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchWordHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public SearchWordHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
