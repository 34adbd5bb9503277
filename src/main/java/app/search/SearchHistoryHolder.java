package app.search;

import app.databinding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for a search history word, keeping its ItemBinding; the binding root is the item view.
 */
public final class SearchHistoryHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public SearchHistoryHolder(ItemBinding controllerViewHolder) {
        super(controllerViewHolder.root);
        this.binding = controllerViewHolder;
    }
}
