/*
 * Calls the local DAOs and Global directly on the application context, with no screen involved,
 * and checks what comes back from the SQLite tables. Covered are ledger totals by day, month and
 * year, the cap and age limit on search history, keyword and recipe lookup, and ingredient seasons
 * that wrap past December. It also covers settings that must survive Global.init, the current
 * user's login, logout and removal, and friend messages with their unread count. The ledger, user
 * and message tests share Global.INSTANCE, so whoever is logged in decides whose rows are read.
 */
package com.braroza.food.dataandtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.braroza.food.AppTest;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The local data layer: the ledger, search history, recipes, ingredients, settings, users and messages. */
public class DataLayerTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ledgerRowsByDayMonthAndYear() {
        // The "other" user's row falls on the same day as two of u's rows; none of the queries
        // below may count it.
        EllaTixDao dao = new EllaTixDao(context);
        dao.insert(new ZhangDan(0, "u", 2025, 3, 1, "早餐", 10f));
        dao.insert(new ZhangDan(0, "u", 2025, 3, 1, "午餐", 25.5f));
        dao.insert(new ZhangDan(0, "u", 2025, 3, 9, "晚餐", 5f));
        dao.insert(new ZhangDan(0, "u", 2025, 4, 2, "水果", 12f));
        dao.insert(new ZhangDan(0, "other", 2025, 3, 1, "别人", 99f));

        assertEquals(2, dao.findByDay("u", LocalDate.of(2025, 3, 1)).size());
        // Month rows are grouped per day: 1 March sums 10 + 25.5 = 35.5 and 9 March is 5, so two
        // rows, with day 1 first.
        List<ZhangDan> month = dao.findByMonth("u", LocalDate.of(2025, 3, 15));
        assertEquals(2, month.size());
        assertEquals(1, month.get(0).getDay());
        assertEquals(35.5f, month.get(0).getAmount(), 0.001f);
        // Year rows are grouped per month: March's amounts 10, 25.5 and 5 give content "5.0 ~
        // 25.5" (lowest ~ highest) and total 40.5, and April's single row makes two.
        List<ZhangDan> year = dao.findByYear("u", LocalDate.of(2025, 1, 1));
        assertEquals(2, year.size());
        assertEquals("5.0 ~ 25.5", year.get(0).getContent());
        assertEquals(40.5f, year.get(0).getAmount(), 0.001f);

