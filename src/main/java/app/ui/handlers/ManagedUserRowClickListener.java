/*
 * Forwards a row click to the fragment that hosts the adapter, passing the row's current position.
 */
package app.ui.handlers;

import app.adapter.MixedListAdapter;

import android.view.View;

/**
 * Kind 0 opens the upper layer and kind 1 the lower layer. Any other value calls open. All three
 * receive the holder's adapter position.
 */
public final class ManagedUserRowClickListener implements View.OnClickListener {
    public final int kind;
    public final MixedListAdapter adapter;
    public final GiftCardRowHolder holder;

    public ManagedUserRowClickListener(MixedListAdapter adapter, GiftCardRowHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The host is read and cast at click time; a host that is not a
                // ManagedUserFragment throws ClassCastException.
                ManagedUserFragment host = (ManagedUserFragment) this.adapter.host;
                // The position is looked up on each click, so it follows moves in the list; it is
                // NO_POSITION (-1) when the holder has no adapter position at that moment.
                host.openUpperLayer(this.holder.getBindingAdapterPosition());
                break;
            }
            case 1: {
                ManagedUserFragment host = (ManagedUserFragment) this.adapter.host;
                host.openLowerLayer(this.holder.getBindingAdapterPosition());
                break;
            }
            default: {
                ManagedUserFragment host = (ManagedUserFragment) this.adapter.host;
                host.open(this.holder.getBindingAdapterPosition());
                break;
            }
        }
    }
}
