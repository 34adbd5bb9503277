/*
 * Handles taps on an EllaTixAdapter row and on its menu, chosen by type. Type 0 is the row tap. It
 * closes the config window, then opens the item at the holder's current position, or, while a menu
 * is open, only closes that menu. Any other type asks the fragment to delete the item at that
 * position and then resets the adapter's selection fields.
 */
package app.ellatix;

import android.view.View;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final int type;
    public final EllaTixAdapter adapter;
    public final ItemHolder holder;

    public ItemMenuClickListener(EllaTixAdapter adapter, ItemHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                adapter.fragment.closeConfigWindow(adapter.configView);
                if (!adapter.selectionMode) {
                    int pos = holder.getAdapterPosition();
                    adapter.fragment.openEllaTixItem(pos);
                } else {
                    adapter.clearPending();
                }
                return;
            }
            default: {
                adapter.fragment.deleteEllaTixItem(holder.getAdapterPosition());
                // Resets the fields directly. Unlike clearPending, this does not call notifyItemChanged on
                // the pending position.
                adapter.selectionMode = false;
                adapter.pendingPosition = null;
                return;
            }
        }
    }
}