        // Deleting March removes all three of u's March rows, leaving only April for the year.
        dao.deleteByMonth("u", LocalDate.of(2025, 3, 1));
        assertTrue(dao.findByMonth("u", LocalDate.of(2025, 3, 1)).isEmpty());
        assertEquals(1, dao.findByYear("u", LocalDate.of(2025, 1, 1)).size());
    }

    @Test
    public void searchHistoryKeepsTenNewestAndDropsOldOnes() throws Exception {
        HistorySearchDao dao = new HistorySearchDao(context);
        for (int i = 0; i < 12; i++) {
            dao.insert("w" + i);
            // The short sleep gives each insert a distinct timestamp, so newest-first order is
            // well defined.
            Thread.sleep(2);
        }
        dao.insert("w3"); // a repeated search moves to the top
        List<String> history = dao.getHistorySearch();
        // Newest first with the repeat on top, the ten kept are w3, w11 down to w4, then w2, so w0
        // and w1 fall out.
        assertEquals(10, history.size());
        assertEquals("w3", history.get(0));
        assertFalse(history.contains("w0"));

        // The row is written straight into the HistorySearch table with a timestamp eleven days
        // back; getHistorySearch leaves out rows that old.
        ContentValues old = new ContentValues();
        old.put("timestamp", LocalDateTime.now().minusDays(11).toInstant(ZoneOffset.UTC).toEpochMilli());
        old.put("keyWord", "old");
        new MyDatabaseHelper(context).getWritableDatabase().insert("HistorySearch", null, old);
        assertFalse(dao.getHistorySearch().contains("old"));
    }

    @Test
    public void keywordAndRecipeSearch() {
        CaiPuDao caiPuDao = new CaiPuDao(context);
        KeyWordDao keyWordDao = new KeyWordDao(context);
        List<CaiPu> recipes = Arrays.asList(
                new CaiPu(1, "番茄炒蛋", "家常", "番茄,鸡蛋", "做法", "s1.png", "l1.png"),
                new CaiPu(2, "红烧肉", "硬菜", "猪肉,酱油", "做法", "s2.png", "l2.png"));
        caiPuDao.insertMany(recipes);
        // Keywords are derived from each recipe, so "番" can find "番茄".
        for (CaiPu c : recipes) keyWordDao.insert(c);

        // getMaxId returns an Integer, so the expected value is boxed for assertEquals.
        assertEquals(Integer.valueOf(2), caiPuDao.getMaxId());
        assertTrue(keyWordDao.findKeyWord("番").contains("番茄"));
        // The search matches the keyword list, and "猪肉" appears only in recipe 2.
        List<CaiPuCard> found = caiPuDao.searchCaiPuCard("猪肉");
        assertEquals(1, found.size());
        assertEquals("红烧肉", found.get(0).getName());
        assertEquals("番茄,鸡蛋", caiPuDao.findCaiPuById(1).getKeywords());
    }

    @Test
    public void ingredientsOfAMonthWrapPastDecember() {
        ShiCaiDao dao = new ShiCaiDao(context);
        // The two numbers are the first and last month of each season, and 11 to 2 runs over the
        // year's end.
        dao.insertMany(new ArrayList<>(Arrays.asList(
                new ShiCai(1, "白菜", "a.png", 11, 2),
                new ShiCai(2, "西瓜", "b.png", 6, 8),
                new ShiCai(3, "萝卜", "c.png", 10, 12))));
        // January falls only within the wrapped 11-to-2 season.
        assertEquals(Arrays.asList("白菜"), names(dao.searchShiCaiByMonth(1)));
        // December lies in both 11-to-2 and 10-to-12, in insertion order.
        assertEquals(Arrays.asList("白菜", "萝卜"), names(dao.searchShiCaiByMonth(12)));
        assertEquals(Arrays.asList("西瓜"), names(dao.searchShiCaiByMonth(7)));
        // A null month applies no filter and returns all three rows.
        assertEquals(3, dao.searchShiCaiByMonth(null).size());
    }

    @Test
    public void settingsAreKeptAcrossInit() throws Exception {
        Global.INSTANCE.setChartType(0);
        Global.INSTANCE.setAgreementVer(3);
        // Global's own SettingDao (made once a process) stores the settings on an IO thread
        java.lang.reflect.Field field = Global.class.getDeclaredField("settingDao$delegate");
        field.setAccessible(true);
        SettingDao stored = (SettingDao) ((kotlin.Lazy<?>) field.get(Global.INSTANCE)).getValue();
        // The writes happen on an IO thread, so the test waits until the stored setting shows both
        // values.
        waitFor(() -> stored.getSetting().getAgreementVer() == 3 && stored.getSetting().getChartType() == 0);
        // init reloads Global from storage, and the values read back prove they were kept.
        Global.INSTANCE.init((MyApplication) context);
        assertEquals(0, Global.INSTANCE.getChartType());
        assertEquals(3, Global.INSTANCE.getAgreementVer());
    }

    @Test
    public void loginLogoutAndDestroyOfTheCurrentUser() {
        UserDao users = new UserDao(context);
        SimpleUser user = new SimpleUser("13900000000", "7", "", 0.25, "小明", 0, false);
        Global.INSTANCE.login(user);
        // Login stores the user as the current login, with loggedKey 0.25.
        assertEquals(0.25, users.getCurrentUserLoginInfo().getLoggedKey(), 0);
        // Logout clears Global's user and the current login, but the user's own row stays and is
        // found by name.
        Global.INSTANCE.logout();
        assertNull(Global.INSTANCE.getSimpleUser());
        assertNull(users.getCurrentUserLoginInfo());
        assertEquals("13900000000", users.findUser("13900000000").getName());

        Global.INSTANCE.login(user);
        new EllaTixDao(context).insert(new ZhangDan(0, user.getName(), 2025, 1, 1, "x", 1f));
        // Destroying the current user deletes its user row and its ledger rows.
        Global.INSTANCE.destroyCurrentUser();
        assertNull(users.findUser(user.getName()));
        assertTrue(new EllaTixDao(context).findByYear(user.getName(), LocalDate.of(2025, 1, 1)).isEmpty());
    }

    @Test
    public void friendMessagesAndUnreadCount() {
        // The unread count is taken for the logged-in name, "me".
        Global.INSTANCE.login(new SimpleUser("me", "1", "", 0.5, "我", 0, false));
        FriendMessageDao dao = new FriendMessageDao(context);
        dao.insertMany(Arrays.asList(
                new FriendMessage(0, false, "a", "me", "你好", 10, null, "A"),
                new FriendMessage(0, false, "b", "me", "在吗", 20, "b.png", "B"),
                new FriendMessage(0, false, "a", "other", "别人的", 30, null, "A")));
        // Two of the three messages are addressed to "me"; the one to "other" is not counted.
        assertEquals(2, Global.INSTANCE.getUnreadFriendMessageCount());
        List<FriendMessage> mine = dao.allMessage("me");
        // allMessage lists newest first (time 20 before time 10), and reading them sets the unread
        // count to zero.
        assertEquals("在吗", mine.get(0).getContent());
        assertEquals(0, Global.INSTANCE.getUnreadFriendMessageCount());
        // Deleting with the wrong owner name leaves the message in place; only the owner's own
        // delete removes it.
        dao.deleteById("other", mine.get(0).getId());
        assertEquals(2, dao.allMessage("me").size());
        dao.deleteById("me", mine.get(0).getId());
        assertEquals(1, dao.allMessage("me").size());
    }

    /**
     * Reduces ingredients to their names so whole lists can be compared, order included.
     */
    private static List<String> names(List<ShiCai> list) {
        List<String> out = new ArrayList<>();
        for (ShiCai s : list) out.add(s.getName());
        return out;
    }
}
