/*
 * Robolectric tests that drive the ledger tab and its day screen through their bound views. Each
 * test signs in over HTTP (SMS code, then loginApp) against AppTest's server, or signs out, then
 * seeds records directly with EllaTixDao and opens MainActivity's ledger tab. Checks cover texts,
 * visibilities, adapter counts and the database. idle drains the main looper after actions that
 * post work, and row forces layout so RecyclerView holders exist. host carries the MainActivity
 * into the last test, which hands the day screen's result back to it.
 */
package app.ellatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityEllaTixBinding;
import app.databinding.EllaTixBinding;
import app.databinding.EllaTixRowBinding;

import com.braroza.food.AppTest;
import com.braroza.food.MainActivity;
import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.EllaTixDao;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.ZhangDan;
import com.braroza.food.ellatix.EllaTixActivity;
import com.google.gson.Gson;

import java.time.LocalDate;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.State;

/** The ledger tab (EllaTixFragment) and the day screen it opens (EllaTixActivity). */
public class EllaTixTest extends AppTest {
    /**
     * Captured once so the seeded records and the expected titles in a test all use the same year
     * and month.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * Set by openTab and used in the day-screen test to fetch the started activity and deliver its
     * result.
     */
    private BaseActivity host;

    /** Signs in as the stand-in server's user, as the sign-in screen does: SMS code, then loginApp. */
    private String signIn() throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "getLoginSMSCode", new FormBody.Builder().add("name", State.USER_PHONE).build());
        // The server keeps the code it sent, so the test reads it from server.state() instead of
        // an SMS.
        String code = server.state().lastSmsCode(State.USER_PHONE);
        // The SMS code goes in the password field of loginApp.
        String body = post(client, "loginApp", new FormBody.Builder().add("name", State.USER_PHONE).add("password", code).build());
        SimpleUser user = new Gson().fromJson(body, SimpleUser.class);
        Global.INSTANCE.login(user);
        // The returned name is the key the seeded records are stored under.
        return user.getName();
    }

    private static String post(OkHttpClient client, String path, FormBody form) throws Exception {
        // try-with-resources closes the response, and the body is read to a string before that
        // happens.
        try (Response r = client.newCall(new Request.Builder().url(server.url() + "/" + path).post(form).build()).execute()) {
            return r.body().string();
        }
    }

    /** The main screen's ledger tab. */
    private EllaTixFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = main;
        // The tab switch may post fragment work, so idle runs it before currentFragment is read.
        main.binding.ellatixTab.performClick();
        idle();
        return (EllaTixFragment) main.currentFragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // RecyclerView creates holders only during layout. Measuring at exactly 1080x1600 and
        // laying out lets findViewHolderForAdapterPosition return the visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void signedOutShowsTheSignInPrompt() {
        // A null user is the signed-out case: only loginArea shows.
        Global.INSTANCE.setSimpleUser(null);
        EllaTixBinding b = openTab().binding;
        assertEquals(View.VISIBLE, b.loginArea.getVisibility());
        assertEquals(View.INVISIBLE, b.topArea.getVisibility());
        assertEquals(View.INVISIBLE, b.recordArea.getVisibility());
    }

    @Test
    public void monthAndYearTablesChartAndPeriods() throws Exception {
        String name = signIn();
        // other is a different month of the same year: 2 in January, otherwise 1.
        int y = today.getYear(), m = today.getMonthValue(), other = m == 1 ? 2 : 1;
        EllaTixDao dao = new EllaTixDao(RuntimeEnvironment.getApplication());
        // Day 1 sums to 10 + 2.5 = 12.5, the current month to 17.5, and the year with the other
        // month's 20 to 37.5.
        dao.insert(new ZhangDan(0, name, y, m, 1, "早餐", 10f));
        dao.insert(new ZhangDan(0, name, y, m, 1, "午餐", 2.5f));
        dao.insert(new ZhangDan(0, name, y, m, 2, "晚餐", 5f));
        dao.insert(new ZhangDan(0, name, y, other, 3, "水果", 20f));
        EllaTixFragment fragment = openTab();
        EllaTixBinding b = fragment.binding;

        // month table: one row a day, the total, one chart slot a day
        assertEquals(View.VISIBLE, b.topArea.getVisibility());
        assertEquals(y + "年" + m + "月", text(b.dateText));
        // Two rows for two days, although the month has three records.
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        assertEquals("17.5", text(b.totalText));
        // One chart slot per day of the month, including days with no record.
        assertEquals(today.lengthOfMonth(), b.chartView.getChartValue().size());
        assertEquals(12.5f, b.chartView.getChartValue().get(0).getSecond(), 0.001f);
        ItemHolder first = (ItemHolder) row(b.recyclerView, 0);
        assertEquals("1日", text(first.binding.dateText));
        assertEquals("12.5", text(first.binding.amountText));

        // chart type switch, kept in the settings
        int type = Global.INSTANCE.getChartType();
        b.chartTypeIcon.performClick();
        assertEquals(1 - type, Global.INSTANCE.getChartType());
        assertEquals(1 - type, b.chartView.getChartType());

        // year table: one row a month
        b.listTypeText.performClick();
        assertEquals("年表", text(b.listTypeText));
        assertEquals(y + "年", text(b.dateText));
        // The year table has one row for the current month (17.5) and one for the other month
        // (20).
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        assertEquals("37.5", text(b.totalText));
        b.previousArea.performClick();
        assertEquals((y - 1) + "年", text(b.dateText));
        assertEquals(0, b.recyclerView.getAdapter().getItemCount());
        // Two clicks from y - 1 reach y + 1; currentText then returns to the current year.
        b.nextArea.performClick();
        b.nextArea.performClick();
        assertEquals((y + 1) + "年", text(b.dateText));
        b.currentText.performClick();
        assertEquals(y + "年", text(b.dateText));

        // back to the month table, then the month selector
        b.listTypeText.performClick();
        assertEquals("月表", text(b.listTypeText));
        b.dateText.performClick();
        assertEquals(View.VISIBLE, b.datePickerArea.getVisibility());
        // The pickers count from offsets: year y is value y - 2000 and month m is m - 1.
        b.yearPicker.setValue(y - 2000);
        b.monthPicker.setValue(other - 1);
        b.pickerCloseIcon.performClick();
        assertEquals(View.INVISIBLE, b.datePickerArea.getVisibility());
        assertEquals(y + "年" + other + "月", text(b.dateText));
        // Month other holds only the record of 20.
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
        assertEquals("20", text(b.totalText));
    }

    @Test
    public void addRecordRefusesEmptyFieldsAndLongPressDeletes() throws Exception {
        String name = signIn();
        EllaTixDao dao = new EllaTixDao(RuntimeEnvironment.getApplication());
        EllaTixBinding b = openTab().binding;
        // Day 5 is picker value 4, because the day picker counts from 0.
        LocalDate day = today.withDayOfMonth(5);

        b.addConfirmText.performClick();
        assertEquals(View.VISIBLE, b.addArea.getVisibility());
        b.addYearPicker.setValue(day.getYear() - 2000);
        b.addMonthPicker.setValue(day.getMonthValue() - 1);
        b.addDayPicker.setValue(4);
        b.addDateIcon.performClick();
        assertEquals(View.INVISIBLE, b.addEntryArea.getVisibility());
        assertEquals(String.valueOf(day.getYear()), text(b.yearText));
        assertEquals("5", text(b.dayText));

        // content without an amount: nothing is saved, the add area stays open
        b.contentInput.setText("午饭");
        // With content but no amount, forwardIcon saves nothing and the add area stays open.
        b.forwardIcon.performClick();
        assertTrue(dao.findByDay(name, day).isEmpty());
        assertEquals(View.VISIBLE, b.addArea.getVisibility());

        b.amountInput.setText("12.5");
        b.forwardIcon.performClick();
        List<ZhangDan> saved = dao.findByDay(name, day);
        assertEquals(1, saved.size());
        assertEquals("午饭", saved.get(0).getContent());
        assertEquals(12.5f, saved.get(0).getAmount(), 0.001f);
        assertEquals(View.INVISIBLE, b.addArea.getVisibility());
        // The saved record is the month's only day row, so the total is 12.5.
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
        assertEquals("12.5", text(b.totalText));

        // long-press the day's row, then its delete area
        ItemHolder holder = (ItemHolder) row(b.recyclerView, 0);
        holder.itemView.performLongClick();
        // Runs the work posted by the long press before the menu's visibility is read.
        idle();
        assertEquals(View.VISIBLE, holder.binding.menuLayout.getVisibility());
        holder.binding.menuLayout.performClick();
        assertTrue(dao.findByDay(name, day).isEmpty());
        assertEquals(0, b.recyclerView.getAdapter().getItemCount());
        assertEquals("0", text(b.totalText));

        // in the year table a long-press deletes the whole month
        dao.insert(new ZhangDan(0, name, day.getYear(), day.getMonthValue(), 7, "书", 30f));
        b.listTypeText.performClick();
        holder = (ItemHolder) row(b.recyclerView, 0);
        holder.itemView.performLongClick();
        idle();
        holder.binding.menuLayout.performClick();
        assertTrue(dao.findByMonth(name, day).isEmpty());
    }

    @Test
    public void dayScreenListsAddsEditsDeletesAndReloadsTheTab() throws Exception {
        String name = signIn();
        EllaTixDao dao = new EllaTixDao(RuntimeEnvironment.getApplication());
        LocalDate day = today.withDayOfMonth(3);
        // Two records on day 3 make the day total 10 + 20 = 30.
        dao.insert(new ZhangDan(0, name, day.getYear(), day.getMonthValue(), 3, "早餐", 10f));
        dao.insert(new ZhangDan(0, name, day.getYear(), day.getMonthValue(), 3, "午餐", 20f));
        EllaTixBinding tab = openTab().binding;

        // a month row opens the day screen for that date
        row(tab.recyclerView, 0).itemView.performClick();
        // A click on a month row starts EllaTixActivity for a result, with the row's LocalDate as
        // the "date" extra.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(EllaTixActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(day, started.intent.getSerializableExtra("date"));

        // Built from the started intent, so the screen gets the same date extra.
        ActivityController<EllaTixActivity> controller = Robolectric.buildActivity(EllaTixActivity.class, started.intent).setup();
        EllaTixActivity screen = controller.get();
        ActivityEllaTixBinding b = screen.getBinding();
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        // The day screen prefixes totals with ￥, while the tab shows the plain number.
        assertEquals("￥30", text(b.totalText));
        assertEquals("3", text(b.dayText));

        // add: refused while a field is empty; back closes the open add area first
        b.addButton.performClick();
        assertEquals(View.VISIBLE, b.addArea.getVisibility());
        b.contentInput.setText("夜宵");
        b.confirmIcon.performClick();
        // Content without an amount is refused, so the day still has 2 records.
        assertEquals(2, dao.findByDay(name, day).size());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.INVISIBLE, b.addArea.getVisibility());
        // Back first closes the open add area and does not finish the screen.
        assertTrue(!screen.isFinishing());
        b.addButton.performClick();
        b.contentInput.setText("夜宵");
        b.amountInput.setText("8");
        b.confirmIcon.performClick();
        assertEquals(3, b.recyclerView.getAdapter().getItemCount());
        assertEquals("￥38", text(b.totalText));
        // After a save the screen sets RESULT_OK, which later makes the tab reload.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // edit mode shows each row's delete area; edit one record
        b.contentLayout.performClick();
        // A click on contentLayout turns on edit mode, shown by showAllArea.
        assertEquals(View.VISIBLE, b.showAllArea.getVisibility());
        EllaTixRowBinding first = ((HeaderHolder) row(b.recyclerView, 0)).binding;
        assertEquals(View.VISIBLE, first.actionLayout.getVisibility());
        first.editButton.performClick();
        assertEquals("早餐", text(first.contentEdit));
        first.contentEdit.setText("豆浆");
        first.amountEdit.setText("4");
        first.confirmButton.performClick();
        assertEquals("豆浆", dao.findByDay(name, day).get(0).getContent());
        // Editing 早餐 from 10 to 4 gives 38 - 10 + 4 = 32.
        assertEquals("￥32", text(b.totalText));

        // delete one record
        ((HeaderHolder) row(b.recyclerView, 0)).binding.actionLayout.performClick();
        assertEquals(2, dao.findByDay(name, day).size());
        // Deleting row 0 (豆浆, 4) leaves 32 - 4 = 28 over two records.
        assertEquals("￥28", text(b.totalText));
        b.showAllArea.performClick();
        assertEquals(View.INVISIBLE, b.showAllArea.getVisibility());

        // back with nothing open leaves; RESULT_OK reloads the tab
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        // Hands RESULT_OK back to MainActivity, which reloads the tab. The tab total becomes 20 +
        // 8 = 28, shown without ￥.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("28", text(tab.totalText));
    }
}
