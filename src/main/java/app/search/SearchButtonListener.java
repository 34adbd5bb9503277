/*
 * Handles three search-screen buttons in one click listener, chosen by mode. Mode 0 searches with
 * the trimmed input text, mode 1 clears saved search history and refreshes it, and any other value
 * empties the input field. Modes other than 1 read the activity's binding and throw an
 * uninitialized-property exception while it is still null, so those clicks must arrive after the
 * binding is set.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.RowBinding;
import app.databinding.ActivitySearchBinding;

import android.view.View;
import android.widget.EditText;

import com.braroza.food.search.SearchActivity;

public final class SearchButtonListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchButtonListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                int code = SearchActivity.CODE;
                activity.clearRecyclerFocus();
                ActivitySearchBinding binding = activity.binding;
                if (binding != null) {
                    // Trimming drops leading and trailing whitespace, so "  egg " searches "egg".
                    activity.search(StringsKt.trim(((EditText) binding.searchInput).getText().toString()).toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
			case 1:
				code = SearchActivity.CODE;
				activity.clearRecyclerFocus();
				// The DAO clear runs before refreshHistory so the refresh reads the
				// already-cleared history.
				activity.historyDao.clearHistorySearch();
				activity.refreshHistory();
				break;
			default:
				binding = activity.binding;
				if (binding != null) {
					((EditText) binding.searchInput).getText().clear();
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
        }
    }
}
