/*
 * Drives the check-in area against AppTest's server, making accounts through its state and
 * WalletSession's HTTP helpers, then tapping views and waiting for Global's stored user and detail
 * to change. Global.INSTANCE is shared by every test, so each test first installs its own user,
 * through freshUser or WalletSession.signIn. The inside screens need a loaded detail:
 * freshUser(true) loads one before InsideMainActivity opens, and one test removes it to watch the
 * screen close. Tab switches and dialogs go through the main looper, so the tests idle it or poll
 * with waitFor before asserting.
 */
package com.braroza.food.inside;

import static com.braroza.food.inside.WalletSession.dialogText;
import static com.braroza.food.inside.WalletSession.post;
import static com.braroza.food.inside.WalletSession.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.braroza.food.AppTest;
import com.braroza.food.R;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.InsideMessage;
import com.braroza.food.dataandtool.MyApplication;
import com.braroza.food.dataandtool.QianDaoDao;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Tool;
import com.braroza.food.dataandtool.WeiChat;
import com.braroza.food.qiandao.QianDaoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.ui.AccountSetFragment;
import account.ui.WalletFragment;
import app.checkin.SignInFragment;
import app.message.InsideMessageFragment;
import app.mine.MineFragment;
import app.sub.AdCardHost;
import app.video.VideoFragment;
import server.State;

/** The check-in ("inside") area: activation screen, entry from the Mine tab, the four tabs and their refusals. */
public class CheckinJobsTest extends AppTest {
    /**
     * Random phone numbers let each call very likely get an account no earlier test has used on
     * the shared server.
     */
    private static final Random RANDOM = new Random();

    /** A new account signed in; activated for the check-in area (with its detail loaded) or not. */
    private static SimpleUser freshUser(boolean activated) {
        // "137" plus eight zero-padded digits makes an 11-digit number; nextInt returning 42 gives
        // "13700000042".
        String phone = "137" + String.format("%08d", RANDOM.nextInt(100_000_000));
        post("getLoginSMSCode", "name", phone, "terminal", "android");
        // The code is read from the server's state instead of a real SMS, and reply[1] is the body
        // holding the user as JSON.
        String[] reply = post("loginApp", "name", phone, "password", server.state().lastSmsCode(phone), "terminal", "android");
        SimpleUser user = new Gson().fromJson(reply[1], SimpleUser.class);
        // The un-activated path returns this user with no detail loaded.
        Global.INSTANCE.login(user);
        if (activated) {
            // Activation happens on the server before WalletSession.signIn logs in again, so the
            // user and detail it loads already show the account as activated.
            server.state().activate(phone);
            return WalletSession.signIn(server, phone);
        }
        return user;
    }

    /** Puts ad cards on the signed-in account through an inside message it collects. */
    private static void giveCards(int count) {
        String name = Global.INSTANCE.getSimpleUser().getName();
        server.state().sendSystemMessage(name, "礼包", "广告卡礼包", "广告卡", count);
        // The list is fetched after the message is sent. Only messages with executed == 1, the
        // uncollected state (messagesTabCollectsAnAttachmentOnce sees it turn to 2), are
        // collected.
        for (JsonElement m : new Gson().fromJson(send("getinsidemessage")[1], JsonArray.class)) {
            if (m.getAsJsonObject().get("executed").getAsInt() == 1) {
                send("exemessage", "id", m.getAsJsonObject().get("_id").getAsString());
            }
        }
        // Reloads the detail so Global holds the new card count.
        WalletSession.loadDetail();
    }

    private static InsideMainActivity openInside() {
        return Robolectric.buildActivity(InsideMainActivity.class).setup().visible().get();
    }

    private static Fragment shown(InsideMainActivity inside) {
        // Runs pending fragment transactions so the lookup sees the fragment that the last tap put
        // in the container.
        shadowOf(Looper.getMainLooper()).idle();
        return inside.getSupportFragmentManager().findFragmentById(R.id.insideContainer);
    }

