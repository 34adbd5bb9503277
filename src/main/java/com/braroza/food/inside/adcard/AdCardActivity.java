/*
 * Runs the ad card screen. It checks a purchase count against the bean and coin balance in
 * Global's detail, checks a gift form of count, password and note, and shows a list of gift cards
 * fetched from the server. onCreate binds the views, registers the broadcast receiver and attaches
 * the adapter, then calls refreshState and getGiftList. Each of the four inputs gets a text
 * watcher, and onResume runs refreshState again. The adapter wraps the same gifts list that
 * refreshState and open read, and open hands the tapped gift to a QR screen.
 */
package com.braroza.food.inside.adcard;

import app.adcard.ui.AdCardClickListener;
import app.adcard.ui.AdCardSubmitClickListener;
import app.adcard.ui.AdCardLoadCallback;
import app.adcard.ui.AdCardSearchWatcher;
import app.adcard.ui.RecordAdapter;
import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;
import app.databinding.ResultCardBinding;
import app.layout2.DurationFormatter;
import app.media.MediaPlatformAdapter;
import app.response.ActivityInsetsHandler;
import app.response.UnreadBroadcastHandler;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.GiftAdCard;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleBroadcastReceiver;
import com.braroza.food.dataandtool.SimpleListener;
import com.braroza.food.dataandtool.SimpleUser;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.core.view.ViewCompat;

public final class AdCardActivity extends BaseInsideActivity implements SimpleListener {
    public static final int ZERO = 0;
    public final String tag = "AdCardActivity";
    /**
     * Null until onCreate binds the layout. Every reader checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public ResultCardBinding binding;
    public final ArrayList<GiftAdCard> gifts = new ArrayList<>();
    /**
     * Built over the same gifts list that this activity reads, with the flag false;
     * PublicAdCardActivity passes true.
     */
    public final RecordAdapter adapter = new RecordAdapter(gifts, this, false);
    public final SimpleBroadcastReceiver receiver;


    public AdCardActivity() {
        // Wraps an UnreadBroadcastHandler with code 4 and this activity. It is registered in
        // onCreate and unregistered in onDestroy.
        receiver = new SimpleBroadcastReceiver(new UnreadBroadcastHandler(4, this));
    }


    /**
     * Posts the user's name, loggedKey and type "self" to the gift list endpoint, and
     * AdCardLoadCallback handles the reply. With no signed-in user, both name and key are sent as
     * empty strings.
     */
    public final void getGiftList() {
        Global global = Global.INSTANCE;
        SimpleUser su = global.getSimpleUser();
        String name = su != null ? su.getName() : null;
        if (name == null) name = "";

        Pair namePair = new Pair("name", name);
        SimpleUser user = global.getSimpleUser();
        // Global's user is read a second time, so the key is null-guarded separately from the
        // name.
        String loggedKey2 = user != null ? ImageLoader.loggedKey(user) : null;
        Map params = MapsKt.mapOf(
                namePair,
                new Pair("loggedKey", loggedKey2 == null ? "" : loggedKey2),
                new Pair("type", "self")
        );
        HttpUtil.INSTANCE.post(
                Global.SERVER_URL + "/getAdCardGiftList",
                params,
                new AdCardLoadCallback(this, 0)
        );
    }

    /** refreshState, under the name that the Kotlin reply handlers call. */
    public final void refreshActivityState() {
        refreshState();
    }

