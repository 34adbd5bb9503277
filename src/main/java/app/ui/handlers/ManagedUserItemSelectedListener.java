package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.braroza.food.management.user.ManagedUserDetailActivity;

/**
 * Shared item-selection listener; the kind picks the owner it acts on.
 */
public final class ManagedUserItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The kind fixes the owner's type: 0 needs a ManagedUserDetailActivity, 1 a ListPopupWindow, anything
     * else a SearchView. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public ManagedUserItemSelectedListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                ManagedUserDetailActivity.updateButtonStates((ManagedUserDetailActivity)this.owner);
                break;
            case 1:
                // -1 is AdapterView.INVALID_POSITION. Selection highlighting is shown again only
                // for a real position.
                if (position != -1) {
                    // The public setSelection shows the list's selection highlighting again.
                    ((ListPopupWindow)this.owner).setSelection(position);
                }
                break;
            default:
                SearchView searchView = (SearchView)this.owner;
                // SearchView's own handler is private: rewrite the query from the selected suggestion.
                CursorAdapter suggestions = searchView.getSuggestionsAdapter();
                if (suggestions != null && suggestions.getCursor() != null && suggestions.getCursor().moveToPosition(position)) {
                    searchView.setQuery(suggestions.convertToString(suggestions.getCursor()), false);
                }
        }
    }

    /**
     * No action when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
