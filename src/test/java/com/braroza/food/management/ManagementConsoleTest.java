/*
 * Robolectric tests for the admin console. They cover the refusal for a low-rank user and the fund
 * and tax pools, which are changed with a management code. They also cover paying pending
 * withdrawals, monthly settlements, daily reports and managing one user. Setup calls go straight
 * to the server with the signed-in name and key. Management codes are read from the server's state
 * after the screen asks for one. Fund values are compared with Global's fund after reloads. Months
 * are passed as a single index from lastMonth.
 */
package com.braroza.food.management;

import static com.braroza.food.inside.WalletSession.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braroza.food.AppTest;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Tool;
import com.braroza.food.inside.WalletSession;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.fund.TaxPoolActivity;
import com.braroza.food.management.fund.WaitDrawActivity;
import com.braroza.food.management.report.DailyReportActivity;
import com.braroza.food.management.settlement.SettleActivity;
import com.braroza.food.management.settlement.SettleRecordActivity;
import com.braroza.food.management.user.ManagedUserDetailActivity;

import app.fund.actions.FundOverviewFragment;
import app.settlement.SettleFragment;
import app.ui.handlers.ManagedUserFragment;
import app.dailyreport.DailyReportFragment;
import app.dailyreport.ReportViewHolder;
import app.response.ResponseHandler2;

import java.text.DecimalFormat;
import java.time.Duration;
import java.time.YearMonth;
import java.util.LinkedHashMap;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;

/** The admin console's jobs, as the profile's admin row opens them, against the stand-in server. */
public class ManagementConsoleTest extends AppTest {
    /**
     * Formats with at most two decimals and no trailing zeros, so 12.5 prints "12.5" and 10.0
     * prints "10", matching what the screens show.
     */
    private static final DecimalFormat F = new DecimalFormat("0.##");

    private static SimpleUser signIn(String phone) {
        return WalletSession.signIn(server, phone);
    }

    /**
     * Puts the session's name and loggedKey in front of the form. Two form items, say "a","b",
     * become ["name", user, "loggedKey", key, "a", "b"], six entries in all.
     */
    private static String[] send(String endpoint, String... form) {
        String[] all = new String[form.length + 4];
        all[0] = "name"; all[1] = Global.INSTANCE.getSimpleUser().getName();
        all[2] = "loggedKey"; all[3] = WalletSession.key();
        System.arraycopy(form, 0, all, 4, form.length);
        return WalletSession.post(endpoint, all);
    }

    private static ManagementActivity console() {
        return Robolectric.buildActivity(ManagementActivity.class).setup().get();
    }

    /**
     * Idles the looper so a pending tab switch is committed. Then returns the container's
     * fragment, which is null when a tab was refused.
     */
    private static Fragment shown(ManagementActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(a.binding.fragmentContainer.getId());
    }

    /**
     * Clears the cached fund and asks for it again with no callback, then waits until Global holds
     * the new value.
     */
    private static void loadFund() {
        Global.INSTANCE.setFund(null);
        Global.INSTANCE.getFund(null);
        waitFor(() -> Global.INSTANCE.getFund() != null);
    }

    /** Asks for a management code with the button and types what the server sent. */
    private static void code(android.view.View button, EditText into) {
        // The previous code is kept so the wait ends only when the server has issued a new one,
        // not on a code left from an earlier step.
        String before = server.state().lastManagementCode(State.ADMIN_NAME);
        button.performClick();
        waitFor(() -> server.state().lastManagementCode(State.ADMIN_NAME) != null
                && !server.state().lastManagementCode(State.ADMIN_NAME).equals(before));
        into.setText(server.state().lastManagementCode(State.ADMIN_NAME));
    }

    /**
     * Encodes a month as year × 12 + (month − 1), so January of year 1 is 12 and December of year
     * 1 is 23. Subtracting 1 therefore steps back one month across year ends.
     */
    private static int lastMonth() {
        YearMonth m = YearMonth.now().minusMonths(1);
        return m.getYear() * 12 + m.getMonthValue() - 1;
    }

    @Test
    public void aUserBelowTheRankIsRefusedEveryTab() {
        signIn(State.USER_PHONE);
        ManagementActivity a = console();
        // For a user below the rank, each tab leaves the container empty and shows a no-permission
        // dialog.
        a.binding.fundTab.performClick();
        assertNull(shown(a));
        assertEquals("权限不足", dialogText(a));
        a.binding.userTab.performClick();
        assertNull(shown(a));
    }

