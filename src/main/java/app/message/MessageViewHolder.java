/*
 * Holds one message row's binding and passes its root view to RecyclerView, so a bind reaches
 * children without lookups.
 */
package app.message;

import app.databinding.GiftCardRowBinding;
import app.databinding.InsideMessageRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final InsideMessageRowBinding binding;

    public MessageViewHolder(InsideMessageRowBinding giftCardRowBinding) {
        super(giftCardRowBinding.root);
        this.binding = giftCardRowBinding;
    }
}
