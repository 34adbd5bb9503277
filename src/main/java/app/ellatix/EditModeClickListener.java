/*
 * Switches the host activity into or out of edit mode, or clears row focus, depending on the type
 * fixed at construction. Type 0 sets activity.showTotal and adapter.editing to true and type 1
 * sets both to false. Each then rebinds every row with notifyItemChanged, so each row redraws
 * under the new flag, and calls refreshSummary last. Any other type only calls
 * clearFocusExcept(null) on the adapter.
 */
package app.ellatix;

import app.adcard.ui.RecordAdapter;

import android.view.View;

import com.braroza.food.ellatix.EllaTixActivity;

public final class EditModeClickListener implements View.OnClickListener {
    public final int type;
    public final EllaTixActivity activity;

    public EditModeClickListener(EllaTixActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                activity.showTotal = true;
                RecordAdapter adapter = activity.ellaTixAdapter;
                adapter.editing = true;
                int size = adapter.items.size();
                // Every position goes through notifyItemChanged after the flag changes. With an empty list
                // the loop is skipped, but the summary still refreshes.
                for (int i = 0; i < size; i++) {
                    adapter.notifyItemChanged(i);
                }
                activity.refreshSummary();
                return;
            }
            case 1: {
                // Type 1 undoes type 0 step for step. Both flags become false before the rows
                // rebind, so each row binds in its non-editing form.
                activity.showTotal = false;
                RecordAdapter adapter = activity.ellaTixAdapter;
                adapter.editing = false;
                int size = adapter.items.size();
                for (int i = 0; i < size; i++) {
                    adapter.notifyItemChanged(i);
                }
                activity.refreshSummary();
                return;
            }
            default: {
                activity.ellaTixAdapter.clearFocusExcept(null);
                return;
            }
        }
    }
}
