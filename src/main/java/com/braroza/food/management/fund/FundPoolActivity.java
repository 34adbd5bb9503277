/*
 * Runs the fund pool screen. onCreate binds the views, shows the user's fund pool total, loads an
 * event list into a RecyclerView and attaches listeners to the inputs and buttons. Two boolean
 * flags, gettingCode and settingFund, live in FundPoolFlagObserver delegates that are read and
 * written through PROPERTIES slots 0 and 1. access$updateButtons combines those flags with the
 * amount, the two code fields and a vip bit test on Global's user to enable or disable the two
 * buttons. refreshFundPool applies the same vip test to the pool layout and runs both in onCreate
 * and on every onResume.
 */
package com.braroza.food.management.fund;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.databinding.FundPoolBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.reflect.KProperty;

import app.fund.actions.EventAdapter;
import app.fund.actions.FocusChangeListener;
import app.fund.actions.FundPoolFlagObserver;
import app.fund.actions.FundPoolTextWatcher;
import app.fund.actions.TouchListener;
import app.fund.actions.FundPoolClickListener;

import app.settlement.AmountTextWatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;

import app.fund.listener.DispatchLambda;

import app.ui.actions.ActionClickListener;

import app.response.ActivityInsetsHandler;

import app.fund.FundPoolCompanion;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Fund;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewCompat;

public final class FundPoolActivity extends BaseActivity {
    /**
     * Property references handed to the delegates' getValue and setValue. Slot 0 must stay
     * gettingCode and slot 1 settingFund, because updateButtons and both setters index this array
     * by position.
     */
    public static final KProperty[] PROPERTIES;
    public static final FundPoolCompanion DELEGATE_HELPER;
    public FundPoolBinding binding;

    public final String TAG = "FundPoolActivity";

    public final FundPoolActivity self = this;

    /**
     * Backing list, passed to EventAdapter when the activity object is constructed, before
     * onCreate runs.
     */
    public final ArrayList items = new ArrayList<>();

    public final EventAdapter adapter = new EventAdapter(items);

    /**
     * Holds the gettingCode flag; while it reads true, updateButtons keeps the get-code button
     * disabled.
     */
    public final FundPoolFlagObserver gettingCode = new FundPoolFlagObserver(this, 0);

    /**
     * Holds the settingFund flag; while it reads true, updateButtons keeps the set-fund button
     * disabled.
     */
    public final FundPoolFlagObserver settingFund = new FundPoolFlagObserver(this, 1);

    static {
        // Built once when the class loads, so the references exist before any delegate is read or
        // written.
        MutablePropertyReference1Impl gettingCodeProperty = new MutablePropertyReference1Impl(FundPoolActivity.class, "gettingCode", "getGettingCode()Z", 0);
        Reflection.mutableProperty1(gettingCodeProperty);
        PROPERTIES = new KProperty[]{gettingCodeProperty, new MutablePropertyReference1Impl(FundPoolActivity.class, "settingFund", "getSettingFund()Z", 0)};
        DELEGATE_HELPER = new FundPoolCompanion();
    }