    private static DetailInfo detail() {
        return Global.INSTANCE.getDetail();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void notActivatedChecksInLocallyOnceAndClosesOnceActivated() {
        SimpleUser user = freshUser(false);
        QianDaoActivity screen = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.binding.loggedInLayout.getVisibility());
        assertEquals("签      到", text(screen.binding.statusText));

        screen.binding.checkInButton.performClick();
        assertEquals("已  签  到", text(screen.binding.statusText));
        // A user who is not activated has the check-in stored locally in QianDaoDao's record, with
        // today's date added.
        assertTrue(new QianDaoDao(screen).qianDaoRecord().contains(LocalDate.now()));
        int days = new QianDaoDao(screen).qianDaoRecord().size();
        screen.binding.checkInButton.performClick();
        // A second tap on the same day leaves the record's size unchanged.
        assertEquals(days, new QianDaoDao(screen).qianDaoRecord().size());

        // Signed in but not activated: the user's card is shown for an activated user to scan.
        screen.binding.actionText.performClick();
        // The card screen is started for a result, so it is read from the for-result queue.
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.braroza.food.wode.UserQRCodeActivity", next.getComponent().getClassName());

        server.state().activate(user.getName());
        // The screen reads the activated flag from Global's user, so it is set there too; the new
        // instance then finishes during setup.
        Global.INSTANCE.getSimpleUser().setActivateQianDao(true);
        QianDaoActivity again = Robolectric.buildActivity(QianDaoActivity.class).setup().get();
        assertTrue(again.isFinishing());
    }

