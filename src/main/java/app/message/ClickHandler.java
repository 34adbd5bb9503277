/*
 * Handles a click in one of three ways, chosen by mode. The three untyped fields are cast to
 * different types in each branch. Mode 0 is attached by InsideMessageAdapter to a row's action
 * button: it executes that row's message and disables the button. Mode 1 closes a config window
 * and shows the add area. Any other mode updates a ShiCai item in the recipe host and then calls
 * SettleCompanion.show with its name.
 */
package app.message;

import app.adapter.MixedListAdapter;
import app.databinding.GiftCardRowBinding;
import app.databinding.InsideMessageRowBinding;
import app.databinding.EllaTixBinding;
import app.ellatix.EllaTixFragment;
import app.recipe.RecipeFragment;
import app.settle.SettleCompanion;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.braroza.food.dataandtool.ShiCai;
import com.braroza.food.search.SearchActivity;

public final class ClickHandler implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final int mode;
    public final Object target;

    /**
     * The arguments land in holder, item, target and mode in that order. Callers must pass objects
     * that match the casts of the chosen mode, or onClick throws ClassCastException.
     */
    public ClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.holder = obj;
        this.item = obj2;
        this.target = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                InsideMessageAdapter insideMessageAdapter = (InsideMessageAdapter) this.holder;
                MessageViewHolder messageViewHolder = (MessageViewHolder) this.item;
                InsideMessageRowBinding giftCardRowBinding = (InsideMessageRowBinding) this.target;
                InsideMessageFragment insideMessageFragment = insideMessageAdapter.listener;
                // The position is read at click time, not bind time, so the message still matches
                // the row if rows have shifted since binding. It is NO_POSITION (-1) if the holder
                // has already left the adapter.
                int adapterPosition = messageViewHolder.getAdapterPosition();
                Button button = (Button) giftCardRowBinding.actionButton;
                insideMessageFragment.exeMessage(adapterPosition, button);
                ((Button) giftCardRowBinding.actionButton).setEnabled(false);
                return;
            case 1:
                EllaTixFragment ellaTixFragment = (EllaTixFragment) this.holder;
                View view2 = (View) this.item;
                EllaTixBinding ellaTixBinding = (EllaTixBinding) this.target;
                Log.d(ellaTixFragment.logTag, "addButton.setOnClickListener");
                ellaTixFragment.closeConfigWindow(view2);
                // 0 is View.VISIBLE, so the add area appears after closeConfigWindow runs.
                ellaTixBinding.addArea.setVisibility(0);
                return;
            default:
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.holder;
                ShiCai shiCai = (ShiCai) this.item;
                Context context = (Context) this.target;
                ((RecipeFragment) mixedListAdapter.host).updateShiCaiById(shiCai);
                String name2 = shiCai.getName();
                int i = SearchActivity.DEFAULT_MODE;
                SettleCompanion.show(4, context, name2);
                return;
        }
    }
}
