/*
 * Drives a screen for one month's settlement. onCreate inflates the layout, checks that every
 * required view exists and stores the kept ones in binding. It then reads the month from the
 * launching intent, asks the server for that month's detail and shows the fund pools, either from
 * the copy cached in Global or once it has been fetched. Text watchers and click, touch and check
 * listeners are attached last, most of them built with this activity and a small integer. The two
 * boolean flags, gettingCode and settling, live in delegates that are reached through the property
 * references built in the static initializer.
 */
package com.braroza.food.management.settlement;

import app.fund.actions.TouchListener;
import app.callback.ImageLoader;
import kotlin.collections.MapsKt;
import androidx.core.view.ViewCompat;
import app.databinding.SettleActivityBinding;
import app.settlement.SettleCompanion;
import kotlin.Pair;
import kotlin.reflect.KProperty;
import app.response.UnreadBroadcastHandler;
import app.response.ActivityInsetsHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import app.settlement.AmountTextWatcher;
import app.settlement.SettleCalculator;
import app.settlement.SettleCallback;
import app.settlement.SettleClickListener;
import app.settlement.SettleFlagDelegate;
import app.settlement.SettleTextWatcher;
import app.adcard.ui.CheckChangeListener;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Fund;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;

import java.text.DecimalFormat;
import java.util.WeakHashMap;

public final class SettleActivity extends BaseActivity {
    /**
     * Reflective references used as the property argument for the two delegates: index 0 is
     * gettingCode and index 1 is settling. The getters and setters below hard-code these indices,
     * so the array order in the static block must stay as it is.
     */
    public static final KProperty[] stateProperties;
    /**
     * Assigned only in onCreate, after every view lookup has succeeded. Until then it is null, and
     * each read in this class throws Kotlin's uninitialised-property exception instead of a plain
     * NullPointerException.
     */
    public SettleActivityBinding binding;

    /**
     * onCreate fills this from the intent extra "yearAndMonth" and uses 0 when the extra is
     * absent. It is null only before onCreate, and loadMonthlyDetail then sends an empty string
     * for it.
     */
    public Integer yearAndMonth;

    /**
     * Delegate for gettingCode; always reached with stateProperties[0]. It is built with index 0,
     * and that index is its only difference from settlingState.
     */
    public final SettleFlagDelegate gettingCodeState;

    /**
     * Delegate for settling; always reached with stateProperties[1] and built with index 1.
     */
    public final SettleFlagDelegate settlingState;
    /**
     * Built with this activity in the constructor and called at the end of bindFund, after the
     * three pool texts have been written.
     */
    public final SettleCalculator summaryRefresher;

    public final String tag;

    public final SettleActivity activityRef = this;

    /**
     * Created in the static initializer and passed on by start, so it exists before any instance
     * of the activity does.
     */
    public static final SettleCompanion dispatcher;

    /**
     * Runs before onCreate, so the calculator and both delegates exist from the start while
     * binding and yearAndMonth are still unset.
     */
    public SettleActivity() {
        this.tag = "SettleActivity";
        this.summaryRefresher = new SettleCalculator(this);
        this.gettingCodeState = new SettleFlagDelegate(this, 0);
        this.settlingState = new SettleFlagDelegate(this, 1);
    }

    /**
     * Posts three form values to /getMonthlyDataDetail on Global.SERVER_URL and hands the response
     * to SettleCallback with index 1. Each value falls back to an empty string when it is missing:
     * no cached user or a null name sends name "", and a null yearAndMonth sends "" where a number
     * would go. The map can therefore mix String and Integer values.
     */
    public final void loadMonthlyDetail() {
        HttpUtil httpUtil = HttpUtil.INSTANCE;
        Pair[] nameValuePairArr = new Pair[3];
        Global global = Global.INSTANCE;
        SimpleUser simpleUser = global.getSimpleUser();
        String str;
        if (simpleUser == null || (str = simpleUser.getName()) == null) {
            str = "";
        }
        nameValuePairArr[0] = new Pair("name", str);
        SimpleUser simpleUser2 = global.getSimpleUser();
        String str2;
        // The user is read from Global a second time rather than reused. loggedKey comes from
        // ImageLoader.loggedKey, and a null user or a null key is sent as "".
        if (simpleUser2 == null || (str2 = ImageLoader.loggedKey(simpleUser2)) == null) {
            str2 = "";
        }
        nameValuePairArr[1] = new Pair("loggedKey", str2);
        Integer num = this.yearAndMonth;
        // Example: onCreate with an intent extra of 24300 gives the pair ("yearAndMonth", 24300).
        // With no extra the value is 0, not "", because onCreate always assigns it before calling
        // this method.
        nameValuePairArr[2] = new Pair("yearAndMonth", num != null ? num : "");
        httpUtil.post(Global.SERVER_URL + "/getMonthlyDataDetail", MapsKt.mapOf(nameValuePairArr), new SettleCallback(this, 1));
    }

