/*
 * Hosts four tab fragments in one FrameLayout. onCreate builds the NavigationBinding by hand from
 * the inflated layout, gives each tab view an InsideTabClickListener with index 0 to 3, and shows
 * the task fragment first. highlightTab and updateUnreadBadge keep the tab indicators and the
 * message badge in line with what is on screen. The unread-count receiver is registered only
 * between onResume and onPause, so onResume also refreshes the badge to catch changes made while
 * paused.
 */
package com.braroza.food.inside;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import account.ui.WalletFragment;
import app.checkin.SignInFragment;
import app.databinding.NavigationBinding;
import app.inside.tabs.InsideTabClickListener;
import app.message.InsideMessageFragment;
import app.response.ActivityInsetsHandler;
import app.response.UnreadBroadcastHandler;
import app.sub.AdCardHost;

import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.BaseInsideActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleBroadcastReceiver;

/**
 * The check-in ("inside") area: task, wallet, messages and subs tabs over one container (binding.headerView).
 * As an inside activity it closes itself when the detail is stale or the hour is outside service time.
 */
public final class InsideMainActivity extends BaseInsideActivity {
    /**
     * Index 0 is the tab onCreate opens with, the task tab.
     */
    public static final int DEFAULT_INDEX = 0;
    public final String logTag = "InsideMainActivity";
    public NavigationBinding binding;
    /**
     * Each fragment is created once with the activity and then reused, which lets highlightTab
     * compare by identity with ==.
     */
    public final SignInFragment taskFragment = new SignInFragment();
    public final WalletFragment qianBaoFragment = new WalletFragment();
    public final InsideMessageFragment messageFragment = new InsideMessageFragment();
    public final AdCardHost subFragment = new AdCardHost();
    /**
     * Built once so the same instance can be registered in onResume and unregistered in onPause;
     * its handler gets kind 3 and this activity.
     */
    private final SimpleBroadcastReceiver receiver = new SimpleBroadcastReceiver(new UnreadBroadcastHandler(3, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View root = getLayoutInflater().inflate(R.layout.activity_inside_main, null, false);
        // Views are passed by position, so the argument order must match NavigationBinding's
        // constructor. findChildViewById yields null for an id that is not under root.
        binding = new NavigationBinding((ConstraintLayout) root,
                ViewBindings.<FrameLayout>findChildViewById(root, R.id.insideContainer),
                ViewBindings.<ImageView>findChildViewById(root, R.id.taskIndicator),
                ViewBindings.<ImageView>findChildViewById(root, R.id.walletIndicator),
                ViewBindings.<ImageView>findChildViewById(root, R.id.messageIndicator),
                ViewBindings.<ImageView>findChildViewById(root, R.id.subIndicator),
                ViewBindings.<ConstraintLayout>findChildViewById(root, R.id.taskTab),
                ViewBindings.<ImageView>findChildViewById(root, R.id.taskIcon),
                ViewBindings.<ConstraintLayout>findChildViewById(root, R.id.walletTab),
                ViewBindings.<ImageView>findChildViewById(root, R.id.walletTabIcon),
                ViewBindings.<ConstraintLayout>findChildViewById(root, R.id.messageTab),
                ViewBindings.<ImageView>findChildViewById(root, R.id.messageIcon),
                ViewBindings.<TextView>findChildViewById(root, R.id.unreadBadge),
                ViewBindings.<ConstraintLayout>findChildViewById(root, R.id.subTab),
                ViewBindings.<ImageView>findChildViewById(root, R.id.subIcon));
        // The binding is built before setContentView, so its fields already point into the tree
        // being shown.
        setContentView(root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new ActivityInsetsHandler(8));
        // Each tab view gets its own listener, and the index passed with the binding is what tells
        // the four listeners apart.
        binding.contentLayout.setOnClickListener(new InsideTabClickListener(this, binding, 0));
        ((View) binding.sectionLayout).setOnClickListener(new InsideTabClickListener(this, binding, 1));
        ((View) binding.panelLayout).setOnClickListener(new InsideTabClickListener(this, binding, 2));
        ((View) binding.bodyLayout).setOnClickListener(new InsideTabClickListener(this, binding, 3));
        // Starts in the task tab; highlightTab then shows only that tab's indicator.
        updateFragment(((FrameLayout) binding.headerView).getId(), taskFragment, true, true, false);
        highlightTab(taskFragment);
    }

    /** Marks the tab of the fragment shown: its indicator visible, the others hidden. */
    public final void highlightTab(BaseFragment shown) {
        ((ImageView) binding.imageView).setVisibility(shown == taskFragment ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) binding.topView).setVisibility(shown == qianBaoFragment ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) binding.middleView).setVisibility(shown == messageFragment ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) binding.bottomView).setVisibility(shown == subFragment ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows the unread inside-message count on the messages tab, hidden at zero. */
    public final void updateUnreadBadge() {
        // The count is read from Global on every call, so calling this again is all a refresh
        // needs.
        int count = Global.INSTANCE.getUnreadInsideMessageCount();
        TextView badge = binding.labelView;
        badge.setText(String.valueOf(count));
        // The text is set even when hidden; zero or a negative count hides the badge with
        // INVISIBLE, so the tab layout does not shift.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.braroza.food.UNREAD_INSIDEMESSAGE_COUNT_CHANGE");
        // The flag-taking registerReceiver overload is used from API 33 on. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from within the app; older versions take the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Broadcasts sent while paused were not received, so the badge is brought up to date here.
        updateUnreadBadge();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws.
        unregisterReceiver(receiver);
    }
}
