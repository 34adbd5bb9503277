/*
 * Drives a RecyclerView with one of seven row kinds, fixed per instance by viewType: FriendMessage
 * (0), SimpleUser (1), Settlement (2), ManagedUser (3), keyword strings (4), history strings (5)
 * and ShiCai (6 and any other value). Each constructor sets viewType, items and host together.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on that same field, so the
 * holder a kind creates is the one its bind branch casts to. onCreateViewHolder inflates the
 * kind's layout and wraps its required child views in a binding. onBindViewHolder fills those
 * views from items and attaches click listeners that receive this adapter; for kind 3, binding the
 * last row calls getMore() on the host.
 */
package app.adapter;

import app.databinding.ImageItemBinding;
import app.databinding.GiftCardRowBinding;
import app.databinding.ItemBinding;

import app.callback.ImageLoader;
import app.databinding.FriendMessageItemBinding;
import app.databinding.FriendRowBinding;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.FriendMessage;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.ManagedUser;
import com.braroza.food.dataandtool.SearchWordListener;
import com.braroza.food.dataandtool.Settlement;
import com.braroza.food.dataandtool.ShiCai;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.friends.FriendsActivity;
import com.braroza.food.search.SearchActivity;

import app.databinding.NavigationBinding;
import app.settlement.SettleViewHolder;
import app.ui.handlers.ManagedUserFragment;
import app.ui.handlers.ManagedUserClickListener;
import app.ui.handlers.ManagedUserRowClickListener;
import app.ui.handlers.GiftCardRowHolder;
import app.search.SearchClickListener;
import app.search.SearchWordHolder;
import app.search.SearchHistoryHolder;
import app.recipe.ItemWrapper;
import app.recipe.RecipeFragment;
import app.message.ClickHandler;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kind, fixed at construction; every switch in this class reads it, and any value outside
     * 0 to 5 takes the default branches.
     */
    public final int viewType;
    /**
     * Raw list whose element type depends on the kind: FriendMessage, SimpleUser, Settlement,
     * ManagedUser, CharSequence for kinds 4 and 5, ShiCai otherwise. Nothing in this class
     * modifies it, and a wrong element type fails with ClassCastException only when that row
     * binds.
     */
    public final List items;
    /**
     * Object the adapter was built for; within this class only kind 3 reads it, casting it to
     * ManagedUserFragment.
     */
    public final Object host;

    /**
     * Used for kinds 0, 2 and 3. host must match the kind: kind 3 casts it to ManagedUserFragment
     * in onBindViewHolder(), so any other host type throws ClassCastException on the last row.
     */
    public MixedListAdapter(ArrayList arrayList, BaseFragment baseFragment, int i2) {
        // The kind is stored as given with no range check, and arrayList is not null-checked here,
        // unlike the other constructors.
        this.viewType = i2;
        this.host = baseFragment;
        this.items = arrayList;
    }

    /**
     * Fixes kind 4, so rows are keyword strings bound through SearchWordHolder.
     */
    public MixedListAdapter(ArrayList arrayList, SearchWordListener searchWordListener) {
        this.viewType = 4;
        // Fails fast on a null list, before any field is assigned.
        Intrinsics.checkNotNullParameter(arrayList, "keyWords");
        this.items = arrayList;
        this.host = searchWordListener;
    }

    /**
     * Accepts any List, because kind 5 only reads items through the List interface in getItemCount() and onBindViewHolder().
     */
    public MixedListAdapter(List list, SearchActivity searchActivity) {
        // Fixes kind 5, so rows are history strings bound through SearchHistoryHolder.
        this.viewType = 5;
        // Same fail-fast null check as the other typed constructors, naming the parameter in the
        // error.
        Intrinsics.checkNotNullParameter(list, "historySearchWord");
        this.items = list;
        this.host = searchActivity;
    }

    public MixedListAdapter(ArrayList arrayList, FriendsActivity friendsActivity) {
        // Fixes kind 1, so rows are SimpleUser items bound through FriendRowHolder.
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.items = arrayList;
        this.host = friendsActivity;
    }

    /**
     * viewType 6 has no case of its own; it reaches the default branch in getItemCount(), onBindViewHolder() and onCreateViewHolder().
     */
    public MixedListAdapter(List list, RecipeFragment recipeFragment) {
        // Any kind value not handled by an explicit case behaves like this one.
        this.viewType = 6;
        Intrinsics.checkNotNullParameter(list, "shiCaiList");
        this.items = list;
        this.host = recipeFragment;
    }

    /**
     * Every branch returns the list size; for kinds 0 to 4 the ArrayList cast always holds,
     * because the constructors that set those kinds take an ArrayList. An empty list gives 0, so
     * no row is created or bound.
     */
    @Override
    public final int getItemCount() {
        // The casts add nothing to the count; all seven kinds report items.size().
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binds one row. Every kind looks the item up through the position argument. The listeners
     * built here capture either the holder or that position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assigned only in kind 2, from the settlement status.
        String statusText;
        switch (this.viewType) {
            case 0:
                // Kind 0 holders always come from the kind 0 branch of onCreateViewHolder, so this
                // cast holds.
                BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                FriendMessage friendMessage = (FriendMessage) ((ArrayList) this.items).get(position);
                Context context = bindingViewHolder.itemView.getContext();
                String image = friendMessage.getImage();
                // The variable named resourceHelper holds the FriendMessageItemBinding created for
                // this row.
                FriendMessageItemBinding resourceHelper = bindingViewHolder.binding;
                // A load starts only for a non-null, non-empty image key. Otherwise the avatar
                // view is cleared.
                if (image != null && image.length() != 0) {
                    // The image key is resolved against the shared object address from Global, and
                    // the shared request options are applied before loading into the avatar.
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                    Global global = Global.INSTANCE;
                    ImageLoader.load(global.getObjectAddress(), friendMessage.getImage(), requestManager).apply(global.getImageRequestOption()).into((ImageView) resourceHelper.profileImage);
                } else {
                    // Clearing cancels any pending load and empties the view, so a recycled row
                    // does not keep the avatar of the item it showed before.
                    com.bumptech.glide.Glide.with(context).clear((ImageView) resourceHelper.profileImage);
                }
                ((TextView) resourceHelper.userName).setText(friendMessage.getDisplayName());
                // relativeDate counts seconds from 2024-01-01 00:00
                String format = LocalDateTime.of(2024, 1, 1, 0, 0).plusSeconds(friendMessage.getRelativeDate()).format(Global.INSTANCE.getDateTimeFormatter());
                ((TextView) resourceHelper.lastUpdate).setText(format);
                ((TextView) resourceHelper.lastMessage).setText(friendMessage.getContent());
                // Action code 0 selects the friend-message action in ListClickListener; only the
                // action icon gets a listener, and the holder is passed rather than the position.
                ListClickListener listClickListener = new ListClickListener(this, 0, bindingViewHolder);
                ((ImageView) resourceHelper.actionIcon).setOnClickListener(listClickListener);
                return;
            case 1:
                // Matches the FriendRowHolder built in kind 1 of onCreateViewHolder.
                FriendRowHolder subRowHolder = (FriendRowHolder) holder;
                SimpleUser simpleUser = (SimpleUser) ((ArrayList) this.items).get(position);
                Context context2 = subRowHolder.itemView.getContext();
                // Only the exact empty string skips the load; a null image compares unequal to ""
                // and so still reaches ImageLoader.load, unlike kind 0, which also checks for
                // null.
                boolean isImageEmpty = Intrinsics.areEqual(simpleUser.getImage(), "");
                FriendRowBinding subRowBinding = subRowHolder.binding;
                if (!isImageEmpty) {
                    com.bumptech.glide.RequestManager requestManager2 = com.bumptech.glide.Glide.with(context2);
                    Global global2 = Global.INSTANCE;
                    ImageLoader.load(global2.getObjectAddress(), simpleUser.getImage(), requestManager2).apply(global2.getImageRequestOption()).into((ImageView) subRowBinding.avatar);
                } else {
                    // Clears the recycled view so no earlier avatar stays visible.
                    com.bumptech.glide.Glide.with(context2).clear((ImageView) subRowBinding.avatar);
                }
                ((TextView) subRowBinding.userName).setText(simpleUser.getDisplayName());
                // Action code 1 is attached to the whole row root instead of a single icon.
                ListClickListener listClickListener2 = new ListClickListener(this, 1, subRowHolder);
                ((ConstraintLayout) subRowBinding.root).setOnClickListener(listClickListener2);
                return;
            case 2:
                // Matches the SettleViewHolder built in kind 2 of onCreateViewHolder.
                SettleViewHolder settleViewHolder = (SettleViewHolder) holder;
                Settlement settlement = (Settlement) ((ArrayList) this.items).get(position);
                settleViewHolder.itemView.getContext();
                // Year and month come from yearAndMonth by division and remainder: 24291 gives
                // 24291 / 12 = 2024 and 24291 % 12 + 1 = 4.
                app.databinding.SettleRowBinding navigationBinding = settleViewHolder.binding;
                // yearAndMonth holds year * 12 + (month - 1)
                ((TextView) navigationBinding.year).setText(String.valueOf(settlement.getYearAndMonth() / 12));
                ((TextView) navigationBinding.month).setText(String.valueOf((settlement.getYearAndMonth() % 12) + 1));
                TextView textView = (TextView) navigationBinding.grossProfitLabel;
                // 8 is View.GONE; the gross profit label and value are hidden on every bind, so a
                // recycled row that showed them for status 2 does not keep them for other
                // statuses.
                textView.setVisibility(8);
                TextView textView2 = (TextView) navigationBinding.grossProfit;
                textView2.setVisibility(8);
                // Status 0 maps to the pending label, 1 and 3 to the in-progress label, 2 to the
                // finished label, and any other value to the unknown label.
                int status = settlement.getStatus();
                if (status == 0) {
                    statusText = "待处理";
                } else if (status == 1 || status == 3) {
                    statusText = "结算中";
                } else if (status == 2) {
                    // 0 is View.VISIBLE; only status 2 reveals the gross profit views.
                    textView.setVisibility(0);
                    textView2.setVisibility(0);
                    statusText = "完结";
                } else {
                    statusText = "未知";
                }
                ((TextView) navigationBinding.status).setText(statusText);
                ((TextView) navigationBinding.rewardAd).setText(String.valueOf(settlement.getRewardAD()));
                ((TextView) navigationBinding.splashAd).setText(String.valueOf(settlement.getSplashAD()));
                ((TextView) navigationBinding.useProp).setText(String.valueOf(settlement.getUseProp()));
                ((TextView) navigationBinding.usePropPaidPercent).setText(String.format("%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(settlement.getUsePropPaidPercent() * 100)}, 1)));
                ((TextView) navigationBinding.beanBuyPropPaidPercent).setText(String.format("%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(settlement.getBeanBuyPropPaidPercent() * 100)}, 1)));
                // Each fraction is multiplied by 100 and printed with no decimals and a percent
                // sign, rounding half up: 0.375 becomes 37.5 and shows as 38%.
                String beanToCoinsPercent = String.format("%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(settlement.getBeanToCoinsPaidPercent() * 100)}, 1));
                // each call shows the given text and hands back a "0.##" format for the next value
                String adIncome = ImageLoader.setTextAndGetFormat((TextView) navigationBinding.beanToCoinsPaidPercent, beanToCoinsPercent, "0.##").format(settlement.getAdIncome());
                // The chain is staggered: each call writes the string built in the previous step,
                // so the percent lands in beanToCoinsPaidPercent, the formatted ad income in
                // adIncome, paidUseProp divided by 10 in paidUseProp, and the gross profit in the
                // gross profit view. For example a paidUseProp of 125 is formatted from 12.5.
                String paidUseProp = ImageLoader.setTextAndGetFormat(navigationBinding.adIncome, adIncome, "0.##").format(settlement.getPaidUseProp() / 10.0d);
                // The last formatted value, gross profit, goes to textView2, which is the gross
                // profit view hidden above unless the status is 2.
                textView2.setText(ImageLoader.setTextAndGetFormat((TextView) navigationBinding.paidUseProp, paidUseProp, "0.##").format(settlement.getGrossProfit()));
                // Action code 9 is attached to clickArea only, with the holder captured.
                ListClickListener listClickListener3 = new ListClickListener(this, 9, settleViewHolder);
                navigationBinding.clickArea.setOnClickListener(listClickListener3);
                return;
            case 3:
                // Kind 3 holders are GiftCardRowHolder instances carrying a ManagedUserRowBinding.
                GiftCardRowHolder managedUserHolder = (GiftCardRowHolder) holder;
                ArrayList arrayList = (ArrayList) this.items;
                ManagedUser managedUser = (ManagedUser) arrayList.get(position);
                Context context4 = managedUserHolder.itemView.getContext();
                // When the row bound is the last one, the host is asked for more data. This runs
                // on every bind of that row, so scrolling it off and back calls getMore() again,
                // and a one-item list calls it on its first bind. The cast to ManagedUserFragment
                // fails for any other host.
                if (managedUserHolder.getBindingAdapterPosition() == arrayList.size() - 1) {
                    ((ManagedUserFragment) this.host).getMore();
                }
                // Same empty-string-only check as kind 1.
                boolean isImageEmpty2 = Intrinsics.areEqual(managedUser.getImage(), "");
                app.databinding.ManagedUserRowBinding giftCardRowBinding = managedUserHolder.binding;
                if (!isImageEmpty2) {
                    com.bumptech.glide.RequestManager requestManager3 = com.bumptech.glide.Glide.with(context4);
                    Global global3 = Global.INSTANCE;
                    ImageLoader.load(global3.getObjectAddress(), managedUser.getImage(), requestManager3).apply(global3.getImageRequestOption()).into((ImageView) giftCardRowBinding.avatar);
                } else {
                    com.bumptech.glide.Glide.with(context4).clear((ImageView) giftCardRowBinding.avatar);
                }
                giftCardRowBinding.displayName.setText(managedUser.getDisplayName());
                // Name and id are joined with full-width parentheses, for example name cook and id
                // 42 give cook（42）.
                giftCardRowBinding.nameAndId.setText(managedUser.getName() + "（" + managedUser.getId() + "）");
                giftCardRowBinding.license.setText(managedUser.getLicense());
                // Level and promotion are numbers, converted to strings so that setText does not
                // treat them as resource ids.
                giftCardRowBinding.level.setText(String.valueOf(managedUser.getLevel()));
                giftCardRowBinding.promotion.setText(String.valueOf(managedUser.getPromotion()));
                // The three listeners share the holder and differ by code: 0 for the primary
                // action, 1 for the secondary action, 2 for a tap on the whole row.
                giftCardRowBinding.primaryAction.setOnClickListener(new ManagedUserRowClickListener(this, managedUserHolder, 0));
                giftCardRowBinding.secondaryAction.setOnClickListener(new ManagedUserRowClickListener(this, managedUserHolder, 1));
                giftCardRowBinding.root.setOnClickListener(new ManagedUserRowClickListener(this, managedUserHolder, 2));
                return;
            case 4:
                // Kinds 4 and 5 share ItemBinding but come from different holder classes and
                // layouts.
                ItemBinding itemBinding = ((SearchWordHolder) holder).binding;
                // Elements must be CharSequence; any other type throws ClassCastException here.
                itemBinding.word.setText((CharSequence) ((ArrayList) this.items).get(position));
                // The listener captures the position as it was at bind time, with code 0 marking a
                // keyword row.
                SearchClickListener searchClickListener = new SearchClickListener(this, position, 0);
                itemBinding.root.setOnClickListener(searchClickListener);
                return;
            case 5:
                ItemBinding itemBinding2 = ((SearchHistoryHolder) holder).binding;
                // Kind 5 reads through the List interface only, so any List implementation works.
                itemBinding2.word.setText((CharSequence) this.items.get(position));
                // Same listener class as kind 4, with code 1 marking a history row.
                SearchClickListener searchClickListener2 = new SearchClickListener(this, position, 1);
                itemBinding2.root.setOnClickListener(searchClickListener2);
                return;
            default:
                // Reached for kind 6 and any other viewType; the holder comes from the default
                // branch of onCreateViewHolder.
                ItemWrapper itemWrapper = (ItemWrapper) holder;
                ShiCai shiCai = (ShiCai) this.items.get(position);
                Context context5 = itemWrapper.itemView.getContext();
                // No empty-image check in this branch: every row starts a load for its image key.
                com.bumptech.glide.RequestManager requestManager4 = com.bumptech.glide.Glide.with(context5);
                Global global4 = Global.INSTANCE;
                com.bumptech.glide.RequestBuilder requestBuilder = ImageLoader.load(global4.getObjectAddress(), shiCai.getImage(), requestManager4).apply(global4.getImageRequestOption());
                ImageItemBinding imageItemBinding = itemWrapper.binding;
                requestBuilder.into(imageItemBinding.image);
                imageItemBinding.name.setText(shiCai.getName());
                // ClickHandler receives the ShiCai item and the context directly rather than a
                // position, with code 2.
                ClickHandler clickHandler = new ClickHandler(this, shiCai, context5, 2);
                imageItemBinding.root.setOnClickListener(clickHandler);
                return;
        }
    }

    /**
     * The type argument is not consulted; the row kind comes from the viewType field, which keeps
     * every holder consistent with the bind branch for the same kind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every branch checks parent for null before using it.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflating with attachToRoot false gives the row the parent's layout params while
                // leaving attachment to RecyclerView.
                View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131427434, parent, false);
                // i2 is set to each id just before that id is looked up, so when a lookup fails it
                // names the first missing child.
                int i2 = 2131231031;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231031);
                if (textView != null) {
                    i2 = 2131231053;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231053);
                    if (textView2 != null) {
                        i2 = 2131231066;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131231066);
                        if (imageView != null) {
                            i2 = 2131231090;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231090);
                            if (textView3 != null) {
                                i2 = 2131231307;
                                // Some children are only checked for presence and are not kept in
                                // the binding.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131231307)) != null) {
                                    i2 = 2131231345;
                                    if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131231345)) != null) {
                                        i2 = 2131231898;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131231898);
                                        if (imageView2 != null) {
                                            i2 = 2131231899;
                                            if (((CardView) ViewBindings.findChildViewById(viewInflate, 2131231899)) != null) {
                                                // Six views go into the binding, the root last, cast
                                                // to ConstraintLayout.
                                                return new BindingViewHolder(new FriendMessageItemBinding(imageView, imageView2, textView, textView2, textView3, (ConstraintLayout) viewInflate));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; the message carries
                // the resource name of that child.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Kind 1 leaves the lookups to FriendRowBinding.inflate instead of doing them
                // inline.
                return new FriendRowHolder(FriendRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Kind 2 requires many children; label views are only checked, while thirteen
                // value TextViews and the root form the SettleRowBinding.
                View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(2131427443, parent, false);
                // i3 tracks the id being checked, as i2 does in kind 0.
                int i3 = 2131230809;
                if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131230809)) != null) {
                    i3 = 2131230810;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131230810);
                    if (textView4 != null) {
                        i3 = 2131230935;
                        if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131230935)) != null) {
                            i3 = 2131230936;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131230936);
                            if (textView5 != null) {
                                i3 = 2131230961;
                                if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131230961)) != null) {
                                    i3 = 2131230962;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131230962);
                                    if (textView6 != null) {
                                        i3 = 2131231039;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate2, 2131231039)) != null) {
                                            i3 = 2131231042;
                                            if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131231042)) != null) {
                                                i3 = 2131231211;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231211);
                                                if (textView7 != null) {
                                                    i3 = 2131231212;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231212);
                                                    if (textView8 != null) {
                                                        i3 = 2131231290;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate2, 2131231290)) != null) {
                                                            i3 = 2131231307;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate2, 2131231307)) != null) {
                                                                i3 = 2131231430;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate2, 2131231430)) != null) {
                                                                    i3 = 2131231431;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231431);
                                                                    if (textView9 != null) {
                                                                        i3 = 2131231563;
                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate2, 2131231563)) != null) {
                                                                            i3 = 2131231566;
                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131231566)) != null) {
                                                                                i3 = 2131231639;
                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131231639)) != null) {
                                                                                    i3 = 2131231640;
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231640);
                                                                                    if (textView10 != null) {
                                                                                        i3 = 2131231729;
                                                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131231729)) != null) {
                                                                                            i3 = 2131231730;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231730);
                                                                                            if (textView11 != null) {
                                                                                                i3 = 2131231753;
                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231753);
                                                                                                if (textView12 != null) {
                                                                                                    i3 = 2131231884;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131231884)) != null) {
                                                                                                        i3 = 2131231885;
                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231885);
                                                                                                        if (textView13 != null) {
                                                                                                            i3 = 2131231886;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131231886)) != null) {
                                                                                                                i3 = 2131231887;
                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231887);
                                                                                                                if (textView14 != null) {
                                                                                                                    i3 = 2131231902;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131231902)) != null) {
                                                                                                                        i3 = 2131231903;
                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231903);
                                                                                                                        if (textView15 != null) {
                                                                                                                            i3 = 2131231980;
                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131231980);
                                                                                                                            if (textView16 != null) {
                                                                                                                                // Argument order must match the SettleRowBinding
                                                                                                                                // constructor, with the root first followed by the
                                                                                                                                // thirteen TextViews kept from the lookups.
                                                                                                                                return new SettleViewHolder(new app.databinding.SettleRowBinding((ConstraintLayout) viewInflate2, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16));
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first child of the kind 2 layout that could not be found.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i3)));
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Kind 3 inflates its own layout and keeps eight children plus the root.
                View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(2131427440, parent, false);
                int i4 = 2131230969;
                // The guideline is required but not kept in the binding.
                if (((Guideline) ViewBindings.findChildViewById(viewInflate3, 2131230969)) != null) {
                    i4 = 2131231090;
                    TextView textView17 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131231090);
                    if (textView17 != null) {
                        i4 = 2131231331;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131231331);
                        if (imageView3 != null) {
                            i4 = 2131231332;
                            if (((ImageView) ViewBindings.findChildViewById(viewInflate3, 2131231332)) != null) {
                                i4 = 2131231340;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131231340);
                                if (imageView4 != null) {
                                    i4 = 2131231341;
                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131231341);
                                    if (textView18 != null) {
                                        i4 = 2131231342;
                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131231342);
                                        if (textView19 != null) {
                                            i4 = 2131231468;
                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131231468);
                                            if (textView20 != null) {
                                                i4 = 2131231569;
                                                if (((ImageView) ViewBindings.findChildViewById(viewInflate3, 2131231569)) != null) {
                                                    i4 = 2131231577;
                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131231577);
                                                    if (textView21 != null) {
                                                        i4 = 2131231898;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131231898);
                                                        if (imageView5 != null) {
                                                            i4 = 2131231899;
                                                            if (((CardView) ViewBindings.findChildViewById(viewInflate3, 2131231899)) != null) {
                                                                // Eight views follow the root in the order the
                                                                // ManagedUserRowBinding constructor expects.
                                                                return new GiftCardRowHolder(new app.databinding.ManagedUserRowBinding((ConstraintLayout) viewInflate3, textView17, imageView3, imageView4, textView18, textView19, textView20, textView21, imageView5));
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
                    }
                }
                // Thrown with the resource name of the first missing kind 3 child.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i4)));
            case 4:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Kind 4 requires an image and a word text view but keeps only the text view.
                View viewInflate4 = LayoutInflater.from(parent.getContext()).inflate(2131427439, parent, false);
                int i5 = 2131231261;
                // The image view is only checked for presence.
                if (((ImageView) ViewBindings.findChildViewById(viewInflate4, 2131231261)) != null) {
                    i5 = 2131231956;
                    TextView textView22 = (TextView) ViewBindings.findChildViewById(viewInflate4, 2131231956);
                    if (textView22 != null) {
                        return new SearchWordHolder(new ItemBinding((ConstraintLayout) viewInflate4, textView22));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(i5)));
            case 5:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Kind 5 uses a different layout from kind 4 but looks up the same text id.
                View viewInflate5 = LayoutInflater.from(parent.getContext()).inflate(2131427442, parent, false);
                // This is the only lookup in kind 5, so no id tracker is needed.
                TextView textView23 = (TextView) ViewBindings.findChildViewById(viewInflate5, 2131231956);
                if (textView23 != null) {
                    return new SearchHistoryHolder(new ItemBinding((ConstraintLayout) viewInflate5, textView23));
                }
                // The single id is passed directly to name the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate5.getResources().getResourceName(2131231956)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Default layout, used for kind 6 and any other viewType, keeping the image and
                // the name text.
                View viewInflate6 = LayoutInflater.from(parent.getContext()).inflate(2131427444, parent, false);
                int i6 = 2131231261;
                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewInflate6, 2131231261);
                if (imageView6 != null) {
                    i6 = 2131231262;
                    // The card container is required but not kept in the binding.
                    if (((CardView) ViewBindings.findChildViewById(viewInflate6, 2131231262)) != null) {
                        i6 = 2131231468;
                        TextView textView24 = (TextView) ViewBindings.findChildViewById(viewInflate6, 2131231468);
                        if (textView24 != null) {
                            // The binding keeps the root, the image and the name text, which the
                            // default bind branch fills.
                            return new ItemWrapper(new ImageItemBinding((ConstraintLayout) viewInflate6, imageView6, textView24));
                        }
                    }
                }
                // Names the first missing child of the default layout.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate6.getResources().getResourceName(i6)));
        }
    }
}
