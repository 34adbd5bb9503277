package app.recipe;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the season tab's two lists: kind 0 (the ingredients) preloads the ingredient pictures after
 * the last visible one, kind 1 (the recipe cards) the card pictures.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final RecipeFragment fragment;
    public final int kind;

    public PagingScrollListener(RecipeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int next = ((LinearLayoutManager) manager).findLastVisibleItemPosition() + 1;
        if (kind == 0) {
            fragment.preloadShiCais(next);
        } else {
            fragment.preloadCards(next);
        }
    }
}
