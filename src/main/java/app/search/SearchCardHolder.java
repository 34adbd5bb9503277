package app.search;

import app.databinding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a card, keeping its ItemBinding; the binding root is the item view.
 */
public final class SearchCardHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public SearchCardHolder(ItemBinding controllerViewHolder) {
        super(controllerViewHolder.root);
        this.binding = controllerViewHolder;
    }
}
