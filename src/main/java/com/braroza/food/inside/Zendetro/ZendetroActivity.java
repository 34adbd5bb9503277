/*
 * Shows a scrollable list of draw entries under a header with the current user's coin and bean
 * counts, and opens a detail screen for a chosen entry. onCreate inflates the layout, checks that
 * each required child view exists, builds the NavigationBinding kept in binding, and wires the
 * click, refresh and back handlers. Each onResume updates the header from Global's detail info and
 * then posts a request for the draw list. The drawList field is handed to the adapter when the
 * activity is constructed, and open(position) reads an id from that same list to start
 * DrawDetailActivity.
 */
package com.braroza.food.inside.Zendetro;

import app.callback.CallbackDispatcher;
import app.callback.ImageLoader;
import app.callback.MultiCallback;

import kotlin.jvm.internal.Intrinsics;

import app.ui.actions.ActionClickListener;

import app.databinding.NavigationBinding;

import app.adapter.ModeClickListener;
import app.adapter.ListClickListener;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.response.ActivityInsetsHandler;
import app.response.ListenerHolder;

import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.DrawListItem;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleListener;
import com.braroza.food.dataandtool.SimpleUser;

import app.zendetro.listeners.DrawListAdapter;
import app.zendetro.listeners.ButtonClickListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.core.view.ViewCompat;

/**
 * Implements SimpleListener through open(int), which turns a list position into a detail-screen
 * launch.
 */
public final class ZendetroActivity extends BaseInsideActivity implements SimpleListener {
    public static final int FIRST_INDEX = 0;
    public static final int Companion = 0;
    public final String tag = "ZendetroActivity";

    /**
     * Null until onCreate assigns it; any method here that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    public NavigationBinding binding;

    /**
     * The adapter below is built around this list object, and updateHeader uses its emptiness to
     * show or hide the header and the list.
     */
    public final ArrayList<DrawListItem> drawList = new ArrayList<>();
    public final DrawListAdapter adapter = new DrawListAdapter(drawList, this);

