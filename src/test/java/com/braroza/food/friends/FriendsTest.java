/*
 * Drives the friend list, friend detail, the profile opened by a scan, the messages tab and the QR
 * scanner against the test server, signing accounts in through the same form endpoints the app
 * calls. post() sends a form synchronously and returns the body text. signIn requests an SMS code,
 * reads it back from the server's state, logs in with it and makes the parsed user current in
 * Global. signInQuietly does the same without changing Global. The server is one static instance
 * kept across tests, so tests that delete a friend add it back before they end.
 */
package com.braroza.food.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braroza.food.AppTest;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.FriendMessageDao;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.scan.ScanActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.MessageFragment;
import server.State;

/** Friends, friend detail, a scanned profile, friend messages and the QR scanner. */
public class FriendsTest extends AppTest {

    private static String post(String endpoint, Map<String, String> form) throws Exception {
        // try-with-resources closes the response once its body has been read into a string.
        try (Response r = HttpUtil.postSync(Global.SERVER_URL + "/" + endpoint, form)) {
            return r.body().string();
        }
    }

    /** Signs in as the app does (SMS code, then loginApp) and makes the user the app's current one. */
    private static SimpleUser signIn(String phone) throws Exception {
        post("getLoginSMSCode", Map.of("name", phone));
        // The SMS code the server recorded for this phone is sent as the password.
        SimpleUser user = new Gson().fromJson(
                post("loginApp", Map.of("name", phone, "password", server.state().lastSmsCode(phone))), SimpleUser.class);
        Global.INSTANCE.login(user);
        return user;
    }

    private static Map<String, String> auth(SimpleUser u) {
        // Every authenticated endpoint takes the name with loggedKey as text.
        return Map.of("name", u.getName(), "loggedKey", String.valueOf(u.getLoggedKey()));
    }

    private static List<SimpleUser> friendsOf(SimpleUser u) throws Exception {
        return new Gson().fromJson(post("getFriends", auth(u)), new TypeToken<List<SimpleUser>>() {}.getType());
    }

    private static void layout(RecyclerView rv) {
        // findViewHolderForAdapterPosition returns null until the list is measured and laid out,
        // so a fixed 1080 by 1920 size is applied first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    static String encrypt(String payload) {
        // Encodes a payload through BaseActivity.simpleEncrypt, the same call the app uses, so
        // handleScanResult receives text in the form it expects.
        return new BaseActivity().simpleEncrypt(payload);
    }

    @Test
    public void friendsListOpensDetailAndReloadsAfterAChange() throws Exception {
        SimpleUser me = signIn(State.USER_PHONE);
        FriendsActivity a = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // The test user starts with exactly one friend, ADMIN_NAME.
        waitFor(() -> a.friends.size() == 1);
        layout(a.binding.recyclerView);
        a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is started for a result, which lets receiveResult answer it below.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(FriendDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(State.ADMIN_NAME, ((SimpleUser) started.getSerializableExtra("friend")).getName());

        // the detail screen deleted the friend: RESULT_OK reloads, and the server's 418 empties the list
        post("deleteFriend", Map.of("name", me.getName(), "loggedKey", String.valueOf(me.getLoggedKey()),
                "friendName", State.ADMIN_NAME));
        // RESULT_OK makes the list reload from the server.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent());
        waitFor(() -> a.friends.isEmpty());
        // Restores the friendship so later tests again find the admin as friend zero.
        post("addFriend", Map.of("name", me.getName(), "loggedKey", String.valueOf(me.getLoggedKey()),
                "friendId", State.ADMIN_NAME));
    }

    @Test
    public void friendDetailSendsAMessageAfterTheReminderAndRefusesTooManyCards() throws Exception {
        SimpleUser me = signIn(State.USER_PHONE);
        SimpleUser friend = friendsOf(me).get(0);
        // With the first-send flag on, the first tap shows a reminder dialog before the message
        // panel opens.
        Global.INSTANCE.setFirstSendMessage(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class).putExtra("friend", friend);
        FriendDetailActivity a = Robolectric.buildActivity(FriendDetailActivity.class, intent).setup().get();
        assertEquals(friend.getDisplayName(), a.binding.nameText.getText().toString());

        a.binding.detailLayout.performClick();
        AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the main looper
        assertFalse(Global.INSTANCE.getFirstSendMessage());
        // Confirming the reminder clears the flag and shows the message panel.
        assertEquals(View.VISIBLE, a.binding.containerGroup.getVisibility());
        ((EditText) a.binding.captionText).setText("周末一起吃饭");
        // The send button is disabled while the request runs, so being enabled again marks the
        // reply as handled.
        a.binding.rightPanel.performClick();
        waitFor(() -> a.binding.rightPanel.isEnabled());
        SimpleUser admin = signInQuietly(State.ADMIN_PHONE);
        // The admin's account on the server now holds the text that was typed.
        assertTrue(post("getFriendMessage", auth(admin)).contains("周末一起吃饭"));

        // more cards than held: nothing is sent, the button stays enabled
        waitFor(() -> Global.INSTANCE.getDetail() != null || !a.isServiceTime());
        a.binding.rootLayout.performClick();
        ((EditText) a.binding.dividerView).setText("999");
        a.binding.leftPanel.performClick();
        // Still enabled right after the click, so no request was started for the 999 cards.
        assertTrue(a.binding.leftPanel.isEnabled());
    }

    /** Signs a second account in on the server only (the app keeps its current user). */
    private static SimpleUser signInQuietly(String phone) throws Exception {
        post("getLoginSMSCode", Map.of("name", phone));
        // The user is only parsed and returned, so Global's current user stays the same.
        return new Gson().fromJson(
                post("loginApp", Map.of("name", phone, "password", server.state().lastSmsCode(phone))), SimpleUser.class);
    }

    @Test
    public void deletingTheFriendReturnsOk() throws Exception {
        SimpleUser me = signIn(State.USER_PHONE);
        SimpleUser friend = friendsOf(me).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class).putExtra("friend", friend);
        FriendDetailActivity a = Robolectric.buildActivity(FriendDetailActivity.class, intent).setup().get();
        // This tap deletes the friend; the screen finishes with RESULT_OK.
        a.binding.bodyLayout.performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Adds the friend back for the tests that follow.
        post("addFriend", Map.of("name", me.getName(), "loggedKey", String.valueOf(me.getLoggedKey()), "friendId", friend.getId()));
    }

