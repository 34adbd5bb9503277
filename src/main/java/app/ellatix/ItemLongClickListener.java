/*
 * Opens a row's action area with a slide animation on a long click, for one of two adapters chosen
 * by type. Type 0 works on EllaTixAdapter rows: it closes the fragment's config window, closes any
 * menu already open, slides this row's menu in from the left and records the row as pending. Other
 * types do the same for DrawListAdapter rows, sliding in from the right, but only when filterType
 * is at least 64. In both cases a SlideAnimatorListener makes the area visible as the animation
 * starts.
 */
package app.ellatix;

import app.core.RowBinding;
import app.databinding.EllaTixItemBinding;

import app.fund.actions.DrawListAdapter;
import app.fund.actions.DrawListViewHolder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Type 0 expects a EllaTixAdapter, EllaTixItemBinding and ItemHolder. Other types expect a
 * DrawListAdapter, RowBinding and DrawListViewHolder, or the casts throw.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object binding;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(RecyclerView.Adapter adapter, Object binding, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean handled = false;
        switch (type) {
            case 0: {
                EllaTixAdapter ellaTixAdapter = (EllaTixAdapter) adapter;
                ellaTixAdapter.fragment.closeConfigWindow(ellaTixAdapter.configView);
                // This must run before the new position is stored, because clearPending rebinds
                // the old pendingPosition and then sets it to null.
                ellaTixAdapter.clearPending();
                View menu = (ConstraintLayout) ((EllaTixItemBinding) binding).menuLayout;
                // The menu starts one full width to the left and slides to 0. For example, a 200
                // px wide menu moves from -200 to 0 over 150 ms.
                ObjectAnimator slideRightIn = ObjectAnimator.ofFloat(menu, "translationX",
                        new float[]{-(float) menu.getWidth(), 0.0F});
                slideRightIn.setDuration(150L);
                slideRightIn.setInterpolator(new AccelerateDecelerateInterpolator());
                slideRightIn.addListener(new SlideAnimatorListener(menu, 0));
                slideRightIn.start();
                ellaTixAdapter.selectionMode = true;
                ellaTixAdapter.pendingPosition = ((ItemHolder) holder).getAdapterPosition();
                // Returning true consumes the long press, so the row's normal click is not also
                // performed.
                return true;
            }
            default: {
                DrawListAdapter drawListAdapter = (DrawListAdapter) adapter;
                // With filterType below 64 nothing changes and false is returned, leaving the long
                // press unconsumed.
                if (drawListAdapter.filterType >= 64) {
                    drawListAdapter.resumePending();
                    View valueView = (ConstraintLayout) ((RowBinding) binding).actionLayout;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(valueView, "translationX",
                            new float[]{valueView.getWidth(), 0.0F});
                    animator.setDuration(150L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addListener(new SlideAnimatorListener(valueView, 1));
                    animator.start();
                    drawListAdapter.pendingFlag = true;
                    drawListAdapter.pendingPosition = ((DrawListViewHolder) holder).getAdapterPosition();
                    handled = true;
                }
                return handled;
            }
        }
    }
}
