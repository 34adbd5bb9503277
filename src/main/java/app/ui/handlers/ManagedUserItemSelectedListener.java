package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.braroza.food.management.user.ManagedUserDetailActivity;

import m.c0_2;
import m.m0_2;

/**
 * Shared item-selection listener; the kind picks the owner it acts on.
 */
public final class ManagedUserItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The kind fixes the owner's type: 0 needs a ManagedUserDetailActivity, 1 an m0_2, anything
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
                    c0_2 listView = ((m0_2)this.owner).J;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                SearchView searchView = (SearchView)this.owner;
                searchView.p(position);
        }
    }

    /**
     * No action when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
