package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the search screen (activity_search, SearchActivity), as ViewBinding would generate it, with the
 * activity's field names: the activity gives searchButton (view clearHistoryButton) the clear-history listener and
 * clearHistoryButton (view searchButton) the search listener.
 */
public final class ActivitySearchBinding {
    public final ConstraintLayout root;
    public final TextView searchButton;
    public final ImageView clearInputIcon;
    public final RecyclerView hotWordsRecycler;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout historyContainer;
    public final RecyclerView historyRecycler;
    public final TextView clearHistoryButton;
    public final EditText searchInput;

    public ActivitySearchBinding(ConstraintLayout root, TextView searchButton, ImageView clearInputIcon,
            RecyclerView hotWordsRecycler, FrameLayout fragmentContainer, ConstraintLayout historyContainer,
            RecyclerView historyRecycler, TextView clearHistoryButton, EditText searchInput) {
        this.root = root;
        this.searchButton = searchButton;
        this.clearInputIcon = clearInputIcon;
        this.hotWordsRecycler = hotWordsRecycler;
        this.fragmentContainer = fragmentContainer;
        this.historyContainer = historyContainer;
        this.historyRecycler = historyRecycler;
        this.clearHistoryButton = clearHistoryButton;
        this.searchInput = searchInput;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
