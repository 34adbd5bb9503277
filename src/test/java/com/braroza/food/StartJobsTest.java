/*
 * Runs the launcher OpenActivity, the main screen, recipe detail, the seasonal ingredient list,
 * search and the stored-session check against the test server set up by AppTest. open() builds
 * OpenActivity and waits for its recipe and ingredient loads, so later steps see the synced local
 * tables. main() builds MainActivity, and in most tests it runs after open(). Server behaviour is
 * steered by the system properties server.androidLowestVer and server.agreementVer, which tests
 * set before opening and resetServer clears afterwards.
 */
package com.braroza.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.search.KeywordFragment;
import app.search.SearchResultFragment;

import com.braroza.food.caipu.CaiPuDetailActivity;
import com.braroza.food.dataandtool.CaiPu;
import com.braroza.food.dataandtool.CaiPuDao;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HistorySearchDao;
import com.braroza.food.dataandtool.ShiCaiDao;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.UserDao;
import com.braroza.food.search.SearchActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.State;

/** The opening screen, the main screen, recipes, ingredients and search, from the launcher. */
public class StartJobsTest extends AppTest {

    @After
    public void resetServer() {
        // Cleared after every test so a raised version or agreement number does not carry into the
        // next test on the same server.
        System.clearProperty("server.androidLowestVer");
        System.clearProperty("server.agreementVer");
    }

    /** Opens the launcher activity and lets its three requests be handled. */
    private static OpenActivity open() {
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        // Only the two load flags are awaited here; tests that need the hand-off to MainActivity
        // also wait for mainOpened.
        waitFor(() -> open.caiPuLoaded && open.shiCaiLoaded);
        return open;
    }

