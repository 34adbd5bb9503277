package app.message;

import app.databinding.GiftCardRowBinding;

import app.recycler.RecyclerHolder;

/**
 * Keeps the row binding so bind and click code can reach the row's views without looking them up
 * again.
 */
public final class MessageViewHolder extends RecyclerHolder {
    public final GiftCardRowBinding binding;

    public MessageViewHolder(GiftCardRowBinding giftCardRowBinding) {
        super(giftCardRowBinding.root);
        this.binding = giftCardRowBinding;
    }
}
