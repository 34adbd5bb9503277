/*
 * Adds a newly saved gift card to the top of the ad card list and opens its QR code screen. invoke
 * inserts the card into the activity's gift list and tells the adapter that one item was inserted
 * at position 0. It then scrolls the list there, launches the QR activity and returns Unit.
 */
package app.adcard.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResultCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.media.MediaPlatformAdapter;
import com.braroza.food.dataandtool.GiftAdCard;
import com.braroza.food.inside.adcard.AdCardActivity;
import com.braroza.food.inside.adcard.GiftQRCodeActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SaveGiftCardAction implements Function0<Unit> {

    public final AdCardActivity activity;
    public final GiftAdCard card;

    public SaveGiftCardAction(AdCardActivity activity, GiftAdCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AdCardActivity adCardActivity = this.activity;
        ArrayList arrayList = adCardActivity.gifts;
        GiftAdCard card = this.card;
        // A null card throws here, before the list or the adapter is touched.
        Intrinsics.checkNotNull(card);
        arrayList.add(0, card);
        // Must follow the list insert and match it exactly, or the RecyclerView's picture of the
        // data falls out of step with the list.
        adCardActivity.adapter.notifyItemRangeInserted(0, 1);
        ResultCardBinding resultCardBinding = adCardActivity.binding;
        if (resultCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) resultCardBinding.actionView).scrollToPosition(0);
        int i = GiftQRCodeActivity.ZERO;
        MediaPlatformAdapter.launchGiftQrActivity(adCardActivity, card);
        return Unit.INSTANCE;
    }
}