    /**
     * Recomputes the title, the payment or balance line, the gift error text, both button states
     * and the list visibility from the current inputs and Global's detail. It changes nothing when
     * the detail is null.
     */
    public final void refreshState() {
        String str;
        ResultCardBinding binding = this.binding;
        if (binding == null) {
            // The Kotlin helper always throws; the throw null below only satisfies Java's flow
            // analysis.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Global global = Global.INSTANCE;
        DetailInfo detail = global.getDetail();
        if (detail != null) {
            // Each card costs 1000 units of beans and coins combined, so a count of 3 costs 3000.
            int unitPrice = 1000;
            boolean canBuy = true;

            String adProp = String.valueOf(detail.getAdProp());
            binding.titleText.setText(adProp);

            String buySpecifierGlues;


            // A typed count shows the payment it needs; an empty field falls to the balance
            // summary further down.
            if (ImageLoader.textLength((EditText) binding.countText, "getText(...)") != 0) {
                Integer parsedCount = kotlin.text.StringsKt.toIntOrNull(((EditText) binding.countText).getText().toString());
                // A count too long for an int is more than any balance buys.
                int purchaseCount = parsedCount != null ? parsedCount : Integer.MAX_VALUE;
                DetailInfo coinDetail = global.getDetail();
                int coins = coinDetail != null ? coinDetail.getCoins() : 0;
                DetailInfo beanDetail = global.getDetail();
                int beans = beanDetail != null ? beanDetail.getBean() : 0;

                // Zero or a negative count is rejected before any price is computed.
                if (purchaseCount <= 0) {
                    binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.danger_red));
                    binding.subtitleText.setText("数量须大于0");
                    canBuy = false;
                } else if ((long) purchaseCount * unitPrice <= coins + beans) {
                    // Beans are spent first and coins cover the rest. Example: count 3, beans
                    // 1200, coins 5000 gives 1200 beans and 1800 coins.
                    int buyBeanCount = Math.min(purchaseCount * unitPrice, beans);
                    int buyCoinCount = purchaseCount * unitPrice > buyBeanCount ? (purchaseCount * unitPrice) - buyBeanCount : 0;

                    binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.primary_green));
                    TextView textView = binding.subtitleText;

                    StringBuilder sb = new StringBuilder();
                    sb.append("需支付：");
                    // The empty string stands in for a part whose amount is zero, so a beans-only
                    // payment lists just beans.
                    buySpecifierGlues = "";
                    if (buyBeanCount > 0) {
                        String beanPart = DurationFormatter.format(buyBeanCount, "金豆");
                        sb.append(beanPart);
                    } else {
                        sb.append(buySpecifierGlues);
                    }

                    if (buyCoinCount > 0) {
                        // The coin part starts with a Chinese comma so that it joins after the
                        // bean part.
                        String coinPart = DurationFormatter.format(buyCoinCount, "，金币");
                        sb.append(coinPart);
                    } else {
                        sb.append(buySpecifierGlues);
                    }
                    textView.setText(sb.toString());
                } else {
                    binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.danger_red));
                    binding.subtitleText.setText("账户金额不足");
                    canBuy = false;
                }
            } else {
                // With the count field empty, the line shows the balance and the largest
                // affordable count, and buying stays disabled.
                DetailInfo beanDetail = global.getDetail();
                int beans = beanDetail != null ? beanDetail.getBean() : 0;
                DetailInfo coinDetail = global.getDetail();
                int coins = coinDetail != null ? coinDetail.getCoins() : 0;

                // Integer division floors the result: beans 1500 and coins 700 give 2200 / 1000 =
                // 2 cards.
                int buyCountCap = (beans + coins) / unitPrice;

                TextView textView2 = binding.subtitleText;

                StringBuilder balanceText = ImageLoader.formatBalance("当前: 金豆", beans, " 金币", coins, "，最多可买");

                buySpecifierGlues = balanceText.append(buyCountCap).append("张").toString();
                textView2.setText(buySpecifierGlues);
                canBuy = false;
            }

            ((Button) binding.amountText).setEnabled(canBuy);

            boolean canGift;
            String sn;

            // With all three gift inputs empty, no error is shown (GONE) and gifting is disabled.
            if (ImageLoader.textLength((EditText) binding.statusText, "getText(...)") == 0
                    && ImageLoader.textLength((EditText) binding.footerView, "getText(...)") == 0
                    && ImageLoader.textLength((EditText) binding.noteText, "getText(...)") == 0) {
                canGift = false;
                binding.valueText.setVisibility(8);

            } else {
                if (ImageLoader.textLength((EditText) binding.statusText, "getText(...)") == 0) {
                    str = "数量不能为空";

                } else {
                    // The "must be greater than 0" error is the default and is cleared once the
                    // count is positive.
                    str = "数量须大于0";
                    Integer parsedGift = kotlin.text.StringsKt.toIntOrNull(((EditText) binding.statusText).getText().toString());
                    // A count too long for an int is more than any card stock.
                    int giftCount = parsedGift != null ? parsedGift : Integer.MAX_VALUE;
                    if (giftCount > 0) {
                        str = "";
                    }
                    DetailInfo propDetail = global.getDetail();
                    // A count above the ad card stock in detail appends the stock error.
                    // Non-numeric or overlong text becomes Integer.MAX_VALUE, which always exceeds
                    // the stock.
                    if (giftCount > (propDetail != null ? propDetail.getAdProp() : 0)) {
                        str = str + "广告卡数量不足";
                    }
                }

                if (ImageLoader.textLength((EditText) binding.noteText, "getText(...)") == 0) {
                    // The separator is a Chinese comma only when an earlier message exists, so
                    // errors join as "a，b".
                    sn = str.length() == 0 ? "" : "，";
                    str = str + sn + "密码不能为空";
                } else if (((EditText) binding.noteText).getText().length() > 8) {
                    sn = str.length() == 0 ? "" : "，";
                    str = str + sn + "密码长度不要超过8位";
                }

                // The note may be at most 20 characters long.
                if (((EditText) binding.footerView).getText().toString().length() > 20) {
                    sn = str.length() == 0 ? "" : "，";
                    str = str + sn + "附言不能超过20字";
                }


                // An empty message means every gift check passed.
                if (str.length() == 0) {
                    canGift = true;
                    binding.valueText.setVisibility(8);
                } else {
                    canGift = false;
                    binding.valueText.setVisibility(0);
                    binding.valueText.setText(str);
                }
            }

            ((Button) binding.priceText).setEnabled(canGift);


            // The list label and the refresh layout are hidden (GONE) while no gifts are loaded.
            if (this.gifts.isEmpty()) {
                binding.dateText.setVisibility(8);
                ((SwipeRefreshLayout) binding.badgeView).setVisibility(8);
            } else {
                binding.dateText.setVisibility(0);
                ((SwipeRefreshLayout) binding.badgeView).setVisibility(0);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        EdgeToEdge.enable(this);
        // The inflated root is cast to ConstraintLayout once all its children are found.
        View view = getLayoutInflater().inflate(2131427357, null, false);

        // Each required child view is looked up in turn; the first missing one is reported after the block.
        int missingId;
        bind:
        {
            missingId = 2131230784;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131230805;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131230806;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131230808;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (titleText == null) break bind;
            missingId = 2131230929;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131230930;
            Button buyButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (buyButton == null) break bind;
            missingId = 2131230933;
            EditText countInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (countInput == null) break bind;
            missingId = 2131230937;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (subtitleText == null) break bind;
            missingId = 2131230938;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131230939;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131230969;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131231041;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131231190;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131231191;
            Button giftButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (giftButton == null) break bind;
            missingId = 2131231192;
            EditText giftCountInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (giftCountInput == null) break bind;
            missingId = 2131231193;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131231194;
            EditText messageInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (messageInput == null) break bind;
            missingId = 2131231195;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131231196;
            TextView infoText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (infoText == null) break bind;
            missingId = 2131231199;
            EditText passwordInput = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (passwordInput == null) break bind;
            missingId = 2131231200;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131231201;
            TextView statusLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (statusLabel == null) break bind;
            missingId = 2131231203;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = 2131231204;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131231590;
            TextView listLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (listLabel == null) break bind;
            missingId = 2131231621;
            RecyclerView giftListView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (giftListView == null) break bind;
            missingId = 2131231659;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (iconView == null) break bind;
            missingId = 2131231769;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
            if (refreshLayout == null) break bind;

            // Only the views the screen uses are kept in the binding; the rest were looked up only
            // to confirm they exist.
            this.binding = new ResultCardBinding(root, titleText, buyButton, countInput, subtitleText,
                    giftButton, giftCountInput, messageInput, infoText, passwordInput,
                    statusLabel, listLabel, giftListView, iconView, refreshLayout);

            setContentView(root);


            ViewCompat.setOnApplyWindowInsetsListener(
                    findViewById(R.id.result_card_layout),
                    new ActivityInsetsHandler(12)
            );

            // From API 33 the flag marks the receiver as not exported, so broadcasts from other
            // apps do not reach it; older versions take 0.
            int i = Build.VERSION.SDK_INT >= 33 ? Context.RECEIVER_NOT_EXPORTED : 0;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.braroza.food.AD_CARD_GIFT");
            registerReceiver(
                    this.receiver,
                    filter,
                    i
            );


            ResultCardBinding binding2 = this.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding2.actionView).setLayoutManager(new LinearLayoutManager(this));
            ResultCardBinding binding3 = this.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding3.actionView).setAdapter(this.adapter);

            // The labels and buttons are filled from the current balance before the network
            // request returns.
            refreshState();
            getGiftList();


            ResultCardBinding binding4 = this.binding;
            if (binding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((EditText) binding4.countText).addTextChangedListener(new AdCardSearchWatcher(this, 0));

            ((EditText) binding4.statusText).addTextChangedListener(new AdCardSearchWatcher(this, 1));

            ((EditText) binding4.noteText).addTextChangedListener(new AdCardSearchWatcher(this, 2));

            ((EditText) binding4.footerView).addTextChangedListener(new AdCardSearchWatcher(this, 3));


            ((ConstraintLayout) binding4.container).setOnClickListener(new AdCardClickListener(this, 0));
            binding4.iconImage.setOnClickListener(new AdCardClickListener(this, 1));

            ((Button) binding4.amountText).setOnClickListener(new AdCardSubmitClickListener(this, binding4, 0));

            ((Button) binding4.priceText).setOnClickListener(new AdCardSubmitClickListener(this, binding4, 1));

            ((SwipeRefreshLayout) binding4.badgeView).setOnRefreshListener(
                    new CallbackDispatcher(8, this)
            );
            binding4.labelText.setOnClickListener(new AdCardClickListener(this, 2));
            // Returning here skips the missing-view error below, which only runs after a break out
            // of the block.
            return;
        }
        // The exception names the first view ID that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.receiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    public final void open(int position) {
        GiftAdCard gift = (GiftAdCard) this.gifts.get(position);
        MediaPlatformAdapter.launchGiftQrActivity(this, gift);
    }


}
