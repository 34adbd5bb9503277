/*
 * When invoked, runs one of a view holder's callback blocks on its view and returns m_2.a. The
 * kind fixed at construction picks the block. Only kind 0 also calls ViewFactoryHolder.i on the
 * holder, after its release block has run.
 */
package compose.interop;

import B5.a_2;
import C5.j_2;

import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import o5.m_2;

public final class ViewFactoryHolderBlock extends j_2 implements a_2 {
    public final int kind;
    public final ViewFactoryHolder holder;

    // kind 0 releases the holder, 1 runs its reset block, anything else its update block.
    @Override
    public final Object a() {
        m_2 values = m_2.a;
        final ViewFactoryHolder holder = this.holder;
        switch (kind) {
            case 0: {
                int i = ViewFactoryHolder.U;
                // The release block runs before ViewFactoryHolder.i, so it receives the view as it
                // is before that call.
                holder.getReleaseBlock().d(holder.getView());
                ViewFactoryHolder.i(holder);
                return values;
            }
            case 1: {
                int i = ViewFactoryHolder.U;
                holder.getClass();
                holder.getResetBlock().d(holder.getView());
                return values;
            }
            default: {
                int i = ViewFactoryHolder.U;
                holder.getClass();
                holder.getUpdateBlock().d(holder.getView());
                return values;
            }
        }
    }

    public ViewFactoryHolderBlock(final ViewFactoryHolder viewFactoryHolder, int i) {
        super(0);
        kind = i;
        holder = viewFactoryHolder;
    }
}
