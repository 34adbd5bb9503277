package app.ellatix;

import app.callback.SubRowBinding;
import app.core.RowBinding;

import app.fund.actions.DrawListAdapter;
import app.fund.actions.DrawListViewHolder;

import Q1.B_2;
import Q1.a0_2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Type 0 expects a EllaTixAdapter, SubRowBinding and ItemHolder. Other types expect a
 * DrawListAdapter, RowBinding and DrawListViewHolder, or the casts throw.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final B_2 adapter;
    public final Object binding;
    public final a0_2 holder;

    public ItemLongClickListener(B_2 adapter, Object binding, a0_2 holder, int type) {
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
                // Clears any earlier pending row before this one becomes pending, since
                // clearPending reads pendingPosition.
                ellaTixAdapter.clearPending();
                View menu = (ConstraintLayout) ((SubRowBinding) binding).menuLayout;
                // Slides in from the left. A menu 300 px wide moves from translationX -300 to 0
                // over 150 ms.
                ObjectAnimator slideRightIn = ObjectAnimator.ofFloat(menu, "translationX",
                        new float[]{-(float) menu.getWidth(), 0.0F});
                slideRightIn.setDuration(150L);
                slideRightIn.setInterpolator(new AccelerateDecelerateInterpolator());
                // The listener makes the menu visible when the animation starts, since binding
                // leaves it INVISIBLE.
                slideRightIn.addListener(new SlideAnimatorListener(menu, 0));
                slideRightIn.start();
                ellaTixAdapter.selectionMode = true;
                ellaTixAdapter.pendingPosition = ((ItemHolder) holder).b();
                // Returning true consumes the long press.
                return true;
            }
            default: {
                DrawListAdapter drawListAdapter = (DrawListAdapter) adapter;
                // Below 64 nothing happens and false is returned, so the long press is not
                // consumed.
                if (drawListAdapter.type >= 64) {
                    drawListAdapter.removeHighlight();
                    View valueView = (ConstraintLayout) ((RowBinding) binding).valueView;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(valueView, "translationX",
                            new float[]{valueView.getWidth(), 0.0F});
                    animator.setDuration(150L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addListener(new SlideAnimatorListener(valueView, 1));
                    animator.start();
                    drawListAdapter.pendingFlag = true;
                    drawListAdapter.pendingIndex = ((DrawListViewHolder) holder).b();
                    handled = true;
                }
                return handled;
            }
        }
    }
}
