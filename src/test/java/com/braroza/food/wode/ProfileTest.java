/*
 * Robolectric tests of the profile screens, run against the server state that AccountTestBase
 * provides. Each test signs in a phone number, builds an activity, clicks views on its binding and
 * checks the result in three places: the views, the signed-in user held by the shared
 * Global.INSTANCE, and the server state. Confirmation dialogs go through confirmLatestDialog, and
 * replies that arrive later are awaited with waitFor. The check-in test writes a detail into
 * Global and clears it again at its end.
 */
package com.braroza.food.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.management.ManagementActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Jobs 3, 4, 6 and 8: the profile screen, the display name, the QR card and the check-in record. */
public class ProfileTest extends AccountTestBase {
    /**
     * Clicks the positive button of the most recently shown dialog and then idles the main looper,
     * so the confirmed action has started before the caller asserts anything.
     */
    private static AlertDialog confirmLatestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog posts its button's listener
        return dialog;
    }

    @Test
    public void profileShowsMaskedNameAndAdminRowOpensManagement() {
        signIn(State.ADMIN_PHONE);
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        TextView name = (TextView) activity.binding.nameText;
        // The name starts masked: the first three and last three characters stay visible, with
        // five stars between them. Clicking showNameButton then shows the full number.
        assertEquals("138*****001", name.getText().toString());
        ((View) activity.binding.showNameButton).performClick();
        assertEquals(State.ADMIN_PHONE, name.getText().toString());
        assertEquals(View.VISIBLE, ((View) activity.binding.adminLayout).getVisibility());
        // "管理员" means administrator, so the level text names an admin role.
        assertTrue(((TextView) activity.binding.adminLevelText).getText().toString().endsWith("管理员"));
        ((View) activity.binding.adminLayout).performClick();
        assertEquals(ManagementActivity.class, nextStarted(activity));
    }

    @Test
    public void logoutIsLocal() {
        signIn(State.USER_PHONE);
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // An ordinary user never sees the admin row.
        assertEquals(View.GONE, ((View) activity.binding.adminLayout).getVisibility());
        ((View) activity.binding.fourthRow).performClick();
        confirmLatestDialog();
        assertNull(Global.INSTANCE.getSimpleUser());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAccountIsRefusedForAStaleSession() {
        // The test uses a phone of its own, so its second login leaves the shared USER_PHONE and
        // ADMIN_PHONE accounts as they were.
        String phone = "13800000077";
        signIn(phone);
        State st = server.state();
        // the account signs in again elsewhere: the key this device holds is no longer valid
        st.call("getLoginSMSCode", Map.of("name", phone), null);
        // lastSmsCode reads the code the state just issued, so this login succeeds and replaces
        // the session key.
        st.call("loginApp", Map.of("name", phone, "password", st.lastSmsCode(phone)), null);
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        ((View) activity.binding.secondRow).performClick();
        confirmLatestDialog();
        // The server reply comes back asynchronously, so the test waits for a toast before reading
        // it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast says deregistration failed and asks the user to sign in again and retry. The
        // screen stays open and the local user is kept.
        assertEquals("注销失败，重新登录后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNotNull(Global.INSTANCE.getSimpleUser());
    }

    @Test
    public void deleteAccount() {
        signIn("13800000066");
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        ((View) activity.binding.secondRow).performClick();
        confirmLatestDialog();
        waitFor(activity::isFinishing);
        assertNull(Global.INSTANCE.getSimpleUser());
        // After the account is deleted, a request for a login code for that number gets code 422
        // from the server state.
        assertEquals(422, server.state().call("getLoginSMSCode", Map.of("name", "13800000066"), null).code());
    }

    @Test
    public void displayNameRefusalsAndChange() {
        signIn(State.USER_PHONE);
        SetDisplayNameActivity activity = Robolectric.buildActivity(SetDisplayNameActivity.class).setup().get();
        // primary is the input, secondary submits and tertiary shows the refusal. An empty name
        // gives "cannot be empty".
        activity.binding.primary.setText("");
        activity.binding.secondary.performClick();
        assertEquals("不能为空", activity.binding.tertiary.getText().toString());
        // Eleven characters is one over the limit, so the refusal says the length must not exceed
        // 10 characters.
        activity.binding.primary.setText("一二三四五六七八九十一");
        activity.binding.secondary.performClick();
        assertEquals("长度不得超过10个字符", activity.binding.tertiary.getText().toString());
        activity.binding.primary.setText("小明");
        activity.binding.secondary.performClick();
        // A valid name is saved asynchronously, and the screen finishes once it is saved.
        waitFor(activity::isFinishing);
        assertEquals("小明", Global.INSTANCE.getSimpleUser().getDisplayName());
    }

    @Test
    public void qrCardShowsTheCodeAndMaskedAccount() {
        signIn(State.USER_PHONE);
        UserQRCodeActivity activity = Robolectric.buildActivity(UserQRCodeActivity.class).setup().get();
        // The cast fails if the image is not a BitmapDrawable, so this line also checks that a
        // bitmap was generated.
        assertNotNull(((BitmapDrawable) activity.binding.codeImage.getDrawable()).getBitmap());
        assertEquals("138*****002", activity.binding.accountText.getText().toString());
        // The tip asks the user to open the app and scan the code above to add a friend.
        assertEquals("打开APP，扫描上面二维码添加好友。", activity.binding.tipText.getText().toString());
    }

    @Test
    public void checkInRecordInPlainText() {
        Global.INSTANCE.setDetail(new DetailInfo(0, 0, 1, 0, 0, 0, 0, 0, "", "", "0"));
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(activity.binding.holder.getText().toString().startsWith("0\n"));
        // Clears the detail so that later tests do not see it in the shared Global.
        Global.INSTANCE.setDetail(null);
    }
}
