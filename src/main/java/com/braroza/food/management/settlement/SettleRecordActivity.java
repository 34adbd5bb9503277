/*
 * Shows one month's settlement record on a single screen. onCreate binds every required view or
 * throws, reads the month from the launching intent, posts the monthly detail and settlement event
 * requests, and wires the listeners. The full event list lives in events, while the RecyclerView
 * adapter is built on filteredEvents, which filter2 rebuilds from events according to which of the
 * five type boxes are checked. Two delegated Boolean flags, gettingCode and settingIncomplete,
 * together with the user's VIP bits and the code input, decide which buttons updateButtons
 * enables.
 */
package com.braroza.food.management.settlement;

import app.response.ActivityInsetsHandler;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.databinding.SettleRecordBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import app.settlement.SettleRecordClickListener;
import app.settlement.SettleStatistics;
import app.settlement.SettleHttpCallback;
import app.settlement.SettlementPropertyDelegate;
import app.settlement.EventListAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Event;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.fund.FundPoolCompanion;

import androidx.core.view.ViewCompat;

import app.callback.ImageLoader;
import app.callback.CallbackDispatcher;
import app.adcard.ui.CheckChangeListener;
import app.zendetro.listeners.MultiTextWatcher;

public final class SettleRecordActivity extends BaseActivity {
    /**
     * These property references are handed to the two delegates on each getValue and setValue
     * call; index 0 pairs with gettingCodeState and index 1 with settingIncompleteState, so this
     * order must match the accessors below.
     */
    public static final KProperty[] delegatedProperties = {
            new MutablePropertyReference1Impl(SettleRecordActivity.class, "gettingCode", "getGettingCode()Z", 0),
            new MutablePropertyReference1Impl(SettleRecordActivity.class, "settingIncomplete", "getSettingIncomplete()Z", 0)
    };

    public static final FundPoolCompanion Companion = new FundPoolCompanion();

    public final String tag = "SettleActivity";

    /**
     * Month key read from the intent in onCreate, and 0 when the extra is absent; it stays null
     * before onCreate, and loadSettlementEvents then sends 0.
     */
    public Integer yearAndMonth;

    public final SettleRecordActivity self = this;

    public SettleRecordBinding binding;

    public final SettleStatistics listener = new SettleStatistics(this);

    /**
     * Complete list of events; filter2 only reads it, never adds or removes entries.
     */
    public final ArrayList<Event> events = new ArrayList<>();

    /**
     * Subset of events whose type box is checked; filter2 clears and refills this same list object
     * in place, so the reference given to the adapter below is the one that changes.
     */
    public final ArrayList<Event> filteredEvents = new ArrayList<>();

    public final EventListAdapter adapter = new EventListAdapter(this.filteredEvents);

    /**
     * Backing stores for the gettingCode and settingIncomplete flags; each is read as a Boolean
     * through getValue in updateButtons and written through the setters below.
     */
    public final SettlementPropertyDelegate gettingCodeState;
    public final SettlementPropertyDelegate settingIncompleteState;

    public SettleRecordActivity() {
        gettingCodeState = new SettlementPropertyDelegate(0, this);
        settingIncompleteState = new SettlementPropertyDelegate(1, this);
    }

    /** Opens the record screen of one month: extra "yearAndMonth" (year * 12 + month - 1). */
    public static void start(android.content.Context context, int yearAndMonth) {
        // The extra key must match the one onCreate reads with getIntExtra; an intent built
        // without it leaves the month at 0.
        android.content.Intent intent = new android.content.Intent(context, SettleRecordActivity.class);
        intent.putExtra("yearAndMonth", yearAndMonth);
        context.startActivity(intent);
    }

    /** The settle screen's link to the record of its month. */
    public static void openRecord(android.content.Context context, int yearAndMonth) {
        // Delegates to start, so both entry points put the same extra on the intent.
        start(context, yearAndMonth);
    }

