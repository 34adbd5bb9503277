/*
 * Shows one fund pool, picked by the "poolType" intent extra ("taxPool" or "vatPool"), lists its
 * events, and controls two action buttons. onCreate finds every required view and fills the
 * binding. It then reads poolType, renders the title and balance through updatePoolInfo, requests
 * the event list through Tool.Companion.getEventList, and wires the listeners. refreshButtons sets
 * both buttons' enabled state from three sources: the three input fields, the selected pool
 * balance and vip bits from Global.INSTANCE, and two flags held in TaxPoolFlagProperty holders
 * that setGettingCode and setSettingTax write. onResume re-renders so the balance follows Global's
 * current fund.
 */
package com.braroza.food.management.fund;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import app.databinding.TaxPoolBinding;

import companions.TaxPoolCompanion;

import androidx.viewbinding.ViewBindings;

import app.zendetro.listeners.MultiTextWatcher;

import app.fund.listener.DispatchLambda;

import app.fund.actions.EventAdapter;
import app.fund.actions.TaxPoolFlagProperty;
import app.fund.actions.TouchListener;
import app.fund.actions.TaxPoolClickListener;

import app.ui.actions.ActionClickListener;

import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;

import app.response.ActivityInsetsHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Fund;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class TaxPoolActivity extends BaseActivity {

    public final String tag = "TaxPoolActivity";
    /**
     * Alias of this activity, passed to Tool.Companion.getEventList in onCreate.
     */
    public final TaxPoolActivity owner = this;
    /**
     * Read once from the intent in onCreate and may be null when the extra is absent; then the
     * title shows only the "待缴" prefix and the amount shows ￥0.
     */
    public String poolType;
    /**
     * Assigned in onCreate only after every required view is found; updatePoolInfo and
     * refreshButtons dereference it, so neither may run before that.
     */
    public TaxPoolBinding binding;
    /**
     * Backing list for the recycler; the adapter is built over this same list instance.
     */
    public final ArrayList eventList = new ArrayList<>();
    public final EventAdapter adapter = new EventAdapter(eventList);
    /**
     * Flag holder at index 0, always used together with properties[0]; while it reads true the
     * getting button stays disabled.
     */
    public final TaxPoolFlagProperty gettingCodeHolder = new TaxPoolFlagProperty(this, 0);
    /**
     * Flag holder at index 1, always used together with properties[1]; while it reads true the
     * setting button stays disabled.
     */
    public final TaxPoolFlagProperty settingTaxHolder = new TaxPoolFlagProperty(this, 1);


    /**
     * Descriptors handed to the holders' getValue and setValue; entry 0 pairs with
     * gettingCodeHolder and entry 1 with settingTaxHolder, so this order must match the holders'
     * indexes.
     */
    public static final KProperty[] properties = {
            new MutablePropertyReference1Impl(
                    TaxPoolActivity.class, "gettingCode", "getGettingCode()Z", 0),
            new MutablePropertyReference1Impl(
                    TaxPoolActivity.class, "settingTax", "getSettingTax()Z", 0),
    };
    public static final TaxPoolCompanion companion = new TaxPoolCompanion(10);
    /** The same companion under the names that some listeners read. */
    public static final TaxPoolCompanion cache = companion;
    public static final TaxPoolCompanion Companion = companion;


    /**
     * Renders title and balance for the current poolType from Global's user and fund; when no user
     * is loaded it returns and leaves the views as they were.
     */
    public final void updatePoolInfo() {
        TaxPoolBinding binding = this.binding;
        Global global = Global.INSTANCE;
        SimpleUser su = global.getSimpleUser();
        if (su != null) {
            Fund fund = null;
            // vip 高四位不小于 64 时才显示资金池信息
            if ((su.getVip() & 0xf0) >= 64) {
                ((ConstraintLayout) binding.infoLayout).setVisibility(View.VISIBLE);
            } else {
                ((ConstraintLayout) binding.infoLayout).setVisibility(View.GONE);
            }
            // Example: "taxPool" gives "待缴意外所得税", "vatPool" gives "待缴广告增值税", and any other value,
            // null included, gives just "待缴".
            String title = "待缴" + (Intrinsics.areEqual(poolType, "taxPool") ? "意外所得税" : Intrinsics.areEqual(poolType, "vatPool") ? "广告增值税" : "");
            ((TextView) binding.titleView).setText(title);
            // Up to two decimals with no trailing zeros: 12.0 shows as ￥12, 12.5 as ￥12.5, 3.456
            // as ￥3.46.
            DecimalFormat df = new DecimalFormat("0.##");
            String amount;
            if (Intrinsics.areEqual(poolType, "taxPool")) {
                fund = global.getFund();
                // A missing fund shows ￥0 rather than failing.
                amount = "￥" + df.format(fund != null ? fund.getTaxPool() : 0.0);
            } else if (Intrinsics.areEqual(poolType, "vatPool")) {
                fund = global.getFund();
                amount = "￥" + df.format(fund != null ? fund.getVatPool() : 0.0);
            } else {
                // An unknown or null pool type shows ￥0 without reading the fund.
                amount = "￥" + df.format(0.0);
            }
            ((TextView) binding.amountView).setText(amount);
        }
    }

    /**
     * 根据输入框和资金池数据刷新两个按钮是否可以点击
     */
    public static final void refreshButtons(TaxPoolActivity tpa) {
        // With no user loaded, both buttons keep their current state.
        Global global = Global.INSTANCE;
        SimpleUser su = global.getSimpleUser();
        if (su != null) {
            TaxPoolBinding binding = tpa.binding;
            EditText amountEdit = (EditText) binding.amountEdit;
            boolean amountIsEmpty = ImageLoader.isEmpty(amountEdit, "getText(...)");

            // Text that does not parse, such as "abc", becomes 0 and so fails amountIsValid even
            // though the field is not empty.
            Double d = StringsKt.toDoubleOrNull(amountEdit.getText().toString());
            double amount = d != null ? d : 0.0;
            // Zero or negative amounts disable both buttons.
            boolean amountIsValid = amount > 0.0;
            Fund fund = global.getFund();
            // The input is compared with the pool this screen pays out (the VAT pool for
            // "vatPool", else the tax pool). A missing fund counts as balance 0, so any positive
            // amount fails.
            double db = fund != null ? ("vatPool".equals(tpa.poolType) ? fund.getVatPool() : fund.getTaxPool()) : 0.0;
            Double d1 = StringsKt.toDoubleOrNull(amountEdit.getText().toString());
            // Balance minus input must not go negative: pool 100 with input 30 leaves 70 and
            // passes, input 120 leaves -20 and fails, and input equal to the balance passes.
            boolean enoughToTake = db - (d1 != null ? d1 : 0.0) >= 0.0;

            boolean rateIsEmpty = ImageLoader.isEmpty((EditText) binding.rateEdit, "getText(...)");
            boolean textIsEmpty = ImageLoader.isEmpty((EditText) binding.textEdit, "getText(...)");

            // Same high-nibble rule as updatePoolInfo: vip 0x45 masks to 0x40 = 64 and qualifies,
            // vip 0x3F masks to 0x30 = 48 and does not.
            boolean isGold = (su.getVip() & 0xF0) >= 64;

            // The getting button needs amount and rate; the setting button also needs the text
            // field. Each is blocked by its own flag, and both need the vip rule and a balance
            // covering the amount.
            KProperty[] annotationArray = TaxPoolActivity.properties;

            ((Button) binding.gettingButton).setEnabled(
                    !amountIsEmpty && amountIsValid && enoughToTake && !rateIsEmpty
                            && !((Boolean) tpa.gettingCodeHolder.getValue(tpa, annotationArray[0]))
                            && isGold
            );
            ((Button) binding.settingButton).setEnabled(
                    !amountIsEmpty && amountIsValid && enoughToTake && !rateIsEmpty && !textIsEmpty
                            && !((Boolean) tpa.settingTaxHolder.getValue(tpa, annotationArray[1]))
                            && isGold
            );
        }
    }


    /**
     * Stores the getting flag through its holder with descriptor 0.
     */
    public final void setGettingCode(boolean value) {
        this.gettingCodeHolder.setValue(this, properties[0], value);
    }


    /**
     * Stores the setting flag through its holder with descriptor 1.
     */
    public final void setSettingTax(boolean value) {
        this.settingTaxHolder.setValue(this, properties[1], value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // Inflated with no parent; it is attached by setContentView only after every lookup below
        // succeeds.
        View root = getLayoutInflater().inflate(2131427383, null, false);
        // id always holds the view ID about to be looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int id = 2131230784;

        ConstraintLayout infoLayout = ViewBindings.findChildViewById(root, 2131230784);

        if (infoLayout != null) {
            id = 2131230969;
            // Some lookups keep no reference, but those views must still exist or creation fails.
            if (ViewBindings.findChildViewById(root, 2131230969) != null) {
                id = 2131230995;
                EditText texEdit = ViewBindings.findChildViewById(root, 2131230995);
                if (texEdit != null) {
                    id = 2131230996;
                    if (ViewBindings.findChildViewById(root, 2131230996) != null) {
                        id = 2131231059;
                        EditText amountEdit = ViewBindings.findChildViewById(root, 2131231059);
                        if (amountEdit != null) {
                            id = 2131231060;
                            if (ViewBindings.findChildViewById(root, 2131231060) != null) {
                                id = 2131231135;
                                EditText rateEdit = ViewBindings.findChildViewById(root, 2131231135);
                                if (rateEdit != null) {
                                    id = 2131231136;
                                    if (ViewBindings.findChildViewById(root, 2131231136) != null) {
                                        id = 2131231175;
                                        if (ViewBindings.findChildViewById(root, 2131231175) != null) {
                                            id = 2131231185;
                                            Button gettingButton = ViewBindings.findChildViewById(root, 2131231185);
                                            if (gettingButton != null) {
                                                id = 2131231353;
                                                if (ViewBindings.findChildViewById(root, 2131231353) != null) {
                                                    ConstraintLayout root2 = (ConstraintLayout) root;
                                                    id = 2131231621;
                                                    RecyclerView recycler = ViewBindings.findChildViewById(root, 2131231621);
                                                    if (recycler != null) {
                                                        id = 2131231691;
                                                        if (ViewBindings.findChildViewById(root, 2131231691) != null) {
                                                            id = 2131231764;
                                                            Button settingButton = ViewBindings.findChildViewById(root, 2131231764);
                                                            if (settingButton != null) {
                                                                id = 2131231769;
                                                                SwipeRefreshLayout refresh = ViewBindings.findChildViewById(root, 2131231769);
                                                                if (refresh != null) {
                                                                    id = 2131231790;
                                                                    TextView amountView = ViewBindings.findChildViewById(root, 2131231790);
                                                                    if (amountView != null) {
                                                                        id = 2131231824;
                                                                        TextView titleView = ViewBindings.findChildViewById(root, 2131231824);
                                                                        if (titleView != null) {

                                                                            // Reached only when every lookup succeeded; the
                                                                            // binding is assigned before setContentView and
                                                                            // before updatePoolInfo, which reads this.binding.
                                                                            binding = new TaxPoolBinding();
                                                                            binding.root = root2;
                                                                            binding.infoLayout = infoLayout;
                                                                            binding.textEdit = texEdit;
                                                                            binding.amountEdit = amountEdit;
                                                                            binding.rateEdit = rateEdit;
                                                                            binding.gettingButton = gettingButton;
                                                                            binding.recycler = recycler;
                                                                            binding.settingButton = settingButton;
                                                                            binding.refresh = refresh;
                                                                            binding.amountView = amountView;
                                                                            binding.titleView = titleView;
                                                                            setContentView(root2);

                                                                            ViewCompat.setOnApplyWindowInsetsListener(
                                                                                    findViewById(2131231365), new ActivityInsetsHandler(19));

                                                                            // Must be read before updatePoolInfo and the event
                                                                            // request, which both depend on it.
                                                                            poolType = getIntent().getStringExtra("poolType");


                                                                            // 设置 RecyclerView
                                                                            recycler.setLayoutManager(new LinearLayoutManager(this));
                                                                            recycler.setAdapter(adapter);

                                                                            // Renders title and balance at once, before the
                                                                            // event list request is issued just below.
                                                                            updatePoolInfo();

                                                                            // 加载数据
                                                                            Tool.Companion.getEventList(owner, poolType, new DispatchLambda(4, this));

                                                                            // 设置 TextWatcher，监听三个输入框的变化
                                                                            List<? extends EditText> editTexts = CollectionsKt.listOf(
                                                                                    amountEdit, rateEdit, texEdit
                                                                            );
                                                                            // Each of the three fields gets its own
                                                                            // MultiTextWatcher bound to this activity.
                                                                            for (EditText editText : editTexts) {
                                                                                editText.addTextChangedListener(new MultiTextWatcher(1, this));
                                                                            }

                                                                            root2.setOnClickListener(new ActionClickListener(5, this));
                                                                            recycler.setOnTouchListener(new TouchListener(1, this));

                                                                            // Pull-to-refresh is handed to a CallbackDispatcher
                                                                            // bound to this activity.
                                                                            refresh.setOnRefreshListener(new CallbackDispatcher(18, this));

                                                                            // Both buttons use TaxPoolClickListener with the
                                                                            // same binding and activity; only the last argument,
                                                                            // 0 here and 1 below, differs.
                                                                            gettingButton.setOnClickListener(new TaxPoolClickListener(binding, this, 0));

                                                                            settingButton.setOnClickListener(new TaxPoolClickListener(binding, this, 1));

                                                                            return;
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
        // Reached when any lookup fails; id names the view that was absent.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-renders on every return to the screen so the shown balance matches Global's current
        // fund.
        updatePoolInfo();
    }
}
