/*
 * RecyclerView adapter that serves three row kinds from one class: gift ad cards, subs and bills,
 * fixed through kind by whichever constructor ran. Every callback switches on kind, so items must
 * hold only the matching element type (GiftAdCard, Sub or ZhangDan), or the casts in
 * onBindViewHolder throw. onCreateViewHolder builds the holder type that onBindViewHolder later
 * casts back to. The public editing flag is read on each bind, so a change shows only on rows that
 * are rebound, for example through clearFocusExcept, which calls notifyItemChanged.
 */
package app.adcard.ui;

import app.core.RowBinding;
import app.databinding.EllaTixRowBinding;

import app.databinding.GiftCardRowBinding;

import android.content.Context;
import android.icu.text.DecimalFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.callback.ImageLoader;
import app.databinding.SubRowBinding;

import app.adapter.ListClickListener;
import app.ellatix.HeaderHolder;
import app.ellatix.RowEditClickListener;
import app.ellatix.SelectEndOnFocus;
import app.ui.actions.ActionClickListener;

import app.sub.AdCardHost;
import app.sub.SubViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.GiftAdCard;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleListener;
import com.braroza.food.dataandtool.Sub;
import com.braroza.food.dataandtool.ZhangDan;
import com.braroza.food.ellatix.EllaTixActivity;

import java.util.ArrayList;