    private static ActivityController<MainActivity> main() {
        // setup() takes the activity through create, start and resume; the controller is returned
        // so callers can either get() it or just let its start-up requests run.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void openingScreenSyncsAndOpensMainScreen() {
        OpenActivity open = open();
        // mainOpened is set after the load flags, so it needs its own wait before the started
        // intent is checked.
        waitFor(() -> open.mainOpened);
        // The object address comes from the server's reply, so it begins with the test server's
        // URL.
        assertTrue(Global.INSTANCE.getObjectAddress().startsWith(server.url()));
        assertTrue(open.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        // The sync has written recipes and ingredients into the local database, so both tables
        // hold rows.
        assertFalse(new CaiPuDao(open).getAllCaiPuCard().isEmpty());
        assertNotNull(new ShiCaiDao(open).getMaxId());
    }

    @Test
    public void secondSyncFindsNoNewRecipes() {
        OpenActivity first = open();
        int count = new CaiPuDao(first).getAllCaiPuCard().size();
        OpenActivity second = open();
        // A second sync against the same server leaves the recipe count unchanged, so recipes
        // already stored are not inserted again.
        assertEquals(count, new CaiPuDao(second).getAllCaiPuCard().size());
    }

    @Test
    public void oldVersionShowsUpdateDialogAndStops() {
        // With a lowest supported version of 9.9, the update dialog is shown and neither the main
        // screen nor any other activity is started.
        System.setProperty("server.androidLowestVer", "9.9");
        OpenActivity open = open();
        waitFor(() -> open.getDialogFragment().isAdded());
        assertFalse(open.mainOpened);
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void newAgreementIsShownThenAgreed() {
        // One above the stored agreement version, so the agreement counts as new and the warning
        // layout appears.
        int version = Global.INSTANCE.getAgreementVer() + 1;
        System.setProperty("server.agreementVer", String.valueOf(version));
        OpenActivity open = open();
        waitFor(() -> open.binding.warningLayout.getVisibility() == View.VISIBLE);
        // Within the warning layout, login opens the agreement page, user opens the privacy
        // policy, buyTop starts an ACTION_VIEW intent, and list accepts.
        open.binding.login.performClick();
        Intent page = shadowOf(open).getNextStartedActivity();
        assertEquals(ReadWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/agreement.htm"));
        open.binding.user.performClick();
        assertTrue(shadowOf(open).getNextStartedActivity().getStringExtra("url").endsWith("/privacypolicy.htm"));
        open.binding.buyTop.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(open).getNextStartedActivity().getAction());
        // Accepting stores the new version in Global and only then opens the main screen.
        open.binding.list.performClick();
        assertEquals(version, Global.INSTANCE.getAgreementVer());
        assertEquals(MainActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageLoadsItsAddress() {
        String url = server.url() + "/agreement.htm";
        ReadWebActivity web = Robolectric.buildActivity(ReadWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadWebActivity.class).putExtra("url", url)).setup().get();
        // The shadow WebView records the last URL it was asked to load, which must be the "url"
        // extra unchanged.
        assertEquals(url, shadowOf((WebView) web.binding.holder).getLastLoadedUrl());
    }

    @Test
    public void declinedAgreementCloses() {
        System.setProperty("server.agreementVer", String.valueOf(Global.INSTANCE.getAgreementVer() + 1));
        OpenActivity open = open();
        waitFor(() -> open.binding.warningLayout.getVisibility() == View.VISIBLE);
        // Declining finishes the opening screen without opening the main screen.
        open.binding.top.performClick();
        assertTrue(open.isFinishing());
        assertFalse(open.mainOpened);
    }

    @Test
    public void mainScreenShowsRecipeCardsAndSwitchesTabs() {
        open();
        MainActivity main = main().get();
        // Recipe cards arrive asynchronously, so the wait ends only when the list exists and its
        // adapter holds at least one card.
        waitFor(() -> {
            RecyclerView cards = main.findViewById(R.id.recy_card);
            return cards != null && cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0;
        });
        main.binding.shilingTab.performClick();
        // The tab switch is not immediate, so the test waits for currentFragment to point at the
        // chosen tab's fragment.
        waitFor(() -> main.currentFragment == main.shilingFragment);
        main.binding.caipuTab.performClick();
        waitFor(() -> main.currentFragment == main.caipuFragment);
    }

    @Test
    public void recipeCardOpensDetailUpdatedFromServer() {
        open();
        MainActivity main = main().get();
        waitFor(() -> main.findViewById(R.id.recy_card) != null);
        RecyclerView cards = main.findViewById(R.id.recy_card);
        // A RecyclerView has no child views until it is measured and laid out; a 1000 by 2000 size
        // puts the first card at child 0.
        layOut(cards, 1000, 2000);
        cards.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CaiPuDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail activity is built from the clicked card's own intent, so it shows the recipe
        // that card carried.
        CaiPuDetailActivity detail = Robolectric.buildActivity(CaiPuDetailActivity.class, intent).setup().get();
        CaiPu local = detail.caiPu;
        assertEquals(local.getName(), detail.binding.fourthValue.getText().toString());
        assertEquals(local.getContent(), detail.binding.thirdValue.getText().toString());
        // The detail screen has 500 ms to fetch the recipe from the server, after which the recipe
        // is still found locally by its id.
        idleFor(500);
        assertNotNull(new CaiPuDao(detail).findCaiPuById(local.getId()));
    }

    @Test
    public void seasonTabListsThisMonthAndOpensSearch() {
        open();
        MainActivity main = main().get();
        main.binding.shilingTab.performClick();
        waitFor(() -> main.findViewById(R.id.scrollZuiJinHot) != null);
        RecyclerView shiCais = main.findViewById(R.id.scrollZuiJinHot);
        // The month is taken from LocalDate.now() in the default zone that AppTest sets.
        int month = LocalDate.now().getMonthValue();
        // The tab lists exactly the ingredients that the DAO returns for the current month.
        assertEquals(new ShiCaiDao(main).searchShiCaiByMonth(month).size(), shiCais.getAdapter().getItemCount());
        layOut(shiCais, 2000, 400);
        shiCais.getChildAt(0).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertNotNull(search.getStringExtra("searchWord"));
    }

    @Test
    public void searchKeepsHistorySuggestsAndShowsResults() {
        open();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.binding.searchInput;
        input.requestFocus();
        // Both the view focus and the activity's focusRequested flag are set before typing; with
        // them, the container shows KeywordFragment once text arrives.
        search.focusRequested = true;
        input.setText("番");
        idleFor(100);
        Fragment shown = search.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof KeywordFragment);
        // an empty search does nothing
        input.setText("  ");
        search.findViewById(R.id.searchButton).performClick();
        // The blank query adds nothing to the search history.
        assertTrue(new HistorySearchDao(search).getHistorySearch().isEmpty());
        // search() is called directly with the term, bypassing the input and the button.
        search.search("番茄");
        idleFor(100);
        shown = search.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof SearchResultFragment);
        assertFalse(((SearchResultFragment) shown).cards.isEmpty());
        // The term just searched is the newest history entry, and the history container becomes
        // visible.
        assertEquals("番茄", new HistorySearchDao(search).getHistorySearch().get(0));
        assertEquals(View.VISIBLE, search.binding.historyContainer.getVisibility());
        search.findViewById(R.id.clearHistoryButton).performClick();
        assertTrue(new HistorySearchDao(search).getHistorySearch().isEmpty());
        // A term that matches no recipe still shows SearchResultFragment, with its empty-text view
        // visible.
        search.search("没有这道菜");
        idleFor(100);
        SearchResultFragment empty = (SearchResultFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(View.VISIBLE, ((TextView) empty.requireView().findViewById(R.id.searchEmptyText)).getVisibility());
    }

    @Test
    public void sessionCheckSignsInStoredUserOrClearsIt() {
        // The first main screen is built only to obtain a Context for UserDao.
        MainActivity first = main().get();
        UserDao users = new UserDao(first);
        // a stored user with a session the server does not know is cleared
        users.updateCurrentUser(new SimpleUser(State.USER_PHONE, "0", "", 1.0, "x", 0, false));
        // A fresh main screen runs the session check when it starts, and the unknown session leads
        // to the stored login info being cleared.
        main();
        waitFor(() -> users.getCurrentUserLoginInfo() == null);
        // a stored session the server knows signs in
        SimpleUser user = com.braroza.food.inside.WalletSession.signIn(server, State.USER_PHONE);
        // Global's user is cleared first, so only the session check can set it again.
        Global.INSTANCE.setSimpleUser(null);
        users.updateCurrentUser(user);
        main();
        waitFor(() -> Global.INSTANCE.getSimpleUser() != null);
        assertEquals(user.getName(), Global.INSTANCE.getSimpleUser().getName());
    }

    /**
     * EXACTLY specs fix the size regardless of the view's own wishes, and layout() then places its
     * children.
     */
    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Runs the main looper for the given time; because it is built on waitFor, any span above
     * waitFor's 10-second limit fails with "timed out".
     */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
