package app.recipe;

import app.list.RecyclerHolder;

import app.databinding.ItemBinding;

public final class ItemWrapper extends RecyclerHolder {
    public final ItemBinding source;

    public ItemWrapper(ItemBinding source) {
        // The binding's root becomes the holder's item view.
        super(source.root);

        // Kept so the bind code can reach the row's views.
        this.source = source;
    }
}
