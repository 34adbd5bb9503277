/*
 * Handles a broadcast according to kind: kind 0 refreshes a CaiPuFragment's cards, and every other
 * kind calls handleBroadcast on a ReceiverHost.
 */
package app.ui.actions;

import app.core.ObjectHolder;
import app.databinding.FragmentCaipuBinding;
import app.focus.ReceiverHost;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

public final class CaiPuReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public CaiPuReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                CaiPuFragment caiPuFragment = (CaiPuFragment) this.target;
                // A fragment that is not resumed only records pendingRefresh and its onResume does
                // the reload, so several broadcasts while paused collapse into one refresh.
                if (!caiPuFragment.resumed) {
                    caiPuFragment.pendingRefresh = true;
                    return;
                }
                // loadCards replaces the card list, so a new adapter is built over it and
                // attached; the binding is expected to be set because a resumed fragment has its
                // view.
                caiPuFragment.loadCards();
                caiPuFragment.adapter = new CardAdapter(0, caiPuFragment.getViewModel().cards);
                FragmentCaipuBinding holder = caiPuFragment.binding;
                Intrinsics.checkNotNull(holder);
                CardAdapter cardAdapter = caiPuFragment.adapter;
                if (cardAdapter != null) {
                    ((RecyclerView) holder.secondary).setAdapter(cardAdapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("caiPuCardAdapter");
                    throw null;
                }
            default:
                ((ReceiverHost) this.target).handleBroadcast();
                return;
        }
    }
}
