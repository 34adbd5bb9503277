/*
 * Runs a search from the keyboard's search action. For IME_ACTION_SEARCH it clears list focus,
 * searches the trimmed input text and returns true to mark the action consumed; every other action
 * returns false so the text view's default handling goes on.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.RowBinding;
import app.databinding.ActivitySearchBinding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.braroza.food.search.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        int code = SearchActivity.CODE;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchActivity activity = this.activity;
            activity.clearRecyclerFocus();
            ActivitySearchBinding binding = activity.binding;
            if (binding != null) {
                // Throws an uninitialized-property exception if the activity's binding is not yet
                // set, so the action must come after the binding exists.
                activity.search(StringsKt.trim(((EditText) binding.searchInput).getText().toString()).toString());
                return true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return false;
    }
}
