/*
 * Base for account tests. It signs a user in directly through the server state: it asks for an SMS
 * code, logs in with the last code sent, parses the reply and stores the user through
 * Global.login. It also reads the class of the next started activity. It clears the signed-in user
 * before and after every test, so no session leaks between tests.
 */
package com.braroza.food.wode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.braroza.food.AppTest;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.After;
import org.junit.Before;

import server.State;

/** Signs a stand-in account in the way the sign-in screen leaves it (the user stored through Global.login). */
public abstract class AccountTestBase extends AppTest {
    protected static SimpleUser signIn(String phone) {
        State st = server.state();
        // The login call uses the SMS code the server just recorded for this phone, so the code
        // must be requested first.
        st.call("getLoginSMSCode", Map.of("name", phone, "terminal", "android"), null);
        State.Reply r = st.call("loginApp", Map.of("name", phone, "password", st.lastSmsCode(phone), "terminal", "android"), null);
        SimpleUser user = new Gson().fromJson(r.body(), SimpleUser.class);
        Global.INSTANCE.login(user);
        return user;
    }

    protected static Class<?> nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started or the intent has no component.
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A class name that cannot be loaded fails the test as an AssertionError.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Running before and after each test means every test starts signed out.
     */
    @Before
    @After
    public void signOut() {
        Global.INSTANCE.setSimpleUser(null);
    }
}