    /**
     * Writes the income, reserve and prop pool totals into their TextViews and then refreshes the
     * summary. A null fund leaves everything unchanged. A non-null fund passed before onCreate has
     * set binding throws.
     */
    public final void bindFund(Fund fund) {
        if (fund != null) {
            SettleActivityBinding settleActivityBinding = this.binding;
            if (settleActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // "0.##" keeps at most two decimals and drops trailing zeros: 12.5 shows "12.5", 3.456
            // shows "3.46", and 7.0 shows "7".
            settleActivityBinding.incomePoolText.setText(new DecimalFormat("0.##").format(fund.getIncomePool()));
            // The reserve text is one total of the coin, bean and tax reserve pools, added before
            // formatting. For example 10 + 2.5 + 0.25 shows "12.75".
            settleActivityBinding.reservePoolText.setText(new DecimalFormat("0.##").format(fund.getCoinReservePool() + fund.getBeanReservePool() + fund.getTaxReservePool()));
            settleActivityBinding.propPoolText.setText(new DecimalFormat("0.##").format(fund.getPropPool()));
            // Called only after all three texts are set, and only for a non-null fund.
            this.summaryRefresher.recalculate();
        }
    }

    /**
     * Stores the flag through the delegate; stateProperties[0] must be the gettingCode reference.
     */
    public final void setGettingCode(boolean z) {
        this.gettingCodeState.setValue(this, stateProperties[0], z);
    }

    /**
     * Stores the flag through the delegate; stateProperties[1] must be the settling reference.
     */
    public final void setSettling(boolean z) {
        this.settlingState.setValue(this, stateProperties[1], z);
    }

    /** Opens the settle screen of one month (year * 12 + month - 1). */
    public static void start(android.content.Context context, int yearAndMonth) {
        // Passes the shared static dispatcher, the caller's context and the month on to
        // SettleCompanion.start.
        SettleCompanion.start(dispatcher, context, yearAndMonth);
    }

    public final boolean getGettingCode() {
        // The delegate's value is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException here.
        return ((Boolean) this.gettingCodeState.getValue(this, stateProperties[0])).booleanValue();
    }

    public final boolean getSettling() {
        // Same unboxing as getGettingCode, here for the settling delegate with index 1.
        return ((Boolean) this.settlingState.getValue(this, stateProperties[1])).booleanValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge is turned on before any content is set. Window insets are then handled by
        // the listener registered on safeAreaLayout further down.
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached; it becomes the content view only after every
        // lookup in the block below has passed.
        View rootView = getLayoutInflater().inflate(2131427381, null, false);
        // Every required view must be present; the first missing one aborts with its resource name.
        int resId;
        // resId is updated before each lookup. When a lookup returns null and breaks out of the
        // block, resId still holds the ID that failed, which the exception after the block
        // reports.
        missingView:
        {
            resId = 2131230826;
            EditText secondaryInput = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (secondaryInput == null) break missingView;
            resId = 2131230829;
            EditText primaryInput = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (primaryInput == null) break missingView;
            resId = 2131230830;
            // Some views are only checked for presence and never stored. Removing one of them from
            // the layout still makes onCreate throw.
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230815;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230816;
            EditText detailInput1 = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (detailInput1 == null) break missingView;
            resId = 2131230834;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230835;
            EditText detailInput2 = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (detailInput2 == null) break missingView;
            resId = 2131230836;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230837;
            EditText detailInput3 = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (detailInput3 == null) break missingView;
            resId = 2131230916;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230917;
            TextView valueText1 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText1 == null) break missingView;
            resId = 2131230918;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230919;
            TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText2 == null) break missingView;
            resId = 2131230920;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230921;
            TextView valueText3 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText3 == null) break missingView;
            resId = 2131230922;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230923;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230924;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230925;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230926;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230927;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131230928;
            TextView valueText4 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText4 == null) break missingView;
            resId = 2131230995;
            EditText extraInput = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (extraInput == null) break missingView;
            resId = 2131230996;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231016;
            SwitchCompat optionSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, resId);
            if (optionSwitch == null) break missingView;
            resId = 2131231185;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, resId);
            if (actionButton == null) break missingView;
            resId = 2131231271;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231272;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231273;
            TextView valueText5 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText5 == null) break missingView;
            resId = 2131231274;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231275;
            TextView valueText6 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText6 == null) break missingView;
            resId = 2131231276;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231277;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231278;
            TextView incomePoolText = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (incomePoolText == null) break missingView;
            resId = 2131231279;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231280;
            TextView valueText7 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText7 == null) break missingView;
            resId = 2131231281;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231282;
            TextView valueText8 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText8 == null) break missingView;
            resId = 2131231283;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231284;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231285;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231286;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231287;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231288;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231289;
            TextView valueText9 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText9 == null) break missingView;
            resId = 2131231345;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231346;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            // Nothing above checks the root's type, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            resId = 2131231422;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231423;
            TextView valueText10 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText10 == null) break missingView;
            resId = 2131231489;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231490;
            EditText linkedInput1 = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (linkedInput1 == null) break missingView;
            resId = 2131231491;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231492;
            EditText linkedInput2 = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (linkedInput2 == null) break missingView;
            resId = 2131231493;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231494;
            EditText linkedInput3 = (EditText) ViewBindings.findChildViewById(rootView, resId);
            if (linkedInput3 == null) break missingView;
            resId = 2131231578;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231579;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231580;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231581;
            TextView propPoolText = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (propPoolText == null) break missingView;
            resId = 2131231582;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231583;
            TextView valueText11 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText11 == null) break missingView;
            resId = 2131231584;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231616;
            TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (linkText == null) break missingView;
            resId = 2131231631;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231632;
            TextView reservePoolText = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (reservePoolText == null) break missingView;
            resId = 2131231633;
            TextView valueText12 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText12 == null) break missingView;
            resId = 2131231634;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231635;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231636;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231666;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, resId);
            if (scrollView == null) break missingView;
            resId = 2131231763;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231764;
            Button bottomButton = (Button) ViewBindings.findChildViewById(rootView, resId);
            if (bottomButton == null) break missingView;
            resId = 2131231822;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231869;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231870;
            TextView valueText13 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText13 == null) break missingView;
            resId = 2131231871;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231872;
            TextView valueText14 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText14 == null) break missingView;
            resId = 2131231873;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231874;
            TextView valueText15 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText15 == null) break missingView;
            resId = 2131231875;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231876;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231877;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231878;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231879;
            if (ViewBindings.findChildViewById(rootView, resId) == null) break missingView;
            resId = 2131231880;
            TextView valueText16 = (TextView) ViewBindings.findChildViewById(rootView, resId);
            if (valueText16 == null) break missingView;
            // Only the views held in locals are passed, by position. The binding constructor's
            // parameter order decides which field each view lands in, so swapping two arguments of
            // the same type compiles but binds the wrong views.
            this.binding = new SettleActivityBinding(root, secondaryInput, primaryInput, detailInput1, detailInput2,
                    detailInput3, valueText1, valueText2, valueText3, valueText4,
                    extraInput, optionSwitch, actionButton, valueText5, valueText6,
                    incomePoolText, valueText7, valueText8, valueText9, valueText10,
                    linkedInput1, linkedInput2, linkedInput3, propPoolText, valueText11,
                    linkText, reservePoolText, valueText12, scrollView, bottomButton,
                    valueText13, valueText14, valueText15, valueText16);
            // The checked root becomes the content view. findViewById on the next line searches
            // this hierarchy, so it must run after this call.
            setContentView(root);
            // safeAreaLayout is looked up through the activity, not through the binding.
            View findViewById = findViewById(R.id.safeAreaLayout);
            ActivityInsetsHandler activityInsetsHandler = new ActivityInsetsHandler(22);
            // Reading the holder's static map makes sure its class is initialised first.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, activityInsetsHandler);
            // Read before loadMonthlyDetail so that the request carries this month. A missing
            // extra gives 0.
            this.yearAndMonth = Integer.valueOf(getIntent().getIntExtra("yearAndMonth", 0));
            loadMonthlyDetail();
            Global global = Global.INSTANCE;
            // A fund already cached in Global is shown at once. Otherwise it is fetched and
            // UnreadBroadcastHandler 13 receives it.
            if (global.getFund() == null) {
                // The handler gets this activity, so the fund is shown only after the fetch
                // answers.
                global.getFund((kotlin.jvm.functions.Function1) new UnreadBroadcastHandler(13, this));
            } else {
                // getFund() is called again rather than reused from the check above. bindFund
                // ignores null, so a cache cleared in between does nothing here.
                bindFund(global.getFund());
            }
            // binding was assigned a few lines above, so this check does not fail at this point.
            SettleActivityBinding settleActivityBinding = this.binding;
            if (settleActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Three fields get SettleTextWatcher with indices 0, 1 and 2; apart from the index the
            // three watchers are built the same way.
            settleActivityBinding.incomeEdit.addTextChangedListener(new SettleTextWatcher(this, 0));
            settleActivityBinding.incomeDescEdit.addTextChangedListener(new SettleTextWatcher(this, 1));
            settleActivityBinding.codeInput.addTextChangedListener(new SettleTextWatcher(this, 2));
            // Six fields get AmountTextWatcher with indices 0 to 5, each also given the binding.
            // Even indices pass (binding, activity) and odd ones pass (activity, binding). The
            // argument types differ, so the two orders call two different constructors.
            settleActivityBinding.userPercentInput.addTextChangedListener(new AmountTextWatcher(settleActivityBinding, this, 0));
            settleActivityBinding.userLowLevelPaidCount.addTextChangedListener(new AmountTextWatcher(this, settleActivityBinding, 1));
            settleActivityBinding.buyPercentInput.addTextChangedListener(new AmountTextWatcher(settleActivityBinding, this, 2));
            settleActivityBinding.buyAddedIncome.addTextChangedListener(new AmountTextWatcher(this, settleActivityBinding, 3));
            settleActivityBinding.usePercentInput.addTextChangedListener(new AmountTextWatcher(settleActivityBinding, this, 4));
            settleActivityBinding.useAddedIncome.addTextChangedListener(new AmountTextWatcher(this, settleActivityBinding, 5));
            SettleActivityBinding settleActivityBinding2 = this.binding;
            if (settleActivityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SettleClickListener settleClickListener = new SettleClickListener(this, 0);
            // Root clicks go to SettleClickListener index 0. The link text, get-code button and
            // submit button use indices 1, 2 and 3.
            settleActivityBinding2.root.setOnClickListener(settleClickListener);
            TouchListener touchListener = new TouchListener(3, this);
            // Touches on the scroll view go to TouchListener, whose integer argument 3 comes first
            // here.
            settleActivityBinding2.scrollView.setOnTouchListener(touchListener);
            settleActivityBinding2.linkText.setOnClickListener(new SettleClickListener(this, 1));
            // Changes to completeCheckBox go to CheckChangeListener with index 1.
            settleActivityBinding2.completeCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
            settleActivityBinding2.getCodeButton.setOnClickListener(new SettleClickListener(this, 2));
            settleActivityBinding2.submitBtn.setOnClickListener(new SettleClickListener(this, 3));
            // Returning here skips the missing-view error below, which is reached only through a
            // break.
            return;
        }
        // resId is the first ID whose lookup returned null. getResourceName throws
        // Resources.NotFoundException if that ID has no resource.
        String resourceName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Property references backing the two delegated flags.
    static {
        // Each reference names the property and its JVM getter descriptor; the Z in
        // "getGettingCode()Z" is the descriptor for boolean.
        MutablePropertyReference1Impl gettingCodeProperty = new MutablePropertyReference1Impl(SettleActivity.class, "gettingCode", "getGettingCode()Z", 0);
        // Only the first reference goes through Reflection.mutableProperty1. Its return value is
        // discarded, and the array keeps the object created on the line above.
        Reflection.mutableProperty1(gettingCodeProperty);
        stateProperties = new KProperty[]{gettingCodeProperty, new MutablePropertyReference1Impl(SettleActivity.class, "settling", "getSettling()Z", 0)};
        // The single dispatcher shared by every call to start.
        dispatcher = new SettleCompanion(10);
    }
}