    /**
     * Recomputes the enabled state of both buttons from the current inputs; it is public and
     * static and takes the activity explicitly. With no user in Global it returns early and leaves
     * both buttons as they were.
     */
    public static final void access$updateButtons(FundPoolActivity fundPoolActivity) {
        SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();
        if (simpleUser != null) {
            FundPoolBinding fundPoolBinding = fundPoolActivity.binding;
            if (fundPoolBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText = (EditText) fundPoolBinding.editAmount;
            // A blank amount disables both buttons before any parsing matters.
            boolean amountEmpty = ImageLoader.isTextEmpty(editText, "getText(...)");
            Double amount = kotlin.text.StringsKt.toDoubleOrNull(editText.getText().toString());
            // A null result fails the check, so text that does not parse as a number keeps the
            // buttons disabled, as the empty test does for a blank amount.
            double amountValue = amount != null ? amount.doubleValue() : 0.0d;
            // Negative amounts fail as well: -5 parses but is below 0.0, while 0 passes.
            boolean amountValid = amount != null && amountValue >= 0.0d;
            // The verify code gates both buttons. The recharge code is needed only for the
            // set-fund button, and each button checks only its own in-progress flag.
            boolean hasVerifyCode = !ImageLoader.isTextEmpty((EditText) fundPoolBinding.inputVerifyCode, "getText(...)");
            boolean hasRechargeCode = !ImageLoader.isTextEmpty((EditText) fundPoolBinding.inputRechargeVerifyCode, "getText(...)");
            // the buttons are only enabled once the upper bits of vip reach 0x40
            boolean vipAllowed = (simpleUser.getVip() & 240) >= 64;
            // Worked example for the vip test above: 0x45 masks to 0x40 and passes, 0x3F masks to
            // 0x30 (48) and fails, and 0x100 masks to 0 and fails, because bits above the low byte
            // are dropped by the mask.
            KProperty[] properties = PROPERTIES;
            ((Button) fundPoolBinding.buttonGetCode).setEnabled(!amountEmpty && amountValid && hasVerifyCode && !((Boolean) fundPoolActivity.gettingCode.getValue(fundPoolActivity, properties[0])).booleanValue() && vipAllowed);
            ((Button) fundPoolBinding.buttonSetFund).setEnabled(!amountEmpty && amountValid && hasVerifyCode && hasRechargeCode && !((Boolean) fundPoolActivity.settingFund.getValue(fundPoolActivity, properties[1])).booleanValue() && vipAllowed);
        }
    }

    /**
     * Shows or hides the pool layout using the same vip test as updateButtons, and writes the pool
     * total prefixed with ￥. With no user in Global, visibility and text keep their previous
     * values.
     */
    public final void refreshFundPool() {
        FundPoolBinding fundPoolBinding = this.binding;
        if (fundPoolBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Global global = Global.INSTANCE;
        SimpleUser simpleUser = global.getSimpleUser();
        if (simpleUser != null) {
            View constraintLayout = (ConstraintLayout) fundPoolBinding.layoutFundPool;
            // 8 is View.GONE, so for a user without the vip bits the layout takes no space at all.
            if ((simpleUser.getVip() & 240) >= 64) {
                constraintLayout.setVisibility(0);
            } else {
                constraintLayout.setVisibility(8);
            }
            Fund fund = global.getFund();
            // Pattern 0.## rounds to at most two decimals and drops trailing zeros: 100.0 shows as
            // 100, 12.5 as 12.5 and 3.456 as 3.46. A missing Fund leaves only the ￥ sign.
            String strFormat = fund != null ? new DecimalFormat("0.##").format(Double.valueOf(fund.getFundPool())) : "";
            ((TextView) fundPoolBinding.textFundPool).setText("￥".concat(strFormat));
        }
    }

    // Sets the account, wechat and amount fields, leaving out the one that is the given field.
    public final void fillFields(EditText source, String accountNumber, String wechatNumber, String amount) {
        FundPoolBinding fundPoolBinding = this.binding;
        if (fundPoolBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fields are matched by view id, so the field passed as source keeps its text. Calling
        // setText on it would fire its own TextWatchers and reset the cursor while the user is
        // typing.
        if (((EditText) fundPoolBinding.editAccountNumber).getId() != source.getId()) {
            FundPoolBinding fundPoolBinding2 = this.binding;
            if (fundPoolBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) fundPoolBinding2.editAccountNumber).setText(accountNumber);
        }
        FundPoolBinding fundPoolBinding3 = this.binding;
        if (fundPoolBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((EditText) fundPoolBinding3.editWechatNumber).getId() != source.getId()) {
            FundPoolBinding fundPoolBinding4 = this.binding;
            if (fundPoolBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) fundPoolBinding4.editWechatNumber).setText(wechatNumber);
        }
        FundPoolBinding fundPoolBinding5 = this.binding;
        if (fundPoolBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((EditText) fundPoolBinding5.editAmount).getId() != source.getId()) {
            FundPoolBinding fundPoolBinding6 = this.binding;
            if (fundPoolBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) fundPoolBinding6.editAmount).setText(amount);
        }
    }

    /**
     * Writes the flag through its delegate using PROPERTIES[0], the same slot the get-code button
     * check reads.
     */
    public final void setGettingCode(boolean value) {
        gettingCode.setValue(this, PROPERTIES[0], Boolean.valueOf(value));
    }

    /**
     * Writes through the settingFund delegate using PROPERTIES[1], the slot the set-fund button
     * check reads.
     */
    public final void setSettingFund(boolean value) {
        settingFund.setValue(this, PROPERTIES[1], Boolean.valueOf(value));
    }