    @Test
    public void scannedProfileFollowsAndUnfollows() throws Exception {
        SimpleUser me = signIn(State.USER_PHONE);
        String adminId = friendsOf(me).get(0).getId();
        // The "::card" suffix follows the id in the way the scanner passes it on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class).putExtra("userId", adminId + "::card");
        AddFriendActivity a = Robolectric.buildActivity(AddFriendActivity.class, intent).setup().get();
        waitFor(() -> a.targetUser != null);
        // The two are already friends, so the label starts as the unfollow text.
        assertEquals("取消关注", a.binding.labelView.getText().toString());
        a.binding.contentLayout.performClick();
        // canFollow turns true again when the request has finished; each click switches between
        // following and not following.
        waitFor(() -> a.canFollow);
        assertEquals("关  注", a.binding.labelView.getText().toString());
        a.binding.contentLayout.performClick();
        waitFor(() -> a.canFollow && a.isFollowing);
    }

    @Test
    public void messagesTabListsMarksReadDeletesAndRefreshes() throws Exception {
        // a message waiting on the server (each is delivered once; signing in fetches it into FriendMessageDao)
        SimpleUser admin = signInQuietly(State.ADMIN_PHONE);
        // Map.of returns an unmodifiable map, so it is copied into a HashMap before the extra
        // fields are added.
        Map<String, String> hello = new java.util.HashMap<>(auth(admin));
        hello.put("to", State.USER_NAME);
        hello.put("content", "你好");
        post("sendFriendMessage", hello);
        SimpleUser me = signIn(State.USER_PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment f = new MessageFragment();
        // commitNow attaches the fragment at once, so its view and its first load begin here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> !f.messages.isEmpty());
        // Showing the messages marks them read, so the unread count is zero.
        assertEquals(0, Global.INSTANCE.getUnreadFriendMessageCount());

        Map<String, String> send = new java.util.HashMap<>(auth(admin));
        send.put("to", me.getName());
        send.put("content", "新消息");
        post("sendFriendMessage", send);
        int before = f.messages.size();
        SwipeRefreshLayout refresh = f.binding.swipeRefresh;
        // The listener sits in a private field of SwipeRefreshLayout; calling it directly stands
        // in for a pull-to-refresh gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, so the wait can also check that the fragment clears it when the
        // reload ends.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> f.messages.size() == before + 1 && !refresh.isRefreshing());
        int added = -1;
        // The index of the new message is found by content, since its place in the list is not
        // fixed.
        for (int i = 0; i < f.messages.size(); i++) if ("新消息".equals(f.messages.get(i).getContent())) added = i;
        assertTrue(added >= 0);

        layout(f.binding.recyclerView);
        f.binding.recyclerView.findViewHolderForAdapterPosition(added).itemView
                .findViewById(com.braroza.food.R.id.deleteMessageIcon).performClick();
        // Deleting removes the message from both the list and FriendMessageDao, back to the
        // earlier count.
        assertEquals(before, f.messages.size());
        assertEquals(before, new FriendMessageDao(host).allMessage(me.getName()).size());
    }

    @Test
    public void scanRoutesCardsAndRefusesUnknownCodes() throws Exception {
        SimpleUser me = signIn(State.USER_PHONE);
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A payload starting with "3@" is not routed: a toast is shown and the scanner finishes.
        a.handleScanResult(encrypt("3@whatever"));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        String adminId = friendsOf(me).get(0).getId();
        // A "1@" payload opens AddFriendActivity with whatever follows the prefix as userId
        // (substring(2)), even an id with an extra character.
        for (String payload : new String[] {"1@" + adminId, "1@" + adminId + "x"}) {
            ScanActivity s = Robolectric.buildActivity(ScanActivity.class).setup().get();
            s.handleScanResult(encrypt(payload));
            Intent next = shadowOf(s).getNextStartedActivity();
            assertEquals(AddFriendActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(payload.substring(2), next.getStringExtra("userId"));
        }
    }
}