    @Test
    public void mineTabOpensTheAreaOrTheActivationScreen() {
        freshUser(true);
        // 0 counts as 2024-01-01 in the day count loadDetail stores, so the stored detail no
        // longer dates from today.
        Global.INSTANCE.setUpdateDetailRelativeDate(0);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // at 23:00, outside the service hours, the warning shows and nothing opens
        TimeZone noon = TimeZone.getDefault();
        // Picks a whole-hour offset in −12..11 that makes local time 23:xx. With a UTC hour of 5:
        // floorMod(30, 24) = 6, minus 12 gives −6, and 5 − 6 is 23 on the previous day.
        int offset = Math.floorMod(23 - LocalDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        try {
            mine.binding.mineQianDaoRow.performClick();
            assertTrue(dialogText(host).startsWith("系统维护时间"));
            assertEquals(null, shadowOf(host).peekNextStartedActivity());
        } finally {
            // Restores the saved default zone even if an assertion fails, so later tests keep real
            // local time.
            TimeZone.setDefault(noon);
        }

        mine.binding.mineQianDaoRow.performClick();
        // Within service hours the area opens asynchronously, so the test polls until an intent is
        // queued.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(InsideMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Switching Global to a user who is not activated makes the same row open the activation
        // screen at once.
        freshUser(false);
        mine.binding.mineQianDaoRow.performClick();
        assertEquals(QianDaoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void insideMainSwitchesTabsAndShowsTheUnreadCount() {
        freshUser(true);
        // The count that the app's start fetched for the previous test's user lands before this one's.
        drainReplies();
        String name = Global.INSTANCE.getSimpleUser().getName();
        server.state().sendSystemMessage(name, "通知", "第一条", "", 0);
        server.state().sendSystemMessage(name, "通知", "第二条", "", 0);
        InsideMainActivity inside = openInside();
        assertTrue(shown(inside) instanceof SignInFragment);
        ((MyApplication) inside.getApplication()).getUnreadInsideMessageCount();
        waitFor(() -> "2".equals(text(inside.binding.labelView)));
        assertEquals(View.VISIBLE, inside.binding.labelView.getVisibility());

        // Tabs: sectionLayout shows the wallet, panelLayout the messages, bodyLayout the subs list
        // and contentLayout the check-in tab again.
        inside.binding.sectionLayout.performClick();
        assertTrue(shown(inside) instanceof WalletFragment);
        assertEquals(View.VISIBLE, inside.binding.topView.getVisibility());
        assertEquals(View.INVISIBLE, inside.binding.imageView.getVisibility());
        inside.binding.panelLayout.performClick();
        assertTrue(shown(inside) instanceof InsideMessageFragment);
        inside.binding.bodyLayout.performClick();
        assertTrue(shown(inside) instanceof AdCardHost);
        inside.binding.contentLayout.performClick();
        assertTrue(shown(inside) instanceof SignInFragment);

        Global.INSTANCE.setUnreadInsideMessageCount(0);
        // With a count of 0 the badge is made invisible.
        inside.updateUnreadBadge();
        assertEquals(View.INVISIBLE, inside.binding.labelView.getVisibility());

        // Without a detail the inside screens close themselves.
        Global.INSTANCE.setDetail(null);
        // Two seconds of looper time covers the delay before the screen closes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(inside.isFinishing());
    }

    @Test
    public void watchedAdPaysTheTaskThenTheAdCools() {
        freshUser(true);
        InsideMainActivity inside = openInside();
        SignInFragment task = (SignInFragment) shown(inside);
        // A new activated account starts with five ad tasks.
        assertEquals(5, detail().getRemainTask());

        task.getBinding().footerView.performClick();
        waitFor(() -> inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out) != null);
        VideoFragment video = (VideoFragment) inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out);
        // Eleven seconds of looper time lets the ad's countdown end, so it reports the reward
        // before closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("已获得奖励", text(video.binding.textView));

        video.binding.closeButton.performClick();
        // Closing a finished ad pays one task, 5 to 4, and the dialog shows the pool growing by
        // 100.
        waitFor(() -> detail().getRemainTask() == 4);
        assertEquals("观看完成\n签到奖池增加：100", dialogText(inside));
        assertNull(inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out));
        // showHint set marks the tab as cooling after the ad.
        assertTrue(task.showHint);

        // Cooling: a tap sends nothing until the cooling end.
        task.getBinding().footerView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.showHint);
        assertNull(inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out));
        // The note shows a countdown until the ad can be used again.
        assertTrue(text(task.getBinding().noteText).endsWith("秒后可用"));
    }

    @Test
    public void interruptedAdIsCancelledAndPaysNothing() {
        freshUser(true);
        InsideMainActivity inside = openInside();
        SignInFragment task = (SignInFragment) shown(inside);
        task.getBinding().footerView.performClick();
        waitFor(() -> inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out) != null);
        VideoFragment video = (VideoFragment) inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out);
        // Closed with no looper time passed, the ad is unfinished: no task is paid, but the
        // cooling end is still set in the future.
        video.binding.closeButton.performClick();
        waitFor(() -> task.showHint);
        assertEquals(5, detail().getRemainTask());
        assertTrue(detail().getAdCoolingEndTime() > SignInFragment.secondsSince2024());

        // Recreated while an ad shows (a rotation), the screen comes back without the ad.
        freshUser(true);
        ActivityController<InsideMainActivity> turned = Robolectric.buildActivity(InsideMainActivity.class).setup().visible();
        ((SignInFragment) shown(turned.get())).getBinding().footerView.performClick();
        waitFor(() -> turned.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out) != null);
        // recreate destroys and rebuilds the activity; the ad container comes back empty.
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out));
    }

    @Test
    public void aSecondAdInOneVisitPaysToo() {
        // The server reads this property to set cooling to zero, so a second ad is allowed at
        // once; the finally block clears it so other tests keep the normal cooling.
        System.setProperty("server.adCoolingSeconds", "0");
        try {
            freshUser(true);
            InsideMainActivity inside = openInside();
            SignInFragment task = (SignInFragment) shown(inside);
            // Two rounds: remaining tasks go 5 → 4, then 4 → 3.
            for (int left = 4; left >= 3; left--) {
                task.getBinding().footerView.performClick();
                waitFor(() -> inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out) != null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
                ((VideoFragment) inside.getSupportFragmentManager().findFragmentById(R.id.frameLayout_ad_out)).binding.closeButton.performClick();
                // Copied into an effectively final local so the lambda can capture it.
                int paid = left;
                waitFor(() -> detail().getRemainTask() == paid);
            }
        } finally {
            System.clearProperty("server.adCoolingSeconds");
        }
    }

    @Test
    public void adCardsFinishTheTasksThenCheckInOnceADay() {
        freshUser(true);
        InsideMainActivity inside = openInside();
        SignInFragment task = (SignInFragment) shown(inside);

        // No ad cards: the warning, nothing sent.
        task.getBinding().countText.performClick();
        // With no cards the tap only shows the warning and sends no request.
        assertEquals("没有广告卡", dialogText(inside));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(task.getShowRecord());

        // Check-in is refused while tasks remain.
        assertFalse(task.canSignIn);
        task.getBinding().iconImage.performClick();
        assertEquals("签      到", text(task.getBinding().statusText));

        giveCards(5);
        // giveCards reloaded the detail, and refreshSignInState makes the tab read the new card
        // count before the tap.
        task.refreshSignInState();
        task.getBinding().countText.performClick();
        waitFor(() -> detail().getRemainTask() == 0);
        // Five cards clear all five tasks at 100 each, so the pool grows by 5 × 100 = 500.
        assertEquals("成功使用5张广告卡\n签到奖池增加：500", dialogText(inside));
        waitFor(() -> task.canSignIn);
        assertEquals("签  到：500", text(task.getBinding().statusText));

        int beans = detail().getBean();
        task.getBinding().iconImage.performClick();
        // Checking in pays the 500 pool into beans.
        waitFor(() -> detail().getBean() == beans + 500);
        assertTrue(dialogText(inside).startsWith("签到成功"));
        assertEquals("已  签  到", text(task.getBinding().statusText));
        assertFalse(task.canSignIn);

        // A second check-in the same day: the card sends nothing, the server refuses it.
        String record = Tool.Companion.addTodayToQianDaoRecordStr(detail().getQianDaoRecord());
        assertEquals("419", send("qiandao", "recordStr", record)[0]);
    }

    @Test
    public void walletShowsBalancesAndLinksAnAccountRefusingTheFeeOnAShortBalance() {
        freshUser(true);
        InsideMainActivity inside = openInside();
        inside.binding.sectionLayout.performClick();
        WalletFragment wallet = (WalletFragment) shown(inside);
        // The toggle view shows the coin balance from the detail.
        assertEquals(String.valueOf(detail().getCoins()), text((TextView) wallet.binding.toggleView));
        assertEquals("未关联", text((TextView) wallet.binding.rightPanel));

        wallet.binding.footerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountSetFragment editor = (AccountSetFragment) wallet.getChildFragmentManager()
                .findFragmentById(wallet.binding.containerGroup.getId());
        editor.getBinding().accountEdit.setText("wx_fresh01");
        editor.getBinding().sixthValue.setText("张三");
        // secondValue submits the account and name typed into the editor.
        editor.getBinding().secondValue.performClick();
        waitFor(() -> !detail().getWeiChatStr().isEmpty());
        // After a link succeeds, the editor is removed from the wallet's child container.
        waitFor(() -> wallet.getChildFragmentManager().findFragmentById(wallet.binding.containerGroup.getId()) == null);

        // A paid-out account costs 10000 to change: refused with a short balance.
        wallet.binding.footerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountSetFragment again = (AccountSetFragment) wallet.getChildFragmentManager()
                .findFragmentById(wallet.binding.containerGroup.getId());
        // The editor loads the linked account asynchronously; the test waits until it is set.
        waitFor(() -> again.wechat != null);
        // Swaps in a copy whose third argument is true, the paid-out state that brings up the
        // change fee.
        again.wechat = new WeiChat(again.wechat.getWeichat(), again.wechat.getWeichatName(), true);
        again.getBinding().sixthValue.setText("李四");
        again.getBinding().secondValue.performClick();
        AlertDialog fee = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(fee);
        // Confirming the fee with a fresh account's short balance ends in the refusal toast.
        fee.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额不足，无法修改", ShadowToast.getTextOfLatestToast());
        again.getBinding().secondValue.performClick();
        // A new submit builds a new fee dialog rather than showing the first one again.
        assertNotSame(fee, ShadowDialog.getLatestDialog());
    }

    @Test
    public void messagesTabCollectsAnAttachmentOnce() {
        freshUser(true);
        // A system message carrying 100 coins as an attachment.
        server.state().sendSystemMessage(Global.INSTANCE.getSimpleUser().getName(), "奖励", "活动奖励", "金币", 100);
        InsideMainActivity inside = openInside();
        inside.binding.panelLayout.performClick();
        InsideMessageFragment messages = (InsideMessageFragment) shown(inside);
        waitFor(() -> messages.messages.size() == 1);
        InsideMessage row = messages.messages.get(0);
        // Waits until the recycler has laid out the first row so its button can be found.
        waitFor(() -> messages.binding.recyclerView.getLayoutManager().findViewByPosition(0) != null);
        assertEquals(1, row.getExecuted());
        View button = messages.binding.recyclerView.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.receiveButton);
        int coins = detail().getCoins();
        button.performClick();
        // Collecting moves the message from executed 1 to 2 and disables the button.
        waitFor(() -> messages.messages.get(0).getExecuted() == 2);
        assertEquals("成功收取100金币", dialogText(inside));
        assertFalse(button.isEnabled());
        waitFor(() -> detail().getCoins() == coins + 100);
        // Collecting the same message again is refused with 419.
        assertEquals("419", send("exemessage", "id", row.get_id())[0]);
    }

    @Test
    public void subsTabListsTheUsersBroughtIn() {
        // The admin account's list of users it brought in includes State.USER_NAME.
        WalletSession.signIn(server, State.ADMIN_PHONE);
        InsideMainActivity inside = openInside();
        inside.binding.bodyLayout.performClick();
        AdCardHost subs = (AdCardHost) shown(inside);
        // The list loads asynchronously; the test polls until it fills.
        waitFor(() -> !subs.ads.isEmpty());
        assertTrue(subs.ads.stream().anyMatch(s -> s.getName().equals(State.USER_NAME)));
        assertEquals(subs.ads.size(), subs.adapter.getItemCount());
        // When loading ends, the adapter holds every loaded item and the refresh spinner has
        // stopped.
        assertFalse(subs.binding.refreshLayout.isRefreshing());
    }
}