    /**
     * Binds the views, fills the list and installs all listeners. A missing required view throws a
     * NullPointerException naming its resource, and nothing after the lookup runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(2131427365, null, false);
        int missingId;
        // Looks up every view of the layout; leaves the block with the id of the first one that is missing.
        bind:
        {
            missingId = 2131230784;
            ConstraintLayout layoutFundPool = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131230784);
            if (layoutFundPool == null) break bind;
            missingId = 2131230824;
            EditText editAccountNumber = (EditText) ViewBindings.findChildViewById(view, 2131230824);
            if (editAccountNumber == null) break bind;
            missingId = 2131230832;
            if ((TextView) ViewBindings.findChildViewById(view, 2131230832) == null) break bind;
            missingId = 2131230969;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131230969) == null) break bind;
            missingId = 2131230995;
            EditText inputRechargeVerifyCode = (EditText) ViewBindings.findChildViewById(view, 2131230995);
            if (inputRechargeVerifyCode == null) break bind;
            missingId = 2131230996;
            if ((TextView) ViewBindings.findChildViewById(view, 2131230996) == null) break bind;
            missingId = 2131231059;
            EditText editWechatNumber = (EditText) ViewBindings.findChildViewById(view, 2131231059);
            if (editWechatNumber == null) break bind;
            missingId = 2131231060;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231060) == null) break bind;
            missingId = 2131231135;
            EditText inputVerifyCode = (EditText) ViewBindings.findChildViewById(view, 2131231135);
            if (inputVerifyCode == null) break bind;
            missingId = 2131231136;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231136) == null) break bind;
            missingId = 2131231175;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231175) == null) break bind;
            missingId = 2131231178;
            TextView textFundPool = (TextView) ViewBindings.findChildViewById(view, 2131231178);
            if (textFundPool == null) break bind;
            missingId = 2131231185;
            Button buttonGetCode = (Button) ViewBindings.findChildViewById(view, 2131231185);
            if (buttonGetCode == null) break bind;
            missingId = 2131231353;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231353) == null) break bind;
            // The inflated view is cast to ConstraintLayout without a check and becomes the
            // binding's root.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131231621;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231621);
            if (recyclerView == null) break bind;
            missingId = 2131231691;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131231691) == null) break bind;
            missingId = 2131231764;
            Button buttonSetFund = (Button) ViewBindings.findChildViewById(view, 2131231764);
            if (buttonSetFund == null) break bind;
            missingId = 2131231769;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131231769);
            if (swipeRefresh == null) break bind;
            missingId = 2131231824;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231824) == null) break bind;
            missingId = 2131231836;
            EditText editAmount = (EditText) ViewBindings.findChildViewById(view, 2131231836);
            if (editAmount == null) break bind;
            missingId = 2131231837;
            if ((TextView) ViewBindings.findChildViewById(view, 2131231837) == null) break bind;
            // The binding starts empty and is filled field by field. Only the views stored here
            // can be reached later; the plain TextViews, the guideline and the extra layouts are
            // only checked for presence.
            FundPoolBinding fundPoolBinding = new FundPoolBinding(0);
            fundPoolBinding.root = root;
            fundPoolBinding.layoutFundPool = layoutFundPool;
            fundPoolBinding.editAccountNumber = editAccountNumber;
            fundPoolBinding.inputRechargeVerifyCode = inputRechargeVerifyCode;
            fundPoolBinding.editWechatNumber = editWechatNumber;
            fundPoolBinding.inputVerifyCode = inputVerifyCode;
            fundPoolBinding.textFundPool = textFundPool;
            fundPoolBinding.buttonGetCode = buttonGetCode;
            fundPoolBinding.recyclerView = recyclerView;
            fundPoolBinding.buttonSetFund = buttonSetFund;
            fundPoolBinding.swipeRefresh = swipeRefresh;
            fundPoolBinding.editAmount = editAmount;
            this.binding = fundPoolBinding;
            setContentView(root);
            // Found after setContentView, once the content is in the window.
            View host = findViewById(R.id.managementViewHost);
            ActivityInsetsHandler insetsHandler = new ActivityInsetsHandler(18);
            ViewCompat.setOnApplyWindowInsetsListener(host, insetsHandler);
            FundPoolBinding fundPoolBinding2 = this.binding;
            if (fundPoolBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) fundPoolBinding2.recyclerView).setLayoutManager(new LinearLayoutManager(this));
            FundPoolBinding fundPoolBinding3 = this.binding;
            if (fundPoolBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) fundPoolBinding3.recyclerView).setAdapter(this.adapter);
            // Fills the pool total from Global at once, before the event list is requested;
            // onResume runs it again.
            refreshFundPool();
            Tool.Companion companion = Tool.Companion;
            companion.getEventList(self, "fundPool", new DispatchLambda(3, this));
            FundPoolBinding fundPoolBinding4 = this.binding;
            if (fundPoolBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The account, wechat and amount fields each get their own focus listener and text
            // watcher; these are the same three fields that fillFields writes.
            EditText[] editTextArr = {(EditText) fundPoolBinding4.editAccountNumber, (EditText) fundPoolBinding4.editWechatNumber, (EditText) fundPoolBinding4.editAmount};
            for (EditText editText4 : (List<EditText>) CollectionsKt.listOf(editTextArr)) {
                editText4.setOnFocusChangeListener(new FocusChangeListener(0, editText4));
                editText4.addTextChangedListener(new AmountTextWatcher(editText4, this, 6));
            }
            ((EditText) fundPoolBinding4.inputVerifyCode).addTextChangedListener(new FundPoolTextWatcher(this, 0));
            ((EditText) fundPoolBinding4.inputRechargeVerifyCode).addTextChangedListener(new FundPoolTextWatcher(this, 1));
            ((ConstraintLayout) fundPoolBinding4.root).setOnClickListener(new ActionClickListener(4, this));
            ((RecyclerView) fundPoolBinding4.recyclerView).setOnTouchListener(new TouchListener(0, this));
            ((SwipeRefreshLayout) fundPoolBinding4.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(17, this));
            ((Button) fundPoolBinding4.buttonGetCode).setOnClickListener(new FundPoolClickListener(fundPoolBinding4, this, 0));
            ((Button) fundPoolBinding4.buttonSetFund).setOnClickListener(new FundPoolClickListener(fundPoolBinding4, this, 1));
            return;
        }
        // Reached only by a break; missingId names the first view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Refreshes the pool total and the vip layout each time the screen returns, so changes in
     * Global show up. On first start this runs right after onCreate's own call.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshFundPool();
    }
}