    @Test
    public void theFundTabShowsThePools() {
        signIn(State.ADMIN_PHONE);
        ManagementActivity a = console();
        // The console opens on the fund overview. The wait skips the empty and "0" texts shown
        // before the fund arrives.
        assertTrue(shown(a) instanceof FundOverviewFragment);
        a.binding.fundTab.performClick();
        FundOverviewFragment f = (FundOverviewFragment) shown(a);
        waitFor(() -> Global.INSTANCE.getFund() != null && f.binding.fundPool.getText().length() > 0
                && !f.binding.fundPool.getText().toString().equals("0"));
        assertEquals(F.format(Global.INSTANCE.getFund().getFundPool()), f.binding.fundPool.getText().toString());
        f.binding.fundPoolCard.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FundPoolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theFundPoolIsSetWithACodeAndItsFieldsKeepInStep() {
        signIn(State.ADMIN_PHONE);
        loadFund();
        double pool = Global.INSTANCE.getFund().getFundPool();
        FundPoolActivity a = Robolectric.buildActivity(FundPoolActivity.class).setup().get();
        waitFor(() -> a.adapter.getItemCount() > 0);
        // The fund field gets focus first, so its watcher treats it as the field being edited.
        // Typing pool + 10 fills the add field with 10.0.
        a.binding.getFundEdit().requestFocus();
        a.binding.getFundEdit().setText(F.format(pool + 10));
        assertEquals("10.0", a.binding.getAddEdit().getText().toString());
        a.binding.getExplainEdit().setText("测试补充");
        code(a.binding.getCodeButton(), a.binding.getCodeEdit());
        String good = a.binding.getCodeEdit().getText().toString();
        // A wrong code is refused, and the good code is kept for the second try.
        a.binding.getCodeEdit().setText("000000");
        a.binding.getSubmitButton().performClick();
        waitFor(() -> dialogText(a).equals("管理码错误或已过期"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        a.binding.getCodeEdit().setText(good);
        // The fund is focused and typed again before resubmitting, so the add field holds 10 once
        // more.
        a.binding.getFundEdit().requestFocus();
        a.binding.getFundEdit().setText(F.format(pool + 10));
        a.binding.getSubmitButton().performClick();
        // The pools are doubles, so they are compared within 0.001.
        waitFor(() -> Math.abs(Global.INSTANCE.getFund().getFundPool() - (pool + 10)) < 0.001);
    }

    @Test
    public void theTaxPoolIsPaidOut() {
        signIn(State.ADMIN_PHONE);
        loadFund();
        double tax = Global.INSTANCE.getFund().getTaxPool();
        // The poolType extra selects the tax pool, and its amount shows with a yuan sign.
        Intent intent = new Intent().putExtra("poolType", "taxPool");
        TaxPoolActivity a = Robolectric.buildActivity(TaxPoolActivity.class, intent).setup().get();
        assertEquals("￥" + F.format(tax), a.binding.amountView.getText().toString());
        a.binding.getDecEdit().setText("1");
        a.binding.getExplainEdit().setText("缴纳个税");
        code(a.binding.getCodeButton(), a.binding.getCodeEdit());
        a.binding.getSubmitButton().performClick();
        // Paying out 1 lowers the tax pool by 1, and the screen shows a success dialog.
        waitFor(() -> Math.abs(Global.INSTANCE.getFund().getTaxPool() - (tax - 1)) < 0.001);
        assertEquals("设定成功", dialogText(a));
    }

    @Test
    public void pendingWithdrawalsArePaid() {
        signIn(State.USER_PHONE);
        send("setRelatedAccount", "type", "alipay", "account", "user@example.com", "accountName", "张三");
        // A signed-in user files a coin withdrawal on Alipay, so the admin's channel-1 list has
        // exactly one entry to pay.
        send("draw", "currency", "coins", "amount", "1", "coins", "10000", "channel", "alipay");
        signIn(State.ADMIN_PHONE);
        loadFund();
        WaitDrawActivity a = Robolectric.buildActivity(WaitDrawActivity.class, new Intent().putExtra("channel", 1)).setup().get();
        waitFor(() -> a.getDrawList().size() == 1 && a.binding.payButton.isEnabled());
        a.binding.payButton.performClick();
        // Paying shows a completion dialog and then empties the list.
        waitFor(() -> dialogText(a).equals("完成支付"));
        waitFor(() -> a.getDrawList().isEmpty());
    }

    @Test
    public void aMonthIsSettledAndACompletedOneIsRefused() {
        signIn(State.ADMIN_PHONE);
        ManagementActivity console = console();
        console.binding.settleTab.performClick();
        SettleFragment list = (SettleFragment) shown(console);
        // The server returns three settlements, which the tab lists.
        waitFor(() -> list.getSettlements().size() == 3);

        // Last month is still open, so it can take a correction.
        SettleActivity open = Robolectric.buildActivity(SettleActivity.class,
                new Intent().putExtra("yearAndMonth", lastMonth())).setup().get();
        waitFor(() -> open.summaryRefresher.detail != null);
        String rate = open.binding.userPercentInput.getText().toString();
        open.binding.userPercentInput.requestFocus();
        // The rate field is set to a lone dot and then back to its loaded value, so the rate that
        // is submitted is the loaded one after the field has gone through that edge input.
        open.binding.userPercentInput.setText(".");
        open.binding.userPercentInput.setText(rate);
        open.binding.incomeEdit.setText("5");
        open.binding.incomeDescEdit.setText("补录收入");
        code(open.binding.getCodeButton, open.binding.codeInput);
        open.binding.submitBtn.performClick();
        waitFor(() -> dialogText(open).equals("设定成功"));

        SettleActivity done = Robolectric.buildActivity(SettleActivity.class,
                new Intent().putExtra("yearAndMonth", lastMonth() - 1)).setup().get();
        waitFor(() -> done.summaryRefresher.detail != null);
        done.binding.incomeEdit.setText("5");
        done.binding.incomeDescEdit.setText("补录收入");
        code(done.binding.getCodeButton, done.binding.codeInput);
        done.binding.submitBtn.performClick();
        waitFor(() -> dialogText(done).equals("月结单已完结无法修改"));
    }

    @Test
    public void aCompletedMonthIsReopenedFromItsRecord() {
        signIn(State.ADMIN_PHONE);
        // Opens the record of a completed month three months back.
        SettleRecordActivity a = Robolectric.buildActivity(SettleRecordActivity.class,
                new Intent().putExtra("yearAndMonth", lastMonth() - 2)).setup().get();
        waitFor(() -> a.adapter.getItemCount() > 0);
        // The type-5 filter leaves no rows in this record.
        a.binding.type5CheckBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, a.adapter.getItemCount());
        code(a.binding.getCodeButton, a.binding.codeInput);
        // The settle button with a fresh code reopens the month, and an undo-success dialog is
        // expected.
        a.binding.settleButton.performClick();
        waitFor(() -> dialogText(a).equals("撤销成功"));
    }

    @Test
    public void dailyReportsAreListedAndOpened() {
        signIn(State.ADMIN_PHONE);
        ManagementActivity console = console();
        console.binding.reportTab.performClick();
        DailyReportFragment f = (DailyReportFragment) shown(console);
        // The list must be loaded before the detail screen opens at position 0.
        waitFor(() -> !Global.INSTANCE.getDailyReportList().isEmpty());
        DailyReportActivity a = Robolectric.buildActivity(DailyReportActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        assertTrue(a.binding.secondValue.getText().toString().startsWith("用户数："));

        // A reply to "today" with no report keeps the list, before and after today's is shown.
        RecyclerView rows = f.getBinding().recyclerView;
        // Laying out the list binds rows, so position 1 can be read once the empty reply has been
        // handled.
        rows.layout(0, 0, 480, 800);
        // The handler is run directly with an empty JSON array as its body, which gives the
        // fragment an empty reply without a server call.
        new ResponseHandler2(200, new Gson(), "[]", "getToday", new LinkedHashMap<>(), f, 3).run();
        rows.layout(0, 0, 480, 800);
        assertEquals(Tool.Companion.relativeDayToDateStr(Global.INSTANCE.getDailyReportList().get(1).getReportRelativeDate()),
                ((ReportViewHolder) rows.findViewHolderForAdapterPosition(1)).binding.dateText.getText().toString());
        // The earlier load must be finished, so loadToday adds exactly one report.
        waitFor(() -> !f.getLoading());
        int size = Global.INSTANCE.getDailyReportList().size();
        f.loadToday();
        waitFor(() -> Global.INSTANCE.getDailyReportList().size() == size + 1);
        // Empty replies, sent to both the fragment and the report screen, leave the new size
        // unchanged.
        new ResponseHandler2(200, new Gson(), "[]", "getToday", new LinkedHashMap<>(), f, 3).run();
        new ResponseHandler2(200, new Gson(), "[]", "getToday", new LinkedHashMap<>(), a, 2).run();
        assertEquals(size + 1, Global.INSTANCE.getDailyReportList().size());
    }

    @Test
    public void aUserIsFoundAndGivenALevelButNotMovedWithoutTheCode() {
        signIn(State.ADMIN_PHONE);
        ManagementActivity console = console();
        console.binding.userTab.performClick();
        ManagedUserFragment users = (ManagedUserFragment) shown(console);
        users.binding.nameInput.setText(State.USER_NAME);
        users.binding.firstButton.performClick();
        // Searching by the user's name finds exactly one user.
        waitFor(() -> users.users.size() == 1);

        ManagedUserDetailActivity a = Robolectric.buildActivity(ManagedUserDetailActivity.class,
                new Intent().putExtra("managedUserName", State.USER_NAME)).setup().get();
        waitFor(() -> a.managedUserDetail != null);
        // The level needs no management code; moving the user does.
        a.binding.firstSectionHeader.performClick();
        // The senior option sets the user's VIP level to 2.
        a.binding.seniorUserOption.performClick();
        waitFor(() -> a.managedUserDetail.getVip() == 2);

        // Clearing the level dialog first, the test then fills the move form with the admin's
        // name. A fresh code is fetched and replaced by a wrong one, so the move is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        a.binding.secondSectionHeader.performClick();
        a.binding.firstFormInput.setText(State.ADMIN_NAME);
        code(a.binding.firstFormCodeButton, a.binding.firstFormCodeInput);
        a.binding.firstFormCodeInput.setText("000000");
        a.binding.firstFormSubmitButton.performClick();
        waitFor(() -> dialogText(a).equals("管理码错误或已过期"));
    }
}
