/*
 * Drives the Mine tab of the main screen under Robolectric, signed out and signed in, and checks
 * which row is shown and which activity each row's click starts. Each test builds a fresh
 * MainActivity and clicks the tab before it reads the fragment's binding. After each click,
 * opened() takes the next started activity off the host's queue, so the clicks are checked one at
 * a time. signIn, drainReplies and waitFor are inherited from the base class.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.braroza.food.MainActivity;
import com.braroza.food.ReadWebActivity;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.hongbao.HongBaoActivity;
import com.braroza.food.wode.AboutActivity;
import com.braroza.food.wode.AccountTestBase;
import com.braroza.food.wode.LoginActivity;
import com.braroza.food.wode.UserActivity;
import com.braroza.food.wode.UserQRCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.State;

/** Job 2: the Mine tab shows the user or the sign-in row, and its entries open their screens. */
public class MineFragmentTest extends AccountTestBase {
    /**
     * Set by showMine and read by opened(), so showMine must run first in each test.
     */
    private MainActivity host;

    /** Opens the main screen and its Mine tab, as a user does. */
    private MineFragment showMine() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.binding.wodeTab.performClick();
        // The tab click's fragment work is posted to the main looper, and idling runs it so
        // wodeFragment and its binding exist before the cast below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (MineFragment) host.wodeFragment;
    }

    private String opened() {
        // getNextStartedActivity removes the intent it returns, so each call reports only the
        // click before it, or null when that click started nothing.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signedOutShowsSignInRowThatOpensLogin() {
        MineFragment mine = showMine();
        assertEquals(View.VISIBLE, mine.binding.mineLoginRow.getVisibility());
        assertEquals(View.GONE, mine.binding.mineUserRow.getVisibility());
        mine.binding.mineLoginRow.performClick();
        assertEquals(LoginActivity.class.getName(), opened());
        mine.binding.mineQrRow.performClick(); // needs a user: nothing opens
        assertEquals(null, opened());
        mine.binding.mineHongBaoRow.performClick();
        assertEquals(HongBaoActivity.class.getName(), opened());
        mine.binding.mineAboutRow.performClick();
        assertEquals(AboutActivity.class.getName(), opened());
        mine.binding.mineAgreementRow.performClick();
        // The intent is read directly rather than through opened() because its "url" extra is
        // checked as well.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(ReadWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Global.SERVER_URL + "/agreement.htm", page.getStringExtra("url"));
    }

    @Test
    public void signedInShowsTheUserAndOpensProfileAndQrCard() {
        // The user is signed in before the screen is built, so the tab shows the user row rather
        // than the sign-in row.
        signIn(State.USER_PHONE);
        MineFragment mine = showMine();
        assertEquals(View.VISIBLE, mine.binding.mineUserRow.getVisibility());
        assertEquals(Global.INSTANCE.getSimpleUser().getDisplayName(), mine.binding.mineDisplayName.getText().toString());
        mine.binding.mineUserRow.performClick();
        assertEquals(UserActivity.class.getName(), opened());
        mine.binding.mineQrRow.performClick();
        assertEquals(UserQRCodeActivity.class.getName(), opened());
    }

    @Test
    public void anAccountActivatedByAFriendIsSeenWhenTheTabResumes() {
        String name = signIn("13700000316").getName();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().binding.wodeTab.performClick();
        // The tab's first requests finish before the server changes the account, so the activation
        // can only be seen through the later resume.
        drainReplies();
        server.state().activate(name);
        // Pausing and resuming the activity makes the tab fetch the user again, and waitFor passes
        // only once the refreshed user reports getActivateQianDao as true.
        main.pause().resume();
        waitFor(() -> Global.INSTANCE.getSimpleUser().getActivateQianDao());
    }
}
