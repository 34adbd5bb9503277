package app.ui.actions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchResultFragment;

/**
 * Scroll listener of a recipe card list (kind 0: the recipes tab, target a CaiPuFragment; other kinds: the search
 * results, target a SearchResultFragment): as the list scrolls, the small pictures of the cards after the last
 * visible one are preloaded.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int next = ((LinearLayoutManager) manager).findLastVisibleItemPosition() + 1;
        if (this.kind == 0) {
            ((CaiPuFragment) this.target).preloadImages(next);
        } else {
            ((SearchResultFragment) this.target).preloadImages(next);
        }
    }
}