public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors to 0, 1 or 2; every switch treats any value other than 0 and 1
     * as the bill kind.
     */
    public final int kind;
    /**
     * Held by reference, not copied; the adapter never changes it, so a caller that edits the list
     * must notify the adapter itself.
     */
    public final ArrayList items;
    /**
     * Typed Object because each kind stores a different host; only clearFocusExcept reads it,
     * casting it to EllaTixActivity.
     */
    public final Object host;
    /**
     * Not final, so callers can toggle it; every kind reads it at bind time and not at
     * construction.
     */
    public boolean editing;

    // Gift ad cards
    public RecordAdapter(ArrayList items, SimpleListener listener, boolean editing) {
        super();
        this.kind = 0;
        this.items = items;
        // The listener is cast to BaseInsideActivity, so passing a SimpleListener that is not that
        // activity throws ClassCastException here.
        this.host = (BaseInsideActivity) listener;
        this.editing = editing;
    }

    // Subs
    public RecordAdapter(ArrayList items, AdCardHost host, boolean editing) {
        super();
        this.kind = 1;
        this.items = items;
        this.host = host;
        this.editing = editing;
    }

    // Bills
    public RecordAdapter(ArrayList items, EllaTixActivity host) {
        super();
        this.kind = 2;
        this.items = items;
        // editing keeps its default of false, so bill rows start with the action layout invisible
        // until the flag is set and the rows are rebound.
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0: {
                // Binds the row's views, failing with the id of the first missing one
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427435, parent, false);
                // missingId is advanced just before each lookup, so when a lookup returns null the
                // nested ifs fall through with that view's id still set. For example, if the first
                // text is found but the second is absent, missingId holds the second id when the
                // exception is built.
                int missingId = 2131231038;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131231038);
                if (firstText != null) {
                    missingId = 2131231071;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131231071);
                    if (secondText != null) {
                        missingId = 2131231307;
                        // This lookup and the CardView below are only checked for presence and are
                        // not passed to GiftCardRowBinding.
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231307) != null) {
                            missingId = 2131231345;
                            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131231345);
                            if (firstImage != null) {
                                missingId = 2131231468;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131231468);
                                if (thirdText != null) {
                                    missingId = 2131231469;
                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131231469);
                                    if (fourthText != null) {
                                        missingId = 2131231893;
                                        ConstraintLayout innerLayout =
                                                (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231893);
                                        if (innerLayout != null) {
                                            missingId = 2131231898;
                                            ImageView secondImage =
                                                    (ImageView) ViewBindings.findChildViewById(view, 2131231898);
                                            if (secondImage != null) {
                                                missingId = 2131231899;
                                                if ((CardView) ViewBindings.findChildViewById(view, 2131231899) != null) {
                                                    missingId = 2131231901;
                                                    TextView fifthText =
                                                            (TextView) ViewBindings.findChildViewById(view, 2131231901);
                                                    if (fifthText != null) {
                                                        // The inflated root is cast to ConstraintLayout, so
                                                        // the layout's root view must be one.
                                                        GiftCardRowBinding binding = new GiftCardRowBinding(
                                                                (ConstraintLayout) view, firstText, secondText,
                                                                firstImage, thirdText, fourthText, innerLayout,
                                                                secondImage, fifthText);
                                                        return new AdCardBindingHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after some lookup returned null; getResourceName turns the numeric
                // id into its resource name for the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // Kind 1 leaves view lookup to SubRowBinding.inflate instead of the hand-written
                // chain used by the other two kinds.
                SubRowBinding binding = SubRowBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent);
                return new SubViewHolder(binding);
            }
            default: {
                // Binds the row's views, failing with the id of the first missing one
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427438, parent, false);
                // Same first-missing-id scheme as kind 0, over the views of the bill row.
                int missingId = 2131230859;
                TextView amountText = (TextView) ViewBindings.findChildViewById(view, 2131230859);
                if (amountText != null) {
                    missingId = 2131230861;
                    EditText amountEdit = (EditText) ViewBindings.findChildViewById(view, 2131230861);
                    if (amountEdit != null) {
                        missingId = 2131231030;
                        EditText contentEdit = (EditText) ViewBindings.findChildViewById(view, 2131231030);
                        if (contentEdit != null) {
                            missingId = 2131231031;
                            TextView contentText = (TextView) ViewBindings.findChildViewById(view, 2131231031);
                            if (contentText != null) {
                                missingId = 2131231065;
                                ConstraintLayout actionLayout =
                                        (ConstraintLayout) ViewBindings.findChildViewById(view, 2131231065);
                                if (actionLayout != null) {
                                    missingId = 2131231115;
                                    ImageView confirmButton =
                                            (ImageView) ViewBindings.findChildViewById(view, 2131231115);
                                    if (confirmButton != null) {
                                        missingId = 2131231121;
                                        ImageView editButton =
                                                (ImageView) ViewBindings.findChildViewById(view, 2131231121);
                                        if (editButton != null) {
                                            missingId = 2131231307;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231307) != null) {
                                                missingId = 2131231345;
                                                // The last two lookups are only checked for presence
                                                // and are not passed to EllaTixRowBinding.
                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131231345) != null) {
                                                    EllaTixRowBinding binding = new EllaTixRowBinding((ConstraintLayout) view,
                                                            amountText, amountEdit, contentEdit, contentText,
                                                            actionLayout, confirmButton, editButton);
                                                    return new HeaderHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public int getItemCount() {
        // All three kinds count the same way, so the row count is always the list size.
        switch (this.kind) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch (this.kind) {
            case 0: {
                // This cast relies on onCreateViewHolder having built an AdCardBindingHolder for
                // kind 0.
                AdCardBindingHolder cardHolder = (AdCardBindingHolder) holder;
                // The item is taken from the index argument rather than the holder's adapter
                // position.
                GiftAdCard adCard = (GiftAdCard) this.items.get(index);

                Context context = cardHolder.itemView.getContext();
                // Logs the card's string form on every bind, including when a row is rebound.
                Log.d("GiftAdCardAdapter", String.valueOf(adCard));

                // Load image
                if (adCard.getFrom().getImage().length() > 0) {
                    // getFrom() and its image must be non-null, since length() is called directly;
                    // an empty path clears the view instead, so a recycled row does not keep the
                    // previous card's avatar.
                    RequestManager requestMan = Glide.with(context);
                    // ImageLoader.load gets the global object address, the image path and the
                    // RequestManager; Global's shared request options are applied before the image
                    // goes into the avatar.
                    ImageLoader.load(
                            Global.INSTANCE.getObjectAddress(),
                            adCard.getFrom().getImage(),
                            requestMan
                    ).apply(Global.INSTANCE.getImageRequestOption()).into(cardHolder.binding.avatarImage);
                } else {
                    Glide.with(context).clear(cardHolder.binding.avatarImage);
                }

                // Set name
                cardHolder.binding.senderNameText.setText(adCard.getFrom().getDisplayName());

                // Set gift name
                String giftName = adCard.getGiftName();
                // The name also goes into editGiftNameText, so the view shown under either setting
                // of the editing flag below holds it.
                cardHolder.binding.giftNameText.setText(giftName);
                String giftName2 = adCard.getGiftName();
                cardHolder.binding.editGiftNameText.setText(giftName2);

                // Set count
                String giftValue = String.valueOf(adCard.getCount());
                cardHolder.binding.countText.setText(giftValue);

                // Set postscript
                String giftInfo = ImageLoader.concat("附言：", adCard.getPostscript());
                cardHolder.binding.postscriptText.setText(giftInfo);

                // Set text colors
                if (adCard.getReceived()) {
                    // Received cards use one color for all three texts, while unreceived cards use
                    // one color for the count and another for name and postscript. Both branches
                    // set all three, so a recycled row never keeps a stale color.
                    cardHolder.binding.countText.setTextColor(ContextCompat.getColor(context, 2131034231));
                    cardHolder.binding.giftNameText.setTextColor(ContextCompat.getColor(context, 2131034231));
                    cardHolder.binding.postscriptText.setTextColor(ContextCompat.getColor(context, 2131034231));
                } else {
                    cardHolder.binding.countText.setTextColor(ContextCompat.getColor(context, 2131034874));
                    cardHolder.binding.giftNameText.setTextColor(ContextCompat.getColor(context, 2131034893));
                    cardHolder.binding.postscriptText.setTextColor(ContextCompat.getColor(context, 2131034893));
                }

                // Set container visibility
                if (this.editing) {
                    ((ConstraintLayout) cardHolder.binding.editLayout).setVisibility(View.VISIBLE);
                    // Visibility 4 is View.INVISIBLE, which keeps the view's space, so toggling
                    // editing swaps editLayout and the plain gift name without resizing the row.
                    cardHolder.binding.giftNameText.setVisibility((4));
                } else {
                    ((ConstraintLayout) cardHolder.binding.editLayout).setVisibility(4);
                    cardHolder.binding.giftNameText.setVisibility((0));
                }

                // Hide the postscript row when there is none
                if (adCard.getPostscript().length() == 0) {
                    // GONE, unlike INVISIBLE, removes the icon and text from layout, so cards
                    // without a postscript take less height.
                    cardHolder.binding.postscriptIcon.setVisibility(View.GONE);
                    cardHolder.binding.postscriptText.setVisibility(View.GONE);
                } else {
                    cardHolder.binding.postscriptIcon.setVisibility((View.VISIBLE));
                    cardHolder.binding.postscriptText.setVisibility((View.VISIBLE));
                }

                // Set click listener
                cardHolder.binding.root.setOnClickListener(
                        new ListClickListener(this, 4, cardHolder));
                // The ListClickListener set just above is new on every bind and replaces the one
                // left on a recycled holder; it gets this adapter, the code 4 and the holder.
                break;
            }
            case 1: {
                Sub info = (Sub) this.items.get(index);
                SubViewHolder subHolder = (SubViewHolder) holder;
                Context context = subHolder.itemView.getContext();

                // Load image
                if (!"".equals(info.getImage())) {
                    RequestManager requestManager = Glide.with(context);
                    ImageLoader.load(
                            Global.INSTANCE.getObjectAddress(),
                            info.getImage(),
                            requestManager
                    ).apply(Global.INSTANCE.getImageRequestOption()).into((ImageView) subHolder.binding.avatarImage);
                } else {
                    Glide.with(context).clear((ImageView) subHolder.binding.avatarImage);
                }

                // Set name
                ((TextView) subHolder.binding.nameText).setText(info.getDisplayName());
                // When editing, the promotion icon and text are shown and the text is filled from
                // getPromotion(); with editing off, these lines leave both views as the holder
                // already had them.
                if (this.editing) {
                    ((ImageView) subHolder.binding.promotionIcon).setVisibility((View.VISIBLE));
                    ((TextView) subHolder.binding.promotionText).setVisibility((View.VISIBLE));

                    String promotion = String.valueOf(info.getPromotion());
                    ((TextView) subHolder.binding.promotionText).setText(promotion);
                }

                // Click listener
                ((ConstraintLayout) subHolder.binding.root).setOnClickListener(
                        new ListClickListener(this, 5, subHolder));
                // The new listener gets the code 5 and replaces any listener left on the recycled
                // holder.
                break;
            }
            default: {
                // The item is cast to ZhangDan and the holder to HeaderHolder, the type
                // onCreateViewHolder returns for this kind.
                ZhangDan zhangDan = (ZhangDan) this.items.get(index);
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // The pattern "0.##" keeps at least one integer digit and up to two decimals,
                // without trailing zeros. An amount of 3.0 shows "3" and 2.5 shows "2.5". The same
                // text also seeds the amount edit field.
                headerHolder.itemView.getContext();
                ((TextView) headerHolder.binding.amountText).setText(
                        new DecimalFormat("0.##").format(Float.valueOf(zhangDan.getAmount())));
                ((EditText) headerHolder.binding.amountEdit).setText(
                        new DecimalFormat("0.##").format(Float.valueOf(zhangDan.getAmount())));
                ((TextView) headerHolder.binding.contentText).setText(zhangDan.getContent());
                ((EditText) headerHolder.binding.amountEdit).setVisibility((4));
                // These steps reset the row to display mode on every bind: edit fields hidden,
                // content edit emptied, edit button shown and confirm button hidden. A holder
                // recycled mid-edit therefore comes back in display mode.
                boolean editing = this.editing;
                ((ConstraintLayout) headerHolder.binding.actionLayout).setVisibility(editing ? View.VISIBLE : 4);
                ((TextView) headerHolder.binding.contentText).setVisibility((View.VISIBLE));
                ((EditText) headerHolder.binding.contentEdit).setText("");
                ((EditText) headerHolder.binding.contentEdit).setVisibility((4));
                ((ImageView) headerHolder.binding.editButton).setVisibility((View.VISIBLE));
                ((ImageView) headerHolder.binding.confirmButton).setVisibility((4));
                ((ConstraintLayout) headerHolder.binding.actionLayout).setOnClickListener(
                        new ListClickListener(this, 6, headerHolder));
                ((ImageView) headerHolder.binding.editButton).setOnClickListener(
                        new RowEditClickListener(headerHolder.binding, this, headerHolder, 0));
                ((EditText) headerHolder.binding.amountEdit).setOnFocusChangeListener(new SelectEndOnFocus(0));
                ((EditText) headerHolder.binding.contentEdit).setOnFocusChangeListener(new SelectEndOnFocus(1));
                ((ImageView) headerHolder.binding.confirmButton).setOnClickListener(
                        new RowEditClickListener(headerHolder.binding, this, headerHolder, 1));
                ((ConstraintLayout) headerHolder.binding.root).setOnClickListener(
                        new ActionClickListener(3, this));
                // The edit and confirm buttons share RowEditClickListener with the binding,
                // adapter and holder, told apart by the last argument 0 or 1. The two focus
                // listeners are told apart the same way, and the root gets ActionClickListener
                // with the code 3.
                break;
            }
        }
    }

    // Refreshes every row except the one at index; without an index the list's focus is cleared too
    public void clearFocusExcept(Integer index) {
        // A null index means no row is exempt, and only then is the host asked to clear focus. The
        // cast to EllaTixActivity requires an adapter built with the bill constructor.
        if (index == null) {
            ((EllaTixActivity) this.host).clearRecyclerFocus();
        }

        // With 4 items and index 2, rows 0, 1 and 3 get notifyItemChanged and are rebound, which
        // resets bill rows to display mode, while row 2 keeps its state. An out-of-range index
        // exempts no row.
        int itemCount = this.items.size();
        for (int i = 0; i < itemCount; i++) {
            // i != index unboxes the Integer, and that is reached only for a non-null index
            // because || stops at the null test.
            if (index == null || i != index) {
                this.notifyItemChanged(i);
            }
        }
    }
}
