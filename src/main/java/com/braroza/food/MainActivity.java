package com.braroza.food;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.databinding.MainBinding;
import app.response.ResponseHandler;
import app.response.TabClickListener;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.BaseFragment;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.LoginInfo;
import com.braroza.food.dataandtool.SimpleBroadcastReceiver;
import com.braroza.food.dataandtool.UserDao;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.Unit;

/**
 * The main screen that OpenActivity opens: five bottom tabs (recipes, season, messages, ledger, mine) that
 * app.response.TabClickListener switches in one fragment container, with the unread badges of the messages
 * and mine tabs.
 */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final String tag = "MainActivity";
    public final String logTag = "MainActivity";
    public MainBinding binding;

    // The tabs' fragments: recipes, season, messages, ledger, mine.
    public BaseFragment caipuFragment = new app.ui.actions.CaiPuFragment();
    public BaseFragment shilingFragment = new app.recipe.RecipeFragment();
    public BaseFragment xiaoxiFragment = new app.adapter.MessageFragment();
    public BaseFragment ellatixFragment = new app.ellatix.EllaTixFragment();
    public BaseFragment wodeFragment = new app.mine.MineFragment();
    public BaseFragment currentFragment;

    /** Unread counts: friend messages (messages tab) and inside messages (mine tab). */
    public int unreadFriendMessageCount;
    public int unreadInsideMessageCount;

    // Counts and badges are refreshed on each unread broadcast (app.response.UnreadBroadcastHandler mode 0 does the
    // same once that class is in the build).
    private final SimpleBroadcastReceiver unreadReceiver = new SimpleBroadcastReceiver(intent -> {
        refreshUnreadCount();
        updateUnreadBadge();
        return Unit.INSTANCE;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.caipuTab.setOnClickListener(new TabClickListener(this, binding, 0));
        binding.shilingTab.setOnClickListener(new TabClickListener(this, binding, 1));
        binding.xiaoxiTab.setOnClickListener(new TabClickListener(this, binding, 2));
        binding.ellatixTab.setOnClickListener(new TabClickListener(this, binding, 3));
        binding.wodeTab.setOnClickListener(new TabClickListener(this, binding, 4));
        // The recipes tab is shown first.
        if (savedInstanceState == null && caipuFragment != null) {
            updateFragment(binding.fragmentContainer.getId(), caipuFragment, true, true, false);
            setCurrentFragment(caipuFragment);
        }
        helloToServer();
    }

    /**
     * The session check at start: the stored user's name and session key go to /hello, and
     * app.response.ResponseHandler kind 0 handles the reply on the main thread (200 signs in, 401/419/420
     * clear the current user).
     */
    private void helloToServer() {
        UserDao userDao = new UserDao(this);
        LoginInfo info = userDao.getCurrentUserLoginInfo();
        if (info == null) {
            return;
        }
        Map<String, Object> form = new HashMap<>();
        form.put("name", info.getName());
        form.put("loggedKey", String.valueOf(info.getLoggedKey()));
        HttpUtil.post(Global.SERVER_URL + "/hello", form, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body() != null ? response.body().string() : "";
                runOnUiThread(new ResponseHandler(code, new Gson(), json, MainActivity.this, userDao, 0));
            }
        });
    }

    /** Records the fragment shown and marks its tab. */
    public final void setCurrentFragment(BaseFragment fragment) {
        currentFragment = fragment;
        markTab(binding.caipuTabText, fragment == caipuFragment);
        markTab(binding.shilingTabText, fragment == shilingFragment);
        markTab(binding.xiaoxiTabText, fragment == xiaoxiFragment);
        markTab(binding.ellatixTabText, fragment == ellatixFragment);
        markTab(binding.wodeTabText, fragment == wodeFragment);
    }

    private void markTab(TextView text, boolean selected) {
        text.setTextColor(ContextCompat.getColor(this, selected ? R.color.start_tab_selected : R.color.start_tab_normal));
    }

    /** Counts the unread messages again: friend messages from the database, inside messages from Global. */
    public final void refreshUnreadCount() {
        unreadFriendMessageCount = Global.INSTANCE.getUnreadFriendMessageCount();
        unreadInsideMessageCount = Global.INSTANCE.getUnreadInsideMessageCount();
    }

    /** Shows both badges from the counts; a badge with a count of zero is hidden. */
    public final void updateUnreadBadge() {
        showBadge(binding.xiaoxiBadge, unreadFriendMessageCount);
        showBadge(binding.wodeBadge, unreadInsideMessageCount);
    }

    /** After a sign-in: counts the friend messages again and shows the badges. */
    public final void updateFriendMessageBadge() {
        refreshUnreadCount();
        updateUnreadBadge();
    }

    private void showBadge(TextView badge, int count) {
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.braroza.food.DEC_UNREAD_FRIEND_MESSAGE");
        filter.addAction("com.braroza.food.UNREAD_INSIDEMESSAGE_COUNT_CHANGE");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(unreadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(unreadReceiver, filter);
        }
        refreshUnreadCount();
        updateUnreadBadge();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(unreadReceiver);
    }
}
