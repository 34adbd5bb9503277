/*
 * Robolectric tests for the wallet's withdrawal screens against the test server. Each test signs
 * in with the shared WalletSession helpers and may post setup calls such as a linked Alipay
 * account or a draw straight to the server. It then builds the activity, clicks views and reads
 * the app's Global detail to check balances. Screens that start others are checked through the
 * next started intent. Waits on the main looper let delayed dialogs and finishes run.
 */
package com.braroza.food.inside.Zendetro;

import static com.braroza.food.inside.WalletSession.dialogText;
import static com.braroza.food.inside.WalletSession.send;
import static com.braroza.food.inside.WalletSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.ui.AccountSetFragment;
import account.ui.WalletFragment;

import com.braroza.food.AppTest;
import com.braroza.food.R;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.inside.InsideMainActivity;
import com.braroza.food.inside.WalletSession;
import com.braroza.food.inside.adcard.AdCardActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;

/** Withdrawal centre, withdrawal detail and withdraw screens, as the wallet tab opens them. */
public class WithdrawJobsTest extends AppTest {

    /**
     * Takes the next intent the activity started off Robolectric's queue, so each call checks a
     * different start. When extra is non-null it also asserts the extra's value. Returns the
     * target class name for comparison.
     */
    private static String nextClass(android.app.Activity activity, String extra, Object value) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (extra != null) assertEquals(value, next.getExtras().get(extra));
        return next.getComponent().getClassName();
    }

    @Test
    public void walletTabOpensTheWithdrawalCentreAndTheAdCards() {
        // The wallet-tab test needs only a signed-in user. The section click switches the inside
        // screen to the wallet fragment.
        signIn(server, State.USER_PHONE);
        InsideMainActivity inside = Robolectric.buildActivity(InsideMainActivity.class).setup().visible().get();
        inside.binding.sectionLayout.performClick();
        // Idling the main looper commits the fragment transaction, so findFragmentById finds the
        // wallet fragment rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        WalletFragment wallet = (WalletFragment) inside.getSupportFragmentManager().findFragmentById(R.id.insideContainer);
        // Each click is checked at once against the next started intent, so the two starts are not
        // mixed up in the queue.
        wallet.binding.bodyLayout.performClick();
        assertEquals(ZendetroActivity.class.getName(), nextClass(inside, null, null));
        wallet.binding.headerLayout.performClick();
        assertEquals(AdCardActivity.class.getName(), nextClass(inside, null, null));
    }

    @Test
    public void centreListsDrawsOpensDetailAndBothWithdrawals() {
        signIn(server, State.USER_PHONE);
        // A linked Alipay account and a bean draw sent straight to the server give the centre one
        // record to list and the detail screen known values.
        send("setRelatedAccount", "type", "alipay", "account", "user@example.com", "accountName", "张三");
        assertEquals("200", send("draw", "currency", "bean", "amount", "0.5", "channel", "alipay", "bean", "10000")[0]);
        // Reloading the detail brings Global's bean balance in line with the server after the
        // draw, so the header text can be compared with it.
        WalletSession.loadDetail();

        ZendetroActivity centre = Robolectric.buildActivity(ZendetroActivity.class).setup().get();
        assertEquals(String.valueOf(Global.INSTANCE.getDetail().getBean()),
                ((TextView) centre.findViewById(R.id.zendetro_bean_text)).getText().toString());
        waitFor(() -> !centre.drawList.isEmpty());
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // The list has no window size under Robolectric. Measuring and laying it out binds the
        // rows so that position 0 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(centre).getNextStartedActivity();
        assertEquals(DrawDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        DrawDetailActivity detail = Robolectric.buildActivity(DrawDetailActivity.class, detailIntent).setup().get();
        // The detail loads after setup, so the test waits for valueText before reading any field.
        waitFor(() -> detail.binding.valueText.getText().length() > 0);
        // These bindings show other data than their names: the amount is in the title, the
        // currency in valueText, the channel in dateText, the status in actionView, and the
        // account with its holder's name in noteText.
        assertEquals("￥0.5", detail.binding.titleText.getText().toString());
        assertEquals("金豆", detail.binding.valueText.getText().toString());
        assertEquals("支付宝", detail.binding.dateText.getText().toString());
        assertEquals("申请", ((TextView) detail.binding.actionView).getText().toString());
        assertEquals("user@example.com（张三）", detail.binding.noteText.getText().toString());

        // The coins row opens the withdraw screen at once with type 1. The bean row first shows a
        // warning.
        centre.findViewById(R.id.zendetro_coins_layout).performClick();
        assertEquals(TixianActivity.class.getName(), nextClass(centre, "type", 1));
        View warning = centre.findViewById(R.id.zendetro_warning);
        centre.findViewById(R.id.zendetro_bean_layout).performClick();
        assertEquals(View.VISIBLE, warning.getVisibility());
        // With the warning up, back only hides the warning and leaves the centre open.
        centre.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.INVISIBLE, warning.getVisibility());
        assertFalse(centre.isFinishing());
        centre.findViewById(R.id.zendetro_bean_layout).performClick();
        // Confirming the warning starts the bean withdrawal with type 2 and hides the warning
        // again.
        centre.findViewById(R.id.zendetro_warning_confirm).performClick();
        assertEquals(TixianActivity.class.getName(), nextClass(centre, "type", 2));
        assertEquals(View.INVISIBLE, warning.getVisibility());
    }

    /**
     * Builds the withdraw screen for a currency type (1 coins, 2 beans, as the centre sends them)
     * and picks Alipay in the channel row before any amount is typed.
     */
    private static TixianActivity openWithdraw(int type) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TixianActivity.class);
        intent.putExtra("type", type);
        TixianActivity screen = Robolectric.buildActivity(TixianActivity.class, intent).setup().get();
        screen.findViewById(R.id.tixian_draw_way_row).performClick();
        screen.findViewById(R.id.alipayLayout).performClick();
        return screen;
    }

    @Test
    public void withdrawCoinsToAlipayDebitsTheBalanceAndKeepsTheChannel() {
        signIn(server, State.USER_PHONE);
        send("setRelatedAccount", "type", "alipay", "account", "user@example.com", "accountName", "张三");
        WalletSession.loadDetail();
        int before = Global.INSTANCE.getDetail().getCoins();

        TixianActivity screen = openWithdraw(1);
        View confirm = screen.findViewById(R.id.confirmButton);
        // Confirm stays disabled until a valid amount is typed.
        assertFalse(confirm.isEnabled());
        // Past the int range, in the coins needed or in the typed text, is more than the balance.
        for (String tooMuch : new String[]{"300000", "12345678901"}) {
            ((EditText) screen.findViewById(R.id.tixian_amount_input)).setText(tooMuch);
            assertEquals("金币不足", screen.binding.warningText.getText().toString());
            assertFalse(confirm.isEnabled());
        }
        ((EditText) screen.findViewById(R.id.tixian_amount_input)).setText("1");
        // One unit is within the balance, so confirm becomes enabled.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The test expects one coin unit to cost 10000 coins. A withdrawal of 1 therefore lowers
        // the balance from before to before − 10000.
        waitFor(() -> Global.INSTANCE.getDetail().getCoins() == before - 10000);
        // The chosen channel is stored as draw way 1, which the next screen reuses.
        assertEquals(1, Global.INSTANCE.getDrawWay());
        assertTrue(dialogText(screen).startsWith("提现申请成功"));
        // Advancing the looper by three seconds lets the delayed finish after the success dialog
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());

        TixianActivity again = openWithdraw(1);
        // A second screen opens the account editor. Its relatedAccountType argument of 1 shows the
        // kept channel was passed on.
        again.findViewById(R.id.tixian_edit_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountSetFragment editor = (AccountSetFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(1, editor.getArguments().getInt("relatedAccountType"));
    }

    @Test
    public void beanWithdrawalAboveTheLevelLimitIsRefused() {
        // The admin account's level is above the limit for bean withdrawals, so the server refuses
        // it.
        signIn(server, State.ADMIN_PHONE);
        send("setRelatedAccount", "type", "alipay", "account", "admin@example.com", "accountName", "管理员");
        WalletSession.loadDetail();
        int beans = Global.INSTANCE.getDetail().getBean();

        TixianActivity screen = openWithdraw(2);
        ((EditText) screen.findViewById(R.id.tixian_amount_input)).setText("0.1");
        screen.findViewById(R.id.confirmButton).performClick();
        // The test waits on agreementChecked before it reads the refusal dialog.
        waitFor(() -> screen.agreementChecked);
        assertEquals("账号等级过高无法金豆提现", dialogText(screen));
        // A refused withdrawal leaves the bean balance as it was.
        assertEquals(beans, Global.INSTANCE.getDetail().getBean());
    }
}