    /**
     * Recomputes both button states from the logged-in user, the code input and the two flags;
     * with no logged-in user it returns without touching either button, so both keep their
     * previous state.
     */
    public final void updateButtons() {
        SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();

        if (simpleUser != null) {
            boolean isEmpty = ImageLoader.isTextEmpty(binding.codeInput, "getText(...)");
            // the VIP level sits in the upper bits of the vip flags
            boolean isVip = (simpleUser.getVip() & 0xf0) >= 64;

            boolean isGettingCode = (Boolean) gettingCodeState.getValue(this, delegatedProperties[0]);

            // 更新按钮状态
            binding.getCodeButton.setEnabled(!isGettingCode && isVip);
            // Settling needs three things together: a non-empty code input, settingIncomplete
            // false, and VIP status; the get-code button ignores the input and depends only on
            // gettingCode and VIP.
            binding.settleButton.setEnabled(!isEmpty
                    && !(Boolean) settingIncompleteState.getValue(this, delegatedProperties[1]) && isVip);
        }
    }

    /**
     * Rebuilds filteredEvents from events and then refreshes the adapter; an event is dropped when
     * its type text does not parse, parses to 0 or less, or its box is unchecked.
     */
    public final void filter2() {
        StringBuilder sb = new StringBuilder();
        sb.append("filter()");
        Log.d(tag, sb.toString());

        this.filteredEvents.clear();
        Iterator<Event> iterator = this.events.iterator();
        while (iterator.hasNext()) {
            Event event = iterator.next();
            // the event type is written between the first ',' and the first ':' of the content
            String content = event.getContent();
            // Example: content "ab,3:x" gives typeStart 3 and typeEnd 4, so typeText is "3"; with
            // no ',' indexOf returns -1, typeStart becomes 0, and the type text starts at the
            // beginning.
            int typeStart = StringsKt.indexOf(content, ",", 0, false) + 1;
            int typeEnd = StringsKt.indexOf(event.getContent(), ":", 0, false);
            // substring throws when ':' is missing (typeEnd -1) or comes before the first ','
            // (typeEnd below typeStart), so each content must contain ',' then ':' in that order
            // or have no ',' at all.
            String typeText = event.getContent().substring(typeStart, typeEnd);
            Integer parsedType = StringsKt.toIntOrNull(typeText);
            // Text that is not an integer falls back to 0, which the type > 0 check below then
            // skips; for example ",:" gives an empty span and so type 0.
            int type = parsedType != null ? parsedType : 0;
            Log.d(tag, "event:" + event);
            Log.d(tag, "type:" + type);
            SettleRecordBinding settleRecordBinding = binding;

            // types 1 to 5 map onto these check boxes
            List checkLists = CollectionsKt.listOf(new CheckBox[]{settleRecordBinding.type1CheckBox, settleRecordBinding.type2CheckBox, settleRecordBinding.type3CheckBox, settleRecordBinding.type4CheckBox, settleRecordBinding.type5CheckBox});
            // Type n reads box n - 1, so type 1 reads type1CheckBox; a type above 5 makes get
            // throw IndexOutOfBoundsException, and zero or negative types are skipped by type > 0
            // before any index is used.
            if (type > 0 && ((CheckBox) checkLists.get(type - 1)).isChecked()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("checkLists[type -1]:");
                sb2.append(((CheckBox) checkLists.get(type - 1)).isChecked());
                Log.d(tag, sb2.toString());
                this.filteredEvents.add(event);
            }
        }

        // Notifies once after the loop with a full refresh, because the list may have shrunk or
        // grown by any number of rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts name, loggedKey and yearAndMonth to getSettlementEvent. Without a logged-in user both
     * strings are sent empty, and an unset month is sent as 0; the response goes to a
     * SettleHttpCallback built with 2 and this activity.
     */
    public final void loadSettlementEvents() {
        SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();
        String name = simpleUser != null ? simpleUser.getName() : null;
        Pair nameValuePair = new Pair("name", name != null ? name : "");
        SimpleUser loggedUser = Global.INSTANCE.getSimpleUser();
        String loggedKey = loggedUser != null ? ImageLoader.loggedKeyOf(loggedUser) : null;
        Pair nameValuePair2 = new Pair("loggedKey", loggedKey != null ? loggedKey : "");
        Pair nameValuePair3 = new Pair("yearAndMonth", Integer.valueOf(yearAndMonth != null ? yearAndMonth.intValue() : 0));

        HttpUtil.INSTANCE.post(
                Global.SERVER_URL + "/getSettlementEvent",
                MapsKt.mapOf(
                        new Pair[]{nameValuePair, nameValuePair2, nameValuePair3}),
                new SettleHttpCallback(2, this)
        );
    }

    /**
     * Writes through the delegate at index 0 of delegatedProperties; updateButtons reads the same
     * flag when it enables the get-code button.
     */
    public final void setGettingCode(boolean value) {
        gettingCodeState.setValue(this, delegatedProperties[0], Boolean.valueOf(value));
    }

    /**
     * Writes through the delegate at index 1; updateButtons reads this flag when it enables the
     * settle button.
     */
    public final void setSettingIncomplete(boolean value) {
        settingIncompleteState.setValue(this, delegatedProperties[1], Boolean.valueOf(value));
    }

    /**
     * Runs in this order: bind the layout, show it, read the month, post both requests, set the
     * initial button state, install the listeners; if any required view is absent, it throws
     * instead of showing the screen.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(2131427382, null, false);
        // missingId holds the ID currently being looked up, so when a lookup breaks out of the
        // block, the exception after it names exactly that view.
        int missingId;
        // Each failed findChildViewById leaves this labeled block with break, skipping the binding
        // and setContentView and falling through to the throw at the end.
        bind:
        {
            missingId = 2131230784;
            // This view is only checked for presence and not passed to the binding; the other
            // unsaved lookups below work the same way.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131230804;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (firstText == null) {
                break bind;
            }
            missingId = 2131230931;
            CheckBox type3CheckBox = (CheckBox) ViewBindings.findChildViewById(view, missingId);
            if (type3CheckBox == null) {
                break bind;
            }
            missingId = 2131230932;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131230934;
            TextView type3Text = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (type3Text == null) {
                break bind;
            }
            missingId = 2131230995;
            EditText codeEditText = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (codeEditText == null) {
                break bind;
            }
            missingId = 2131230996;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231017;
            CheckBox type5CheckBox = (CheckBox) ViewBindings.findChildViewById(view, missingId);
            if (type5CheckBox == null) {
                break bind;
            }
            missingId = 2131231018;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231185;
            Button getCodeButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (getCodeButton == null) {
                break bind;
            }
            missingId = 2131231210;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (secondText == null) {
                break bind;
            }
            missingId = 2131231270;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (thirdText == null) {
                break bind;
            }
            missingId = 2131231291;
            CheckBox type1CheckBox = (CheckBox) ViewBindings.findChildViewById(view, missingId);
            if (type1CheckBox == null) {
                break bind;
            }
            missingId = 2131231292;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231297;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (contentLayout == null) {
                break bind;
            }
            missingId = 2131231298;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231301;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231353;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            // The inflated view itself is the root, not a looked-up child, so the cast requires
            // the layout's top element to be a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131231621;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recyclerView == null) {
                break bind;
            }
            missingId = 2131231750;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (fourthText == null) {
                break bind;
            }
            missingId = 2131231764;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (submitButton == null) {
                break bind;
            }
            missingId = 2131231769;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
            if (swipeRefreshLayout == null) {
                break bind;
            }
            missingId = 2131231822;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231881;
            CheckBox type4CheckBox = (CheckBox) ViewBindings.findChildViewById(view, missingId);
            if (type4CheckBox == null) {
                break bind;
            }
            missingId = 2131231882;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231883;
            TextView type4Text = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (type4Text == null) {
                break bind;
            }
            missingId = 2131231894;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (fifthText == null) {
                break bind;
            }
            missingId = 2131231895;
            CheckBox type2CheckBox = (CheckBox) ViewBindings.findChildViewById(view, missingId);
            if (type2CheckBox == null) {
                break bind;
            }
            missingId = 2131231896;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231897;
            TextView type2Text = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (type2Text == null) {
                break bind;
            }

            // Argument order must follow the SettleRecordBinding constructor; several parameters
            // share the TextView or CheckBox type, so a swap would still compile and bind the
            // wrong view.
            binding = new SettleRecordBinding(root, firstText, type3CheckBox, type3Text, codeEditText,
                    type5CheckBox, getCodeButton, secondText, thirdText, type1CheckBox,
                    contentLayout, recyclerView, fourthText, submitButton, swipeRefreshLayout,
                    type4CheckBox, type4Text, fifthText, type2CheckBox, type2Text);
            setContentView(root);
            // Activity findViewById only finds views after setContentView, hence this order; the
            // insets listener is attached to the view found here.
            View mainView = findViewById(2131231365);
            ViewCompat.setOnApplyWindowInsetsListener(mainView, new ActivityInsetsHandler(23));

            // The layout manager and adapter are attached before the requests below are posted, so
            // the list is in place before any response is handled.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);

            // Must run before both requests, which send this value; an intent without the extra
            // gives 0.
            yearAndMonth = Integer.valueOf(getIntent().getIntExtra("yearAndMonth", 0));

            // Uses the same empty-string fallbacks as loadSettlementEvents for the detail request
            // to getMonthlyDataDetail, whose callback is built with 1; yearAndMonth was assigned
            // just above, so that request's empty-string month branch is never taken.
            SimpleUser simpleUser = Global.INSTANCE.getSimpleUser();
            String name = simpleUser != null ? simpleUser.getName() : null;
            SimpleUser loggedUser = Global.INSTANCE.getSimpleUser();
            String loggedKey = loggedUser != null ? ImageLoader.loggedKeyOf(loggedUser) : null;

            // 调用封装的网络请求函数
            HttpUtil.INSTANCE.post(
                    Global.SERVER_URL + "/getMonthlyDataDetail",
                    MapsKt.mapOf(
                            new Pair("name", name != null ? name : ""),
                            new Pair("loggedKey", loggedKey != null ? loggedKey : ""),
                            new Pair("yearAndMonth", yearAndMonth != null ? yearAndMonth : "")
                    ),
                    new SettleHttpCallback(1, this)
            );
            loadSettlementEvents();
            // Sets the initial button state before any listener exists; without a logged-in user,
            // both buttons keep the state they have in the layout.
            updateButtons();

            SettleRecordBinding settleRecordBinding = binding;
            // Listeners are installed only after binding is assigned, because each handler is
            // given this activity or the binding itself.
            settleRecordBinding.refreshLayout.setOnRefreshListener(new CallbackDispatcher(22, this));
            settleRecordBinding.getCodeButton.setOnClickListener(new SettleRecordClickListener(settleRecordBinding, this, 0));
            settleRecordBinding.codeInput.addTextChangedListener(new MultiTextWatcher(2, this));
            settleRecordBinding.settleButton.setOnClickListener(new SettleRecordClickListener(settleRecordBinding, this, 1));

            ((List<CheckBox>) CollectionsKt.listOf(new CheckBox[]{
                    settleRecordBinding.type1CheckBox,
                    settleRecordBinding.type2CheckBox,
                    settleRecordBinding.type3CheckBox,
                    settleRecordBinding.type4CheckBox,
                    settleRecordBinding.type5CheckBox
            })).forEach((ss) -> {
                // Each of the five boxes gets its own CheckChangeListener, all built with this
                // activity and 2.
                ss.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
            });
            // Returning here skips the throw below, which is reached only through a break out of
            // the block.
            return;
        }
        // Turns the numeric ID into its resource name, so the exception message names the view
        // that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
