/*
 * Keeps the views of one gift row as handed in by the caller. These are the sender avatar and
 * name, the gift name, the count, the postscript text with its icon, and an edit layout. No lookup
 * or null check happens here, so each field is whatever the caller passed.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of one gift row of the ad-card gift lists (layout gift_card_row, 2131427435). */
public final class GiftCardRowBinding {
    public final ConstraintLayout root;
    public final TextView countText;
    /**
     * The row carries two gift-name texts, editGiftNameText and giftNameText. This class sets the
     * visibility of neither.
     */
    public final TextView editGiftNameText;
    public final ImageView avatarImage;
    public final TextView giftNameText;
    public final TextView senderNameText;
    public final ConstraintLayout editLayout;
    public final ImageView postscriptIcon;
    public final TextView postscriptText;

    public GiftCardRowBinding(ConstraintLayout root, TextView countText, TextView editGiftNameText,
            ImageView avatarImage, TextView giftNameText, TextView senderNameText,
            ConstraintLayout editLayout, ImageView postscriptIcon, TextView postscriptText) {
        this.root = root;
        this.countText = countText;
        this.editGiftNameText = editGiftNameText;
        this.avatarImage = avatarImage;
        this.giftNameText = giftNameText;
        this.senderNameText = senderNameText;
        this.editLayout = editLayout;
        this.postscriptIcon = postscriptIcon;
        this.postscriptText = postscriptText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