    /**
     * Fills the three header labels from Global's detail info, then makes the header and refresh
     * layout VISIBLE (0) when drawList has items and GONE (8) when it is empty. With no detail
     * info loaded it returns before touching any view, so the earlier visibility stays as it was.
     */
    public final void updateHeader() {
        NavigationBinding navigationBinding = binding;
        if (navigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Global global = Global.INSTANCE;
        DetailInfo detailInfo = global.getDetail();
        if (detailInfo == null) {
             return;
        }
        String valueOf = String.valueOf(detailInfo.getCoins());
        TextView textView = (TextView) navigationBinding.topView;
        textView.setText(valueOf);
        String valueOf2 = String.valueOf(detailInfo.getBean());
        TextView textView2 = navigationBinding.labelView;
        textView2.setText(valueOf2);
        // Joins fixed text, the high level and one fixed character; string concatenation turns the
        // level and the char into text.
        String concat = "限" + global.getHighLevel() + (char) 32423 + "以下";
        TextView textView3 = (TextView) navigationBinding.middleView;
        textView3.setText(concat);
        if (drawList.isEmpty()) {
            ((ConstraintLayout) navigationBinding.headerView).setVisibility(8);
            ((SwipeRefreshLayout) navigationBinding.rowTwo).setVisibility(8);
            return;
        }
        ((ConstraintLayout) navigationBinding.headerView).setVisibility(0);
        ((SwipeRefreshLayout) navigationBinding.rowTwo).setVisibility(0);
        return;
    }

    /**
     * Makes the bodyLayout warning INVISIBLE (4) when it is VISIBLE (0) and returns true so the
     * caller treats the back press as handled. Returns false when the warning is already INVISIBLE
     * or GONE.
     */
    public final boolean hideWarning() {
        NavigationBinding navigationBinding = binding;
        if (navigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) navigationBinding.bodyLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "warning");
        if (constraintLayout.getVisibility() == 0) {
            NavigationBinding navigationBinding2 = binding;
            if (navigationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) navigationBinding2.bodyLayout).setVisibility(4);
            return true;
        }
        return false;
    }

    /**
     * Requests the draw list for the current user, sending name and loggedKey. Each value falls
     * back to an empty string when there is no user or the value is null, so with no user the body
     * is name="" and loggedKey="". The MultiCallback handles the response; this method returns
     * without waiting for it.
     */
    public final void updateDrawList() {
        Global global = Global.INSTANCE;
        SimpleUser user = global.getSimpleUser();
        String value = "";
        if (user != null) {
            String s = user.getName();
            if (s != null) {
                value = s;
            }
        }

        Pair nameValuePair = new Pair("name", value);
        SimpleUser keyUser = global.getSimpleUser();
        String loggedKey = "";
        if (keyUser != null) {
            String it = ImageLoader.getLoggedKey(keyUser);
            if (it != null) {
                loggedKey = it;
            }
        }

        Map requestBody = MapsKt.mapOf(nameValuePair, new Pair("loggedKey", loggedKey));
        HttpUtil httpUtil = HttpUtil.INSTANCE;
        MultiCallback callback = new MultiCallback(18, this);
        httpUtil.post(Global.SERVER_URL + "/getDrawList", requestBody, callback);
    }
    

    @Override
    public final void onBackPressed() {
        // Below API 33 back presses arrive here, so a visible warning is closed first and default
        // back handling runs only on a later press. From 33 on this branch calls super directly,
        // and onCreate registers a dispatcher callback for that range.
        if (Build.VERSION.SDK_INT < 33) {
            if (!hideWarning())
                super.onBackPressed();
        }
        else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the lookup block below has to find every child before binding
        // is built.
        View view = getLayoutInflater().inflate(2131427390, null, false);
        int missingId;
        // every required child view must exist; the first missing one is reported after this block
        lookup:
        {
            // missingId is set before each lookup, so a break leaves it holding the id that
            // failed. For example, if the first lookup succeeds and the second returns null, the
            // exception names the resource of the second id.
            missingId = 2131230894;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131230895;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131230902;
            // Some views are only checked for presence, while others like this one are kept for
            // the binding constructor.
            ConstraintLayout firstPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (firstPanel == null) break lookup;
            missingId = 2131230903;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131230904;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (firstLabel == null) break lookup;
            missingId = 2131230956;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (firstIcon == null) break lookup;
            missingId = 2131230997;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131230998;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131231005;
            ConstraintLayout secondPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (secondPanel == null) break lookup;
            missingId = 2131231006;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (secondLabel == null) break lookup;
            missingId = 2131231022;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (secondIcon == null) break lookup;
            missingId = 2131231111;
            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (thirdLabel == null) break lookup;
            missingId = 2131231112;
            ConstraintLayout thirdPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (thirdPanel == null) break lookup;
            missingId = 2131231134;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            // The inflated root becomes the binding's root layout, so the layout's top element
            // must be a ConstraintLayout or this cast throws.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = 2131231621;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recyclerView == null) break lookup;
            missingId = 2131231769;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
            if (swipeRefreshLayout == null) break lookup;
            missingId = 2131231931;
            ConstraintLayout fourthPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (fourthPanel == null) break lookup;
            missingId = 2131231932;
            ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (thirdIcon == null) break lookup;
            missingId = 2131231933;
            ConstraintLayout fifthPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (fifthPanel == null) break lookup;
            missingId = 2131231984;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            // Fourteen views go into the constructor by position; swapping two views of the same
            // type would still compile but bind the wrong view.
            binding = new NavigationBinding(rootLayout, firstPanel, firstLabel, firstIcon, secondPanel,
                    secondLabel, secondIcon, thirdLabel, thirdPanel, recyclerView, swipeRefreshLayout,
                    fourthPanel, thirdIcon, fifthPanel);
            // Edge-to-edge is enabled before setContentView, and the listener set on the view
            // found by id then receives the window insets.
            EdgeToEdge.enable(this);
            NavigationBinding navigationBinding2 = binding;
            if (navigationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            setContentView(navigationBinding2.contentLayout);
            View findViewById = findViewById(2131231365);
            ActivityInsetsHandler activityInsetsHandler = new ActivityInsetsHandler(11);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, activityInsetsHandler);
            final NavigationBinding navigationBinding3 = binding;
            if (navigationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The RecyclerView gets the adapter field that was built around drawList, laid out as
            // a vertical linear list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            ((RecyclerView)navigationBinding3.rowOne).setLayoutManager(linearLayoutManager);
            ((RecyclerView)navigationBinding3.rowOne).setAdapter(adapter);
            ((ConstraintLayout)navigationBinding3.panelLayout).setOnClickListener(new ActionClickListener(1, this));
            ((ConstraintLayout)navigationBinding3.sectionLayout).setOnClickListener(new ButtonClickListener(navigationBinding3, 0));
            ((ConstraintLayout)navigationBinding3.trailerView).setOnClickListener(new ModeClickListener(1));
            ((ImageView)navigationBinding3.imageView).setOnClickListener(new ButtonClickListener(navigationBinding3, 1));
            ((ImageView)navigationBinding3.footerLayout).setOnClickListener(new ListClickListener(this, 3, navigationBinding3));
            ((ImageView)navigationBinding3.bottomView).setOnClickListener(new ButtonClickListener(navigationBinding3, 2));
            ((SwipeRefreshLayout)navigationBinding3.rowTwo).setOnRefreshListener(new CallbackDispatcher(7, this));
            // The dispatcher callback is added only from API 33, the same version split that
            // onBackPressed checks.
            if (Build.VERSION.SDK_INT >= 33) {
                getOnBackPressedDispatcher().addCallback(this, new ListenerHolder(this, 3));
            }
            return;
        }
        // Reached only through a break in the lookup block; the resource name of the id that
        // failed goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onResume() {
        // The header updates before the list request is sent, so its visibility reflects whatever
        // drawList held before this resume.
        super.onResume();
        updateHeader();
        updateDrawList();
    }

    @Override
    public final void open(int position) {
        // position must index drawList, or an IndexOutOfBoundsException is thrown. A null id fails
        // the not-null check before any Intent is built.
        String drawId = ((DrawListItem) drawList.get(position)).get_id();
        Intrinsics.checkNotNullParameter(drawId, "drawId");
        Intent intent = new Intent(this, DrawDetailActivity.class);
        // The detail screen receives the id under the "drawId" extra key.
        intent.putExtra("drawId", drawId);
        startActivity(intent);
    }
}
